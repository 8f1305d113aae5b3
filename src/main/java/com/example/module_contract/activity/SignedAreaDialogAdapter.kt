/*
 * Binds each signer to one list row, filling in the name, a contact line and the photo, and
 * attaching a click handler that receives the adapter, the row position, the signer and the
 * activity.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ItUser2Bean
import me.goldze.mvvmhabit.f
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

/**
 *  描述 签名列表Adapter
 **/
class SignedAreaDialogAdapter(private val activity: SignedAreaActivity, layoutId: Int) :
    BaseRecyclerAdapter<ItUser2Bean.SignerListDTO>(activity, layoutId) {
    override fun convert(holder: ItemViewHolder, item: ItUser2Bean.SignerListDTO, position: Int) {
        holder.setText(R.id.realName, item.user.realName + "")
        // Shows the mobile number, or the email when the mobile number is null or empty.
        holder.setText(R.id.mobile, "" + if (item.user.mobile == null || item.user.mobile.isNullOrEmpty()) item.user.email else item.user.mobile)
        holder.setImage(holder.convertView.context, R.id.image, item.user.photo, true)
        f.onClick(holder.itemView, SignedAreaInitDialog3Convert1(this, position, item, activity))
    }

}
