/*
 * Lets the user choose approvers and signers for a contract, then submits that choice to the view
 * model. There are two grid lists: arrayList holds ShBean approvers and arrayList2 holds QsBean
 * signers. Each list ends in an empty placeholder bean that renders as the add tile, and new
 * entries are inserted just before it. Entries come from beans on RxBus and from the checkers and
 * signers loaded through uc.recycler1. The order checkbox switches between serial mode and
 * parallel mode, and in parallel mode one id may not be both an approver and a signer. Saving
 * turns both lists into comma-joined id strings and checks them against participation,
 * contractModel and user_2.auth; it then either calls setUpCheckerAndSigner at once or runs a
 * permission request and a face liveness check, whose result, handled by the launcher registered
 * in initParam, leads to the same call.
 */
package com.example.module_contract.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.bumptech.glide.Glide
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import com.example.module_contract.bean.QsBean
import com.example.module_contract.bean.ShBean
import com.google.gson.GsonBuilder
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClicks
import unnamed.ActivityApproverBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxSubscriptions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2

class ApproverActivity : BaseActivity<ActivityApproverBinding, ApproverViewModel>() {
    /**
     * Read from the "isCreator" extra; it only changes which labels and which company text
     * initData shows.
     */
    private var isCreator: Boolean = false //是否是发起人
    /**
     * Starts from the "isParticipation" extra and then follows participateCheckbox. It picks the
     * save branch, decides whether the face check is skipped, and is sent as "isParticipation".
     */
    private var isParticipation: Boolean = false
    private var contractId: String = ""
    /**
     * Assigned in initViewObservable. The RxBus handlers, the order listener and the recycler1
     * observer all push arrayList through it.
     */
    lateinit var adapter1: BaseRecyclerAdapter<ShBean>
    lateinit var adapter2: BaseRecyclerAdapter<QsBean>
    /**
     * Both subscriptions are created in recieveEvent and removed in onDestroy. They are lateinit,
     * so onDestroy depends on recieveEvent having run.
     */
    private lateinit var mSubscription: Disposable
    private lateinit var mSubscription2: Disposable
    /**
     * Approvers shown in approverRecycler. The last element is the empty ShBean placeholder, so
     * real approvers sit at indices 0 until size - 1, and every insert goes at size - 1 to keep
     * the placeholder last.
     */
    val arrayList: ArrayList<ShBean> = ArrayList()
    /**
     * Signers shown in signerRecycler, with the same trailing-placeholder layout as arrayList.
     */
    val arrayList2: ArrayList<QsBean> = ArrayList()
    var name: String = ""
    var company: String = ""
    /**
     * Mirrors checkbox1 and is sent as promoterIsSeal. It is updated on checkbox1 clicks, reset to
     * false when participation toggles, and set from promoterIsSign when data loads.
     */
    var che1: Boolean = false
    /**
     * From the "contractModel" extra, default 0. When it is non-zero, receive decides the tips,
     * and saving needs a signer unless auth contains "3". When it is 0, the save branches apply
     * their own empty-list checks.
     */
    private var contractModel: Int = 0
    private var receive: String = ""
    /**
     * Launches the face liveness screen; its callback, set up in initParam, submits on success.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * 手机GPS定位是否开启
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        // Only checks whether a provider is switched on in system settings, not whether location
        // permission is granted; either GPS or network being enabled counts as on.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }


    // 提示去设置中授予权限
    fun prdialog(list: List<String>) {
        // Called from onDenied when showRationale is true. The confirm button opens the system
        // permission page for the permissions passed in list, and cancel just closes the dialog.
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_toast_t20))
        dialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            // 直接跳转到应用权限界面
            XXPermissions.startPermissionActivity(this, list)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(
            getString(R.string.str_dialog_t4)
        ) { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Subscribes to ShBean and QsBean events and handles them on the main thread, so the lists and
     * adapters are only changed on the UI thread. Each handler first rejects a duplicate, then in
     * parallel mode rejects someone already in the other list, and only then inserts.
     */
    private fun recieveEvent() {
        mSubscription = RxBus.getDefault().toObservable(ShBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bean ->
                // 审批人不能重复添加
                for (i in (0 until arrayList.size).reversed()) {
                    if (bean.sid == arrayList[i].sid) {
                        ToastUtils2.showShort(R.string.str_contract_t98)
                        return@subscribe
                    }
                }
                // An unchecked orderCheckbox means parallel mode (see the 串行/并行 comments in the
                // adapters), where one person in both lists is refused; in serial mode the same
                // person may appear in both.
                if (!binding.orderCheckbox.isChecked) {
                    //并行时，审批人不能同时是签署人
                    for (i in (0 until arrayList2.size).reversed()) {
                        if (bean.sid == arrayList2[i].id) {
                            ToastUtils2.showLong(R.string.str_contract_t94)
                            return@subscribe
                        }
                    }
                }
                // Inserting at size - 1 keeps the placeholder last; for example [A, placeholder]
                // becomes [A, B, placeholder]. The whole list is then handed to appendList again.
                arrayList.add(arrayList.size - 1, bean)
                adapter1.appendList(arrayList)
            }
        // Same as the approver handler with the roles swapped: signers are matched on id and
        // approvers on sid.
        mSubscription2 = RxBus.getDefault().toObservable(QsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bean ->
                // 签署人不能重复添加
                for (i in (0 until arrayList2.size).reversed()) {
                    if (bean.id == arrayList2[i].id) {
                        ToastUtils2.showShort(R.string.str_contract_t98)
                        return@subscribe
                    }
                }
                if (!binding.orderCheckbox.isChecked) {
                    //并行时，签署人不能同时是审批人
                    for (i in (0 until arrayList.size).reversed()) {
                        if (bean.id == arrayList[i].sid) {
                            ToastUtils2.showLong(R.string.str_contract_t94)
                            return@subscribe
                        }
                    }
                }
                arrayList2.add(arrayList2.size - 1, bean)
                adapter2.appendList(arrayList2)
            }
        // Registered with RxSubscriptions so onDestroy can remove them by the same references.
        RxSubscriptions.add(mSubscription)
        RxSubscriptions.add(mSubscription2)
    }

