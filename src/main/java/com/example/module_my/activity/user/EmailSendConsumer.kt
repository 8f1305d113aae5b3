/*
 * Subscribe hook for the email-code request; accept ignores its Disposable, even null.
 */
package com.example.module_my.activity.user

import io.reactivex.disposables.Disposable

import io.reactivex.functions.Consumer

// 订阅邮箱验证码请求时不做额外处理
class EmailSendConsumer : Consumer<Disposable?> {
    override fun accept(bean: Disposable?) {

    }
}
