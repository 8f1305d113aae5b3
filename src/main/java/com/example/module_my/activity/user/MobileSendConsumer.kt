/*
 * Subscribe hook for the phone-code request; accept ignores its Disposable, even a null one.
 */
package com.example.module_my.activity.user

import io.reactivex.disposables.Disposable

import io.reactivex.functions.Consumer

// 订阅手机验证码请求时不做额外处理
class MobileSendConsumer
    : Consumer<Disposable?> {
    override fun accept(disposable: Disposable?) {
    }
}
