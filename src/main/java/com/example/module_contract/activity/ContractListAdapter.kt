/*
 * Binds each contract record to one row of the contract list, choosing the status badges, which
 * action buttons are visible and where clicks lead. The choice reads the item's status strings,
 * role and promoter flags. It also reads the hosting page's signed-in account (userInfo with its
 * enterprise id and auth string) and the view model flags for selection mode, select-all and long
 * press. Binding runs in layers: every button is reset, a status branch switches some on, then the
 * signatory checks and the recall, logoff and invalid flags override earlier choices, so the later
 * layer wins. Clicks hand the page and item to action objects, open a detail screen through the
 * page's result launcher, or write the page's itemId and userType.item_details.
 */
package com.example.module_contract.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import com.google.gson.GsonBuilder

import com.lxj.xpopup.XPopup

import me.goldze.mvvmhabit.f

import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

/**
 * 列表适配器
 * @property activity 所属页面
 * @property resId 布局
 */
class ContractListAdapter(
    private val activity: ContractListActivity, private val resId: Int
): BaseRecyclerAdapter<ContractListBean.ItemsDTO>(activity, resId) {
    /**
     * Returning the position makes every row its own view type, so RecyclerView's recycled pool
     * only hands a holder back to the same position and holders are never shared between
     * positions; the cost is one inflated row layout per distinct position.
     */
    override  fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * SetTextI18n is suppressed because the row builds its displayed text by concatenating values
     * and labels in code.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ItemViewHolder, item: ContractListBean.ItemsDTO, position: Int) {
        // run makes the holder the receiver, so getView, setText and itemView below all resolve
        // against this row.
        holder.run {
            // Each lookup is cast to the widget type the row layout must declare under that id; a
            // different widget type fails with ClassCastException at bind time.
            val  cb = getView(R.id.checkbox) as CheckBox
            val  iv_share = getView(R.id.iv_share) as TextView//分享
            val  iv_update = getView(R.id.iv_update) as TextView //修改
            val  iv_delete = getView(R.id.iv_delete)  as TextView //删除合同按钮
            val  spxq = getView(R.id.spxq) as TextView  //审批详情
            val cxfq2 = getView(R.id.cxfq2) as TextView
            val ckyy = getView(R.id.ckyy) as TextView                                   //查看原因
            val jjqs = getView(R.id.jjqs) as TextView                                   //拒绝签署
            val cehui = getView(R.id.cehui) as TextView                                   //撤回
            val chexiao = getView(R.id.chexiao) as TextView                                   //撤销
            val stateo = getView(R.id.stateo)as TextView //状态-标题
            val statei = getView(R.id.statei) as TextView //状态-备注
            val sztx =  getView(R.id.sztx) as TextView //设置提醒
            val ckpz =  getView(R.id.ckpz) as TextView //查看凭证
            val tolin  =  getView(R.id.tolin)as LinearLayout
            val cy =  getView(R.id.cy)  as TextView
            val cyCp =  getView(R.id.cy_cp) as TextView
            val sqzf =  getView(R.id.sqzf)  as TextView  //申请作废
            val zfxq =  getView(R.id.zfxq) as TextView //作废详情
            val line = getView(R.id.line) as LinearLayout
            val cuiban = getView(R.id.cuiban) as TextView //催办
            // The row shows the item's own tick; select-all (ticked or not) was set on every item
            // by the screen, and a row bound while it is ticked is ticked too.
            item.isChecked = item.isChecked || activity.viewModel!!.isChecked.get()
            // The widget is set from the merged value, so the model and the checkbox start each
            // bind in agreement.
            cb.isChecked = item.isChecked
            // Every action button starts hidden so the branches below only switch on what applies;
            // cuiban is left out because it copies cehui at the end, and tolin is decided by the
            // signatory summary.
            iv_share.visibility = View.GONE
            iv_update.visibility = View.GONE
            iv_delete.visibility = View.GONE
            spxq.visibility = View.GONE
            cxfq2.visibility = View.GONE
            ckyy.visibility = View.GONE
            jjqs.visibility = View.GONE
            cehui.visibility = View.GONE
            chexiao.visibility = View.GONE
            sztx.visibility = View.GONE
            sqzf.visibility = View.GONE
            zfxq.visibility = View.GONE
            ckpz.visibility = View.GONE
            // isShow puts the list into selection mode: the checkbox replaces the divider line,
            // and the reverse when the mode is off.
            if (activity.viewModel!!.isShow.get()){
                cb.visibility = View.VISIBLE
                line.visibility = View.GONE
            }else{
                cb.visibility = View.GONE
                line.visibility = View.VISIBLE
            }



            // contractStatus drives the secondary badge statei, each value pairing a text, a text
            // colour and a badge drawable; a value outside 0 to 3 matches no branch and leaves
            // statei as the layout or an earlier bind of this holder left it.
            when(item.contractStatus){
                0 -> {
                    statei.text = "已生效"
                    statei.setTextColor(Color.parseColor("#ff04cc7a"))
                    statei.setBackgroundResource(R.drawable.shape_item_state_1)
                }
                1 -> {
                    statei.text = "未生效"
                    statei.setTextColor(Color.parseColor("#FA4747"))
                    statei.setBackgroundResource(R.drawable.shape_item_state_2)
                }
                2 -> {
                    statei.text = "合同终止"
                    statei.setTextColor(Color.parseColor("#FA4747"))
                    statei.setBackgroundResource(R.drawable.shape_item_state_2)
                }
                3 -> {
                    statei.text = "超时未签署"
                    statei.setTextColor(Color.parseColor("#FA4747"))
                    statei.setBackgroundResource(R.drawable.shape_item_state_2)
                }
            }

            // The chain tests signStatus first and nowStatus after, and only the first match runs,
            // so a contract whose signStatus is "已拒绝" or "已完成" never reaches the nowStatus
            // branches with the same text further down.
            if ("已拒绝" == item.signStatus) {
                stateo.text = "" + item.signStatus
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                spxq.visibility = View.VISIBLE
                iv_delete.visibility = View.VISIBLE
                // cxfq2 is offered only to the promoter and only when the contract has no
                // parentId; a contract with a parentId never gets it here.
                if (item.isPromoter) {
                    if (item.parentId.isNullOrEmpty()) {
                        cxfq2.visibility = View.VISIBLE
                    } else {
                        cxfq2.visibility = View.GONE
                    }
                } else {
                    cxfq2.visibility = View.GONE
                }
            } else if ("已完成" == item.signStatus) {
                stateo.text = "" + item.signStatus
                stateo.setTextColor(Color.parseColor("#ff04cc7a"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_1)
                // A non-null cancellationStatement gives the completed row spxq, zfxq and ckpz;
                // without one it gets spxq, sztx and ckpz, and possibly sqzf.
                if (item.cancellationStatement != null) {
                    spxq.visibility = View.VISIBLE
                    zfxq.visibility = View.VISIBLE
                    ckpz.visibility = View.VISIBLE
                    if(item.isHaveCertificate){
                        // The ckpz label depends on isHaveCertificate; the same two-way choice is
                        // repeated wherever ckpz is shown.
                        ckpz.text = activity.getString(R.string.str_contract_t69)
                    }else{
                        ckpz.text = activity.getString(R.string.str_contract_t112)
                    }
                } else {
                    spxq.visibility = View.VISIBLE
                    sztx.visibility = View.VISIBLE
                    // sqzf appears when the item marks the user as memberPromoter, or separately
                    // when the account has an enterprise id and its auth string contains "0";
                    // either test alone is enough.
                    if(item.memberPromoter){
                        sqzf .visibility = View.VISIBLE
                    }
                    if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                        if(activity.userInfo.auth!!.contains("0")){
                          sqzf.visibility = View.VISIBLE
                        }
                    }
                    ckpz.visibility = View.VISIBLE
                    if(item.isHaveCertificate){
                        ckpz.text = activity.getString(R.string.str_contract_t69)
                    }else{
                        ckpz.text = activity.getString(R.string.str_contract_t112)
                    }
                }
            } else if ("待发起" == item.nowStatus) {
                // For "待发起" the promoter may edit or delete the draft; any other party sees the
                // label "待确认" instead.
                if (item.isPromoter) {//是否为发起方
                    stateo.text = "" + item.nowStatus
                    stateo.setTextColor(Color.parseColor("#ff04cc7a"))
                    stateo.setBackgroundResource(R.drawable.shape_item_state_1)
                    iv_update.visibility = View.VISIBLE
                    iv_delete.visibility = View.VISIBLE
                    spxq.visibility = View.GONE
                } else {
                    stateo.text = "待确认"
                    stateo.setTextColor(Color.parseColor("#FF7900"))
                    stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                    // The empty "审核员" and "签章员" branches leave jjqs hidden for those roles; only
                    // "发起人" reveals it.
                    if ("发起人" == item.role) {
                        jjqs.visibility = View.VISIBLE
                    } else if ("审核员" == item.role) {
                    } else if ("签章员" == item.role) {
                    }
                    // Only an active item viewed from an enterprise account can have its label
                    // raised to "待签章", either by an auth string containing "3" on a participating
                    // item or by the participation digit check below.
                    if (item.isActive) {
                        if(!activity.userInfo.userEnterpriseId.isNullOrEmpty()) {
                            if (item.isParticipation) {
                                if (activity.userInfo.auth!!.contains("3")) {
                                    stateo.text = "待签章"
                                }
                            }

                            // Any exception in the digit check, such as a null contractMemoParam
                            // or a split with too few pieces, is swallowed and the label stays as
                            // already set.
                            try {
                                val type: Int = item.contractMemoParam.type
                                if (item.contractModel != 0) {
                                    if (type != 3) {
                                        // participation is divided by 10 and split at the decimal
                                        // point, with trailing empty pieces dropped; a promoter
                                        // reads the whole part and other parties the first decimal
                                        // digit. Example: participation 35 gives "3.5", split into
                                        // "3" and "5"; a non-promoter reads "5", so the label
                                        // becomes "待签章", while 40 gives "4.0" and leaves the label
                                        // unchanged.
                                        val str = (item.contractMemoParam.participation / 10f).toString()
                                        val split: Array<String> = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        val `val`: String = if (item.isPromoter) {
                                            split[0]
                                        } else {
                                            split[1]
                                        }
                                        if ("5" == `val`) {
                                            stateo.text = "待签章"

                                        }
                                    }
                                }
                            }catch (e:Exception){
                            }
                        }
                    }
                }
            } else if ("待我签署" == item.nowStatus) {
                // "待我签署" always shows spxq; cehui and iv_share are only considered for the
                // promoter.
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FF7900"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                spxq.visibility = View.VISIBLE
                if (item.isPromoter) {
                    if ("发起人" == item.role) {
                        cehui.visibility = View.VISIBLE
                    }
                    if(item.memberPromoter){
                        cehui.visibility = View.VISIBLE
                    }
                    // iv_share depends on how many signatories are listed against memberCount
                    // minus one. Example: memberCount 4 with 3 listed gives 3 >= 3, so it stays
                    // hidden; with 2 listed it is shown for a memberPromoter. With no list at all,
                    // any memberCount above 1 allows it.
                    if(item.signatoryList!=null){
                        if(item.signatoryList.size >= item.memberCount-1){
                            iv_share.visibility = View.GONE
                        } else{
                            if(item.memberPromoter){
                                iv_share.visibility = View.VISIBLE
                            }
                        }
                    }else{
                        if(item.memberCount>1){
                            if(item.memberPromoter){
                                iv_share.visibility = View.VISIBLE
                            }
                            // An enterprise account whose auth string contains "0" also unlocks
                            // iv_share, independent of memberPromoter.
                            if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                if(activity.userInfo.auth!!.contains("0")){
                                    iv_share.visibility = View.VISIBLE
                                }
                            }
                        }else{
                            iv_share.visibility = View.GONE
                        }
                    }
                }
            } else if ("待我确认" == item.nowStatus) {
                // "待我确认" only changes the label; the one button it can reveal is jjqs, for the
                // "发起人" role.
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FF7900"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                if ("发起人" == item.role) {
                    jjqs.visibility = View.VISIBLE
                } else if ("审核员" == item.role) {
                } else if ("签章员" == item.role) {
                }
            } else if ("待审核" == item.nowStatus) {
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FF7900"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                spxq.visibility = View.VISIBLE
                // For "待审核", isActive separates the party whose turn it is from one that is
                // waiting: an inactive row is relabelled "审核中" but the promoter keeps the same
                // cehui and iv_share rules.
                if (item.isActive) {
                    if ("审核员" == item.role) {
                        jjqs.visibility = View.VISIBLE
                    }

                    // cehui goes to a promoter holding the "发起人" role, and memberPromoter switches
                    // it on even when the role check hid it.
                    if (item.isPromoter) {
                        if ("发起人" == item.role) {
                            cehui.visibility = View.VISIBLE
                        } else {
                            cehui.visibility = View.GONE
                        }

                        if(item.memberPromoter){
                            cehui.visibility = View.VISIBLE
                        }
                        // Unlike the "待我签署" branch, here the enterprise auth check also applies
                        // when a signatory list exists but is not yet full.
                        if(item.signatoryList!=null){
                            if(item.signatoryList.size >= item.memberCount-1){
                                iv_share.visibility = View.GONE
                            } else{
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }else{
                            if(item.memberCount>1){
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                    iv_share.visibility = View.VISIBLE
                                }
                                }
                            }else{
                                iv_share.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    stateo.text = "审核中"
                    if (item.isPromoter) {
                        if ("发起人" == item.role) {
                            cehui.visibility = View.VISIBLE
                        } else {
                            cehui.visibility = View.GONE
                        }

                        if(item.memberPromoter){
                            cehui.visibility = View.VISIBLE
                        }
                        if(item.signatoryList!=null){
                            if(item.signatoryList.size >= item.memberCount-1){
                                iv_share.visibility = View.GONE
                            } else{
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }else{
                            if(item.memberCount>1){
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }else{
                                iv_share.visibility = View.GONE
                            }
                        }
                    }
                }
            } else if ("待签章" == item.nowStatus) {
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FF7900"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                spxq.visibility = View.VISIBLE
                // For "待签章", an active row may offer jjqs to a "签章员", or to a "发起人" who has no
                // enterprise id and is not the promoter.
                if (item.isActive) {
                    if ("发起人" == item.role) {
                        if(activity.userInfo.userEnterpriseId==null){
                            if(!item.isPromoter){
                                jjqs.visibility = View.VISIBLE
                            }
                        }
                    } else if ("审核员" == item.role) {

                    } else if ("签章员" == item.role) {
                        jjqs.visibility = View.VISIBLE
                    }

                    if (item.isPromoter) {

                        if ("发起人" == item.role) {
                            cehui.visibility = View.VISIBLE
                        } else {
                            cehui.visibility = View.GONE
                        }

                        // memberPromoter takes jjqs away and gives cehui instead, overriding the
                        // role checks just above.
                        if(item.memberPromoter){
                            jjqs.visibility = View.GONE
                            cehui.visibility = View.VISIBLE
                        }
                        if(item.signatoryList!=null){
                            if(item.signatoryList.size >= item.memberCount-1){
                                iv_share.visibility = View.GONE
                            } else{
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }else{
                            if(item.memberCount>1){
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }else{
                                iv_share.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // An inactive "待签章" row reads "签章中"; the promoter keeps the cehui and iv_share
                    // rules, while any other party is checked for chexiao below.
                    stateo.text = "签章中"
                    if (item.isPromoter) {
                        if ("发起人" == item.role) {
                            cehui.visibility = View.VISIBLE
                        } else {
                            cehui.visibility = View.GONE
                        }

                        if(item.memberPromoter){
                            cehui.visibility = View.VISIBLE
                        }
                        if(item.signatoryList!=null){
                            if(item.signatoryList.size >= item.memberCount-1){
                                iv_share.visibility = View.GONE
                            } else{
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }else{
                            if(item.memberCount>1){
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }else{
                                iv_share.visibility = View.GONE
                            }
                        }

                    } else {
                        // chexiao is offered to the "发起人" role, to an account whose auth contains
                        // "0", or to an enterprise whose id contains the first signatory's id;
                        // contains matches substrings, not only equal ids.
                        if ("发起人" == item.role) {
                            chexiao.visibility = View.VISIBLE
                        } else {
                            if (activity.userInfo != null
                                && activity.userInfo.auth!!.contains("0")) {
                                chexiao.visibility = View.VISIBLE
                            } else if (activity.userInfo != null && activity.userInfo.userEnterpriseId != null && !item.signatoryList.isNullOrEmpty() && activity.userInfo.userEnterpriseId!!.contains(
                                    item.signatoryList[0].id
                                )) {
                                chexiao.visibility = View.VISIBLE
                            }
                        }
                        //多方合同时，当前企业为任一签署方即可撤销
                        if (item.memberCount > 2) {
                            // Every listed signatory is checked, and the first whose id the
                            // enterprise id contains turns chexiao on and ends the loop. Example:
                            // memberCount 3, signatory ids a and b, enterprise id b: the second
                            // pass shows chexiao.
                            for (i in item.signatoryList.orEmpty().indices) {
                                if (activity.userInfo != null && activity.userInfo.userEnterpriseId != null && activity.userInfo.userEnterpriseId!!.contains(
                                        item.signatoryList[i].id
                                    )
                                ) {
                                    chexiao.visibility = View.VISIBLE
                                    break
                                }
                            }
                        }
                    }
                }
            } else if ("已撤回" == item.nowStatus) {
                // "已撤回" rows can always be deleted, and the promoter of a contract with no
                // parentId also gets cxfq2.
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                iv_delete.visibility = View.VISIBLE
                if (item.isPromoter) {
                    if (item.parentId.isNullOrEmpty()) {
                        cxfq2.visibility = View.VISIBLE
                    } else {
                        cxfq2.visibility = View.GONE
                    }
                }
            } else if ("已拒绝" == item.nowStatus) {
                stateo.text = "" + item.nowStatus
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                iv_delete.visibility = View.VISIBLE
                if (item.isPromoter) {
                    if (item.parentId.isNullOrEmpty()) {
                        cxfq2.visibility = View.VISIBLE
                    } else {
                        cxfq2.visibility = View.GONE
                    }

                    // Here spxq is tied to isPromoter, unlike the signStatus "已拒绝" branch above,
                    // which shows it to every party.
                    spxq.visibility = View.VISIBLE
                }

            } else if ("已完成" == item.nowStatus) {
                if ("已完成" == item.signStatus) {
                    stateo.text = "" + item.nowStatus
                    stateo.setTextColor(Color.parseColor("#ff04cc7a"))
                    stateo.setBackgroundResource(R.drawable.shape_item_state_1)
                    spxq.visibility = View.VISIBLE
                    sztx.visibility = View.VISIBLE
                    ckpz.visibility = View.VISIBLE
                    if(item.isHaveCertificate){
                        ckpz.text = activity.getString(R.string.str_contract_t69)
                    }else{
                        ckpz.text = activity.getString(R.string.str_contract_t112)
                    }
                } else{
                    // Otherwise the row reads "签署中", and cehui for the promoter is decided by id
                    // rather than role: the promoter's id must equal the signed-in user's id or
                    // the enterprise id.
                    stateo.text = "签署中"
                    stateo.setTextColor(Color.parseColor("#FF7900"))
                    stateo.setBackgroundResource(R.drawable.shape_item_state_3)
                    spxq.visibility = View.VISIBLE
                    if(item.isPromoter){

                        if (item.promoter.id.equals(activity.userInfo.user!!.id) || item.promoter.id.equals(activity.userInfo.userEnterpriseId)) {
                            cehui.visibility = View.VISIBLE
                        } else {
                            cehui.visibility = View.GONE
                        }

                        if(item.signatoryList!=null){
                            if(item.signatoryList.size >= item.memberCount-1){
                                iv_share.visibility = View.GONE
                            } else{
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }else{
                            if(item.memberCount>1){
                                if(item.memberPromoter){
                                    iv_share.visibility = View.VISIBLE
                                }
                                if(activity.userInfo.userEnterpriseId!=null && activity.userInfo.auth!=null){
                                    if(activity.userInfo.auth!!.contains("0")){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }else{
                                iv_share.visibility = View.GONE
                            }
                        }

                    } else {
                        // The chexiao rules here are the same as in the inactive "待签章" branch.
                        if ("发起人" == item.role) {
                            chexiao.visibility = View.VISIBLE
                        } else {
                            if (activity.userInfo != null &&
                                activity.userInfo.auth!!.contains(
                                    "0"
                                )
                            ) {
                                chexiao.visibility = View.VISIBLE
                            } else if (activity.userInfo != null && activity.userInfo.userEnterpriseId != null && !item.signatoryList.isNullOrEmpty() && activity.userInfo.userEnterpriseId!!.contains(
                                    item.signatoryList[0].id
                                )
                            ) {
                                chexiao.visibility = View.VISIBLE
                            }
                        }
                        if(item.memberCount > 2){
                            for (i in item.signatoryList.orEmpty().indices){
                                if (activity.userInfo != null && activity.userInfo.userEnterpriseId != null && activity.userInfo.userEnterpriseId!!.contains(
                                        item.signatoryList[i].id
                                    )
                                ) {
                                    chexiao.visibility = View.VISIBLE
                                    break
                                }
                            }
                        }
                    }
                }
            }

            // ckyy is hidden again after all status branches, so none of them can leave it
            // visible.
            ckyy.visibility = View.GONE
            // When a signatory list exists it both limits iv_share and builds the participant text
            // shown in tolin; without one, tolin is hidden.
            if(item.signatoryList!=null){
                var num1 = ""
                val size = item.signatoryList.size
                if(size>0){
                    // A list holding exactly memberCount minus one signatories hides iv_share
                    // whatever the status branches decided. Example: memberCount 3 and 2
                    // signatories hides it; an empty list skips the check.
                    if(size == item.memberCount-1){
                        iv_share.visibility = View.GONE
                    }
                }
                var signatory_company = ""
                var signatory_wcompany = ""
                // Each signatory is tagged by whether signatoryStatus is "已完成". Personal
                // signatories go into one text joined by "、", enterprise ones into another as
                // enterprise@name joined by line breaks. The separator is chosen by comparing i to
                // the last index of the whole list. Example: two personal signatories A (done) and
                // B (not) give "A（已签署）、B（未签署）".
                for (i in 0 until size) {
                    if("已完成" == item.signatoryList[i].signatoryStatus){
                        num1 = "（已签署）"
                    }else{
                        num1 = "（未签署）"
                    }
                    if(item.signatoryList[i].signatoryEnterpriseName.isNullOrEmpty()){
                        if(i==item.signatoryList.size-1){
                            signatory_wcompany += item.signatoryList[i].realName + num1
                        }else{
                            signatory_wcompany += item.signatoryList[i].realName + num1 + "、"
                        }
                    }else{
                        if(i==item.signatoryList.size-1){
                            signatory_company += ""+item.signatoryList[i].signatoryEnterpriseName+"@"+item.signatoryList[i].realName+num1
                        }else{
                            signatory_company += ""+item.signatoryList[i].signatoryEnterpriseName+"@"+item.signatoryList[i].realName+num1+"\n"
                        }
                    }

                }
                // Personal names come first, then a line break and the enterprise lines; tolin is
                // hidden only when both texts are empty.
                if(!signatory_wcompany.isNullOrEmpty()){
                    if(!signatory_company.isNullOrEmpty()){
                        tolin.visibility = View.VISIBLE
                        cyCp.text = ""+signatory_wcompany+"\n"+signatory_company
                    }else{
                        cyCp.text = ""+signatory_wcompany
                        tolin.visibility = View.VISIBLE
                    }
                }else{
                    if(!signatory_company.isNullOrEmpty()){
                        cyCp.text = ""+signatory_company
                        tolin.visibility = View.VISIBLE
                    }else{
                        tolin.visibility = View.GONE
                    }
                }
            }else{
                tolin.visibility = View.GONE
            }

            // After the summary, a non-promoter can still be given iv_share. This needs a non-zero
            // contractModel, memo type 1 and a list short of memberCount minus one. The first
            // signatory's id must also equal the enterprise id, or the user id for a personal
            // account.
            if(item.contractModel != 0){
                if(!item.isPromoter){//非发起方
                    if(item.contractMemoParam?.type==1){
                        if(!item.signatoryList.isNullOrEmpty()){
                            if(item.signatoryList.size < item.memberCount-1){
                                if(activity.userInfo.userEnterpriseId!=null){//判断当前账号是否是企业
                                    if(activity.userInfo.userEnterpriseId == item.signatoryList[0].id){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }else{
                                    if(activity.userInfo.user!!.id == item.signatoryList[0].id){
                                        iv_share.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A timestamp above 1000 counts as set. When finishDate is set, the str_other_t67
            // label is shown with startDate. Otherwise a set startDate gets str_contract_t68, and
            // when neither is set createDate is shown with str_other_t68.
            if (item.finishDate > 1000) {
                holder.setText(R.id.start_time, activity.getString(R.string.str_other_t67) + "：" + activity.times(item.startDate))
            } else {
                if (item.startDate > 1000) {
                    holder.setText(R.id.start_time, activity.getString(R.string.str_contract_t68) + "：" + activity.times(item.startDate))
                } else {
                    holder.setText(
                        R.id.start_time,
                        activity.getString(R.string.str_other_t68) + "：" + activity.times(item.createDate)
                    )
                }
            }
            // The sztx label tells whether a reminder already exists, judged by a non-null
            // contractRemindId.
            if(item.contractRemindId!=null){
                sztx.text = activity.getString(R.string.str_contract_t183)
            }else{
                sztx.text = activity.getString(R.string.str_home_t152)
            }

            // isRecall overrides every status branch and the signatory checks. The row reads "已撤回"
            // and can be deleted, and cxfq2 is kept only for the promoter, matched by user or
            // enterprise id, when there is no parentId.
            if (item.isRecall) {
                stateo.text = "已撤回"
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                ckyy.visibility = View.GONE
                iv_share.visibility = View.GONE
                iv_delete.visibility = View.VISIBLE
                if(item.promoter?.id == activity.userInfo.user!!.id || item.promoter?.id == activity.userInfo.userEnterpriseId){
                    if (item.parentId.isNullOrEmpty()) {
                        cxfq2.visibility = View.VISIBLE
                    } else {
                        cxfq2.visibility = View.GONE
                    }
                }else{
                    cxfq2.visibility = View.GONE
                }
                spxq.visibility = View.GONE
                jjqs.visibility = View.GONE
                cehui.visibility = View.GONE
            }

            // A logged-off promoter, promoter enterprise or signatory marks the row "已作废", leaving
            // iv_delete and spxq. This runs after the recall override, so it wins over it.
            if (item.promoterLogoff
                || item.promoterEnterpriseLogoff
                || item.signatoryLogoff) {
                stateo.text = "已作废"
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                ckyy.visibility = View.GONE
                iv_share.visibility = View.GONE
                iv_delete.visibility = View.VISIBLE
                cxfq2.visibility = View.GONE
                jjqs.visibility = View.GONE
                spxq.visibility = View.VISIBLE
                cehui.visibility = View.GONE
                iv_update.visibility = View.GONE
                sztx.visibility = View.GONE
                ckpz.visibility = View.GONE
            }

            // isInvalid runs last and so has the final say: the same set as the logoff case, plus
            // zfxq and ckpz with its certificate-dependent label.
            if (item.isInvalid) {
                stateo.text = "已作废"
                stateo.setTextColor(Color.parseColor("#FA4747"))
                stateo.setBackgroundResource(R.drawable.shape_item_state_2)
                ckyy.visibility = View.GONE
                iv_share.visibility = View.GONE
                iv_delete.visibility = View.VISIBLE
                cxfq2.visibility = View.GONE
                jjqs.visibility = View.GONE
                spxq.visibility = View.VISIBLE
                cehui.visibility = View.GONE
                iv_update.visibility = View.GONE
                sztx.visibility = View.GONE
                zfxq.visibility = View.VISIBLE
                ckpz.visibility = View.VISIBLE
                if(item.isHaveCertificate){
                    ckpz.text = activity.getString(R.string.str_contract_t69)
                }else{
                    ckpz.text = activity.getString(R.string.str_contract_t112)
                }
            }

            // A tap copies the checkbox state into the item, which the select-all merge at the top
            // of bind also reads, then calls the base adapter's listener with four empty strings.
            cb.setOnClickListener {
                item.isChecked=cb.isChecked
                listener.OnListener("","","","")
            }
            // A non-null remarkContent replaces the contract name as the row title.
            holder.setText(R.id.name, if(item.remarkContent!=null)item.remarkContent else item.name)
            // The promoter line is tagged "（已签署）" or "（未签署）" from promoterStatus, and prefixed
            // with promoterEnterpriseName and "@" when that name is present.
            val num = if ("已完成" == item.promoterStatus) {
                    "（已签署）"
            } else {
                    "（未签署）"
            }
            if(item.promoterEnterpriseName.isNullOrEmpty()){
                holder.setText(R.id.fq_company,"" + item.promoter?.realName + num
                )
            }else{
                holder.setText(R.id.fq_company,"" + item.promoterEnterpriseName + "@" + item.promoter?.realName + num)
            }

            // Before navigating, a row tap stores the whole item as JSON in
            // activity.userType.item_details, with HTML escaping off so characters such as < and =
            // stay literal. Every target is launched through intentActivityResultLauncher1, so
            // results come back to the list page.
            itemView.setOnClickListener { v: View? ->
                val gson = GsonBuilder().disableHtmlEscaping().create()
                activity.userType .item_details=gson.toJson(item)
                // Only a "待发起" draft opened by its promoter avoids Read2Activity: an enterprise
                // account goes to InitiatingTheContractActivity and a personal account to
                // Read1Activity.
                if ("待发起" == item.nowStatus) {
                    if (item.isPromoter) {
                        if (activity.userInfo.userEnterpriseId != null) {
                            val bundle = Bundle()
                            bundle.putString("contractId", item.id)
                            bundle.putString("folderId", activity.folderId)
                            // fileSize prefers initFileSize when it is positive. Example:
                            // initFileSize 0 and fileSize 2048 send 2048.
                            bundle.putLong("fileSize", if (item.initFileSize <= 0) item.fileSize else item.initFileSize)
                            // A parentId adds zfht and memberCount; memberCount goes as an Int
                            // here but as a String in the Read1Activity bundle, so each receiving
                            // screen must read the matching type.
                            if (!item.parentId.isNullOrEmpty()){
                                bundle.putString("zfht" ,"作废合同")
                                bundle.putInt("memberCount" ,item.memberCount)
                            }
                            if("企业合同" == activity.type){
                                bundle.putString("type", activity.type)
                            }
                            // Concatenating with an empty string turns a null parentId into the
                            // text "null" rather than leaving the extra out.
                            bundle.putString("parentId" ,""+item.parentId)
                            bundle.putInt("contractModel",item.contractModel)

                            val intent = Intent(activity, InitiatingTheContractActivity::class.java)
                            intent.putExtras(bundle)
                            activity.intentActivityResultLauncher1.launch(intent)

                        } else {
                            val bundle = Bundle()
                            bundle.putString("contractId", "" + item.id)
                            bundle.putString("folderId", "" + activity.folderId)
                            bundle.putBoolean("isRead", false)
                            bundle.putBoolean("operate", true)
                            bundle.putString("contractName", "" + item.name)
                            bundle.putString("parentId" ,""+item.parentId)
                            // company falls back to an empty name when the account has no
                            // enterprise.
                            val `val` = if (activity.userInfo.enterprise != null) activity.userInfo.enterprise!!.name else ""
                            bundle.putString("company", "" + `val`)
                            bundle.putLong("fileSize", if (item.initFileSize <= 0) item.fileSize else item.initFileSize)
                            if (!item.parentId.isNullOrEmpty()){
                                bundle.putString("zfht" ,"作废合同")
                                bundle.putString("memberCount" ,""+item.memberCount)
                            }
                            if("企业合同" == activity.type){
                                bundle.putString("type", activity.type)
                            }

                            bundle.putInt("contractModel",item.contractModel)

                            val intent = Intent(activity, Read1Activity::class.java)
                            intent.putExtras(bundle)
                            activity.intentActivityResultLauncher1.launch(intent)
                        }
                    } else {
                        // Here nowStatus is "待发起", so the name extra is always added.
                        val intent = Intent(activity, Read2Activity::class.java)
                        val bundle = Bundle()
                        bundle.putString("fileId", item.id)
                        if ("待发起" == item.nowStatus) {
                            bundle.putString("name", "" + item.name)
                        }
                        bundle.putString("company", "" + item.promoterEnterpriseName)
                        bundle.putString("folderId", activity.folderId)
                        if (!item.parentId.isNullOrEmpty()){
                            bundle.putString("zfht" ,"作废合同")
                        }
                        if("企业合同" == activity.type){
                            bundle.putString("type", activity.type)
                        }
                        intent.putExtras(bundle)
                        activity.intentActivityResultLauncher1.launch(intent)
                    }

                } else {
                    // All other rows open Read2Activity with the contract id under fileId and the
                    // promoter's enterprise name as company.
                    val intent = Intent(activity, Read2Activity::class.java)
                    val bundle = Bundle()
                    bundle.putString("fileId", item.id)
                    if ("待发起" == item.nowStatus) {
                        bundle.putString("name", "" + item.name)
                    }
                    bundle.putString("company", "" + item.promoterEnterpriseName)
                    bundle.putString("folderId", activity.folderId)
                    if (!item.parentId.isNullOrEmpty()){
                        bundle.putString("zfht" ,"作废合同")
                    }
                    if("企业合同" == activity.type){
                        bundle.putString("type", activity.type)
                    }
                    intent.putExtras(bundle)
                    activity.intentActivityResultLauncher1.launch(intent)

                }
            }

            // The long-press menu is attached only while the view model allows it; the builder is
            // created once per bind and reused by each long press.
            if (activity.viewModel!!.isHaveLongClick.get()) {
                val watcher = XPopup.Builder(holder.itemView.context).watchView(holder.itemView)
                holder.itemView.setOnLongClickListener {
                    // itemId records which contract the menu concerns before it opens. The menu's
                    // one entry comes from str_home_t42, so any pick has index 0 and calls
                    // removeItem with this id.
                    activity.itemId = item.id
                    watcher.asAttachList(
                        arrayOf(activity.getString(R.string.str_home_t42)),
                        null
                    ) { index, text ->
                        if ("删除" == text || "delete" == text || index == 0) {
                            activity.removeItem(item.id)
                        }
                    }.show()
                   // Returning true consumes the long press.
                   true
                }

            }

            // Each button's click is bound through f.onClick to an action object built from the
            // page and this item. Binding happens whatever the visibility, and a GONE view
            // receives no taps.
            f.onClick(sztx, SecondListAction(activity,item))
            f.onClick(sqzf, CancellationStatementAction(activity,item))
            f.onClick(zfxq, OpenContractAction(activity,item)) //作废详情
            f.onClick(ckpz, VoucherAction(activity,item)) //查看凭证
            f.onClick(iv_delete, DeleteContractAction(activity,item))
            f.onClick(iv_share, AddSignerAction(activity,item))
            f.onClick(spxq, OpenApprovalAction(activity,item))
            f.onClick(iv_update, UpdateContractAction(activity,item))
            f.onClick(cxfq2, ReissueSigningAction(item ,activity))
            // RejectReasonAction is the one action given only the page, not the item.
            f.onClick(ckyy, RejectReasonAction(activity))
            f.onClick(jjqs, OperatorNotAgreeAction(activity,item))
            f.onClick(cehui, RecallContractAction(activity,item))
            f.onClick(chexiao, RecallOtherContractAction(activity,item))
            // Urging is offered where the promoter can recall: the contract is still in progress.
            cuiban.visibility = cehui.visibility
            // Urging passes just the contract id to the view model's urgeToHandle.
            f.onClick(cuiban) { activity.viewModel!!.urgeToHandle(item.id) }
        }
    }
}
