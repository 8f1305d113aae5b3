/*
 * Binds each checker row to its name, contact and photo. A tap passes the row's details to the
 * adapter's listener and closes the bottom dialog.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ItUser2Bean
import me.goldze.mvvmhabit.onClick
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

class SignedAreaInitDialog2(
	private val activity: SignedAreaActivity,
	layoutId: Int
): BaseRecyclerAdapter<ItUser2Bean.CheckerListDTO>(activity, layoutId) {
	override fun convert(holder: ItemViewHolder, item: ItUser2Bean.CheckerListDTO, position: Int) {
		holder.setText(R.id.realName, "${item.user.realName}")
		holder.setText(R.id.mobile, "${if(item.user.mobile.isNullOrEmpty()){item.user.email}else{item.user.mobile}}")
		holder.setImage(holder.convertView.context, R.id.image, item.user.photo, true)
		holder.itemView.onClick {
			// The arguments go as strings: position, name, enterprise id and contact. A null id or
			// name arrives as "null", and the contact falls back to email.
			listener.OnListener(position.toString(), "${item.user.realName}", "${item.userEnterpriseId}", "${if(item.user.mobile.isNullOrEmpty()){item.user.email}else{item.user.mobile}}")
			activity.bottomDialog.dismiss()
		}
	}
}
