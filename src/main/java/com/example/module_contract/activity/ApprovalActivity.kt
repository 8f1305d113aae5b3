/*
 * Shows the approval or signing status of a contract in one of two modes, chosen by the "titles"
 * extra. initParam copies Intent extras into the fields, and initViewObservable relies on those
 * fields to either build the detail view or fill a static summary. In the "签署详情" mode it sets up
 * four non-scrolling lists and asks the view model for the role flows of contractId. When
 * uc.showData emits a bean, it fills the lists and works out the initiator, checker and signer
 * status text and icons by counting entries whose operatingDate reaches 100000. In the other mode
 * no request is made: the summary comes only from the extras, and later checks override earlier
 * ones.
 */
package com.example.module_contract.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.ApprovalDetailsBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.f
import unnamed.ActivityApprovalBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/Contract/ApprovalActivity")
class ApprovalActivity: BaseActivity<ActivityApprovalBinding, ApprovalViewModel>() {

    /**
     * Read from the "isMassage" extra; the contract button opens Read2Activity only while this is
     * true.
     */
    var isMassage = false
    /**
     * Value formatted by times() into infoText5 in summary mode; a missing extra leaves it 0,
     * which is still formatted rather than blanked.
     */
    var jiatime = 0L
    /**
     * When true, the summary's last block applies the "已撤回" styling over whatever the jia/yi/ht
     * checks set before it.
     */
    var ych = false
    /**
     * Picks the mode: exactly "签署详情" selects the detail view with its network request, and any
     * other value, including the "" default, selects the summary.
     */
    var titles = ""
    /**
     * Compared with "作废合同" on button press to decide whether Read2Activity also receives the
     * "zfht" extra.
     */
    var zfht = ""
    /**
     * Contract name, shown in detailText or statusText and passed on as "name" to Read2Activity.
     */
    var htname = ""
    var jia = ""
    var jname = ""
    var yname = ""
    var yi = ""
    var ht = ""
    var jjyy = ""
    /**
     * Filled only in detail mode; it is both the key for listContractRoleFlow and the "fileId"
     * extra for Read2Activity.
     */
    var contractId = ""
    /**
     * Filled only in detail mode and forwarded unchanged as the "company" extra.
     */
    var company: String = ""


    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_approval
    }
    /**
     * ViewModelProvider returns the ApprovalViewModel already held for this activity if there is
     * one, and otherwise builds it through the shared AppViewModelFactory.
     */
    override fun initViewModel(): ApprovalViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ApprovalViewModel::class.java)
    }
    /**
     * Binding variable id under which the base activity hands the view model to the layout.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    /**
     * Copies Intent extras into the fields; initViewObservable reads them, so it depends on this
     * having run first. Every missing string extra becomes "", never null.
     */
    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this,true,-1)
        titles = intent.getStringExtra("titles")?:""
        htname = intent.getStringExtra("name")?:""
        zfht = intent.getStringExtra("zfht")?:""
        isMassage = intent.getBooleanExtra("isMassage",false)