    override fun onDestroy() {
        // Both subscriptions are taken out of RxSubscriptions before the base class tears the
        // activity down.
        RxSubscriptions.remove(mSubscription)
        RxSubscriptions.remove(mSubscription2)
        super.onDestroy()
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_approver
    }

    /**
     * Reads every launch extra with a fallback (empty string, false or 0), so later code never
     * sees a null extra, and registers the result launcher.
     */
    override fun initParam() {
        super.initParam()
        isCreator = intent.getBooleanExtra("isCreator", false)
        isParticipation = intent.getBooleanExtra("isParticipation", false)
        contractId = intent.getStringExtra("contractId") ?: ""
        name = intent.getStringExtra("name") ?: ""
        company = intent.getStringExtra("company") ?: ""
        contractModel = intent.getIntExtra("contractModel", 0)
        receive = intent.getStringExtra("receive") ?: ""
        // registerForActivityResult has to be called before the activity reaches STARTED. The
        // callback checks the liveness result and, on success, rebuilds the checker and signer map
        // and submits it.
        intentActivityResultLauncher =
            registerForActivityResult(StartActivityForResult()) { result ->
                if (null != result.data && result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val pictureChange = data!!.getBooleanExtra("picture", false)
                    val type = data.getIntExtra("type", 0)
                    // Submission needs both a true "picture" flag and "type" equal to 1 in the
                    // returned Intent.
                    if (pictureChange) {
                        BitmapCache.getInstance().bitmap
                        if (type == 1) {
                            // Location services must be on; otherwise a toast is shown and nothing
                            // is submitted.
                            val locService = isLocServiceEnable(this)
                            if (locService) {
                                var shaArray = ""
                                var qianArray = ""
                                // Walks from index size - 2 down to 0, which skips the
                                // placeholder, and prepends each id. The result keeps list order
                                // and has a trailing comma: sids [7, 9] give "7,9,".
                                for (i in (0 until arrayList.size - 1).reversed()) {
                                    shaArray = arrayList[i].sid + "," + shaArray
                                }
                                for (i in (0 until arrayList2.size - 1).reversed()) {
                                    qianArray = arrayList2[i].id + "," + qianArray
                                }
                                val map = HashMap<String, Any>()
                                map["contractId"] = contractId
                                // operatorId is the user id when userEnterpriseId is null or
                                // empty, and the enterprise id otherwise.
                                if (user_2.userEnterpriseId.isNullOrEmpty()) {
                                    map["operatorId"] = user_2.user!!.id
                                } else {
                                    map["operatorId"] = "" + user_2.userEnterpriseId
                                }
                                // Any non-empty id yields at least "x,", so a length above 1 means
                                // at least one approver. substring then drops the trailing comma,
                                // turning "7,9," into "7,9".
                                if (shaArray.length > 1) {
                                    map.put("checkerIds", shaArray.substring(0, shaArray.length - 1))
                                    map.put("checkerIsSeal", false)
                                } else {
                                    // With no approvers, submission goes on only if auth contains
                                    // "3". If auth is null, neither checker key is set and the
                                    // call still goes ahead.
                                    if (user_2.auth != null) {
                                        if (user_2.auth!!.contains("3")) {
                                            map.put("checkerIds", "")
                                            map.put("checkerIsSeal", false)
                                        } else {
                                            ToastUtils2.showShort(R.string.str_contract_t93)
                                            return@registerForActivityResult
                                        }
                                    }
                                }
                                if (qianArray.length > 1) {
                                    map.put(
                                        "signerIds",
                                        qianArray.substring(0, qianArray.length - 1)
                                    )
                                } else {
                                    map.put("signerIds", "")
                                }
                                // The flags come from current state: che1, isParticipation, and
                                // the order checkbox, which is true for serial.
                                map.put("promoterIsSeal", che1)
                                map.put("isParticipation", isParticipation)
                                map.put("isOrder", binding.orderCheckbox.isChecked)
                                viewModel.setUpCheckerAndSigner(map, this, contractId)
                            } else {
                                //定位服务未开启
                                ToastUtils2.showShort(R.string.str_faceplatform_t5)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fills the header texts, sets participantTip from auth, then asks the view model for the
     * contract's existing checkers and signers; the answer comes back through uc.recycler1.
     */
    override fun initData() {
        super.initData()
        binding.contractName.text = "$name"
        if (!isCreator) { //不是发起人
            binding.roleLabel.text = getString(R.string.str_contract_t6)
            // Non-creators see their own real name and enterprise name joined by @, formatted into
            // str_contract_t86; creators see the company extra instead.
            val data = String.format(getString(R.string.str_contract_t86), "${user_2.user?.realName}@${user_2.enterprise?.name}")
            binding.companyInfo.text = data
            binding.participateLabel.text = getString(R.string.str_contract_t90)
            binding.checkbox1.text = getString(R.string.str_contract_t91)
        } else {
            val data = String.format(getString(R.string.str_contract_t85), "$company")
            binding.companyInfo.text = data
        }
        // participantTip is hidden when auth contains "3" and shown otherwise. initViewObservable
        // also writes this visibility.
        if (user_2.auth != null) {
            if (user_2.auth!!.contains("3")) {
                binding.participantTip.visibility = View.GONE
            } else {
                binding.participantTip.visibility = View.VISIBLE
            }
        }


        // Uses the same contractId and operatorId pair as the submit maps; the creator and
        // non-creator branches make the same request.
        val publicTemplate = HashMap<String, Any>()
        publicTemplate["contractId"] = contractId
        if (user_2.userEnterpriseId.isNullOrEmpty()) {
            publicTemplate["operatorId"] = user_2.user!!.id
        } else {
            publicTemplate["operatorId"] = "" + user_2.userEnterpriseId //企业ID
        }
        if (isCreator) {
            //发起人
            viewModel.listCheckerListAndSigner(publicTemplate)
        } else {
            viewModel.listCheckerListAndSigner(publicTemplate)
        }
    }

    override fun initVariableId(): Int {
        return BindingConstants.NINE
    }

    /**
     * ViewModelProvider scoped to this activity returns the same ApproverViewModel instance across
     * configuration changes.
     */
    override fun initViewModel(): ApproverViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ApproverViewModel::class.java)
    }

    /**
     * Wires up everything interactive: the RxBus events, the two adapters and their placeholders,
     * the checkboxes, the save button, and the two view-model observers.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        recieveEvent() //监听事件
        //注册UI事件
        Glide.with(this).load(user_2.user!!.photo).into(binding.avatar)
        binding.userName.text = "" + user_2.user!!.realName
        binding.approverRecycler.layoutManager = GridLayoutManager(this, 2)
        adapter1 = object :BaseRecyclerAdapter<ShBean>(this, R.layout.item_approver){
            override fun convert(holder: ItemViewHolder, bean: ShBean?, position: Int) {
                val lin = holder.getView(R.id.lin) as LinearLayout
                val next = holder.getView(R.id.next) as ImageView
                val image = holder.getView(R.id.image) as ImageView
                val name = holder.getView(R.id.name) as TextView
                val add = holder.getView(R.id.add) as ImageView
                val dele = holder.getView(R.id.dele) as ImageView
                // The last position is the placeholder and shows only the add icon. Every other
                // position shows the avatar, the name and a connector icon.
                if (list.size - 1 == position) {
                    add.visibility = View.VISIBLE
                    lin.visibility = View.GONE
                    next.visibility = View.GONE
                } else {
                    add.visibility = View.GONE
                    lin.visibility = View.VISIBLE
                    next.visibility = View.VISIBLE
                    Glide.with(holder.convertView.context).load(bean!!.spicture).into(image)
                    name.text = bean.sname.toString()
                    // Serial mode draws ic_right_approver between entries and parallel mode draws
                    // the horizontal-line variant. The order listener calls notifyDataSetChanged,
                    // so existing tiles switch icons.
                    if (binding.orderCheckbox.isChecked) { //串行
                        Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver).into(next)
                    } else { //并行
                        Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver_hor_line).into(next)
                    }
                }
                // Opens ChooseActivity with type 1 for approvers; the signer adapter passes 2.
                add.onClicks {
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    startActivity(ChooseActivity::class.java, bundle)
                }
                dele.onClicks {
                    // position is the one bound in this convert call. notifyDataSetChanged rebinds
                    // every row, so later deletes use fresh positions.
                    arrayList.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }
        binding.approverRecycler.adapter = adapter1
        // The placeholder must be added before any insertion, because inserts go at size - 1,
        // which is -1 on an empty list and would throw IndexOutOfBoundsException.
        var shBean = ShBean("", "", "")
        arrayList.add(shBean)
        adapter1.appendList(arrayList)

        binding.signerRecycler.layoutManager = GridLayoutManager(this, 2)
        adapter2 = object :BaseRecyclerAdapter<QsBean>(this, R.layout.item_approver){
            override fun convert(holder: ItemViewHolder, bean: QsBean?, position: Int) {
                val lin = holder.getView(R.id.lin) as LinearLayout
                val next = holder.getView(R.id.next) as ImageView
                val image = holder.getView(R.id.image) as ImageView
                val name = holder.getView(R.id.name) as TextView
                val add = holder.getView(R.id.add) as ImageView
                val dele = holder.getView(R.id.dele) as ImageView
                if (list.size - 1 == position) {
                    add.visibility = View.VISIBLE
                    lin.visibility = View.GONE
                    next.visibility = View.GONE
                } else {
                    add.visibility = View.GONE
                    lin.visibility = View.VISIBLE
                    next.visibility = View.VISIBLE
                    Glide.with(holder.convertView.context).load(bean!!.picture).into(image)
                    name.text = bean.name.toString()
                    if (binding.orderCheckbox.isChecked) { //串行
                        Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver).into(next)
                    } else { //并行
                        Glide.with(holder.convertView.context).load(R.drawable.ic_right_approver_hor_line).into(next)
                    }
                }
                add.onClicks {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    startActivity(ChooseActivity::class.java, bundle)
                }
                dele.onClicks {
                    arrayList2.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }
        binding.signerRecycler.adapter = adapter2
        // Signer placeholder, with the same ordering rule as the approver one.
        var qsBean = QsBean("", "", "")
        arrayList2.add(qsBean)
        adapter2.appendList(arrayList2)
        // Starts che1 from the layout state of checkbox1.
        che1 = binding.checkbox1.isChecked
        // This is a click listener, not a change listener, so programmatic isChecked changes do
        // not reach che1 here; the participation listener and the recycler1 observer set che1
        // themselves.
        binding.checkbox1.onClicks {
            che1 = binding.checkbox1.isChecked
        }
        // Checking serial mode shows the order tip. Unchecking it for parallel mode hides the tip
        // and removes approvers who are also signers, since parallel mode forbids the overlap.
        binding.orderCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.orderTipTitle.visibility = View.VISIBLE
                binding.orderTipText.visibility = View.VISIBLE
            } else {
                binding.orderTipTitle.visibility = View.GONE
                binding.orderTipText.visibility = View.GONE
                var rmCount = 0
                if (arrayList2.size>1) {
                    //并行时移除同时是签署人的审批人
                    for (i in 0 until (arrayList2.size - 1)) {
                        if (arrayList.size>1) {
                            for (j in (0 until arrayList.size - 1).reversed()) {
                                if (arrayList[j].sid == arrayList2[i].id) {
                                    LogUtils.e("i=" + arrayList[j].sid + "------j=" + arrayList2[i].id)
                                    rmCount++
                                    arrayList.removeAt(j)
                                }
                            }
                        }
                    }
                }
                if (rmCount>0){
                    ToastUtils2.showLong(R.string.str_contract_t94)
                }
            }
            // Both grids are redrawn on either change, so the connector icons match the new mode.
            if (::adapter1.isInitialized) {
                adapter1.notifyDataSetChanged()
            }
            if (::adapter2.isInitialized) {
                adapter2.notifyDataSetChanged()
            }
        }
        // Sets the first visibility of checkbox1, the seal layout and the tips. Participation
        // shows checkbox1 and the seal layout, and the tips follow auth containing "3". When
        // contractModel is non-zero, receive equal to "2" shows participantTip instead of
        // nonParticipantTip, whatever auth holds.
        if (isParticipation) {
            binding.checkbox1.visibility = View.VISIBLE
            binding.checkbox1.isChecked = false
            binding.promoterSealLayout.visibility = View.VISIBLE
            if (user_2.auth != null) {
                if (user_2.auth!!.contains("3")) {
                    binding.participantTip.visibility = View.GONE
                    binding.nonParticipantTip.visibility = View.GONE
                } else {
                    binding.participantTip.visibility = View.VISIBLE
                    binding.nonParticipantTip.visibility = View.GONE
                }
            }
            if (contractModel != 0) {
                if ("2" == receive) {
                    binding.participantTip.visibility = View.VISIBLE
                    binding.nonParticipantTip.visibility = View.GONE
                } else {
                    binding.nonParticipantTip.visibility = View.VISIBLE
                    binding.participantTip.visibility = View.GONE

                }
            }
        } else {
            binding.checkbox1.visibility = View.GONE
            binding.checkbox1.isChecked = false
            binding.promoterSealLayout.visibility = View.GONE
            if (user_2.auth != null) {
                if (user_2.auth!!.contains("3")) {
                    binding.participantTip.visibility = View.GONE
                    binding.nonParticipantTip.visibility = View.VISIBLE
                } else {
                    binding.participantTip.visibility = View.GONE
                    binding.nonParticipantTip.visibility = View.VISIBLE
                }
            }
            if (contractModel != 0) {
                if ("2" == receive) {
                    binding.participantTip.visibility = View.VISIBLE
                    binding.nonParticipantTip.visibility = View.GONE
                } else {
                    binding.nonParticipantTip.visibility = View.VISIBLE
                    binding.participantTip.visibility = View.GONE

                }
            }
        }
        // Toggling participation unchecks checkbox1 and clears che1 in both directions, so an
        // earlier promoter-seal choice never carries over. Here the tips follow only auth, with no
        // contractModel override.
        binding.participateCheckbox.setOnCheckedChangeListener { _, isChecked ->
            isParticipation = isChecked
            che1 = false
            if (isChecked) {
                binding.checkbox1.visibility = View.VISIBLE
                binding.checkbox1.isChecked = false
                binding.promoterSealLayout.visibility = View.VISIBLE
                if (user_2.auth != null) {
                    if (user_2.auth!!.contains("3")) {
                        binding.participantTip.visibility = View.GONE
                        binding.nonParticipantTip.visibility = View.GONE
                    } else {
                        binding.participantTip.visibility = View.VISIBLE
                        binding.nonParticipantTip.visibility = View.GONE
                    }
                }
            } else {
                binding.checkbox1.visibility = View.GONE
                binding.checkbox1.isChecked = false
                binding.promoterSealLayout.visibility = View.GONE
                if (user_2.auth != null) {
                    if (user_2.auth!!.contains("3")) {
                        binding.participantTip.visibility = View.GONE
                        binding.nonParticipantTip.visibility = View.GONE
                    } else {
                        binding.participantTip.visibility = View.GONE
                        binding.nonParticipantTip.visibility = View.VISIBLE
                    }
                }
            }
        }
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        // Saves both lists as JSON into userType.shp and userType.qzp, placeholders included; HTML
        // escaping is off, so characters such as < and = stay literal. It then calls initList and
        // builds the id strings the same way the launcher callback does.
        binding.baocun.onClicks {
            val gson3 = GsonBuilder().disableHtmlEscaping().create()
            val shp = gson3.toJson(arrayList)
            userType.shp = shp
            val qzp = gson3.toJson(arrayList2)
            userType.qzp = qzp
            viewModel.initList()
            var shaArray = ""
            var qianArray = ""
            for (i in (0 until arrayList.size - 1).reversed()) {
                shaArray = arrayList[i].sid + "," + shaArray
            }
            for (i in (0 until arrayList2.size - 1).reversed()) {
                qianArray = arrayList2[i].id + "," + qianArray
            }
            // With contractModel non-zero and auth not containing "3", at least one signer is
            // required before anything else is checked.
            if (contractModel != 0) {
                if (user_2.auth != null) {
                    if (!user_2.auth!!.contains("3")) {
                        //必须有签约人
                        if (qianArray.length < 1) {
                            ToastUtils2.showShort(R.string.str_contract_t95)
                            return@onClicks
                        }
                    }
                }
            }
            val map = HashMap<String, Any>()
            map["contractId"] = contractId
            if (user_2.userEnterpriseId.isNullOrEmpty()) {
                map["operatorId"] = user_2.user!!.id
            } else {
                map["operatorId"] = "" + user_2.userEnterpriseId
            }
            // With participation, approvers are optional. An empty signer list is refused when
            // contractModel is 0 and auth is non-null, and either auth lacks "3" or approvers were
            // chosen.
            if (isParticipation) {
                if (shaArray.length > 1) {
                    //审批不一定需要有
                    map.put("checkerIds", shaArray.substring(0, shaArray.length - 1))
                    map.put("checkerIsSeal", false)
                } else {
                    map.put("checkerIds", "")
                    map.put("checkerIsSeal", false)

                }
                if (qianArray.length > 1) {
                    map.put("signerIds", qianArray.substring(0, qianArray.length - 1))
                } else {
                    if (user_2.auth != null && contractModel == 0) {
                        if (!user_2.auth!!.contains("3")) {
                            ToastUtils2.showShort(R.string.str_contract_t95)
                            return@onClicks
                        }
                        if (shaArray.length > 1) {//有审批人
                            ToastUtils2.showShort(R.string.str_contract_t95)
                            return@onClicks
                        }
                    }
                    map.put("signerIds", "")
                }
            } else {
                // Without participation, when contractModel is 0 and auth is non-null, an empty
                // approver list passes only if auth contains "3". In the other cases an empty list
                // just leaves the checker keys out of the map.
                if (shaArray.length > 1) {
                    //审批不一定需要有
                    map.put("checkerIds", shaArray.substring(0, shaArray.length - 1))
                    map.put("checkerIsSeal", false)
                } else if (user_2.auth != null && contractModel == 0) {
                    if (!user_2.auth!!.contains("3")) {
                        ToastUtils2.showShort(R.string.str_contract_t93)
                        return@onClicks
                    }
                    map.put("checkerIds", "")
                    map.put("checkerIsSeal", false)

                }
                if (qianArray.length > 1) {
                    map.put("signerIds", qianArray.substring(0, qianArray.length - 1))
                } else {
                    map.put("signerIds", "")
                }
            }
            map.put("promoterIsSeal", che1)
            map.put("isParticipation", isParticipation)
            map.put("isOrder", binding.orderCheckbox.isChecked)
            /**
             * 最后一个审批人与第一个签署人相同时先确认
             */
            if (arrayList.size>1 && arrayList2.size>1) {
                if (arrayList[arrayList.size - 2].sid == arrayList2[0].id) {
                    val dialog = ImageInputDialog(this, R.style.MyDialog)
                    dialog.setTitle(getString(R.string.str_toast_t7))
                    dialog.setMessage(getString(R.string.str_contract_t96))
                    dialog.setCancelable(false)
                    dialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                        viewModel.setUpCheckerAndSigner(map, this, contractId)
                        if (!isDestroyed) {
                            dialog.dismiss()
                        }
                    }
                    dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                        if (!isDestroyed) {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                    return@onClicks
                }
            }
            // Submits directly when the promoter participates or at least one approver exists.
            // Otherwise the promoter must first pass the face liveness check, which needs the
            // location, phone-state and camera permissions.
            if (isParticipation||arrayList.size>1) {
                viewModel.setUpCheckerAndSigner(map, this, contractId)
            }else{
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .permission(Manifest.permission.CAMERA)
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        // When showRationale is true, the user is sent to the settings dialog
                        // through prdialog; otherwise only a toast is shown.
                        override fun onDenied(permissions: List<String>, showRationale: Boolean) {
                            if (showRationale) {
                                ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                prdialog(permissions)
                            } else {
                                ToastUtils2.showShort(getString(R.string.str_toast_t14))
                            }
                        }

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partly granted set stops here with a toast, and the liveness
                            // screen is not opened.
                            if (!allGranted) {
                                ToastUtils2.showShort(getString(R.string.str_toast_t12))
                                return
                            }
                            // 打开人脸活体检测界面
                            val activity: Class<out Activity?>?
                            try {
                                // The screen is looked up by class name at run time. If the class
                                // is absent, the ClassNotFoundException is only printed and
                                // nothing is launched.
                                activity =
                                    Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity") as Class<out Activity?>
                                val intent = Intent(this@ApproverActivity, activity)
                                intent.putExtra("type", 1)
                                intent.putExtra("tableType", "签约人同意")
                                intentActivityResultLauncher.launch(intent)
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }

                        }
                    })
            }

        }
        // Shows a completion dialog. Confirm finishes this screen and, unless checkbox1 is
        // checked, also finishes Read2Activity through AppManager; cancel only finishes this
        // screen.
        viewModel.uc.recycler.observe(this) {
            val dialog = ImageInputDialog(this, R.style.MyDialog)
            dialog.setTitle(getString(R.string.str_home_t103))
            dialog.setMessage("\u3000\u3000  ")
            dialog.setCancelable(false)
            dialog.setYesOnclickListener("\u5173\u95ed") {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
                if (binding.checkbox1.isChecked) {
                    finish()
                } else {
                    AppManager.getAppManager().finishActivity(Read2Activity::class.java)
                    finish()
                }
            }
            dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                finish()
                if (!isDestroyed) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
        // Fills the lists from the loaded data. Each checker or signer becomes a bean of real
        // name, photo and userEnterpriseId (empty when its user is null), inserted before the
        // placeholder in server order. Then the promoter seal flag and the order mode are
        // restored.
        viewModel.uc.recycler1.observe(this) {
            if (it.checkerList!=null){
                if (it.checkerList.isNotEmpty()){
                    for (i in 0 until it.checkerList.size){
                        var shBean = ShBean(it.checkerList.get(i).user?.realName?:"",it.checkerList.get(i).user?.photo?:"",it.checkerList.get(i).user?.let { _ ->
                            it.checkerList.get(
                                i
                            ).userEnterpriseId
                        }?:"")
                        arrayList.add(arrayList.size - 1, shBean)
                    }
                    adapter1.appendList(arrayList)
                }
            }
            if (it.signerList!=null){
                if (it.signerList.isNotEmpty()){
                    for (i in 0 until it.signerList.size){
                        var qsBean = QsBean(it.signerList.get(i).user?.realName?:"",it.signerList.get(i).user?.photo?:"",it.signerList.get(i).user?.let { _ -> it.signerList.get(i).userEnterpriseId }?:"")
                        arrayList2.add(arrayList2.size - 1, qsBean)
                    }
                    adapter2.appendList(arrayList2)
                }
            }
            if (it.promoterIsSign!=null) {
                binding.checkbox1.isChecked = it.promoterIsSign!!
                che1 = binding.checkbox1.isChecked
            }
            // Setting orderCheckbox fires its change listener only when the value actually
            // changes; switching to false here also runs the overlap removal on the lists just
            // loaded.
            binding.orderCheckbox.isChecked = it.order
        }
    }
}
