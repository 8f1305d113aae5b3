/*
 * Binds rows of the reviewer list, drawing the last position as an add button to ChooseActivity
 * and the others with picture, sname and arrow. A delete removes from the activity's arrayList by
 * row position. It can also strip the first entry of arrayList2, so both lists' adapters may
 * change.
 */
package com.example.module_contract.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.module_contract.R
import com.example.module_contract.bean.ShBean
import me.goldze.mvvmhabit.onClicks
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.ToastUtils2

/*
* 审核签章人员
* */
class ShSignerAdapter(private val activity: InitiatingTheContractActivity,layoutId: Int) : BaseRecyclerAdapter<ShBean>(activity,layoutId){
    override fun convert(holder: ItemViewHolder, bean: ShBean?, position: Int) {
        val lin = holder.getView(R.id.lin) as LinearLayout
        val next = holder.getView(R.id.next) as ImageView
        val image = holder.getView(R.id.image) as ImageView
        val name = holder.getView(R.id.name) as TextView
        val add = holder.getView(R.id.add) as ImageView
        val delete = holder.getView(R.id.dele) as ImageView
        add.contentDescription = activity.getString(R.string.str_contract_t93)


        // The last position's bean is never used, only its add button.
        if(list.size-1 == position){
            add.visibility = View.VISIBLE
            lin.visibility = View.GONE
            next.visibility = View.GONE
        }else{

            add.visibility = View.GONE
            lin.visibility = View.VISIBLE
            next.visibility = View.VISIBLE
            // Non-last rows need a non-null bean for the !! to pass.
            Glide.with(holder.convertView.context).load(bean!!.spicture).into(image)
            name.text = bean.sname.toString()

            // Arrow icons reflect orderCheck only as of the latest bind.
            if (activity.binding.orderCheck.isChecked()) {
                Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver).into(next)
            } else {
                Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver_hor_line).into(next)
            }
        }

        add.onClicks {
            // 选择审核人
            val bundle = Bundle()
            // QsSignerAdapter passes 2 to this same screen for the other list.
            bundle.putInt("type", 1)
            activity.startActivity(ChooseActivity::class.java,bundle)
        }

        delete.onClicks {
            // Shrinking arrayList before the check lets removing a reviewer trigger the signer
            // rule.
            activity.arrayList.removeAt(position)
            // 无审核人员时，第一个签章人员不能设置自己
            if (activity.contractModel == 1
                && Integer.parseInt(activity.binding.bNum.text.toString()) <= 1
                && activity.arrayList.size <= 1){
                // Example: with arrayList down to one entry, contractModel 1 and bNum at most 1, a
                // signer list [U, X] whose first id matches the user's userEnterpriseId becomes
                // [X]. bNum text that is not an integer throws here.
                if (activity.arrayList2.size > 1) {
                    if (activity.user_2.userEnterpriseId.equals(activity.arrayList2[0].id)) {
                        activity.arrayList2.removeAt(0)
                        // arrayList2 belongs to adapter2, not this adapter, so it is notified
                        // separately.
                        activity.adapter2.notifyDataSetChanged()
                        ToastUtils2.showShort("无审核人员，第一个签章人员不能设置自己")
                    }
                }
            }
            // A full rebind keeps the positions captured by the delete handlers current.
            notifyDataSetChanged()
        }

    }

}
