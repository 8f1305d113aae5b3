/*
 * Shows a forced re-login prompt. On start it asks its view model for the user's latest login
 * record and registers itself as the callback. When the record arrives it builds or reuses a
 * dialog that cannot be dismissed without a button and says when and on which device the account
 * was signed in. Both buttons ask AppManager to finish the other activities, open the login screen
 * with a custom transition, dismiss the dialog and finish this activity. The dialog is kept in one
 * lateinit field so onRestart can show it again after the activity returns from the background.
 */
package com.galmera.signature.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.galmera.signature.BR
import com.galmera.signature.R
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.entity.LatestBean
import com.galmera.signature.ui.login.LoginActivity
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f
import unnamed.ActivityEmptyDialogBinding
import unnamed.DateUtils

class EmptyDialogActivity : BaseActivity<ActivityEmptyDialogBinding, EmptyDialogViewModel>(),
	EmptyDialogViewModel.RemoteLoginListener {

	/**
	 * Created on the first remote-login callback and reused afterwards; every use is guarded by
	 * isInitialized, since reading it earlier throws.
	 */
	lateinit var myDialogLogout: ImageInputDialog

	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_empty_dialog
	}

	override fun initVariableId(): Int {
		return BR.viewModel
	}

	override fun initViewObservable() {}

	override fun initData() {
		// The view model's success callback calls its lateinit listener, so the registration on
		// the next line must be in place before that response is delivered.
		viewModel.findLatestLoginModelByUserId()
		viewModel.setActivityViewModelListener(this)

		f.onClick(
			binding.text
		) {
		}
	}

	override fun updateNetConnectionStatus(aBoolean: Boolean?) {
	}

	/**
	 * 其他处异地登录后，本页面收到信息，提示重新登录
	 */
	override fun onRemoteLogin(latest: LatestBean) {
		val dateUtils: DateUtils = DateUtils()
		// updateDate is rendered with the MM-dd HH:mm pattern for the message; a null loginModel
		// throws here.
		val s: String = dateUtils.stampToDate(latest.loginModel!!.updateDate, "MM-dd HH:mm")
		// The first callback takes the else branch and creates the dialog; later callbacks refill
		// it only when it is not already showing, so repeated responses don't reopen a visible
		// prompt.
		if (this::myDialogLogout.isInitialized) {
			//判断dialog是否已经显示
			if (!myDialogLogout.isShowing) {
				if (myDialogLogout == null) {
					myDialogLogout = ImageInputDialog(
						this,
						R.style.CommonDes_DefaultDialogStyle
					)
				}
				myDialogLogout.setTitle(getString(2131821205))
				// The string resource receives the formatted time, the login title and the device
				// type, in that order.
				val format = String.format(
					resources.getString(R.string.str_dialog_t2),
					s,
					latest.loginModel!!.title,
					latest.loginModel!!.deviceType
				)
				myDialogLogout.setMessage(format)
				// Not cancelable, so the back key or a touch outside cannot close the prompt
				// without choosing a button.
				myDialogLogout.setCancelable(false)
				// The yes and no handlers run identical steps, so either choice leads to the login
				// screen and ends this activity.
				myDialogLogout.setYesOnclickListener(
					getString(2131821207)
				) {
					AppManager.getAppManager().finishOtherActivity(this@EmptyDialogActivity)
					startActivity(
						LoginActivity::class.java
					)
					overridePendingTransition(
						R.anim.activity_open,
						R.anim.activity_exit_alpha
					)
					myDialogLogout.dismiss()
					finish()
				}
				myDialogLogout.setNoOnclickListener(
					getString(2131821208)
				) {
					AppManager.getAppManager().finishOtherActivity(this@EmptyDialogActivity)
					startActivity(
						LoginActivity::class.java
					)
					overridePendingTransition(
						R.anim.activity_open,
						R.anim.activity_exit_alpha
					)
					myDialogLogout.dismiss()
					finish()
				}
				myDialogLogout.show()
			}
		} else {
			myDialogLogout = ImageInputDialog(
				this,
				R.style.CommonDes_DefaultDialogStyle
			)
			myDialogLogout.setTitle(getString(2131821205))
			val format = String.format(
				resources.getString(R.string.str_dialog_t2),
				s,
				latest.loginModel!!.title,
				latest.loginModel!!.deviceType
			)
			myDialogLogout.setMessage(format)
			myDialogLogout.setCancelable(false)
			myDialogLogout.setYesOnclickListener(
				getString(2131821207)
			) {
				AppManager.getAppManager().finishOtherActivity(this@EmptyDialogActivity)
				startActivity(
					LoginActivity::class.java
				)
				overridePendingTransition(
					R.anim.activity_open,
					R.anim.activity_exit_alpha
				)
				myDialogLogout.dismiss()
				finish()
			}
			myDialogLogout.setNoOnclickListener(
				getString(2131821208)
			) {
				AppManager.getAppManager().finishOtherActivity(this@EmptyDialogActivity)
				startActivity(
					LoginActivity::class.java
				)
				overridePendingTransition(
					R.anim.activity_open,
					R.anim.activity_exit_alpha
				)
				myDialogLogout.dismiss()
				finish()
			}
			myDialogLogout.show()
		}
	}


	override fun onRestart() {
		super.onRestart()
		if (this::myDialogLogout.isInitialized){
			// Shows the kept dialog again on return from the background; nothing happens if no
			// callback has created it yet.
			myDialogLogout.show()
		}
	}

	override fun initViewModel(): EmptyDialogViewModel {
		val factory: AppViewModelFactory = AppViewModelFactory.getInstance(
			application
		)
		// ViewModelProvider keeps the instance for this activity's lifetime, so configuration
		// changes reuse the same view model and its listener.
		return ViewModelProvider(this, factory)[EmptyDialogViewModel::class.java]
	}
}
