/*
 * Loads industry and contract type lists for IndustryActivity and saves the chosen trade type code
 * for the signed-in user. Each request is an RxJava chain registered with addSubscribe, and String
 * responses are parsed with Gson and posted to the two events in uc, which the activity observes.
 * Both constructors take the current activity from AppManager, so the view model must be created
 * while an IndustryActivity is on top. updateUser branches on whether the cached user has an
 * enterprise, updates the cache on a true response and finishes the screen.
 */
package com.example.module_my.activity.user

import android.app.Application
import com.example.module_my.R
import com.example.module_my.bean.IndustrySBean
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.HashMap
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.Industry2Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class IndustryViewModel : BaseViewModel<DataRepository> {
    val uc: UiChangeObservable
    private val activity: IndustryActivity

    /**
     * Events observed by the activity: list carries the top-level entries, and childList carries
     * the children fetched by findTradeTypeListByCode.
     */
    class UiChangeObservable {
        var list: SingleLiveEvent<Industry2Bean> = SingleLiveEvent()
        var childList: SingleLiveEvent<IndustrySBean> = SingleLiveEvent()
    }

    constructor(application: Application) : super(application) {
        // The cast throws ClassCastException if the current activity is anything other than
        // IndustryActivity.
        activity = AppManager.getAppManager().currentActivity() as IndustryActivity
        uc = UiChangeObservable()
    }

    constructor(application: Application, repository: DataRepository) : super(application, repository) {
        activity = AppManager.getAppManager().currentActivity() as IndustryActivity
        uc = UiChangeObservable()

    }

    val industryActivity: IndustryActivity
        get() {
            return activity
        }

    //关闭界面
    @JvmField
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?>({ finish() })

    fun findAllContractType() {

        // A non-String response fails the cast before the try. A Gson failure is only logged and
        // leaves uc.list unchanged, and a stream error shows its message as a toast.
        addSubscribe(model!!.findAllContractType()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(Consumer<Any> { response ->
                    LogUtils.e("findAllContractType","111"+response)
                    response as String
                    try {
                        val bean :Industry2Bean = Gson().fromJson(response, Industry2Bean::class.java)
                        uc.list.setValue(bean)
                    } catch (e: java.lang.Exception) {
                        LogUtils.e("findAllContractType","解析错误"+e)
                    }
                }, Consumer { throwable ->
                    LogUtils.e("demogets","222"+throwable)
                    ToastUtils2.showShort(throwable.message)
                }))
    }

    fun findOneLevelTradeTypeList() {

        // Handled the same way as findAllContractType with a different endpoint; the result also
        // goes to uc.list, so the activity cannot tell the two sources apart.
        addSubscribe(model!!.findOneLevelTradeTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(Consumer<Any> { response ->
                    LogUtils.e("findOneLevelTradeTypeList","111"+response)
                    response as String
                    try {
                        val bean :Industry2Bean = Gson().fromJson(response, Industry2Bean::class.java)
                        uc.list.setValue(bean)
                    } catch (e: java.lang.Exception) {
                        LogUtils.e("findOneLevelTradeTypeList","解析错误"+e)
                    }
                }, Consumer { throwable ->
                    LogUtils.e("demogets","222"+throwable)
                    ToastUtils2.showShort(throwable.message)
                }))
    }

    fun findTradeTypeListByCode( code:String,   position : Int) {

        val map: HashMap<String, String> = HashMap<String, String>()

        // Concatenating onto "" makes the map hold a String even for this parameter; the request
        // receives getAES of the map rather than the map itself.
        map.put("tradeTypeCode", ""+code)


        addSubscribe(model!!.findTradeTypeListByCode(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(Consumer<Any> { response ->
                    LogUtils.e("demogets","111"+response)
                    response as String
                    try {
                        // The parsed children are posted to childList for the activity to show.
                        val bean :IndustrySBean = Gson().fromJson(response, IndustrySBean::class.java)

                       val list: Industry2Bean? = uc.list.getValue()

                        uc.childList.setValue(bean)

                    } catch (e: java.lang.Exception) {
                        LogUtils.e("findTradeTypeByTradeTypeCode","解析错误"+e)
                    }
                }, Consumer { throwable ->
                    LogUtils.e("demogets","222"+throwable)
                    ToastUtils2.showShort(throwable.message)
                }))
    }

    fun findTradeTypeListByFirstLevel() {

        addSubscribe(model!!.findTradeTypeListByFirstLevel()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(Consumer<Any> { response ->
                    LogUtils.e("demogets","111"+response)
                    response as String
                    try {
                        // The response is only cast to String and then ignored; on success the
                        // method follows up by requesting the children of code "A" with position
                        // 0.
                        findTradeTypeListByCode("A",0)

                    } catch (e: java.lang.Exception) {
                        LogUtils.e("findTradeTypeByTradeTypeCode","解析错误"+e)
                    }
                }, Consumer { throwable ->
                    LogUtils.e("demogets","222"+throwable)
                    ToastUtils2.showShort(throwable.message)
                }))
    }

    fun updateUser( tradeTypeCode: String) {

        val map: HashMap<String, String> = HashMap<String, String>()

        map.put("tradeTypeCode", ""+tradeTypeCode)

        // Example: for code "C" and a cached user without an enterprise, the map holds
        // tradeTypeCode=C plus id=the user id and goes to updateUser. With an enterprise it holds
        // enterpriseId instead and goes to updateEnterpriseTradeTypeByEnterpriseId.
        if (getUser().enterprise==null){
            map.put("id",getUser().user!!.id.toString()+"")

            addSubscribe(model!!.updateUser(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { response ->
                    response as Boolean
                    // Only a true response updates the cached user and closes the screen; false
                    // just hides the dialog and leaves the list open for another choice.
                    if (response) {
                        val user: UserData = getUser()
                       // The local copy changes only after the server accepts, so this path does
                       // not write a rejected code into the "signaTureInformation" cache entry.
                       user.user!!.tradeTypeCode = tradeTypeCode

                        CacheManager.save(user, "signaTureInformation")
                        ToastUtils2.showShort(R.string.str_home_t113)
                        dismissDialog()
                        finish()
                    } else {
                        dismissDialog()
                    }
                }, Consumer { throwable ->
                    dismissDialog()
                    // On failure the dialog shown at subscription is hidden before the toast, and
                    // the activity stays open.
                    ToastUtils2.showShort("" + throwable.message)
                }))

        }else{
            map.put("enterpriseId",getUser().enterprise!!.id.toString()+"")

            addSubscribe(model!!.updateEnterpriseTradeTypeByEnterpriseId(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { response ->
                    response as Boolean
                    if (response) {
                        val user: UserData = getUser()

                        // Here getUser is read again, so enterprise is checked once more. If it is
                        // null, the unchanged user is still saved and the screen still closes.
                        if (null!=user.enterprise){
                            user.enterprise!!.tradeTypeCode = tradeTypeCode
                        }

                        CacheManager.save(user, "signaTureInformation")
                        ToastUtils2.showShort(R.string.str_home_t113)
                        dismissDialog()
                        finish()
                    } else {
                        dismissDialog()
                    }
                }, Consumer { throwable ->
                    dismissDialog()
                    ToastUtils2.showShort("" + throwable.message)
                }))

        }

    }



}
