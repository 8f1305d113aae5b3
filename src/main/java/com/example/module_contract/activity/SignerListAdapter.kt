/*
 * Binds the signer rows in Read1Activity's bottom dialog, showing each signer's name, contact and
 * photo. Tapping a row reports that signer through itemListener and then closes the dialog.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ItUser2Bean

import me.goldze.mvvmhabit.onClick

import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

class SignerListAdapter(var activity: Read1Activity, res :Int): BaseRecyclerAdapter<ItUser2Bean.SignerListDTO>(activity,res){

    /**
     * Each position gets its own view type, which convert checks before binding a row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun convert(holder: ItemViewHolder, item: ItUser2Bean.SignerListDTO, position: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType == position) {

            holder.setText(R.id.realName, item.user.realName+"")
            // Shows the mobile number when it is non-empty, otherwise the email.
            holder.setText(R.id.mobile, "" + if (item.user.mobile != null && item.user.mobile
                    .isNotEmpty()
            ) item.user.mobile else item.user.email)
            holder.setImage(
                holder.convertView.context,
                R.id.image,
                item.user.photo,
                true
            )


            holder.itemView.onClick {


                // Same arguments and order as the checker list: index, name, enterprise id (a
                // personal signer's own id), contact; the bottom dialog closes afterwards.
                itemListener.OnListener(
                    position.toString(),item.user.realName+"",""+(item.userEnterpriseId ?: item.user.id),""+if (item.user.mobile != null && item.user.mobile
                        .isNotEmpty()
                ) item.user.mobile else item.user.email

                )

                // The dialog is dismissed after the listener call, so the listener runs while the
                // dialog is still showing.
                activity.bottomDialog.dismiss()
            }

        }
    }
}