//签署详情
        if ("签署详情" == titles) {
            // Only the detail-mode extras are read in this branch, so the summary fields keep
            // their defaults here and the reverse holds in the else branch.
            contractId = intent.getStringExtra("contractId")?:""
            company = intent.getStringExtra("company")?:""
        } else {
            // Summary-mode extras. jia, yi and ht are later compared with literal status strings,
            // so any other value leaves the default summary styling.
            jia = intent.getStringExtra("jia")?:""
            jname = intent.getStringExtra("jname")?:""
            yname = intent.getStringExtra("yname")?:""
            jiatime = intent.getLongExtra("jiatime",0)
            yi = intent.getStringExtra("yi")?:""
            ht = intent.getStringExtra("ht")?:""
            jjyy = intent.getStringExtra("jjyy")?:""
            ych = intent.getBooleanExtra("ych",false)
        }
    }



    /**
     * Builds the whole screen from the fields set in initParam. Detail mode also registers the
     * showData observer, the button action and the checkbox listeners. Summary mode only sets
     * views once.
     */
    override fun initViewObservable() {
        binding.infoText8.setText(titles)
        if ("签署详情" == titles) {
//签署详情
            binding.infoText8.setText(getString(R.string.str_home_t66))
            binding.bodyScrollView.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.GONE
            binding.detailText.text = htname+""
            //请求数据
            viewModel.listContractRoleFlow(contractId+"")
            // Each RecyclerView needs its own LayoutManager instance, hence four copies. Vertical
            // scrolling is turned off in each so that scrolling is left to the surrounding layout.
            val layoutManager1 =object :LinearLayoutManager(this){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val layoutManager2 =object :LinearLayoutManager(this){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val layoutManager3 =object :LinearLayoutManager(this){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val layoutManager4 =object :LinearLayoutManager(this){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.recyclerView1.layoutManager = layoutManager1
            binding.recyclerView2.layoutManager = layoutManager2
            binding.recyclerView3.layoutManager = layoutManager3
            binding.recyclerView4.layoutManager = layoutManager4
            // Initiator rows. An operatingDate below 100000 gives a grey line, the plain dot, no
            // check image and no time. At or above it, the value is formatted with stampToTime.
            val adapter1 = object : BaseRecyclerAdapter<ApprovalDetailsBean.InitiatorContractRoleFlowListDTO>(this,R.layout.approval_item) {
                override fun convert(holder: ItemViewHolder, item: ApprovalDetailsBean.InitiatorContractRoleFlowListDTO, position: Int) {
                    val yuan = holder.getView<View>(R.id.yuan)
                    val imageView = holder.getView(R.id.right) as ImageView
                    val line = holder.getView<View>(R.id.line)
                    holder.setImage(holder.convertView.getContext(),R.id.tp,item.photo,true)
                    holder.setText(R.id.name,item.realName+"")
                    item.operatingDate
                    if (item.operatingDate<100000){
                        // An untimed initiator entry whose operation is "同意合同" gets no bracketed
                        // label. Any other operation is shown inside full-width brackets.
                        if ("同意合同" != item.operation) {
                            holder.setText(R.id.state_time,"（"+item.operation+"）")
                        }
                        line.setBackgroundColor(Color.parseColor("#D8D8D8"))
                        yuan.setBackgroundResource(R.drawable.approval_yuan)
                        imageView.setVisibility(View.GONE)
                    }else{
                        // Timed rows split on "已拒绝": a rejection gets a red line and no check
                        // image. Anything else gets the orange dot, an orange line and the visible
                        // check image. Both show "（operation·time）".
                        if ("已拒绝" == item.operation){
                            imageView.setVisibility(View.GONE)
                            holder.setText(R.id.state_time,"（"+item.operation+"·" + stampToTime(item.operatingDate) + "）")
                            line.setBackgroundColor(Color.parseColor("#FF0000"))
                        }else {
                            imageView.setVisibility(View.VISIBLE)
                            holder.setText(R.id.state_time,"（"+item.operation+"·" + stampToTime(item.operatingDate) + "）")
                            yuan.setBackgroundResource(R.drawable.approval_yuan_orange)
                            line.setBackgroundColor(Color.parseColor("#ff7900"))
                        }
                    }
                }
            }
            binding.recyclerView1.adapter = adapter1
            // Checker rows follow the initiator rules, except that an untimed entry always shows
            // its operation in brackets.
            val adapter2 = object : BaseRecyclerAdapter<ApprovalDetailsBean.CheckerContractRoleFlowListDTO>(this,R.layout.approval_item) {
                override fun convert(holder: ItemViewHolder, item: ApprovalDetailsBean.CheckerContractRoleFlowListDTO, position: Int) {
                    val yuan = holder.getView<View>(R.id.yuan)
                    val imageView = holder.getView(R.id.right) as ImageView
                    val line = holder.getView<View>(R.id.line)
                    holder.setImage(holder.convertView.getContext(),R.id.tp,item.photo,true)
                    holder.setText(R.id.name,item.realName+"")
                    item.operatingDate
                    if (item.operatingDate < 100000) {
                        holder.setText(R.id.state_time, "（" + item.operation + "）")
                        line.setBackgroundColor(Color.parseColor("#D8D8D8"))
                        yuan.setBackgroundResource(R.drawable.approval_yuan)
                        imageView.setVisibility(View.GONE)
                    } else {
                        if ("已拒绝" == item.operation){
                            imageView.setVisibility(View.GONE)
                            holder.setText(R.id.state_time, "（" + item.operation + "·" + stampToTime(item.operatingDate) + "）")
                            line.setBackgroundColor(Color.parseColor("#FF0000"))
                        }else {
                            imageView.setVisibility(View.VISIBLE)
                            holder.setText(R.id.state_time, "（" + item.operation + "·" + stampToTime(item.operatingDate) + "）")
                            yuan.setBackgroundResource(R.drawable.approval_yuan_orange)
                            line.setBackgroundColor(Color.parseColor("#ff7900"))
                        }
                    }
                }
            }
            binding.recyclerView2.adapter = adapter2
            // Signer rows use the same rules as the checker rows.
            val adapter3 = object : BaseRecyclerAdapter<ApprovalDetailsBean.SignerContractRoleFlowListDTO>(this,R.layout.approval_item) {
                override fun convert(holder: ItemViewHolder, item: ApprovalDetailsBean.SignerContractRoleFlowListDTO, position: Int) {
                    val yuan = holder.getView<View>(R.id.yuan)
                    val imageView = holder.getView(R.id.right) as ImageView
                    val line = holder.getView<View>(R.id.line)
                    holder.setImage(holder.convertView.getContext(),R.id.tp,item.photo,true)
                    holder.setText(R.id.name,item.realName+"")
                    item.operatingDate
                    if (item.operatingDate < 100000) {
                        holder.setText(R.id.state_time, "（" + item.operation + "）")
                        line.setBackgroundColor(Color.parseColor("#D8D8D8"))
                        yuan.setBackgroundResource(R.drawable.approval_yuan)
                        imageView.setVisibility(View.GONE)
                    } else {
                        if ("已拒绝" == item.operation){
                            imageView.setVisibility(View.GONE)
                            holder.setText(R.id.state_time, "（" + item.operation + "·" + stampToTime(item.operatingDate) + "）")
                            line.setBackgroundColor(Color.parseColor("#FF0000"))
                        }else {
                            imageView.setVisibility(View.VISIBLE)
                            holder.setText(R.id.state_time, "（" + item.operation + "·" + stampToTime(item.operatingDate) + "）")
                            yuan.setBackgroundResource(R.drawable.approval_yuan_orange)
                            line.setBackgroundColor(Color.parseColor("#ff7900"))
                        }
                    }
                }
            }
            binding.recyclerView3.adapter = adapter3
            // Rows for the final section. Unlike the other lists, any timed entry gets a red line,
            // the orange dot and no check image, whatever its operation. This adapter also
            // receives the creator list entries.
            val adapter4 = object : BaseRecyclerAdapter<ApprovalDetailsBean.RefuseContractRoleFlowListDTO>(this,R.layout.approval_item) {
                override fun convert(holder: ItemViewHolder, item: ApprovalDetailsBean.RefuseContractRoleFlowListDTO, position: Int) {
                    val yuan = holder.getView<View>(R.id.yuan)
                    val imageView = holder.getView(R.id.right) as ImageView
                    val line = holder.getView<View>(R.id.line)
                    holder.setImage(holder.convertView.getContext(),R.id.tp,item.photo,true)
                    holder.setText(R.id.name,item.realName+"")
                    item.operatingDate
                    if (item.operatingDate < 100000) {
                        holder.setText(R.id.state_time, "（" + item.operation + "）")
                        line.setBackgroundColor(Color.parseColor("#D8D8D8"))
                        yuan.setBackgroundResource(R.drawable.approval_yuan)
                        imageView.setVisibility(View.GONE)
                    } else {
                        imageView.setVisibility(View.GONE)
                        holder.setText(R.id.state_time, "（" + item.operation + "·" + stampToTime(item.operatingDate) + "）")
                        yuan.setBackgroundResource(R.drawable.approval_yuan_orange)
                        line.setBackgroundColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            binding.recyclerView4.adapter = adapter4

            // Runs on each emission from the view model; a null bean leaves the screen unchanged.
            // The sections below are independent: a null or empty list hides or skips only its own
            // section.
            viewModel.uc.showData.observe(this@ApprovalActivity,  { bean: ApprovalDetailsBean?->
                if (bean!=null) {
                    binding.actionsLayout.visibility = View.VISIBLE
                    // bean.order shows or hides infoText11 and infoText12 together. The signer
                    // check further down runs later and can hide infoText11 again.
                    if (!bean.order){
                        binding.infoText12.visibility = View.GONE
                        binding.infoText11.visibility = View.GONE
                    }else{
                        binding.infoText12.visibility = View.VISIBLE
                        binding.infoText11.visibility = View.VISIBLE
                    }
                    // The initiator section is updated only when the list has entries; otherwise
                    // subtitleText, infoText1 and avatarImage keep their layout values.
                    if (bean.initiatorContractRoleFlowList!=null&&bean.initiatorContractRoleFlowList?.size!!>0){
                        adapter1.appendList(bean.initiatorContractRoleFlowList)
                        // zsize counts entries with operatingDate at or above 100000. state
                        // becomes "已拒绝" if any entry has that operation, but it only matters once
                        // every entry is counted.
                        var zsize = 0
                        var state = ""
                        if (bean.initiatorContractRoleFlowList != null) {
                            for (i in bean.initiatorContractRoleFlowList.indices) {
                                if ("已拒绝" == bean.initiatorContractRoleFlowList[i].operation){
                                    state = "已拒绝"
                                }
                                bean.initiatorContractRoleFlowList[i].operatingDate
                                if (bean.initiatorContractRoleFlowList[i].operatingDate>=100000){
                                    zsize+=1
                                }
                            }
                        }
                        // The subtitle depends only on bean.promoter, not on progress.
                        if (!bean.promoter){
                            binding.subtitleText.setText(getString(R.string.str_contract_t6))
                        }else{
                            binding.subtitleText.setText(getString(R.string.str_contract_t9))
                        }
                        // Example: with 2 initiators both at or above 100000, zsize is 2. The text
                        // is then "已拒绝" if either was rejected, or else depends on promoter and
                        // userEnterpriseId, and the check icon is shown.
                        if (zsize == bean.initiatorContractRoleFlowList!!.size){
                            if (!bean.promoter){
                                if ("已拒绝" == state){
                                    binding.infoText1.setText("已拒绝")
                                }else {
                                    // For a non-promoter with no rejection, the completed text
                                    // differs only by whether the user's userEnterpriseId is null
                                    // or empty.
                                    if (user.userEnterpriseId.isNullOrEmpty()){
                                        binding.infoText1.setText(getString(R.string.str_contract_t82))
                                    }else{
                                        binding.infoText1.setText(getString(R.string.str_contract_t83))
                                    }
                                }
                            }else{
                                if ("已拒绝" == state){
                                    binding.infoText1.setText("已拒绝")
                                }else {
                                    binding.infoText1.setText("已发起")
                                }
                            }
                            binding.avatarImage.setImageDrawable(getDrawable(R.drawable.approval_true))
                        }else{
                            // Only the first initiator entry decides between the pending texts. If
                            // it is below 100000, the text depends on promoter and
                            // userEnterpriseId; if it is timed but others are not,
                            // str_contract_t84 is shown.
                            if (bean.initiatorContractRoleFlowList!!.get(0).operatingDate<100000){
                                if (!bean.promoter){
                                    if (user.userEnterpriseId.isNullOrEmpty()){
                                        binding.infoText1.setText("待签章")
                                    }else{
                                        binding.infoText1.setText("待确认")
                                    }
                                }else{
                                    binding.infoText1.setText("待发起")
                                }
                                binding.avatarImage.setImageDrawable(getDrawable(R.drawable.approval_yuan_orange2))
                            }else {
                                binding.infoText1.setText(getString(R.string.str_contract_t84))
                                binding.avatarImage.setImageDrawable(getDrawable(R.drawable.approval_yuan_orange2))
                            }
                        }
                    }
                    // The checker section is shown only for a non-empty list; null and empty both
                    // hide bottomLayout and recyclerView2.
                    if (bean.checkerContractRoleFlowList!=null){
                        if (bean.checkerContractRoleFlowList.size>0){
                            binding.recyclerView2.visibility = View.VISIBLE
                            binding.bottomLayout.visibility = View.VISIBLE
                            adapter2.appendList(bean.checkerContractRoleFlowList)
                            var state = ""
                            var zsize = 0
                            if (bean.checkerContractRoleFlowList != null) {
                                for (i in bean.checkerContractRoleFlowList.indices) {
                                    if ("已拒绝" == bean.checkerContractRoleFlowList[i].operation){
                                        state = "已拒绝"
                                    }
                                    bean.checkerContractRoleFlowList[i].operatingDate
                                    if (bean.checkerContractRoleFlowList[i].operatingDate>=100000){
                                        zsize+=1
                                    }
                                }
                            }
                            // Example: 3 checkers, 2 of them at or above 100000, give a label
                            // ending in "（2/3）". With zsize neither 0 nor 3, infoText2 gets
                            // str_message_t19 and the orange icon.
                            binding.label2.text = getString(R.string.str_contract_t11) + "（" + zsize + "/" + bean.checkerContractRoleFlowList.size+ "）"
                            // Three outcomes: all counted gives done or "已拒绝" with the check icon;
                            // none counted gives "待审核" with the plain dot; otherwise the
                            // in-progress text with the orange icon.
                            if (zsize == bean.checkerContractRoleFlowList.size){
                                if ("已拒绝" == state){
                                    binding.infoText2.text = "已拒绝"
                                }else{
                                    binding.infoText2.text = getString(R.string.str_message_t7)
                                }
                                binding.statusImage.setImageDrawable(getDrawable(R.drawable.approval_true))
                            }else if(zsize == 0){
                                binding.infoText2.text = "待审核"
                                binding.statusImage.setImageDrawable(getDrawable(R.drawable.approval_yuan))
                            }else{
                                binding.infoText2.text = getString(R.string.str_message_t19)
                                binding.statusImage.setImageDrawable(getDrawable(R.drawable.approval_yuan_orange2))
                            }
                        }else{
                            binding.bottomLayout.visibility = View.GONE
                            binding.recyclerView2.visibility = View.GONE
                        }
                    }else{
                        binding.bottomLayout.visibility = View.GONE
                        binding.recyclerView2.visibility = View.GONE
                    }
                    // The signer section uses the same counting and the same three outcomes, with
                    // its own texts "待签章" and "签章中".
                    if (bean.signerContractRoleFlowList!=null){
                        if (bean.signerContractRoleFlowList.size>0){
                            binding.recyclerView3.visibility = View.VISIBLE
                            binding.footerLayout.visibility = View.VISIBLE
                            adapter3.appendList(bean.signerContractRoleFlowList)
                            var zsize = 0
                            var state = ""
                            if (bean.signerContractRoleFlowList != null) {
                                for (i in bean.signerContractRoleFlowList.indices) {
                                    if ("已拒绝" == bean.signerContractRoleFlowList[i].operation){
                                        state = "已拒绝"
                                    }
                                    bean.signerContractRoleFlowList[i].operatingDate
                                    if (bean.signerContractRoleFlowList[i].operatingDate>=100000){
                                        zsize+=1
                                    }
                                }
                            }
                            binding.titleText.text = getString(R.string.str_contract_t13)+"（" + zsize+ "/" + bean.signerContractRoleFlowList.size+ "）"
                            // With zero or one signer, infoText11 is hidden even if bean.order
                            // just made it visible.
                            if (bean.signerContractRoleFlowList.size<=1){
                                binding.infoText11.visibility = View.GONE
                            }
                            if (zsize == bean.signerContractRoleFlowList.size){
                                if ("已拒绝" == state){
                                    binding.infoText3.text = "已拒绝"
                                }else{
                                    binding.infoText3.text = getString(R.string.str_contract_t82)
                                }
                                binding.callImage.setImageDrawable(getDrawable(R.drawable.approval_true))
                            }else if(zsize == 0){
                                binding.infoText3.text = "待签章"
                                binding.callImage.setImageDrawable(getDrawable(R.drawable.approval_yuan))
                            }else{
                                binding.infoText3.text = "签章中"
                                binding.callImage.setImageDrawable(getDrawable(R.drawable.approval_yuan_orange2))
                            }
                        }else{
                            binding.footerLayout.visibility = View.GONE
                            binding.recyclerView3.visibility = View.GONE
                        }
                    }else{
                        binding.footerLayout.visibility = View.GONE
                        binding.recyclerView3.visibility = View.GONE
                    }
                    // The final section prefers the refuse list: its first entry gives label1 and
                    // the close icon. That entry's time is shown only when operatingDate is above
                    // 1000, otherwise infoText7 keeps its previous text.
                    if (bean.refuseContractRoleFlowList!=null){
                        if (bean.refuseContractRoleFlowList.size > 0) {
                            binding.recyclerView4.visibility = View.VISIBLE
                            adapter4.appendList(bean.refuseContractRoleFlowList)

                            binding.label1.text = bean.refuseContractRoleFlowList.get(0).operation+""
                            if (bean.refuseContractRoleFlowList.get(0).operatingDate>1000){
                                binding.infoText7.text = stampToTime(bean.refuseContractRoleFlowList.get(0).operatingDate)+""
                            }
                            binding.smsImage.setImageDrawable(getDrawable(R.drawable.ic_wc_apprclose))
                        }else{
                            // With an empty refuse list, the first finish entry supplies label1
                            // and the time. "已拒绝" or "已作废" gives the close icon, and any other
                            // operation gives the check icon.
                            if (bean.finishContractRoleFlowList!=null&&bean.finishContractRoleFlowList.size>0){
                                binding.recyclerView4.visibility = View.GONE
                                binding.label1.text = bean.finishContractRoleFlowList.get(0).operation+""
                                if (bean.finishContractRoleFlowList.get(0).operatingDate>1000){
                                    binding.infoText7.text = stampToTime(bean.finishContractRoleFlowList.get(0).operatingDate)+""
                                }
                                if ("已拒绝" == bean.finishContractRoleFlowList.get(0).operation
                                    || "已作废" == bean.finishContractRoleFlowList.get(0).operation) {
                                    binding.smsImage.setImageDrawable(getDrawable(R.drawable.ic_wc_apprclose))
                                }else {
                                    binding.smsImage.setImageDrawable(getDrawable(R.drawable.approval_true))
                                }
                            }
                            // Creator entries are added to the same fourth adapter. This is
                            // checked after the finish list, so a non-empty creator list makes
                            // recyclerView4 visible again even though the finish branch hid it.
                            if (bean.creatorContractRoleFlowList!=null&&bean.creatorContractRoleFlowList.size>0){
                                binding.recyclerView4.visibility = View.VISIBLE
                                adapter4.appendList(bean.creatorContractRoleFlowList)
                            }
                        }
                    } else{
                        // The same finish and creator handling as above, used when the refuse list
                        // is null rather than empty.
                        if (bean.finishContractRoleFlowList!=null&&bean.finishContractRoleFlowList.size>0){
                            binding.recyclerView4.visibility = View.GONE
                            binding.label1.text = bean.finishContractRoleFlowList.get(0).operation+""
                            if ("已拒绝" == bean.finishContractRoleFlowList.get(0).operation
                                || "已作废" == bean.finishContractRoleFlowList.get(0).operation) {
                                binding.smsImage.setImageDrawable(getDrawable(R.drawable.ic_wc_apprclose))
                            }else {
                                binding.smsImage.setImageDrawable(getDrawable(R.drawable.approval_true))
                            }
                            if (bean.finishContractRoleFlowList.get(0).operatingDate>1000){
                                binding.infoText7.text = stampToTime(bean.finishContractRoleFlowList.get(0).operatingDate)+""
                            }
                        }
                        if (bean.creatorContractRoleFlowList!=null&&bean.creatorContractRoleFlowList.size>0){
                            binding.recyclerView4.visibility = View.VISIBLE
                            adapter4.appendList(bean.creatorContractRoleFlowList)
                        }
                    }
                }

            })

            // The press does nothing unless isMassage is true. It then opens Read2Activity with
            // contractId as "fileId", company and htname, and adds "zfht" only when zfht equals
            // "作废合同".
            f.onClick(binding.contractBtn) {
                if (this.isMassage){
                    if("作废合同" == zfht){
                        ARouter.getInstance()
                            .build("/Contract/Read2Activity")
                            .withString("fileId", this.contractId)
                            .withString("company", this.company)
                            .withString("name", htname)
                            .withString("zfht","作废合同")
                            .navigation()
                    }else{
                        ARouter.getInstance()
                            .build("/Contract/Read2Activity")
                            .withString("fileId", this.contractId)
                            .withString("company", this.company)
                            .withString("name", htname)
                            .navigation()
                    }
                }
            }
            // Checking selectCheckBox hides the signer list and unchecking shows it again. This
            // does not change footerLayout, which the observer controls.
            binding.selectCheckBox.setOnCheckedChangeListener { button, isChecked ->
                if(isChecked){
                    binding.recyclerView3.visibility = View.GONE
                }else{
                    binding.recyclerView3.visibility = View.VISIBLE
                }
            }
            // The same toggle for the checker list through agreeCheckBox.
            binding.agreeCheckBox.setOnCheckedChangeListener { button, isChecked ->
                if(isChecked){
                    binding.recyclerView2.visibility = View.GONE
                }else{
                    binding.recyclerView2.visibility = View.VISIBLE
                }
            }

        }else {
            // Summary mode: no request is made and every value comes from initParam. remarkText
            // and infoText6 are cleared before the status checks.
            binding.statusText.text = htname+""
            binding.bodyScrollView.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
            // The string resources are used as format patterns, with jname or yname filling their
            // placeholder.
            binding.nameText.text= String.format(getString(R.string.str_contract_t85),jname+"")
            binding.phoneText.text= String.format(getString(R.string.str_contract_t86),yname+"")
            binding.infoText5.text =times(jiatime)
            binding.remarkText.text = ""
            binding.infoText6.text = ""
            // The first check looks at jia and the second at yi, so the second can overwrite the
            // first. For example, jia "已拒绝" with ht "已完成" ends in the completed styling, because
            // the second chain's ht branch runs after the rejection was set.
            if ("已拒绝" == jia) {
                binding.infoText9.text = "已拒绝"
                binding.infoText4.text = ""
                binding.infoText4.setTextColor(Color.parseColor("#FF3535"))
                binding.infoText10.setBackgroundColor(Color.parseColor("#FF0000"))
                val drawable = getDrawable(R.drawable.ic_wc_apprclose)
                binding.infoText9.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }else if("已完成" == ht){
                binding.infoText10.setBackgroundColor(Color.parseColor("#04CC7A"))
                binding.infoText9.text = getString(R.string.str_home_t33)
                val drawable = getDrawable(R.drawable.ic_wc_approver)
                binding.dateText.text = getString(R.string.str_contract_t87)
                binding.dateText.setTextColor(Color.parseColor("#04CC7A"))
                binding.infoText9.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
            // A yi of "已拒绝" also puts that text into dateText in red, which the jia branch above
            // does not do.
            if ("已拒绝" == yi) {
                binding.infoText9.text = "已拒绝"
                binding.infoText4.text = ""
                binding.infoText4.setTextColor(Color.parseColor("#FF3535"))
                binding.dateText.text = ""+yi
                binding.dateText.setTextColor(Color.parseColor("#FF3535"))
                binding.infoText10.setBackgroundColor(Color.parseColor("#FF0000"))
                val drawable = getDrawable(R.drawable.ic_wc_apprclose)
                binding.infoText9.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }else if("已完成" == ht){
                binding.dateText.text = getString(R.string.str_contract_t87)
                binding.dateText.setTextColor(Color.parseColor("#04CC7A"))
                binding.infoText10.setBackgroundColor(Color.parseColor("#04CC7A"))
                binding.infoText9.text = getString(R.string.str_home_t33)
                val drawable = getDrawable(R.drawable.ic_wc_approver)
                binding.infoText9.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
            // Runs last, so when ych is true, "已撤回" with red text and the close icon wins over
            // both chains above.
            if (ych){
                binding.infoText9.text = "已撤回"
                binding.infoText9.setTextColor(Color.parseColor("#FF3535"))
                binding.infoText4.text = ""
                binding.infoText4.setTextColor(Color.parseColor("#FF3535"))
                binding.dateText.text = ""
                binding.dateText.setTextColor(Color.parseColor("#FF3535"))
                binding.infoText10.setBackgroundColor(Color.parseColor("#FF0000"))
                val drawable = getDrawable(R.drawable.ic_wc_apprclose)
                binding.infoText9.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
        }
    }
    /**
     * Formats a millisecond value as year/month/day hour:minute, using the default locale and time
     * zone. The argument must be non-null because of the !! conversion.
     */
    fun stampToTime(time: Long?): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return simpleDateFormat.format(Date(time!!))
    }
    /**
     * Like stampToTime but with seconds; DateFormat.format accepts the Long as milliseconds. A
     * null argument returns "" instead of failing.
     */
    fun times( time: Long?): String? {
        if (time!=null){
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            return simpleDateFormat.format(time)
        }
        return ""
    }
    /**
     * Same handling as times, with literal characters between the year, month and day fields.
     */
    private fun times2( time: Long?): String? {
        if (time!=null){
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss")
            return simpleDateFormat.format(time)
        }
        return ""
    }
    override fun updateNetConnectionStatus(status: Boolean?) {
    }
}
