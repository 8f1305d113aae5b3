/*
 * Labels a placed signing area with the contract party's name and contact, then records who it
 * belongs to. When invoked, it picks the promoter if the activity's user is the creator, otherwise
 * the signatory. It writes "name  contact" onto the drag view, finds the layout whose identity
 * matches, sets its uid and closes the bottom dialog. The DragView and DragView2 branches follow
 * the same steps on different view types.
 */
package com.example.module_contract.activity

import android.view.View
import me.goldze.mvvmhabit.view.DragView
import me.goldze.mvvmhabit.view.DragView2
import me.goldze.mvvmhabit.view.MoveLayout2
import unnamed.Action0

/**
 * type 0 requires drawView to be a DragView and any other value requires a DragView2, or the cast
 * throws. identity selects which placed layout gets the label and the uid.
 */
internal class SignedAreaButtomShow1(
	private val type: Int,
	private val drawView: View,
	private val activity: SignedAreaActivity,
	private val identity: Int
): Action0 {
	override fun invoke() {
		if (type == 0) {
			val drawView = drawView as DragView
			// The contact is the mobile, or the email when the mobile is null or empty. For
			// example, realName "X" with no mobile and email "e" gives "X  e", with two spaces
			// between them. A null name prints as "null", and bean.get()!! throws if the view
			// model holds no bean.
			drawView.setTextNandM(identity, "${if (activity.isCreator) "${(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.realName}" else "${(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.realName}"}  ${if (activity.isCreator) {
				val mobile = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.mobile
				if(mobile.isNullOrEmpty()){(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.email}else{(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.mobile}
			}else{
				val mobile = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.mobile
				if(mobile.isNullOrEmpty()){(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.email}else{(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.mobile}
			}}")
			// Only the first layout with a matching identity is changed. If none matches, no uid
			// is set and the dialog stays open.
			for (i in drawView.list.indices) {
				if (drawView.list[i].moveLayout.identity == identity) {
					// The creator branch looks at activity.user_2.userEnterpriseId. When it is
					// null, the uid is the promoter's user id.
					if (activity.isCreator) {
						//合同创建者
						if (activity.user_2.userEnterpriseId == null) {
							//说明是个人
							drawView.list[i].moveLayout.uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.id
						} else {
							// Otherwise the uid is the promoter's enterprise id. A signatory
							// always gets its enterprise id, even when that id is null.
							drawView.list[i].moveLayout.uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.userEnterpriseId
						}
					} else {
						//合同签署者
						drawView.list[i].moveLayout.uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.userEnterpriseId
					}
					// Dismissal happens only after the uid is stored, so a closed dialog means the
					// area has an owner.
					activity.bottomDialog.dismiss()
					break
				}
			}
		} else {
			val drawView = drawView as DragView2
			drawView.setTextNandM(identity, "${if (activity.isCreator) "${(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.realName}" else "${(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.realName}"}  ${if (activity.isCreator) {
				val mobile = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.mobile
				if(mobile.isNullOrEmpty()){(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.email}else{(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.mobile}
			}else{
				val mobile = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.mobile
				if(mobile.isNullOrEmpty()){(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.email}else{(accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.user.mobile}
			}}")
			for (i in drawView.getmMoveLayoutList().indices) {
				// Each list entry is cast to MoveLayout2, so any other type in the list throws
				// here.
				if ((drawView.getmMoveLayoutList()[i] as MoveLayout2).identity == identity) {
					if (activity.isCreator) {
						//合同创建者
						if (activity.user_2.userEnterpriseId == null) {
							//说明是个人
							(drawView.getmMoveLayoutList()[i] as MoveLayout2).uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.user.id
						} else {
							(drawView.getmMoveLayoutList()[i] as MoveLayout2).uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.promoter.userEnterpriseId
						}
					} else {
						//合同签署者
						(drawView.getmMoveLayoutList()[i] as MoveLayout2).uid = (accessViewModel(activity) as SignedAreaViewModel).bean.get()!!.signatory.userEnterpriseId
					}
					activity.bottomDialog.dismiss()
					break
				}
			}
		}
	}
}

/**
 * Casts elsewhere assume activity.viewModel is a SignedAreaViewModel.
 */
private fun accessViewModel(activity: SignedAreaActivity) = activity.viewModel
