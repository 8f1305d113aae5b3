/*
 * Collects the settings for sending a contract or memo into signing and saves them through
 * InitiatingTheContractViewModel.updateContract. initParam copies launch extras into fields.
 * initData parses the item JSON and asks the view model for the memo and for the checkers and
 * signers already chosen. initViewObservable wires the checkboxes, the recycler1 and initiate
 * observers, the member grids and the save button. Checkers live in arrayList and signers in
 * arrayList2, each with one empty entry kept at its end. View-model values such as participation,
 * beforeSeal, max, min, contype and contractMemoType decide which boxes are forced, locked or
 * hidden, and which save checks apply.
 */
package com.example.module_contract.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.DrBean
import com.example.module_contract.bean.QsBean
import com.example.module_contract.bean.ShBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.ItemBean
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ContractBindingBase
import unnamed.CryptoUtil
import unnamed.DensityUtils
import unnamed.LogUtils
import unnamed.RxBus
import unnamed.RxSubscriptions
import io.reactivex.schedulers.Schedulers
import unnamed.ToastUtils2

/**
 * ARouter opens this screen by this path string; the extras read in initParam are expected in the
 * launching Intent, and any missing one falls back to 0 or "".
 */
@Route(path = "/Contract/InitiatingTheContractActivity")
class InitiatingTheContractActivity :
    BaseActivity<ContractBindingBase, InitiatingTheContractViewModel>() {

    /**
     * Holds the DrBean subscription made in recieveEvent; all three subscription fields are
     * lateinit, so onDestroy relies on recieveEvent having run first.
     */
    private lateinit var mSubscription0: Disposable
    private lateinit var mSubscription: Disposable
    private lateinit var mSubscription2: Disposable
    /**
     * Signer count carried in from the launching screen; when zfht is "作废合同" it replaces the count
     * shown in bNum, and a value of 1 forces the promoter seal on and locks it.
     */
    var memberCount = 0

    /**
     * 0 and 1 select different save rules: with 0 every save outside "作废合同" needs at least two
     * signers, with any other value the count must lie between viewModel.min and viewModel.max;
     * exactly 1 also enables extra memo rules in the bNum watcher and the QsBean handler.
     */
    var contractModel = 0
    /**
     * Folder the contract sits in; passed to every updateContract call and, under the key "id", to
     * MoveToActivity from the more menu.
     */
    var folderID: String = ""
    var contractId: String = ""
    /**
     * Passed unchanged to Read1Activity and to updateContract; stays 0 when the extra is absent.
     */
    var fileSize: Long = 0 //文件大小
    /**
     * Compared with "作废合同" throughout; that value locks the signer count to memberCount, changes
     * the title text and relaxes several save checks.
     */
    var zfht: String = ""
    var parentId: String = ""
    var type: String = ""
    /**
     * Replaced in initData by the parsed item_details; until then it is an empty ItemBean, so
     * reads of name and promoter belong after initData.
     */
    var fromJson: ItemBean = ItemBean()

    /**
     * Assigned only when a DrBean event arrives in recieveEvent; being lateinit, reading it before
     * the first event throws.
     */
    lateinit var drBean: DrBean
    lateinit var adapter1: BaseRecyclerAdapter<ShBean>
    lateinit var adapter2: BaseRecyclerAdapter<QsBean>
    /**
     * Checkers shown by adapter1. Real entries sit at indices 0..size-2 and one empty ShBean stays
     * last, so inserts use add(size - 1, x), the real count is size - 1 and id loops start at size
     * - 2; for example [A, B, empty] holds two checkers.
     */
    val arrayList: ArrayList<ShBean> = ArrayList()
    /**
     * Signers shown by adapter2, laid out like arrayList with one empty QsBean kept last; a
     * signer's id is compared with a checker's sid to find the same person in both lists.
     */
    val arrayList2: ArrayList<QsBean> = ArrayList()

    /**
     * Any exception while reading extras is swallowed, leaving every field not yet assigned at its
     * default, so a bad extra does not stop the screen from opening.
     */
    override fun initParam() {
        super.initParam()
        try {
            fileSize = intent.getLongExtra("fileSize", 0L)
            memberCount = intent.getIntExtra("memberCount", 0)
            contractModel = intent.getIntExtra("contractModel", 0) //合同类型
            contractId = intent.getStringExtra("contractId") ?: ""
            folderID = intent.getStringExtra("folderId") ?: ""
            zfht = intent.getStringExtra("zfht") ?: ""
            parentId = intent.getStringExtra("parentId") ?: ""
            type = intent.getStringExtra("type") ?: ""
        } catch (_: Exception) {
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_initiating_the_contract
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Parses the item JSON from userType into fromJson, then sets titles and the editable name,
     * hands zfht and parentId to the view model and starts the memo and member requests; the
     * member answer comes back through uc.recycler1, observed in initViewObservable.
     */
    override fun initData() {
        super.initData()
        val item_details = userType.item_details
        Log.e("ssssss", item_details.toString())
        fromJson = Gson().fromJson(item_details, ItemBean::class.java)
        // Any contractModel other than 0 swaps both titles for the memo strings.
        if (contractModel != 0)
        {
            binding.titleText.text = getString(R.string.str_other_t74)
            binding.subtitleText.text = getString(R.string.str_other_t75)
        }
        // replace removes every ".pdf", not only a trailing one: "a.pdf.pdf" shows as "a" and
        // "x.pdfz" as "xz".
        binding.name.setText(fromJson.name.replace(".pdf", ""))

        if ("作废合同" == zfht) {
            binding.titleText.text = getString(R.string.str_message_t29)
            if (contractModel != 0) {
                // For a voided memo the title text inside the name is swapped after the ".pdf"
                // removal, so "合同作废声明.pdf" shows as "便签作废声明".
                binding.name.setText(
                    fromJson.name.replace(
                        ".pdf",
                        ""
                    ).replace("合同作废声明", "便签作废声明")
                )
            }
            // A voided contract with a single member keeps the promoter seal: the box is ticked
            // and cannot be changed.
            if (memberCount == 1) {
                binding.promoterSealCheck.isChecked = true
                binding.promoterSealCheck.isEnabled = false
            }

        }

        // Both values are set before findContractMemo and listCheckerListAndSigner are called
        // below.
        viewModel.zfht.set(zfht)
        viewModel.parentId.set(parentId)
        binding.promoterName.text = fromJson.promoter?.realName
        binding.promoterCompany.text = "  @" + fromJson.promoterEnterpriseName
        viewModel.findContractMemo(contractId)
        // Without an enterprise id the approval controls are hidden and no member list is
        // requested, so arrayList and arrayList2 keep only their empty last entries.
        if (user_2.userEnterpriseId != null) {
            todoThis()
            val map = HashMap<String, Any>()
            map["contractId"] = contractId + ""
            map["operatorId"] = user_2.userEnterpriseId + ""
            // The answer arrives as uc.recycler1 and is merged into arrayList and arrayList2 by
            // the observer registered in initViewObservable.
            viewModel.listCheckerListAndSigner(map)
        } else {
            binding.approvalCheckLayout.visibility = View.GONE
            binding.approverLayout.visibility = View.GONE
        }
    }


    /**
     * Wires every listener and observer, builds the two member grids and defines the save handler.
     * Listeners registered here fire again whenever later code changes isChecked, so the order in
     * which boxes are set matters; ticking participationCheck, for instance, re-runs its listener
     * and clears promoterSealCheck.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Hands isUpdate back as "isRefush" with the same result code as onKeyDown, so the arrow
        // and the hardware back key report the same thing.
        f.onClick(binding.ivBack) {
            val intent = Intent()
            intent.putExtra("isRefush", viewModel.isUpdate.get())
            setResult(-1, intent)
            finish()
        }
        if (zfht == "作废合同") {
            // A voided contract keeps the original signer count: bNum shows memberCount and stops
            // taking focus, clicks and keys, participation is forced on and the more menu is
            // hidden.
            binding.bNum.setText(memberCount.toString() + "")
            binding.bNum.setFocusable(false)
            binding.bNum.setFocusableInTouchMode(false)
            binding.bNum.keyListener = null
            binding.bNum.isClickable = false
            binding.bNum.keyListener = null
            binding.participationCheck.isChecked = true
            binding.participationCheck.isEnabled = false
            binding.more.visibility = View.GONE
            // With one member, approval is forced on and its checkbox row hidden while the
            // approver list stays visible.
            if (memberCount == 1) {
                binding.approvalCheck.isChecked = true
                binding.approvalCheck.isEnabled = false
                binding.approvalCheckLayout.visibility = View.GONE
                binding.approverLayout.visibility = View.VISIBLE
            }

        } else {
            // Reads participation once, at this moment: "1" ticks participation and clears the
            // seal, "2" forces participation on and hides its row (and locks the seal on when
            // beforeSeal is "2"), "3" forces both off and hides them. The initiate observer
            // applies these values again when it fires.
            if (user_2.userEnterpriseId != null && user_2.auth != null) {
                if ("1" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = true
                    binding.promoterSealCheck.isChecked = false
                } else if ("2" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = true
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE
                    if ("2" == viewModel.beforeSeal.get()) {
                        binding.promoterSealCheck.isChecked = true
                        binding.promoterSealCheck.isEnabled = false
                    }

                } else if ("3" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = false
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE
                    binding.promoterSealCheck.isChecked = false
                    binding.promoterSealCheck.visibility = View.GONE

                }
            }
        }
        // "企业合同" hides the more menu, so such contracts cannot be moved from this screen.
        if ("企业合同" == type) {
            binding.more.visibility = View.GONE
        }
        //监听
        recieveEvent()
        //签署
        binding.participationCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (viewModel.contype.get() == 4) {
                    viewModel.contractMemoType.set(3)
                }
                binding.promoterSealCheck.visibility = View.VISIBLE
                // Each time participation is ticked the seal choice restarts unticked, so the user
                // has to tick it again.
                binding.promoterSealCheck.isChecked = false
                binding.promoterSealLayout.visibility = View.VISIBLE
                // With no auth string only the seal controls change; approver rows and
                // approvalCheck keep their state.
                if (user_2.auth != null) {
                    if (user_2.auth!!.contains("3")) {
                        binding.participantApproverLayout.visibility = View.GONE
                        binding.nonParticipantApproverLayout.visibility = View.GONE

                    } else {
                        if (contractModel != 1)
                        {
                            if ("作废合同" == zfht) {
                                if (viewModel.max.get() == viewModel.min.get()) {
                                    if (viewModel.max.get() == 1) {  //固定1人
                                        binding.participantApproverLayout.visibility = View.GONE
                                    } else {
                                        binding.participantApproverLayout.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.participantApproverLayout.visibility = View.VISIBLE
                                }
                            } else {
                                binding.participantApproverLayout.visibility = View.VISIBLE
                            }
                        } else {
                            if (viewModel.contractMemoType.get() != 3) {
                                binding.participantApproverLayout.visibility = View.GONE
                            } else {
                                binding.participantApproverLayout.visibility = View.VISIBLE
                            }

                        }
                        binding.nonParticipantApproverLayout.visibility = View.GONE
                        // Participation "5" leaves approval unticked; any other value ticks it,
                        // and its own listener then shows approverLayout.
                        if ("5" == viewModel.participation.get()) {
                            binding.approvalCheck.isChecked = false
                        } else {
                            binding.approvalCheck.isChecked = true //需要审核流程
                        }
                    }

                }

            } else {
                //不需要签字，不需要用印
                if (viewModel.contype.get() == 4) {
                    // Unticking participation for contype 4 drops contractMemoType back to 0, so
                    // the memo-type-3 rules stop applying.
                    viewModel.contractMemoType.set(0)
                }
                // Without participation the seal box is hidden and cleared, so the save map sends
                // promoterIsSeal false.
                binding.promoterSealCheck.visibility = View.GONE
                binding.promoterSealCheck.isChecked = false
                binding.promoterSealLayout.visibility = View.GONE
                if (user_2.auth != null) {
                    if (user_2.auth!!.contains("3")) {
                        binding.participantApproverLayout.visibility = View.GONE
                        binding.nonParticipantApproverLayout.visibility = View.GONE

                    } else {
                        // Mirror of the ticked branch: the participant row is always hidden and
                        // the non-participant row follows the same contractModel, "作废合同" and
                        // max/min rule.
                        binding.participantApproverLayout.visibility = View.GONE
                        if (contractModel != 1)
                        {
                            if ("作废合同" == zfht) {
                                if (viewModel.max.get() == viewModel.min.get()) {
                                    if (viewModel.max.get() == 1) {  //固定1人
                                        binding.nonParticipantApproverLayout.visibility = View.GONE
                                    } else {
                                        binding.nonParticipantApproverLayout.visibility = View.VISIBLE
                                    }
                                } else {
                                    binding.nonParticipantApproverLayout.visibility = View.VISIBLE
                                }
                            } else {
                                binding.nonParticipantApproverLayout.visibility = View.VISIBLE
                            }
                        } else {
                            if (viewModel.contractMemoType.get() != 3) {
                                binding.nonParticipantApproverLayout.visibility = View.GONE
                            } else {
                                binding.nonParticipantApproverLayout.visibility = View.VISIBLE
                            }

                        }
                        if ("5" == viewModel.participation.get()) {
                            binding.approvalCheck.isChecked = false
                        } else {
                            binding.approvalCheck.isChecked = true //需要审核流程
                        }
                    }

                }

            }
        }

        //需要审核流程
        binding.approvalCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                //需要审核流程  显示审核人去赋予
                binding.approverLayout.visibility = View.VISIBLE
            } else {
                //需要审核流程  不显示审核人去赋予
                binding.approverLayout.visibility = View.GONE
            }
        }
        //需要排序
        binding.orderCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                //查看排序规则
                binding.orderRuleTitle.visibility = View.VISIBLE
                // Turning ordering on only shows the rule text; checkers and signers may then hold
                // the same person.
                binding.orderRuleContent.visibility = View.VISIBLE
            } else {
                // Turning ordering off strips checkers that also appear as signers, since without
                // an order one person may not hold both roles.
                binding.orderRuleTitle.visibility = View.GONE
                binding.orderRuleContent.visibility = View.GONE
                var key: Int = 0
                //移除审核人中与签章人重复的人员
                if (arrayList2.size > 1) {
                    // The outer loop skips the empty last signer; the inner one walks checker
                    // indices downward and drop(1) skips the empty last checker, and walking
                    // downward keeps lower indices valid after removeAt. Example: checkers [A, B,
                    // empty] and signers [B, empty] leave [A, empty] with key = 1.
                    for (index in 0 until arrayList2.size - 1) {
                        if (arrayList.size > 1) {
                            //数组循环
                            for (index2 in arrayList.indices.reversed().drop(1)) {
                                if (arrayList[index2].sid == arrayList2[index].id) {
                                    //移除
                                    key++
                                    arrayList.removeAt(index2)
                                }
                            }
                        }

                    }
                }
                // One toast covers any number of removals.
                if (key > 0) {
                    ToastUtils2.showLong(R.string.str_contract_t94)
                }
            }
            // Guards against the listener firing before adapter1 and adapter2 are assigned further
            // down in this method.
            if (::adapter1.isInitialized) {
                adapter1.notifyDataSetChanged()
            }
            if (::adapter2.isInitialized) {
                adapter2.notifyDataSetChanged()
            }

        }
        //签署人数修改
        binding.bNum.addTextChangedListener(object : TextWatcher {
            // Re-applies forced states on every edit, but only for the memo model outside "作废合同";
            // an empty field is ignored. A count of 1 or less (with contractMemoType not 1) locks
            // participation "2" on; a larger count re-enables it. Example: typing "1" locks the
            // box, changing to "3" unlocks it.
            override fun afterTextChanged(s: Editable) {
                if (!binding.bNum.text.toString().isNullOrEmpty()) {
                    // "0" and negative counts take this branch too.
                    if (binding.bNum.text.toString().toInt() <= 1) {
                        if (contractModel == 1 && viewModel.contractMemoType.get() != 1) {
                            if ("作废合同" != zfht) {

                                //需要用印
                                if ("2" == viewModel.beforeSeal.get()) {
                                    binding.promoterSealCheck.isChecked = true
                                    binding.promoterSealCheck.isEnabled = false
                                }
                                //我方签署
                                if ("2" == viewModel.participation.get()) {
                                    binding.participationCheck.isChecked = true
                                    binding.participationCheck.isEnabled = false
                                    binding.participationLayout.visibility = View.GONE


                                } else if ("3" == viewModel.participation.get()) {

                                    binding.participationCheck.isChecked = false
                                    binding.participationCheck.isEnabled = false
                                    binding.participationLayout.visibility = View.GONE
                                    binding.promoterSealCheck.isChecked = false
                                    binding.promoterSealCheck.visibility = View.GONE

                                }
                            }
                        }

                    } else {
                        if (binding.bNum.text.toString().toInt() > 1) {
                            if (contractModel == 1 && "作废合同" != zfht) {
                                //需要用印
                                if ("2" == viewModel.beforeSeal.get()) {
                                    binding.promoterSealCheck.isChecked = true
                                    binding.promoterSealCheck.isEnabled = false
                                }
                                //我方签署
                                if ("2" == viewModel.participation.get()) {
                                    // The box is only re-enabled; its ticked state stays as it was
                                    // and its row stays hidden.
                                    binding.participationCheck.isEnabled = true
                                    binding.participationLayout.visibility = View.GONE

                                } else if ("3" == viewModel.participation.get()) {
                                    binding.participationCheck.isChecked = false
                                    binding.participationCheck.isEnabled = false
                                    binding.participationLayout.visibility = View.GONE
                                    binding.promoterSealCheck.isChecked = false
                                    binding.promoterSealCheck.visibility = View.GONE

                                }
                            }
                        }

                    }

                }

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        //已设置的审核人、签章人
        viewModel.uc.recycler1.observe(
            this

        ) { bean -> if (bean == null) return@observe
            // Merges the stored checkers into arrayList before the empty last entry and ticks
            // approval, whose listener shows approverLayout. Each entry takes the user's realName,
            // photo and the userEnterpriseId, each "" when missing; an entry whose user is null
            // gets "" for all three, including the id.
            if (bean.checkerList != null && !bean.checkerList.isEmpty()) {
                binding.approvalCheck.isChecked = true
                for (i in 0 until bean.checkerList.size) {
                    val shBean = ShBean(
                        if (bean.checkerList[i].user !=null) if (bean.checkerList[i].user.realName == null) "" else bean.checkerList[i].user.realName else "",
                        if (bean.checkerList[i].user !=null) if (bean.checkerList[i].user.photo == null) "" else bean.checkerList[i].user.photo   else "",
                        if (bean.checkerList[i].user !=null) if (bean.checkerList[i].userEnterpriseId == null) "" else bean.checkerList[i].userEnterpriseId else "",
                    )
                    // Needs the empty last entry added in initViewObservable; on an empty list
                    // size - 1 is -1 and add throws.
                    arrayList.add(arrayList.size - 1, shBean)
                }

                adapter1.appendList(arrayList)
            }
            if (bean.signerList != null && !bean.signerList.isEmpty()) {
                binding.approvalCheck.isChecked = true
                for (i in 0 until bean.signerList.size) {
                    val qsBean = QsBean(
                        if (bean.signerList[i].user!=null) if (bean.signerList[i].user.realName == null) "" else bean.signerList[i].user.realName else "",
                        if (bean.signerList[i].user!=null) if (bean.signerList[i].user.photo == null) "" else bean.signerList[i].user.photo  else "",
                        if (bean.signerList[i].user!=null) if (bean.signerList[i].userEnterpriseId == null) "" else bean.signerList[i].userEnterpriseId  else "",
                    )
                    arrayList2.add(arrayList2.size - 1, qsBean)
                }

                adapter2.appendList(arrayList2)
            }

            // Stored participation ticks the box except in the memo model; ticking runs its
            // listener, which clears the seal box.
            if (bean.participation != null) {
                if (bean.participation) {
                    if (contractModel != 1)
                        binding.participationCheck.isChecked = true
                }
            }
            if (bean.promoterIsSign != null) {
                if (bean.promoterIsSign) {
                    if (contractModel != 1)
                        binding.approvalCheck.isChecked = true
                }
                // The seal is set after participation, so the value from promoterIsSign survives
                // the clearing done by the participation listener.
                if (contractModel != 1)
                    binding.promoterSealCheck.isChecked = bean.promoterIsSign
            }

            // A voided contract with one member keeps the seal locked on whatever the stored value
            // says.
            if (zfht == "作废合同") {
                if (memberCount == 1) {
                    binding.promoterSealCheck.isChecked = true
                    binding.promoterSealCheck.isEnabled = false
                }
            }
            // Setting the stored order fires the order listener when the value changes; false can
            // strip duplicate checkers and show the toast.
            binding.orderCheck.isChecked = bean.order  //需要排序

            // contractMemoType is synced after participation has settled, so it reflects the final
            // ticked state.
            if (viewModel.contype.get() == 4) {
                if (binding.participationCheck.isChecked) {
                    viewModel.contractMemoType.set(3)
                } else {
                    viewModel.contractMemoType.set(0)
                }

            }
        }

        //签署人数
        viewModel.uc.initiate.observe(
            this

        ) { integer ->
            val max = viewModel.max.get()

            // integer is the signer count from the view model. When it equals both max and min the
            // count is fixed: bNum is filled and locked and its edit view hidden; for example max
            // = min = 2 locks "2", while max 5 and min 2 leave it editable.
            if (integer != null && integer == max && integer == viewModel.min.get()) {
                binding.bNum.setText(integer.toString() + "")
                binding.bNum.setEnabled(false)
                binding.bNumEditView.visibility = View.GONE
            } else {
                binding.bNum.setText(integer.toString() + "")
            }
            // A voided contract always shows memberCount, overriding whatever integer carried.
            if (zfht == "作废合同") {
                binding.bNum.setText(memberCount.toString() + "")  //作废合同签署人数为合同签署人数
                binding.bNum.setEnabled(false)
            }
            if (viewModel.contype.get() == 4) {
                if (binding.participationCheck.isChecked) {
                    viewModel.contractMemoType.set(3)
                } else {
                    viewModel.contractMemoType.set(0)
                }

            }
            // Participation values "1" to "5" each force a different set of boxes; any other value
            // changes none of them.
            if (viewModel.contractMemoType.get() != 3) {
                if ("2" == viewModel.beforeSeal.get()) {
                    binding.promoterSealCheck.isChecked = true
                    binding.promoterSealCheck.isEnabled = false
                }

                //我方签署
                if ("1" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = true

                } else if ("2" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = true
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE
                    binding.bNum.setEnabled(false)
                    binding.bNumEditView.visibility = View.GONE
                } else if ("3" == viewModel.participation.get()) {
                    binding.participationCheck.isChecked = false
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE
                    binding.promoterSealCheck.isChecked = false
                    binding.promoterSealCheck.visibility = View.GONE
                } else if ("4" == viewModel.participation.get()) {
                    // "4" clears participation, seal and approval and hides the approver list, but
                    // leaves all of them editable.
                    binding.participationCheck.isChecked = false
                    binding.promoterSealCheck.isChecked = false

                    binding.approvalCheck.isChecked = false
                    binding.approverLayout.visibility = View.GONE
                } else if ("5" == viewModel.participation.get()) {
                    // "5" locks participation on and locks approval off, hiding the approval row.
                    binding.participationCheck.isChecked = true
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE

                    binding.approvalCheck.isChecked = false
                    binding.approvalCheck.isEnabled = false
                    binding.approvalCheckLayout.visibility = View.GONE

                }



                // Runs after the participation branches and overrides them: participation "4" with
                // integer 1 ends with approval and participation both ticked and locked.
                if (integer != null && integer == 1) {
                    binding.bNum.setEnabled(false)
                    binding.bNumEditView.visibility = View.GONE

                    binding.approvalCheck.isChecked = true
                    binding.approvalCheck.isEnabled = false
                    binding.approvalCheckLayout.visibility = View.GONE
                    binding.approverLayout.visibility = View.VISIBLE

                    binding.participationCheck.isChecked = true
                    binding.participationCheck.isEnabled = false
                    binding.participationLayout.visibility = View.GONE
                    // For the contract model, a voided contract fixed at one signer hides the
                    // participant approver row.
                    if (contractModel == 0) {
                        if ("作废合同" == zfht) {
                            if (viewModel.max.get() == viewModel.min.get()) {
                                if (viewModel.max.get() == 1) {  //固定1人
                                    binding.participantApproverLayout.visibility = View.GONE
                                }
                            }
                        }
                    }

                }


            } else {
                // Memo type 3 only refreshes the approval section, and only for users with an
                // enterprise id.
                if (user_2.userEnterpriseId != null) {
                    todoThis()
                }

            }


        }

        // user_2.user must be non-null here; a missing realName shows the fallback string.
        Glide.with(this).load(user_2.user!!.photo).into(binding.userPhoto)
        binding.userName.setText(
            if (user_2.user!!.realName != null) user_2.user!!.realName else getString(R.string.str_home_t131)
        )

        // Both grids show two columns; adapter1 gets the checkers and adapter2 the signers.
        binding.approverRecycler.setLayoutManager(GridLayoutManager(this, 2))
        adapter1 = ShSignerAdapter(this, R.layout.item_approver)
        binding.approverRecycler.setAdapter(adapter1)
        val bean = ShBean(
            "",
            "",
            ""
        )
        // The empty entry added here stays last in arrayList for the life of the screen; every
        // insert goes before it.
        arrayList.add(bean)
        adapter1.appendList(arrayList)

        binding.signerRecycler.setLayoutManager(GridLayoutManager(this, 2))
        adapter2 = QsSignerAdapter(this, R.layout.item_approver)
        binding.signerRecycler.setAdapter(adapter2)
        val bean2 = QsBean(
            "",
            "",
            ""
        )
        // Same empty last entry for arrayList2; signer counts use size - 1 because of it.
        arrayList2.add(bean2)
        adapter2.appendList(arrayList2)

        // The more menu has a single entry, handled as position 0 in clickAct.
        f.onClick(binding.more) {
            val ss = arrayOf(getString(R.string.str_contract_t40))
            clickAct(binding.more, contractId, ss)
        }

        binding.editNameCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // Ticking the edit box enables the name field, focuses it, raises the keyboard and
                // puts the caret at the end.
                binding.name.isEnabled = true
                showSoftInputFromWindow(this, binding.name, true)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.name, InputMethodManager.SHOW_IMPLICIT)
                binding.name.setSelection(binding.name.text.length)
                binding.close.visibility = View.VISIBLE
            } else {
                // Unticking with an empty name ticks the box again, which re-runs this listener
                // with true and keeps the field editable.
                val text = binding.name.text
                if (text == null || text.length == 0) {
                    binding.editNameCheck.isChecked = true
                    ToastUtils2.showShort(R.string.str_contract_t123)
                } else {
                    binding.name.isEnabled = false
                    binding.close.visibility = View.GONE
                    // The two-argument updateContract saves only the new name, apart from the full
                    // save below.
                    viewModel.updateContract(contractId, binding.name.text.toString())
                }
            }
        }
        //合同名称输入监听
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The clear button follows the trimmed text, so a name of only spaces hides it.
                val tem: CharSequence = binding.name.text
                //如果不为空
                if (tem.trim().toString().length > 0) {
                    binding.close.visibility = View.VISIBLE
                } else {
                    binding.close.visibility = View.GONE
                    binding.close.visibility = View.GONE
                }
            }

        })
        //点击清除按钮去除内容
        f.onClick(binding.close) { binding.name.setText("") }
        // The ck button opens Read1Activity with the contract id, current name, zfht, parentId,
        // enterprise name ("" when none), isRead true and fileSize.
        f.onClick(binding.ck) {
            val bundle = Bundle()
            bundle.putString("contractId", contractId + "")
            bundle.putString("contractName", fromJson.name + "")
            bundle.putString("zfht", zfht + "")
            bundle.putString("parentId", parentId + "")
            bundle.putString(
                "company",
                "" + (if (user_2.enterprise != null) user_2.enterprise!!.name else "")
            )
            bundle.putBoolean("isRead", true)
            bundle.putLong("fileSize", fileSize)
            startActivity(Read1Activity::class.java, bundle)
        }
        // shezhi and time both open the same date dialog.
        f.onClick(binding.shezhi) {
            buttomTimeShow()
        }
        f.onClick(binding.time) {
            buttomTimeShow()
        }


        // Save handler: checks name and count, then branches on user_2.auth. No auth sends an
        // empty map with false; auth with none of "3", "0" and "1" goes through the branch below;
        // the rest use the final branch. Each branch joins checker sids and signer ids into comma
        // lists and calls updateContract.
        f.onClick(binding.baocun) {
            if (binding.bNum.text == null || binding.bNum.text.length == 0) {
                ToastUtils2.showShort(R.string.str_contract_t145)
                return@onClick
            }
            if (binding.name.text == null || binding.name.text.length == 0) {
                ToastUtils2.showShort(R.string.str_contract_t123)
                return@onClick
            }

            if (binding.bNum.text == null || binding.bNum.text.length == 0) {
                ToastUtils2.showShort(R.string.str_contract_t145)
                return@onClick
            }

            if (contractModel != 0) {
                // Outside the contract model the count must fit max and min; for example max 5 and
                // bNum "6" shows t124_3 filled with "5".
                if (binding.bNum.text.toString().toInt() > viewModel.max.get()) {
                    val string2 = getString(R.string.str_contract_t124_3)
                    val format = String.format(string2, viewModel.max.get().toString() + "")
                    ToastUtils2.showShort(format)

                    return@onClick
                }
                // Below min, memo type 3 shows t124_2 and any other type shows t124_4 filled with
                // min.
                if (binding.bNum.text.toString().toInt() < viewModel.min.get()) {
                    if (viewModel.contractMemoType.get() != 3) {
                        val string2 = getString(R.string.str_contract_t124_4)
                        val format = String.format(string2, viewModel.min.get().toString() + "")
                        ToastUtils2.showShort(format)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t124_2)
                    }

                    return@onClick
                }
                // Memo type 3 needs at least two signers; other memo types need at least one;
                // "作废合同" skips both.
                if (viewModel.contractMemoType.get() != 3) {
                    if ("作废合同" != zfht) {
                        if (binding.bNum.text.toString().toInt() < 1) {
                            ToastUtils2.showShort(R.string.str_contract_t124)
                            return@onClick
                        }
                    }
                } else {
                    if ("作废合同" != zfht) {
                        if (binding.bNum.text.toString().toInt() < 2) {
                            ToastUtils2.showShort(R.string.str_contract_t124_2)
                            return@onClick
                        }
                    }
                }
            } else {
                // The contract model needs at least two signers unless it is "作废合同".
                if ("作废合同" != zfht) {
                    if (binding.bNum.text.toString().toInt() < 2) {
                        ToastUtils2.showShort(R.string.str_contract_t124_2)
                        return@onClick
                    }
                }
            }

            //判断是否赋权
            if (user_2.auth != null) {
                // A member with none of "0", "1", "3", "4" and "5" (e.g. contract management "2")
                // saves only through the approval flow, which todoThis ticked for him.
                if (!user_2.auth!!.contains("3") && !user_2.auth!!.contains("0") && !user_2.auth!!.contains("1")) {
                    // Users holding "4" or "5" skip this block and fall to the memo checks further
                    // down.
                    if (!user_2.auth!!.contains("4") && !user_2.auth!!.contains("5")) {
                        // Here approval must be ticked; otherwise t125 is shown and nothing is
                        // saved.
                        if (!user_2.auth!!.contains("5")) {
                            //需要审核流程，，是否参与，，是否用印
                            if (binding.approvalCheck.isChecked) {

                                //判断审核人，签字人

                                var shids = ""
                                // Builds the checker list backward from the last real entry,
                                // prepending each sid: checkers [sid 7, sid 9, empty] give "9,"
                                // then "7,9,", and the trailing comma is cut below to send "7,9".
                                // With no real checkers it stays "", so length > 1 is false.
                                var i = arrayList.size - 2
                                while (i > -1) {
                                    shids = arrayList[i].sid + "," + shids
                                    i--
                                }
                                var qsids = ""
                                var i2 = arrayList2.size - 2
                                while (i2 > -1) {
                                    qsids = arrayList2[i2].id + "," + qsids
                                    i2--
                                }
                                val bodyMap = hashMapOf<String, Any>()
                                bodyMap.put("contractId", contractId)
                                bodyMap.put("operatorId", user_2.userEnterpriseId.toString())
                                if (binding.participationCheck.isChecked) { //我方需要参与
                                    // With participation, an empty checker list is sent as "" and
                                    // checkerIsSeal is always false.
                                    if (shids.length > 1) {
                                        bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                        bodyMap.put("checkerIsSeal", false)
                                    } else {
                                        bodyMap.put("checkerIds", "")
                                        bodyMap.put("checkerIsSeal", false)
                                    }

                                    // Signers are joined the same way; none at all is allowed only
                                    // outside model 0 and memo type 3.
                                    if (qsids.length > 1) {
                                        bodyMap.put("signerIds", qsids.substring(0, qsids.length - 1))

                                    } else {
                                        //必填
                                        if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                            if (!user_2.auth!!.contains("3")) {
                                                ToastUtils2.showShort(R.string.str_contract_t95)
                                                return@onClick
                                            } else {
                                                if (shids.length > 1) {
                                                    ToastUtils2.showShort(R.string.str_contract_t95)
                                                    return@onClick
                                                }
                                            }
                                        }
                                        bodyMap.put("signerIds", "")
                                    }

                                } else {
                                    //我方不需要参与
                                    if (shids.length > 1) {
                                        bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                        bodyMap.put("checkerIsSeal", false)
                                    } else {
                                        //必填
                                        if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                            if (!user_2.auth!!.contains("3")) {
                                                ToastUtils2.showShort(R.string.str_contract_t93)
                                                return@onClick
                                            } else {
                                                if (shids.length > 1) {
                                                    ToastUtils2.showShort(R.string.str_contract_t93)
                                                    return@onClick
                                                }
                                            }
                                        }
                                    }
                                    bodyMap.put("signerIds", "")
                                }

                                // The map carries the seal, participation, count text and order
                                // choices as they stand when save is pressed.
                                bodyMap["promoterIsSeal"] =
                                    binding.promoterSealCheck.isChecked // 发起方是否需要用印，true需要用印
                                bodyMap["isParticipation"] =
                                    binding.participationCheck.isChecked // 我方是否需要参与   true 需要参与
                                bodyMap["memberCount"] =
                                    binding.bNum.text.toString()// 合同签署人数
                                bodyMap["isOrder"] = binding.orderCheck.isChecked // 是否需要签署顺序

                                // Only the last real checker is compared with the first signer:
                                // checkers [A, B, empty] and signers [B, C, empty] match on B and
                                // ask for confirmation first, while A as first signer would not.
                                if (arrayList.size > 1 && arrayList2.size > 1) {
                                    if (arrayList[arrayList.size - 2].sid == arrayList2[0].id) {
                                        val registerDialog = ImageInputDialog(this, R.style.MyDialog)
                                        registerDialog.setTitle(getString(R.string.str_toast_t7))
                                        registerDialog.setMessage(getString(R.string.str_contract_t96))
                                        registerDialog.setCancelable(false)
                                        registerDialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                                            // Confirming saves the same map; the dialog is closed
                                            // after the call.
                                            viewModel.updateContract(
                                                contractId,
                                                binding.name.text.toString(),
                                                bodyMap,
                                                folderID,
                                                true,
                                                binding.participationCheck.isChecked,
                                                binding.bNum.text.toString(),
                                                fileSize,
                                                contractModel
                                            )
                                            // Dismiss is skipped once the activity is destroyed.
                                            if (!isDestroyed) {
                                                registerDialog.dismiss()
                                            }
                                        }
                                        registerDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                                            if (!isDestroyed) {
                                                registerDialog.dismiss()
                                            }
                                        }
                                        registerDialog.show()
                                        return@onClick
                                    }
                                }
                                viewModel.updateContract(
                                    contractId,
                                    binding.name.text.toString(),
                                    bodyMap,
                                    folderID,
                                    true,
                                    binding.participationCheck.isChecked,
                                    binding.bNum.text.toString(),
                                    fileSize,
                                    contractModel
                                )

                            } else {
                                ToastUtils2.showShort(R.string.str_contract_t125)
                            }
                        }
                        // This group never reaches the checks below, even after the t125 toast.
                        return@onClick
                    }

                    // Reached with "4" or "5" among the auth codes. Memo checks apply only outside
                    // model 0 and memo type 3.
                    if (contractModel != 0 && viewModel.contractMemoType.get() != 3) {
                        if ("作废合同" == zfht) {
                            // arrayList2.size - 1 is the number of real signers, so "< 1" means
                            // none.
                            if (binding.bNum.text.toString().toInt() < 2 && arrayList2.size - 1 < 1) {
                                ToastUtils2.showShort("至少设置一个签章人员")
                                return@onClick
                            }
                        } else {
                            // Participation "2" needs the participation box ticked; with
                            // officialSeal "2" it also needs approval and at least one signer at
                            // any count.
                            if ("2" == viewModel.participation.get()) {   //参与我方签署
                                if (binding.participationCheck.isChecked) {
                                    if ("2" == viewModel.officialSeal.get()) {
                                        if (binding.bNum.text.toString().toInt() < 2) {
                                            if (binding.approvalCheck.isChecked) {
                                                if (arrayList2.size - 1 < 1) {
                                                    ToastUtils2.showShort("至少设置一个签章人员")
                                                    return@onClick
                                                }
                                            } else {
                                                ToastUtils2.showShort("当前便签需开启审批流程")
                                                return@onClick
                                            }
                                        } else {
                                            if (binding.approvalCheck.isChecked) {
                                                if (arrayList2.size - 1 < 1) {
                                                    ToastUtils2.showShort("至少设置一个签章人员")
                                                    return@onClick
                                                }
                                            } else {
                                                ToastUtils2.showShort("当前便签需开启审批流程")
                                                return@onClick
                                            }
                                        }
                                    }

                                } else {
                                    ToastUtils2.showShort("当前便签需开启我方需要签署")
                                    return@onClick
                                }

                            } else if ("3" == viewModel.participation.get()) {
                                // Participation "3" needs at least one checker.
                                if (arrayList.size - 1 < 1) {
                                    ToastUtils2.showShort("至少设置一个审核人员")
                                    return@onClick
                                }
                            } else {
                                // Other participation values with fewer than two signers need a
                                // checker or a signer when participating, and a checker when not.
                                if (binding.bNum.text.toString().toInt() < 2) {
                                    if (binding.participationCheck.isChecked) {
                                        if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {   //列表最后一项为添加按钮
                                            ToastUtils2.showShort("至少设置一个审核或签章人员")
                                            return@onClick
                                        }
                                    } else {
                                        if (arrayList.size - 1 < 1) {
                                            ToastUtils2.showShort("至少设置一个审核人员")
                                            return@onClick
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Approval path: the same joining and map as above, with the rules below for
                    // an empty signer list.
                    if (binding.approvalCheck.isChecked) {
                        var shids = ""
                        var i = arrayList.size - 2
                        while (i > -1) {
                            shids = arrayList[i].sid + "," + shids
                            i--
                        }

                        var qsids = ""
                        var i2 = arrayList2.size - 2
                        while (i2 > -1) {
                            qsids = arrayList2[i2].id + "," + qsids
                            i2--
                        }
                        val bodyMap = hashMapOf<String, Any>()
                        bodyMap.put("contractId", contractId)
                        bodyMap.put("operatorId", user_2.userEnterpriseId.toString())
                        if (binding.participationCheck.isChecked) { //我方需要参与
                            if (shids.length > 1) {
                                bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                bodyMap.put("checkerIsSeal", false)
                            } else {
                                bodyMap.put("checkerIds", "")
                                bodyMap.put("checkerIsSeal", false)
                            }

                            if (qsids.length > 1) {
                                bodyMap.put("signerIds", qsids.substring(0, qsids.length - 1))
                            } else {
                                //必填
                                if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                    // Without signers, outside "作废合同" the save is refused; a
                                    // voided contract passes only when max and min are both 1 and
                                    // at least one checker is set, then sends signerIds "".
                                    if (!user_2.auth!!.contains("3")) {
                                        if ("作废合同" != zfht) {
                                            ToastUtils2.showShort(R.string.str_contract_t95)
                                            return@onClick
                                        }
                                        if (viewModel.max.get() != viewModel.min.get() || viewModel.max.get() != 1) {
                                            ToastUtils2.showShort(R.string.str_contract_t95)
                                            return@onClick
                                        }
                                        if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {
                                            ToastUtils2.showShort("至少设置一个审核/签章人员")
                                            return@onClick
                                        }
                                    } else if (shids.length > 1) {
                                        ToastUtils2.showShort(R.string.str_contract_t95)
                                        return@onClick
                                    }
                                }
                                bodyMap.put("signerIds", "")
                            }

                        } else {
                            //我方不需要参与
                            if (shids.length > 1) {
                                // Without participation, checkers are sent; with none, model 0 or
                                // memo type 3 refuses with t93.
                                bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                bodyMap.put("checkerIsSeal", false)
                            } else if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                if (!user_2.auth!!.contains("3")) {
                                    ToastUtils2.showShort(R.string.str_contract_t93)
                                    return@onClick
                                }
                            }
                            // Not participating always sends signerIds "", so signers listed in
                            // arrayList2 are left out.
                            bodyMap.put("signerIds", "")
                        }
                        bodyMap["promoterIsSeal"] =
                            binding.promoterSealCheck.isChecked // 发起方是否需要用印，true需要用印
                        bodyMap["isParticipation"] =
                            binding.participationCheck.isChecked // 我方是否需要参与   true 需要参与
                        bodyMap["memberCount"] =
                            binding.bNum.text.toString()// 合同签署人数
                        bodyMap["isOrder"] = binding.orderCheck.isChecked // 是否需要签署顺序
                        if (arrayList.size > 1 && arrayList2.size > 1) {
                            if (arrayList[arrayList.size - 2].sid == arrayList2[0].id) {
                                val registerDialog = ImageInputDialog(this, R.style.MyDialog)
                                registerDialog.setTitle(getString(R.string.str_toast_t7))
                                registerDialog.setMessage(getString(R.string.str_contract_t96))
                                registerDialog.setCancelable(false)
                                registerDialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                                    viewModel.updateContract(
                                        contractId,
                                        binding.name.text.toString(),
                                        bodyMap,
                                        folderID,
                                        true,
                                        binding.participationCheck.isChecked,
                                        binding.bNum.text.toString(),
                                        fileSize,
                                        contractModel
                                    )
                                    if (!isDestroyed) {
                                        registerDialog.dismiss()
                                    }
                                }
                                registerDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                                    if (!isDestroyed) {
                                        registerDialog.dismiss()
                                    }
                                }
                                registerDialog.show()
                                return@onClick
                            }
                        }
                        viewModel.updateContract(
                            contractId,
                            binding.name.text.toString(),
                            bodyMap,
                            folderID,
                            true,
                            binding.participationCheck.isChecked,
                            binding.bNum.text.toString(),
                            fileSize,
                            contractModel
                        )
                        return@onClick
                    }
                    //不需要流程
                    if (contractModel != 0 && viewModel.contractMemoType.get() != 3) {
                        // Without approval, a memo outside type 3 needs at least two signers.
                        if (binding.bNum.text.toString().toInt() < 2) {
                            ToastUtils2.showShort(R.string.str_contract_t125)
                            return@onClick
                        }
                    }
                    // No-approval map: empty checker and signer ids, and promoterIsSeal false
                    // whatever the seal box shows.
                    val bodyMap = hashMapOf<String, Any>()
                    bodyMap["contractId"] = contractId
                    bodyMap["operatorId"] = user_2.userEnterpriseId.toString()
                    bodyMap["checkerIds"] = "" //审核人
                    bodyMap["checkerIsSeal"] = false  //审核人用印
                    bodyMap["signerIds"] = "" // 签署人id，多个逗号分隔
                    bodyMap["promoterIsSeal"] = false // 发起方是否需要用印，true需要用印
                    bodyMap["isParticipation"] =
                        binding.participationCheck.isChecked // 我方是否需要参与   true 需要参与
                    bodyMap["memberCount"] =
                        binding.bNum.text.toString()// 合同签署人数
                    bodyMap["isOrder"] = binding.orderCheck.isChecked // 是否需要签署顺序
                    viewModel.updateContract(
                        contractId,
                        binding.name.text.toString(),
                        bodyMap,
                        folderID,
                        true,
                        binding.participationCheck.isChecked,
                        binding.bNum.text.toString(),
                        fileSize,
                        contractModel
                    )
                } else {
                    // Auth holding "3", "0" or "1": the same checks, arranged differently.
                    if (contractModel != 0 && viewModel.contractMemoType.get() != 3) {
                        if ("作废合同" == zfht) {
                            val numb = binding.bNum.text.toString().trim()
                            if (!numb.isNullOrEmpty()) {
                                // A voided memo fixed at exactly one signer (max = min = 1) needs
                                // any checker or signer; at other counts below 2 it needs a
                                // signer. Example: max = min = 1, bNum "1" and both lists empty
                                // shows the toast.
                                if (numb.toInt() == viewModel.max.get() && numb.toInt() == viewModel.min.get() && numb.toInt() == 1) {
                                    if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {
                                        ToastUtils2.showShort("至少设置一个审核/签章人员")
                                        return@onClick
                                    }
                                } else if (numb.toInt() < 2 && arrayList2.size - 1 < 1) {
                                    ToastUtils2.showShort("至少设置一个签章人员")
                                    return@onClick
                                }
                            }
                        } else if ("2" == viewModel.participation.get()) {   //参与我方签署
                            // Participation "2" requires the participation box ticked.
                            if (!binding.participationCheck.isChecked) {
                                ToastUtils2.showShort("当前便签需开启我方需要签署")
                                return@onClick
                            }
                            // With officialSeal "2" and fewer than two signers, approval must be
                            // ticked and at least one signer set.
                            if ("2" == viewModel.officialSeal.get() && binding.bNum.text.toString().toInt() < 2) {
                                if (!binding.approvalCheck.isChecked) {
                                    ToastUtils2.showShort("当前便签需开启审批流程")
                                    return@onClick
                                }
                                if (arrayList2.size - 1 < 1) {
                                    ToastUtils2.showShort("至少设置一个签章人员")
                                    return@onClick
                                }
                            }
                        } else if ("3" != viewModel.participation.get() && "4" != viewModel.participation.get()
                            && "5" != viewModel.participation.get() && binding.bNum.text.toString().toInt() < 2
                        ) {
                            // Participation values other than "3", "4" and "5" with fewer than two
                            // signers: checker or signer when participating, checker when not.
                            if (binding.participationCheck.isChecked) {
                                if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {   //列表最后一项为添加按钮
                                    ToastUtils2.showShort("至少设置一个审核或签章人员")
                                    return@onClick
                                }
                            } else if (arrayList.size - 1 < 1) {
                                ToastUtils2.showShort("至少设置一个审核人员")
                                return@onClick
                            }
                        }
                    }

                    // Approval path for these auth codes; the branches below decide when an empty
                    // signer list passes.
                    if (binding.approvalCheck.isChecked) {
                        var shids = ""
                        var i = arrayList.size - 2
                        while (i > -1) {
                            shids = arrayList[i].sid + "," + shids
                            i--
                        }

                        var qsids = ""
                        var i2 = arrayList2.size - 2
                        while (i2 > -1) {
                            qsids = arrayList2[i2].id + "," + qsids
                            i2--
                        }
                        val bodyMap = hashMapOf<String, Any>()
                        bodyMap.put("contractId", contractId)
                        bodyMap.put("operatorId", user_2.userEnterpriseId.toString())
                        if (binding.participationCheck.isChecked) { //我方需要参与
                            if (shids.length > 1) {
                                bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                bodyMap.put("checkerIsSeal", false)
                            } else {
                                bodyMap.put("checkerIds", "")
                                bodyMap.put("checkerIsSeal", false)
                            }

                            //发起方需要用印
                            if (qsids.length > 1) {
                                bodyMap.put("signerIds", qsids.substring(0, qsids.length - 1))
                            } else {

                                //必填
                                if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                    // Without "3": outside "作废合同" an empty signer list is refused;
                                    // a voided contract fixed at one signer needs a checker, and
                                    // any other voided contract is refused only when checkers are
                                    // set.
                                    if (!user_2.auth!!.contains("3")) {
                                        if ("作废合同" != zfht) {
                                            ToastUtils2.showShort(R.string.str_contract_t95)
                                            return@onClick
                                        } else {
                                            val numb = binding.bNum.text.toString().trim()
                                            if (!numb.isNullOrEmpty()) {
                                                if (numb.toInt() == viewModel.max.get() && numb.toInt() == viewModel.min.get() && numb.toInt() == 1) {
                                                    if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {
                                                        ToastUtils2.showShort("至少设置一个审核/签章人员")
                                                        return@onClick
                                                    }
                                                } else {
                                                    if (shids.length > 1) {
                                                        ToastUtils2.showShort(R.string.str_contract_t95)
                                                        return@onClick
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With "3": checkers without signers are refused and an
                                        // empty pair passes; a voided contract follows the same
                                        // fixed-one-signer rule as above.
                                        if ("作废合同" != zfht) {
                                            if (shids.length > 1) {
                                                ToastUtils2.showShort(R.string.str_contract_t95)
                                                return@onClick
                                            }
                                        } else {

                                            val numb = binding.bNum.text.toString().trim()
                                            if (!numb.isNullOrEmpty()) {
                                                if (numb.toInt() == viewModel.max.get() && numb.toInt() == viewModel.min.get() && numb.toInt() == 1) {
                                                    if (arrayList.size - 1 < 1 && arrayList2.size - 1 < 1) {
                                                        ToastUtils2.showShort("至少设置一个审核/签章人员")
                                                        return@onClick
                                                    }
                                                } else {
                                                    if (shids.length > 1) {
                                                        ToastUtils2.showShort(R.string.str_contract_t95)
                                                        return@onClick
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                bodyMap.put("signerIds", "")
                            }

                        } else {
                            //我方不需要参与
                            if (shids.length > 1) {
                                bodyMap.put("checkerIds", shids.substring(0, shids.length - 1))
                                bodyMap.put("checkerIsSeal", false)

                            } else if (user_2.auth != null && (contractModel == 0 || viewModel.contractMemoType.get() == 3)) {
                                //必填
                                ToastUtils2.showShort(R.string.str_contract_t93)
                                // Not participating with no checkers: model 0 or memo type 3
                                // refuses with t93 for every auth code here.
                                return@onClick
                            }
                            bodyMap.put("signerIds", "")
                        }
                        bodyMap["promoterIsSeal"] =
                            binding.promoterSealCheck.isChecked // 发起方是否需要用印，true需要用印
                        bodyMap["isParticipation"] =
                            binding.participationCheck.isChecked // 我方是否需要参与   true 需要参与
                        bodyMap["memberCount"] =
                            binding.bNum.text.toString()// 合同签署人数
                        bodyMap["isOrder"] = binding.orderCheck.isChecked // 是否需要签署顺序
                        if (arrayList.size > 1 && arrayList2.size > 1) {
                            if (arrayList[arrayList.size - 2].sid == arrayList2[0].id) {
                                val registerDialog = ImageInputDialog(this, R.style.MyDialog)
                                registerDialog.setTitle(getString(R.string.str_toast_t7))
                                registerDialog.setMessage(getString(R.string.str_contract_t96))
                                registerDialog.setCancelable(false)
                                registerDialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                                    viewModel.updateContract(
                                        contractId,
                                        binding.name.text.toString(),
                                        bodyMap,
                                        folderID,
                                        true,
                                        binding.participationCheck.isChecked,
                                        binding.bNum.text.toString(),
                                        fileSize,
                                        contractModel
                                    )
                                    if (!isDestroyed) {
                                        registerDialog.dismiss()
                                    }
                                }
                                registerDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                                    if (!isDestroyed) {
                                        registerDialog.dismiss()
                                    }
                                }
                                registerDialog.show()
                                return@onClick
                            }
                        }
                        viewModel.updateContract(
                            contractId,
                            binding.name.text.toString(),
                            bodyMap,
                            folderID,
                            true,
                            binding.participationCheck.isChecked,
                            binding.bNum.text.toString(),
                            fileSize,
                            contractModel
                        )

                    } else {
                        //不需要流程
                        if (contractModel != 0 && viewModel.contractMemoType.get() != 3) {
                            // Without approval, a memo outside type 3 with fewer than two signers
                            // is told to turn approval on.
                            if (binding.bNum.text.toString().toInt() < 2) {
                                ToastUtils2.showShort("请开启审批流程")
                                return@onClick
                            }
                        }
                        val bodyMap = hashMapOf<String, Any>()
                        bodyMap["contractId"] = contractId
                        bodyMap["operatorId"] = user_2.userEnterpriseId.toString()
                        bodyMap["checkerIds"] = "" //审核人
                        bodyMap["checkerIsSeal"] = false  //审核人用印
                        bodyMap["signerIds"] = "" // 签署人id，多个逗号分隔
                        // As in the other no-approval path, the seal box is ignored and false is
                        // sent.
                        bodyMap["promoterIsSeal"] = false // 发起方是否需要用印，true需要用印
                        bodyMap["isParticipation"] =
                            binding.participationCheck.isChecked // 我方是否需要参与   true 需要参与
                        bodyMap["memberCount"] =
                            binding.bNum.text.toString()// 合同签署人数
                        bodyMap["isOrder"] = binding.orderCheck.isChecked // 是否需要签署顺序
                        viewModel.updateContract(
                            contractId,
                            binding.name.text.toString(),
                            bodyMap,
                            folderID,
                            true,
                            binding.participationCheck.isChecked,
                            binding.bNum.text.toString(),
                            fileSize,
                            contractModel
                        )
                    }
                }
            } else {
                // No auth string: an empty map with the false flag, keeping the name,
                // participation, count, folder, size and model.
                val bodyMap = hashMapOf<String, Any>()
                viewModel.updateContract(
                    contractId,
                    binding.name.text.toString(),
                    bodyMap,
                    folderID,
                    false,
                    binding.participationCheck.isChecked,
                    binding.bNum.text.toString(),
                    fileSize,
                    contractModel
                )
            }

        }
    }


    /**
     * Shows the approval section and sets its state from the auth string, contype, contractModel
     * and contractMemoType; called from initData and from the initiate observer.
     */
    private fun todoThis() {
        binding.approvalCheckLayout.visibility = View.VISIBLE
        if (user_2.auth != null) {
            // Auth "3" turns approval off and hides every approver list.
            if (user_2.auth!!.contains("3")) {
                binding.approvalCheck.isChecked = false
                binding.approverLayout.visibility = View.GONE
                binding.participantApproverLayout.visibility = View.GONE
            } else {
                // Otherwise approval is ticked, and locked for contype 4, model 0 or memo type 3;
                // no shown code enables it again.
                binding.approvalCheck.isChecked = true
                if (viewModel.contype.get() == 4 || contractModel == 0 || viewModel.contractMemoType.get() == 3) {
                    binding.approvalCheck.isEnabled = false
                }
                binding.approverLayout.visibility = View.VISIBLE

                // Same participant-row rule as in the participation listener: fixed one signer on
                // a voided contract hides it, the memo model shows it only for type 3.
                if (contractModel != 1)
                {
                    if ("作废合同" == zfht) {
                        if (viewModel.max.get() == viewModel.min.get()) {
                            if (viewModel.max.get() == 1) {  //固定1人
                                binding.participantApproverLayout.visibility = View.GONE
                            } else {
                                binding.participantApproverLayout.visibility = View.VISIBLE
                            }
                        } else {
                            binding.participantApproverLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.participantApproverLayout.visibility = View.VISIBLE
                    }
                } else {
                    if (viewModel.contractMemoType.get() != 3) {
                        binding.participantApproverLayout.visibility = View.GONE
                    } else {
                        binding.participantApproverLayout.visibility = View.VISIBLE
                    }

                }

            }

        }
    }

    /**
     * Back returns isUpdate as "isRefush" and finishes, matching the arrow; other keys go to the
     * base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putExtra("isRefush", viewModel.isUpdate.get())
            setResult(-1, intent)
            finish()
            handled = true
        } else {
            handled = super.onKeyDown(keyCode, event!!)
        }
        return handled
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone; s must not be
     * null.
     */
    fun stampToTime(s: Long?): String {
        val res: String
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(s!!)
        res = simpleDateFormat.format(date)
        return res
    }

    /**
     * Removes the three RxBus subscriptions before the base teardown, so handlers no longer touch
     * this activity's views.
     */
    override fun onDestroy() {
        RxSubscriptions.remove(mSubscription0)
        RxSubscriptions.remove(mSubscription)
        RxSubscriptions.remove(mSubscription2)
        super.onDestroy()
    }

    /**
     * Subscribes to DrBean, ShBean and QsBean events. Handlers are delivered through
     * observeOn(mainThread), which queues them until initViewObservable has returned and adapter1
     * and adapter2 exist.
     */
    private fun recieveEvent() {
        // Only this stream subscribes on the io scheduler; all three deliver on the main thread.
        mSubscription0 = RxBus.getDefault().toObservable(DrBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bean: DrBean ->
                drBean = bean
                // A DrBean with a null or empty id puts its mobile into signatoryMobile; the bean
                // is stored in drBean either way.
                if (drBean.id == null || drBean.id.length <= 0) {
                    viewModel.signatoryMobile.set(drBean.mobile)
                }

            }
        mSubscription = RxBus.getDefault().toObservable(ShBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bean: ShBean ->
                for (i in arrayList.size - 1 downTo 0) {
                    // The same sid already among the checkers is refused with t98.
                    if (bean.sid == arrayList[i].sid) {
                        ToastUtils2.showShort(R.string.str_contract_t98)
                        return@subscribe
                    }
                }

                // Without ordering, a person already among the signers cannot become a checker;
                // with ordering on, both roles are allowed.
                if (!binding.orderCheck.isChecked) {
                    for (i in arrayList2.size-1 downTo 0) {
                        if (bean.sid == arrayList2[i].id) {
                            ToastUtils2.showLong(R.string.str_contract_t94)
                            return@subscribe
                        }
                    }

                }

                // Inserted before the empty last entry, then the grid gets the whole list.
                arrayList.add(arrayList.size - 1, bean)
                adapter1.appendList(arrayList)

            }

        mSubscription2 = RxBus.getDefault().toObservable(QsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bean: QsBean ->
                for (i in arrayList2.size - 1 downTo 0) {
                    // The same id already among the signers is refused with t98.
                    if (bean.id == arrayList2[i].id) {
                        ToastUtils2.showShort(R.string.str_contract_t98)
                        return@subscribe
                    }
                }

                // Without ordering, a person already among the checkers cannot become a signer.
                if (!binding.orderCheck.isChecked) {
                    for (i in arrayList.size-1 downTo 0) {
                        if (bean.id == arrayList[i].sid) {
                            ToastUtils2.showLong(R.string.str_contract_t94)
                            return@subscribe
                        }
                    }
                }
                // Memo model with at most one signer and both lists still empty: the user's own
                // enterprise id cannot be the first signer.
                if (contractModel == 1) {
                    if (binding.bNum.text.toString().toInt() <= 1) {

                        if (arrayList.size - 1 == 0 && arrayList2.size - 1 == 0) {
                            if (bean.id == user_2.userEnterpriseId) {
                                ToastUtils2.showShort("无审核人员，第一个签章人员不能设置自己")
                                return@subscribe
                            }
                        }
                    }


                }
                arrayList2.add(arrayList2.size - 1, bean)
                adapter2.appendList(arrayList2)

            }

        // Registered so onDestroy can remove them.
        RxSubscriptions.add(mSubscription0)
        RxSubscriptions.add(mSubscription)
        RxSubscriptions.add(mSubscription2)

    }

    /**
     * Builds the view model through the AppViewModelFactory singleton, scoped to this activity by
     * ViewModelProvider.
     */
    override fun initViewModel(): InitiatingTheContractViewModel {
        val instance: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, instance).get(
            InitiatingTheContractViewModel::class.java
        )
    }

    override fun updateNetConnectionStatus(isVisible: Boolean?) {}

    /**
     * Opens an attached list below view without a shadow, letting touches pass through, shifted by
     * the given offsets and with an empty icon array.
     */
    fun clickAct(view: View?, id: String, arrayOf: Array<String>) { //点击三个点
        val popupView: BasePopupView = XPopup.Builder(this)
            .hasShadowBg(false)
            .isClickThrough(true)
            .popupPosition(PopupPosition.Bottom)
            .atView(view)
            .offsetY(-90)
            .offsetX(20)
            .asAttachList(arrayOf, IntArray(0), { position, text ->
                if (position == 0) {
                    // The single entry opens MoveToActivity with the contract id as "substring"
                    // and folderID as "id".
                    val bundle = Bundle()
                    bundle.putString("substring", id)
                    bundle.putString("id", folderID)
                    startActivity(MoveToActivity::class.java, bundle)
                }
            }, 0, 0)
        popupView.show()
    }

    /**
     * timesYear, timesMooth and timesDay format epoch milliseconds in the default time zone and
     * return "" for null; timesMooth gives "03" for March.
     */
    private fun timesYear(s: Long?): String? {
        val sdf = SimpleDateFormat("yyyy")
        var date = ""
        if (s != null) {
            date = sdf.format(s)
        }
        return date
    }

    private fun timesMooth(s: Long?): String? {
        val sdf = SimpleDateFormat("MM")
        var date = ""
        if (s != null) {
            date = sdf.format(s)
        }
        return date
    }

    private fun timesDay(s: Long?): String? {
        val sdf = SimpleDateFormat("dd")
        var date = ""
        if (s != null) {
            date = sdf.format(s)
        }
        return date
    }

    /**
     * Parses text in the pattern yyyy年MM月dd日 in the default time zone and returns that day's
     * midnight as epoch milliseconds in decimal; text that does not fit makes parse throw
     * ParseException.
     */
    fun dateToStamp(s: String): String {
        val res: String
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        // 将时间字符串转换为时间戳
        val time: Date = simpleDateFormat.parse(s)
        val ts = time.time
        res = ts.toString() + ""
        return res
    }

    /**
     * true makes the field focusable, focuses it and asks the window to keep the keyboard visible;
     * false removes focusability and asks to keep it hidden.
     */
    fun showSoftInputFromWindow(activity: Activity, editText: EditText, b: Boolean) {
        if (b) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

    }

    /**
     * API R and later read Context.display; earlier versions use the deprecated
     * WindowManager.defaultDisplay. Callers below assume a non-null result.
     */
    fun getDisplay(context: Context): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplayApiR(context)
        } else {
            getDisplayApiL(context)
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    @Suppress("DEPRECATION")
    private fun getDisplayApiL(context: Context): Display? {
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    //分享弹窗
    fun buttomShow() {
        // Share sheet spanning the display width, anchored at the bottom; qx closes it.
        val dialog = Dialog(this, R.style.BottomDialog)
        val view: View = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_share, null)
        dialog.setContentView(view)
        val qx = view.findViewById<TextView>(R.id.qx)
        f.onClicks(qx) {
            dialog.dismiss()
        }
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = -2
        view.layoutParams = params
        val display = getDisplay(this)
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        lp.width = display!!.width // 宽度
        lp.gravity = Gravity.BOTTOM //底部
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        dialogWindow.attributes = lp

        dialog.show()
    }


    //时间弹窗
    private fun buttomTimeShow() {
        // Date dialog centered on screen at the display width; qx closes it and queding hands the
        // picked date on.
        val dialog = Dialog(this, R.style.MyDialog)
        val view: View = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_time, null)
        dialog.setContentView(view)
        val qx = view.findViewById<ImageView>(R.id.qx)
        val queding = view.findViewById<TextView>(R.id.queding)
        val dickdata = view.findViewById<DatePicker>(R.id.dp_dickdate)
        f.onClicks(qx) {
            dialog.dismiss()
        }
        // Days before now cannot be picked.
        dickdata.minDate = System.currentTimeMillis()
        if (viewModel.endDate.get()!=null){
            // endDate goes through toString and toLong, so it must hold epoch milliseconds as a
            // number. Months from "MM" start at 1 while DatePicker.updateDate counts from 0, hence
            // the -1: "03" becomes 2.
            var year = timesYear((viewModel.endDate.get().toString()+"").toLong())
            var month = timesMooth((viewModel.endDate.get().toString()+"").toLong())
            var day = timesDay((viewModel.endDate.get().toString()+"").toLong())
            dickdata.updateDate(year!!.toInt(), month!!.toInt()-1, day!!.toInt())
        }

        // The picker is passed inside a Ref.ObjectRef, with this activity and the dialog, to
        // ConfirmTimeAction, which is attached to queding.
        val dp_dickdate = Ref.ObjectRef<DatePicker>()
        dp_dickdate.element = dickdata
        f.onClicks(queding, ConfirmTimeAction(dp_dickdate, this, dialog))
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = -2
        view.layoutParams = params
        val display = getDisplay(this)
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        lp.width = display!!.width // 宽度
        lp.gravity = Gravity.CENTER //居中
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        dialogWindow.attributes = lp

        dialog.show()
    }

    //签署二维码弹窗
    private fun mydialog() {
        // Bottom sheet with a QR code for the contract plus three actions: sdtj opens
        // ChooseActivity with type 3, sms opens the contact list route with contractId, and
        // fxdwshy swaps to the share sheet.
        val dialog = Dialog(this, R.style.BottomDialog)
        val view: View = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_qsf, null)
        dialog.setContentView(view)
        val qx = view.findViewById<ImageView>(R.id.qx)
        val sdtj = view.findViewById<TextView>(R.id.sdtj)
        val image = view.findViewById<ImageView>(R.id.image)
        val fxdwshy = view.findViewById<TextView>(R.id.fxdwshy)
        val sms = view.findViewById<TextView>(R.id.sms)
        f.onClicks(qx) {
            dialog.dismiss()
        }
        f.onClicks(sdtj) {
            val bundle = Bundle()
            bundle.putInt("type", 3)
            startActivity(ChooseActivity::class.java, bundle)
            dialog.dismiss()
        }
        f.onClick(sms) {
            ARouter.getInstance().build("/My/ContactListActivity").withString("codes", "1201")
                .withString("contractId", contractId).navigation()
        }
        // The QR payload is a KeyBean of type 3 with the contract id, promoter name and company,
        // contract name and the current time.
        val keyBean = KeyBean()
        keyBean.setType(3)
        keyBean.setuId(contractId)
        keyBean.setRealName("" + (if (fromJson.promoter != null) fromJson.promoter?.realName else ""))
        keyBean.setCompany(fromJson.promoterEnterpriseName)
        keyBean.setContractName("" + (if (fromJson.name != null) fromJson.name else ""))
        keyBean.setDate(System.currentTimeMillis())
        try {
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val json = gson.toJson(keyBean)
            // Debug builds encode the plain Gson JSON, others the CryptoUtil.Encrypt output of the
            // same JSON; dp sizes are converted with DensityUtils before use.
            val bitmap: Bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
                "" + (if (AppConfig.isDebug) gson.toJson(keyBean) else CryptoUtil.Encrypt(json)),
                DensityUtils.dp2px(applicationContext, 300f),
                -16777216,
                -1,
                BitmapFactory.decodeResource(resources, R.drawable.logo2),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 5f),
                ContextCompat.getColor(this, R.color.white)
            )
            Glide.with(view).load(bitmap).into(image)
        } catch (e: Exception) {
            // A failure only logs the message; the sheet still opens without the image.
            LogUtils.e(e.message)
        }
        // Opening the share sheet closes this one.
        f.onClicks(fxdwshy) {
            buttomShow()
            dialog.dismiss()
        }
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = -2
        view.layoutParams = params
        val display = getDisplay(this)
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        lp.width = display!!.width // 宽度
        lp.gravity = Gravity.BOTTOM //底部
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        dialogWindow.attributes = lp

        dialog.show()
    }
}
