/*
 * Fetches the most recent login record for the current user. On success it clears the cached
 * session fields, then passes the parsed record to the registered listener. Without a user it
 * returns at once; on failure it shows a toast, but only when the error has a message.
 */
package com.galmera.signature.ui

import android.app.Application
import com.google.gson.Gson
import com.galmera.signature.entity.LatestBean
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.LogUtils
import unnamed.LoginApi
import unnamed.RxTransformers
import unnamed.ToastUtils2

/**
 * 当届面处于后台收到异地登录时，返回本页面显示异地登录提示
 */
class EmptyDialogViewModel(application: Application, model: LoginApi) :
	BaseViewModel<LoginApi>(application, model) {

	interface RemoteLoginListener {
		fun onRemoteLogin(latest: LatestBean)
	}

	/**
	 * Assigned through setActivityViewModelListener; it must be set before a success response
	 * arrives, or reading it throws.
	 */
	lateinit var listener: RemoteLoginListener

	//根据用户id查询最新的登录信息
	fun findLatestLoginModelByUserId() {
		if (getUser() == null){
			return
		}

		val params = HashMap<String, String?>()
		// The enterprise id takes precedence; otherwise the user's own id is used, and a null user
		// object throws. The chosen id is sent as a string under userId, with the map passed
		// through getAES.
		if (getUser().userEnterpriseId != null) params["userId"] = "" + getUser()
			.userEnterpriseId
		else params["userId"] = "" + getUser().user!!.id


		addSubscribe(model!!.findLatestLoginModelByUserId(getAES(params))
			.compose(RxTransformers.schedulersTransformer())
			.compose(RxTransformers.newExceptionTransformer())
			.doOnSubscribe { }
			.subscribe({ o: Any? ->
				LogUtils.e("okhttp findLatestLoginModelByUserId success", o)

				val gson = Gson()

				// The response must be a JSON string; any other type fails this cast.
				val bean = gson.fromJson(o as String, LatestBean::class.java)
				// Token, time, position and company id are reset before the listener runs, so the
				// stored user type no longer carries them when the prompt appears.
				getUserType().token = null
				getUserType().timeString = 0
				getUserType().cpyposition = 0
				getUserType().cpyid = null

				listener.onRemoteLogin(bean)

			}) { throwable: Throwable ->
				LogUtils.e("okhttp findLatestLoginModelByUserId fail", throwable.message)
				// A null or empty message is only logged; only a non-empty one reaches the toast.
				if (throwable.message != null && throwable.message!!.isNotEmpty()) ToastUtils2.showShort(
					throwable.message
				)
			})
	}

	//需要跳转到Activity中回调的方法
	fun setActivityViewModelListener(listener: RemoteLoginListener) {
		this.listener = listener
	}
}
