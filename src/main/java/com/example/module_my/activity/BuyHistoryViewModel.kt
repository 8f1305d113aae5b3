/*
 * Loads the logged-in account's package purchase records and publishes the parsed result through
 * uc.history, which BuyHistoryActivity observes. The request uses the enterprise id when the user
 * has an enterprise, otherwise the personal user id. The parameter map goes through getAES before
 * the repository call. Only the constructor that receives a DataRepository starts the load; the
 * Application-only constructor just builds the commands. Request errors are shown as a short toast
 * with the throwable's message.
 */
package com.example.module_my.activity

import android.app.Application
import android.util.Log

import com.example.module_my.bean.BuyHistoryBean
import com.google.gson.Gson

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.CompanyBean
import me.goldze.mvvmhabit.base.bean.User

import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class BuyHistoryViewModel : BaseViewModel<DataRepository> {

    var uc: HistoryUiState = HistoryUiState()
    lateinit var finishOnClickCommand: BindingCommand<*>
    var saveOnClickCommand: BindingCommand<*>

    /**
     * history carries the parsed BuyHistoryBean to the activity.
     */
    class HistoryUiState { //直接使用LiveData
        var history: SingleLiveEvent<BuyHistoryBean> = SingleLiveEvent()

    }

    constructor(
        application: Application
    ) : super(application) {

        finishOnClickCommand = BindingCommand<Any>({ finish() }
        )

        saveOnClickCommand = BindingCommand<Any>({

        }
        )

        BindingCommand<Any>({


        }
        )


        BindingCommand<Any>({

        }
        )

    }

    constructor(
        application: Application,
        ll1: DataRepository
    ) : super(application, ll1) {

        finishOnClickCommand = BindingCommand<Any>({ finish() }
        )

        saveOnClickCommand = BindingCommand<Any>({

        }
        )

        BindingCommand<Any>({


        }
        )


        BindingCommand<Any>({

        }
        )

        this.findComboBuyNote()
    }



    /**
     * Returns without a request when getUser() is null. An enterprise id is converted to a string,
     * while a personal id is put in as is; if neither enterprise nor user is set, the !! throws.
     */
    fun findComboBuyNote() { //获取套餐购买记录
        if (getUser() == null) {
            return
        }

        val map = HashMap<String, Any?>()


        if (getUser().enterprise != null) { //企业
            val enterprise: CompanyBean = getUser().enterprise!!
            map["userId"] = enterprise.id.toString()
        } else {
            val user: User = getUser().user!! //个人
            map["userId"] = user.id
        }



        // model is the repository given to the second constructor, so the !! depends on that
        // constructor having been used.
        val aes = model!!.findComboBuyNote(getAES(map))
        addSubscribe(aes.compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this).doOnSubscribe {

            }
            .subscribe(
                { value: Any ->
                    Log.e("findComboBuyNote", value.toString())
                    // The response's toString is parsed by Gson, so the value must print as the
                    // JSON body of BuyHistoryBean.
                    val bean = Gson().fromJson(value.toString(), BuyHistoryBean::class.java)
                    uc.history.setValue(bean)
                }, { obj: Throwable? -> ToastUtils2.showShort(obj?.message) },
                {
                }
            ){})

    }
    /**
     * Picks the userId the same way as findComboBuyNote, but without the early return when
     * getUser() is null; the response is only logged.
     */
    fun findPayNotesByUserId() { //获取支付记录

        val map = HashMap<String, Any?>()


        if (getUser().enterprise != null) { //企业
            val enterprise: CompanyBean = getUser().enterprise!!
            map["userId"] = enterprise.id.toString()
        } else {
            val user: User = getUser().user!! //个人
            map["userId"] = user.id
        }



        val aes = model!!.findPayNotesByUserId(getAES(map))
        addSubscribe(aes.compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this).doOnSubscribe {

            }
            .subscribe(
                { value: Any ->
                    Log.e("findPayNotesByUserId", value.toString())

                }, { obj: Throwable? -> ToastUtils2.showShort(obj?.message) },
                {
                }
            ){})

    }


}
