package com.galmera.signature.ui.network

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.LoginApi

/**
 * View model of the network demo screen; AppViewModelFactory builds it with the shared repository.
 */
class NetWorkViewModel(application: Application, loginApi: LoginApi?) :
    BaseViewModel<LoginApi?>(application, loginApi)
