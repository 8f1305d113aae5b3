/*
 * Labels a placed signing area with the current user's own details and their enterprise id. type 0
 * casts drawView to DragView and any other value casts it to DragView2. The first layout whose
 * identity matches gets the uid, and then the bottom dialog closes.
 */
package com.example.module_contract.activity

import android.view.View
import com.example.module_contract.R
import me.goldze.mvvmhabit.view.DragView
import me.goldze.mvvmhabit.view.DragView2
import me.goldze.mvvmhabit.view.MoveLayout2
import unnamed.Action0

internal class SignedAreaButtomShow2(
	private val type: Int,
	private val drawView: View,
	private val identity: Int,
	private val activity: SignedAreaActivity
): Action0 {
	override fun invoke() {
		if (type == 0) {
			val drawView = drawView as DragView
			// An empty or null realName is replaced by the str_home_t131 string. The contact is
			// the mobile, or the email when the mobile is empty. user!! throws when user_2 has no
			// user.
			drawView.setTextNandM(identity, "${if(activity.user_2.user!!.realName.isNullOrEmpty()){activity.getString(R.string.str_home_t131)}else{activity.user_2.user!!.realName}}  ${if(activity.user_2.user!!.mobile.isNullOrEmpty()){activity.user_2.user!!.email}else{activity.user_2.user!!.mobile}}")
			for (i in drawView.list.indices) {
				if (drawView.list[i].moveLayout.identity == identity) {
					// The uid is taken as userEnterpriseId even when that id is null. If no layout
					// matches, the dialog stays open.
					drawView.list[i].moveLayout.uid = activity.user_2.userEnterpriseId
					activity.bottomDialog.dismiss()
					break
				}
			}
		} else {
			val drawView = drawView as DragView2
			drawView.setTextNandM(identity, "${if(activity.user_2.user!!.realName.isNullOrEmpty()){activity.getString(R.string.str_home_t131)}else{activity.user_2.user!!.realName}}  ${if(activity.user_2.user!!.mobile.isNullOrEmpty()){activity.user_2.user!!.email}else{activity.user_2.user!!.mobile}}")
			for (i in drawView.getmMoveLayoutList().indices) {
				if ((drawView.getmMoveLayoutList()[i] as MoveLayout2).identity == identity) {
					(drawView.getmMoveLayoutList()[i] as MoveLayout2).uid = activity.user_2.userEnterpriseId
					activity.bottomDialog.dismiss()
					break
				}
			}
		}
	}
}
