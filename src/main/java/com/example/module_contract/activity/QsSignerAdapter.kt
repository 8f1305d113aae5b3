/*
 * Binds rows of the signer list. The last position is drawn as an add button that opens
 * ChooseActivity, and every other row shows the entry's picture, name and arrow icon. Deleting
 * edits the activity's arrayList2 by row position, so row order must match that list.
 */
package com.example.module_contract.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.module_contract.R
import com.example.module_contract.bean.QsBean
import me.goldze.mvvmhabit.onClicks
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.ToastUtils2

//签章人员
class QsSignerAdapter(private val activity: InitiatingTheContractActivity, layoutId: Int) : BaseRecyclerAdapter<QsBean>(activity, layoutId) {
    override fun convert(holder: ItemViewHolder, bean: QsBean?, position: Int) {
        val lin = holder.getView(R.id.lin) as LinearLayout
        val next = holder.getView(R.id.next) as ImageView
        val image = holder.getView(R.id.image) as ImageView
        val name = holder.getView(R.id.name) as TextView
        val add = holder.getView(R.id.add) as ImageView
        val delete = holder.getView(R.id.dele) as ImageView
        add.contentDescription = activity.getString(R.string.str_contract_t95)


        // The last position never reads its bean and only shows the add button.
        if (list.size - 1 == position) {
            add.visibility = View.VISIBLE
            lin.visibility = View.GONE
            next.visibility = View.GONE
        } else {

            add.visibility = View.GONE
            lin.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            // Every other row's bean must be non-null, or the !! throws.
            Glide.with(holder.convertView.context).load(bean!!.picture).into(image)
            name.text = bean.name.toString()

            // The arrow follows orderCheck only at bind time, so toggling it needs a rebind.
            if (activity.binding.orderCheck.isChecked()) {
                Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver).into(next)
            } else {
                Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver_hor_line).into(next)
            }
        }

        add.onClicks {
            // 选择签章人
            val bundle = Bundle()
            // ShSignerAdapter opens the same screen with type 1.
            bundle.putInt("type", 2)
            activity.startActivity(ChooseActivity::class.java,bundle)
        }

        delete.onClicks {
            // Removal comes first, so the size checks below see the shortened list.
            activity.arrayList2.removeAt(position)
            // 无审核人员时，第一个签章人员不能设置自己
            if (activity.contractModel == 1
                && Integer.parseInt(activity.binding.bNum.text.toString()) <= 1
                && activity.arrayList.size <= 1){
                // bNum is parsed only when contractModel is 1, and non-numeric text throws.
                // Example: in [A, B, C] where A's id is the user's userEnterpriseId, deleting B
                // leaves [A, C], and since the size is 2 > 1, A is dropped too.
                if (activity.arrayList2.size > 1) {
                    if (activity.user_2.userEnterpriseId.equals(activity.arrayList2[0].id)) {
                        activity.arrayList2.removeAt(0)

                        ToastUtils2.showShort("无审核人员，第一个签章人员不能设置自己")
                    }
                }
            }
            // Rebinding all rows refreshes the positions captured by the click handlers after
            // indexes shift.
            notifyDataSetChanged()
        }
    }
}
