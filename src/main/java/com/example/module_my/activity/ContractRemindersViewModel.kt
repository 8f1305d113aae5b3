/*
 * Minimal view model for the contract reminders screen. finishOnClickCommand closes the screen,
 * isSave starts as true, and uc holds a recycler event for the view to observe.
 */
package com.example.module_my.activity

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.SingleLiveEvent

class ContractRemindersViewModel : BaseViewModel<DataRepository> {
    constructor(application: Application) : super(application)
    constructor(application: Application, model: DataRepository) : super(application, model)

    var isSave: ObservableField<Boolean> = ObservableField(true)
    var uc = ReminderUiEvents()

    var finishOnClickCommand = BindingCommand<Any>(
        BindingAction {
           finish()
        }
    )

    //封装一个界面发生改变的观察者
    class ReminderUiEvents {
        var recycler = SingleLiveEvent<Boolean?>()
    }
}
