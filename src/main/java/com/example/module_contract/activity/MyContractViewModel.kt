/*
 * Holds the my-contracts screen's UI event holder and the click commands for its layout. The close
 * command ends the screen through finish().
 */
package com.example.module_contract.activity

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.SingleLiveEvent

class MyContractViewModel : BaseViewModel<ContractRepository>{


    /**
     * 封装一个界面发生改变的观察者
     */
     var uc: UiEvents = UiEvents()

    /**
     * 封装一个界面更新的 LiveData
     */
    class UiEvents {
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var url: SingleLiveEvent<String> = SingleLiveEvent()

    }

    /**
     * The first constructor supplies no repository; the second forwards a possibly null one to the
     * base class.
     */
    constructor(application: Application) : super(application)
    constructor(application: Application, contractRepository: ContractRepository?) : super(application, contractRepository)

    /**
     * 关闭
     */
    var finishOnClickCommand: BindingCommand<*> =
        BindingCommand<Any?>(BindingAction {
            finish()
        })


    /**
     * 查询搜索
     */
    var searchOnClickCommand: BindingCommand<*> =
        BindingCommand<Any?>(BindingAction {
        })

}
