/*
 * Shows a contract with its signing positions already set and offers the actions that fit its
 * status. initData asks the view model for the contract, and the view model answers through
 * onUpdate. onUpdate reads the details, sets the buttons, and, when refresh is false, asks for the
 * file address, which reaches downloadContract through uc.url. downloadContract fetches the bytes
 * into contractBytes, then saves and opens the file. Each page gets one AllBean3 whose DragView3
 * holds the preset positions from addressList. sign, agree and approve record faceAction and
 * request camera and location permissions; a face check started from initMyMoney returns through
 * intentActivityResultLauncher to faceVerified, which submits according to faceAction.
 */
package com.example.module_contract.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.artifex.mupdf.viewer.MuPDFCore
import com.example.module_contract.BR
import com.example.module_contract.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.AddressViewBean
import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.bean.ItemBean
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.bean.TxBean
import me.goldze.mvvmhabit.dialog.DateInputDialog
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.dialog.PasswordDialog
import me.goldze.mvvmhabit.dialog.RejectDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.view.DragView3
import me.goldze.mvvmhabit.view.XLinearLayoutManager
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ActivityRead2Binding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.ToastUtils2
import com.hjq.permissions.XXPermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 合同阅读/签署页：加载合同详情和文件，逐页显示，按合同状态给出签署、拒签、盖章、审批、撤回、催办、
 * 重新发起、查看凭证等操作。签署前需人脸核验与定位（见 ContractFaceVerifyPermissionListener /
 * FaceVerifyPermissionListener）。
 */
@Route(path = "/Contract/Read2Activity")
class Read2Activity : BaseActivity<ActivityRead2Binding, Read2ViewModel>(), Read2ViewModel.ContractUpdateListener {
    var core: MuPDFCore? = null
    val mSize = Point()
    var multiple = 2
    var imageheight = 0
    var needPassword = true
    var contractId: String = ""
    var name: String = ""
    var company: String = ""
    var folderId: String = ""
    var zfht: String = ""
    var type: String = ""
    /**
     * Set by onUpdate from userType.item_details; onUpdate also starts the file request, so this
     * is set before any page is bound.
     */
    lateinit var fromJson: ItemBean
    /**
     * Id of the box last clicked, as reported through setItemClickLayout3.
     */
    var identity = 0
    var identity2 = 0
    var havelist2 = false
    /**
     * Gate for sign(): set once the list can no longer scroll down, or immediately by showPages
     * when there is at most one page.
     */
    var isReadAll = false
    var grorqy = true
    var sDate: Long = 0
    /** 下载到的合同文件内容，由 saveContractFile 写盘 */
    var contractBytes: ByteArray? = null
    /** 人脸核验通过后要做的事：sign 签署/盖章，agree 参与人同意，check 审批同意 */
    var faceAction = ""
    private val alllist: ArrayList<AllBean3> = ArrayList()
    lateinit var adapter: BaseRecyclerAdapter<AllBean3>
    lateinit var bottomDialog: Dialog
    /**
     * Kept so that a uc.clearList event can close the open seal list.
     */
    private var signDialog: Dialog? = null

    /**
     * Registered as a field so registration happens while the activity is created, before it
     * starts, as the Activity Result API requires. Only an OK result carrying picture true and
     * type 1 goes on to faceVerified, and only when a location provider is on. Every other outcome
     * sets isCanClick again.
     */
    val intentActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (null != result.data && result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                val pictureChange = data.getBooleanExtra("picture", false)
                val type = data.getIntExtra("type", 0)
                if (pictureChange && type == 1) {
                    if (isLocServiceEnable(this)) {
                        faceVerified()
                    } else {
                        viewModel.isCanClick.set(true)
                        ToastUtils2.showShort(R.string.str_faceplatform_t5)
                    }
                    return@registerForActivityResult
                }
            }
            viewModel.isCanClick.set(true)
        }

    /**
     * requestPassword posts message 1 once a password is accepted, which shows the pages on the
     * main thread.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                showPages()
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // Unlike in the sibling screen, the id prefers fileId and falls back to contractId.
        contractId = intent.getStringExtra("fileId") ?: intent.getStringExtra("contractId") ?: ""
        name = intent.getStringExtra("name") ?: ""
        company = intent.getStringExtra("company") ?: ""
        folderId = intent.getStringExtra("folderId") ?: ""
        zfht = intent.getStringExtra("zfht") ?: ""
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_read2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): Read2ViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(Read2ViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // The listener is registered before the request below so that the answer reaches onUpdate.
        viewModel.setActivityViewModelListener(this)
        viewModel.contractId.set(contractId)
        viewModel.zfht.set(zfht)
        binding.noteText.text = name
        // The action panel stays hidden until onUpdate knows the status, and brightnessLayout
        // stays visible until showPages hides it.
        binding.panelLayout.visibility = View.GONE
        binding.brightnessLayout.visibility = View.VISIBLE
        initRecyclerView()
        initButtons()
        viewModel.findContractByContractId(contractId, false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uc.url.observe(this) { url -> downloadContract(url) }
        viewModel.uc.ponClickEvent.observe(this) { bean -> showSealList(bean) }
        viewModel.uc.clearList.observe(this) { signDialog?.dismiss() }
        viewModel.uc.txbean.observe(this) { bean -> showReminder(bean) }
    }

    private fun initRecyclerView() {
        binding.zoomList.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = object : BaseRecyclerAdapter<AllBean3>(this, R.layout.item_list3) {
            // 每页一个类型，页面上的签章控件不会被复用到别的页
            override fun getItemViewType(position: Int): Int {
                return position
            }

            override fun convert(holder: ItemViewHolder, item: AllBean3, position: Int) {
                // The first bind stores the holder's view in the item, and later binds use the
                // stored view, so the boxes stay with their page.
                var dragView: DragView3 = holder.getView<View>(R.id.drawView) as DragView3
                if (item.dragView != null) {
                    dragView = item.dragView
                } else {
                    item.dragView = dragView
                }
                // The tag is null only on a view's first bind because it is set below, so preset
                // positions are added once per view and only after mSize is known for scaling.
                if (dragView.tag == null && mSize.x > 0) {
                    // 合同上为各方设好的签署位置（按页面大小换算到屏幕）：位置固定，点选后选签名或印章
                    dragView.setRealTrat(true)
                    dragView.setStrType(fromJson.nowStatus)
                    dragView.setItemClickLayout(LayoutClickListener(this@Read2Activity, item))
                    dragView.setItemClickLayout3 { id -> identity = id }
                    dragView.setItemScrollMoveLayout { isScroll, _ ->
                        (binding.zoomList.layoutManager as XLinearLayoutManager).setCanScroll(!isScroll)
                    }
                    // Scales mSize units to screen pixels, the reverse of the conversion used when
                    // positions are saved: 1080 / 595 ≈ 1.815, so leftTopX 297 lands at 539.
                    val scale = resources.displayMetrics.widthPixels.toFloat() / mSize.x
                    for (a in addressList) {
                        // Pages in addressList are numbered from 1, and adapter positions from 0.
                        if (a.page == position + 1) {
                            val uid = a.userEnterpriseId ?: a.user?.id
                            dragView.addDragView3(layoutInflater.inflate(R.layout.my_self_view, null), (a.leftTopX * scale).toInt(),
                                (a.leftTopY * scale).toInt(), (a.rightBottomX * scale).toInt(), (a.rightBottomY * scale).toInt(),
                                false, false, 0, 0, null, false, a.user?.realName, uid, a.isIsPromoter, true, uid)
                        }
                    }
                }
                dragView.tag = position
                dragView.setItemClickLayout(LayoutClickListener(this@Read2Activity, item))
                val layoutParams = dragView.layoutParams
                // Height is set only when it differs, which avoids needless layout requests;
                // imageheight is 0 until downloadContract computes it.
                if (layoutParams.height != imageheight) {
                    layoutParams.height = imageheight
                    dragView.layoutParams = layoutParams
                }
                // A bitmap that already exists is applied at once; otherwise nothing is set at
                // this point.
                if (item.bitmap != null) {
                    setPageBackground(item, dragView)
                }
                dragView.addOnAttachStateChangeListener(BitmapAttachListener(item, this@Read2Activity, dragView, position))
            }
        }
        binding.zoomList.adapter = adapter
        binding.zoomList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The counter follows the last visible page; -1 means nothing is laid out yet.
                val last = manager.findLastVisibleItemPosition()
                if (last >= 0) {
                    binding.shareText.text = "${last + 1}/${alllist.size}"
                }
                // 翻到最后一页才算读完
                if (!recyclerView.canScrollVertically(1)) {
                    // Once set, this stays true; only showPages assigns it again.
                    isReadAll = true
                }
            }
        })
    }

    /**
     * Several buttons lead to the same action, and showButtons decides which of them can be seen.
     */
    private fun initButtons() {
        binding.bookmarkImage.onClick { finish() }
        binding.nextImage.onClick { buttomShow() }
        // 签署
        binding.searchText.onClick { sign() }
        binding.retryText.onClick { sign() }
        binding.spacingText.onClick { sign() }
        // 盖章
        binding.fontText.onClick { sign() }
        binding.fullscreenText.onClick { sign() }
        // 拒绝签署
        binding.pageText.onClick { refuse() }
        binding.lockText.onClick { refuse() }
        binding.footerText.onClick { refuse() }
        binding.nightText.onClick { refuse() }
        // 同意参与签署
        binding.progressText.onClick { agree() }
        binding.pageCountText.onClick { agree() }
        // 审批同意
        binding.sleepText.onClick { approve() }
        // 催办、撤回、撤销、重新发起、查看凭证
        binding.bottomLayout.onClick { viewModel.urgeToHandle(contractId) }
        binding.autoTurnText.onClick { recall() }
        binding.bookmarkText.onClick { recall() }
        binding.chapterText.onClick { reissue() }
        binding.brightnessText.onClick { viewModel.findCertificatePath(contractId, fromJson.name ?: name) }
        binding.timeText.onClick { addSigner() }
    }

    /** 合同详情返回：刷新标题、状态和按钮，首次进入时再取文件地址 */
    private var addressList: List<AddressViewBean> = ArrayList()

    /**
     * Of the callback's data, only addressList is used, and the details come from the JSON in
     * userType.item_details. With refresh true, only texts and buttons are updated and the file is
     * not requested.
     */
    override fun onUpdate(refresh: Boolean, addressList: ArrayList<AddressViewBean>) {
        this.addressList = addressList
        fromJson = Gson().fromJson(userType.item_details, ItemBean::class.java)
        name = fromJson.name ?: name
        binding.noteText.text = name
        binding.themeText.text = name
        binding.errorText.text = fromJson.nowStatus ?: ""
        viewModel.contractName.set(name)
        viewModel.contractStatus.set(fromJson.nowStatus)
        // Unlike the enterprise check elsewhere, an empty enterprise id here also counts as a
        // personal account.
        grorqy = user_2 == null || user_2.userEnterpriseId.isNullOrEmpty()
        showButtons(fromJson.nowStatus ?: "")
        if (!refresh) {
            viewModel.findContractOrTemplateFileUrl(contractId)
        }
    }

    /**
     * All six layouts are hidden first so that at most one shows. "待签署" shows menuLayout when
     * grorqy is true and footerLayout otherwise; "已拒绝" and "已撤回" show chapterText only to the
     * promoter; an unknown status hides the whole panel.
     */
    private fun showButtons(status: String) {
        for (layout in arrayOf(binding.menuLayout, binding.toolbarLayout, binding.footerLayout, binding.noteLayout,
            binding.contentLayout, binding.bottomLayout)) {
            layout.visibility = View.GONE
        }
        binding.panelLayout.visibility = View.VISIBLE
        when (status) {
            "待我签署", "待签署" -> (if (grorqy) binding.menuLayout else binding.footerLayout).visibility = View.VISIBLE
            "待审核", "待我审核" -> binding.noteLayout.visibility = View.VISIBLE
            "待确认", "待我确认" -> binding.toolbarLayout.visibility = View.VISIBLE
            "已完成" -> binding.contentLayout.visibility = View.VISIBLE
            "待签章", "签署中" -> if (fromJson.isPromoter) binding.bottomLayout.visibility = View.VISIBLE
            "已拒绝", "已撤回" -> if (fromJson.isPromoter) binding.chapterText.visibility = View.VISIBLE
            else -> binding.panelLayout.visibility = View.GONE
        }
    }

    /** 取到文件地址：下载到 ictures/<合同id>.pdf 后打开 */
    private fun downloadContract(url: String?) {
        if (url.isNullOrEmpty()) {
            showError()
            return
        }
        val file = File(getExternalFilesDir("ictures"), "$contractId.pdf")
        lifecycleScope.launch {
            try {
                // The bytes are fetched on the IO dispatcher and saved on the main thread, and the
                // file is then opened on IO again; showError touches views, so it is moved to
                // Main.
                withContext(Dispatchers.IO) {
                    val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                    response.use {
                        if (!it.isSuccessful) throw IllegalStateException("" + it.code())
                        contractBytes = it.body()!!.bytes()
                    }
                }
                saveContractFile(file)
                withContext(Dispatchers.IO) {
                    val display = resources.displayMetrics
                    openContractFile(file)
                    // A null core after opening means the file could not be read, and the error
                    // view is shown instead of the pages.
                    if (core == null) {
                        withContext(Dispatchers.Main) { showError() }
                    } else if (mSize.x > 0) {
                        // Keeps mSize's ratio at screen width: 1080 px with 595×842 gives 1080 *
                        // 842 / 595 = 1528.
                        imageheight = display.widthPixels * mSize.y / mSize.x
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Read2Activity download", "" + e)
                // The catch runs on the main thread, where lifecycleScope launched the block, so
                // it can change views directly.
                showError()
            }
        }
    }

    private fun showError() {
        binding.brightnessLayout.visibility = View.VISIBLE
        binding.circularProgress.visibility = View.GONE
        binding.backImage.visibility = View.VISIBLE
        binding.syncText.text = getString(R.string.str_toast_t35)
        dismissDialog()
    }

    private fun showPages() {
        if (core == null) return
        val count = core!!.countPages()
        alllist.clear()
        for (i in 0 until count) {
            alllist.add(AllBean3())
        }
        adapter.appendList(alllist)
        binding.brightnessLayout.visibility = View.GONE
        binding.shareText.text = "1/$count"
        // A single page cannot be scrolled, so it counts as read at once, and so does an empty
        // document.
        isReadAll = count <= 1
    }

    //通过路径打开文件
    internal fun openFile(path: String): MuPDFCore? {
        try {
            core = MuPDFCore(path)
        } catch (e: Exception) {
            LogUtils.e("" + e, "Read2Activity Trying to open")
            return null
        } catch (e: OutOfMemoryError) {
            LogUtils.e("" + e, "Read2Activity out of memory")
            return null
        }
        return core
    }

    /** 文件加密时要密码；取消则关闭页面 */
    internal fun requestPassword() {
        val myDialog = PasswordDialog(this, R.style.MyDialog)
        myDialog.setCancelable(false)
        myDialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { password ->
            if (password.isNotEmpty() && core!!.authenticatePassword(password)) {
                userType.contractpassword = password
                myDialog.dismiss()
                handler.sendEmptyMessage(1)
            } else {
                ToastUtils2.showShort(R.string.str_home_t90)
            }
        }
        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            myDialog.dismiss()
            finish()
        }
        myDialog.show()
    }

    private fun sign() {
        // Signing is refused until the last page has been reached.
        if (!isReadAll) {
            ToastUtils2.showShort(R.string.str_contract_t168)
            return
        }
        // Recorded before permissions are requested so that faceVerified later knows to sign; the
        // permission result goes to ContractFaceVerifyPermissionListener.
        faceAction = "sign"
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .unchecked()
            .request(ContractFaceVerifyPermissionListener(this))
    }

    private fun agree() {
        // 企业身份同意参与时，先在 ApproverActivity 里定本方的审批人和签署人
        if (!user_2.userEnterpriseId.isNullOrEmpty()) {
            val intent = Intent()
            intent.setClassName(this, "com.example.module_contract.activity.ApproverActivity")
            intent.putExtra("isCreator", fromJson.isPromoter)
            intent.putExtra("isParticipation", fromJson.isParticipation)
            intent.putExtra("contractId", contractId)
            intent.putExtra("name", name)
            intent.putExtra("company", company)
            intent.putExtra("contractModel", fromJson.contractModel)
            startActivity(intent)
            return
        }
        // Personal accounts skip ApproverActivity and go to the face check with faceAction set to
        // agree.
        faceAction = "agree"
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .unchecked()
            .request(FaceVerifyPermissionListener(this))
    }

    private fun approve() {
        faceAction = "check"
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .unchecked()
            .request(FaceVerifyPermissionListener(this))
    }

    /** 人脸核验通过：按 faceAction 提交 */
    fun faceVerified() {
        // Every submission carries contractId, operatorId and isAgree true. Signing adds signetId
        // only when some box holds a chosen image, and grorqy chooses contractSignOrSeal for a
        // personal account and seal otherwise.
        val map = operatorMap()
        map["isAgree"] = true
        when (faceAction) {
            "agree" -> viewModel.signatoryAgree(this, map)
            "check" -> viewModel.checkerApprovesTheContract(this, map)
            else -> {
                chosenSeal()?.let { map["signetId"] = it }
                if (grorqy) {
                    viewModel.contractSignOrSeal(this, map)
                } else {
                    viewModel.seal(this, map)
                }
            }
        }
    }

    /** 签署位置上选定的签名或印章（setImageAndEdit 把它的 id 记在图片的 tag 上） */
    private fun chosenSeal(): String? {
        // Pages are searched in list order, and the first non-null tag wins; pages never bound
        // have no DragView3 and contribute nothing.
        return alllist.flatMap { it.dragView?.getmList() ?: emptyList() }.mapNotNull { it.getmImage().tag as String? }.firstOrNull()
    }

    private fun operatorMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        // Uses the enterprise id when it is present and not empty, and the user id otherwise.
        map["operatorId"] = "" + if (user_2.userEnterpriseId.isNullOrEmpty()) user_2.user!!.id else user_2.userEnterpriseId
        return map
    }

    private fun refuse() {
        val dialog = RejectDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setEdit(true)
        dialog.setMessageHint(getString(R.string.str_home_t151))
        dialog.setCancelable(false)
        // An empty reason only shows a toast and keeps the dialog open; a reason that is given is
        // sent with isAgree false.
        dialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { reason ->
            if (reason.isNullOrEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t151)
            } else {
                val map = operatorMap()
                map["isAgree"] = false
                map["reason"] = reason
                viewModel.operatorNotAgree(map)
                dialog.dismiss()
            }
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }

    private fun recall() {
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_home_t127))
        dialog.setCancelable(false)
        dialog.setYesOnclickListener(getString(R.string.str_home_t63)) {
            viewModel.recallContract(contractId)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }

    private fun reissue() {
        // This map holds strings only, unlike the map from operatorMap.
        val map = HashMap<String, String>()
        map["contractId"] = contractId
        map["operatorId"] = "" + if (user_2.userEnterpriseId.isNullOrEmpty()) user_2.user!!.id else user_2.userEnterpriseId
        viewModel.reissueInitiateSigning(map, name, fromJson.contractModel)
    }

    private fun addSigner() {
        // Opens AddSignerActivity by its ARouter path, passing the contract's member count, model
        // and promoter flag.
        ARouter.getInstance().build("/Contract/AddSignerActivity")
            .withString("contractId", contractId)
            .withInt("memberCount", fromJson.memberCount)
            .withInt("contractModel", fromJson.contractModel)
            .withBoolean("isPromoter", fromJson.isPromoter)
            .navigation()
    }

    /** 更多：另存、提醒、移交等由底部弹窗给出 */
    fun buttomShow() {
        // A new dialog is built on each call. volumeText is removed from its current parent first
        // because a view can have only one parent; after the first call that parent is the
        // previous dialog's content.
        bottomDialog = Dialog(this, R.style.MyDialog)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(android.graphics.Color.WHITE)
        // 提醒项即绑定 txStr 的 volumeText：有提醒时读作修改提醒
        val voucher = binding.volumeText
        (voucher.parent as? android.view.ViewGroup)?.removeView(voucher)
        voucher.visibility = View.VISIBLE
        voucher.gravity = Gravity.CENTER
        voucher.setPadding(0, 40, 0, 40)
        voucher.onClick {
            bottomDialog.dismiss()
            // The click closes the dialog and calls secondList with the user id and the contract
            // id.
            val map = HashMap<String, Any>()
            map["userId"] = "" + if (user_2.userEnterpriseId.isNullOrEmpty()) user_2.user!!.id else user_2.userEnterpriseId
            map["contractId"] = contractId
            viewModel.secondList(map)
        }
        content.addView(voucher)
        val cancel = TextView(this)
        cancel.text = getString(R.string.str_dialog_t4)
        cancel.gravity = Gravity.CENTER
        cancel.setPadding(0, 40, 0, 40)
        cancel.onClick { bottomDialog.dismiss() }
        content.addView(cancel)
        bottomDialog.setContentView(content)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomDialog.show()
    }

    /** 合同提醒：没有提醒时设置，已有时带出其内容和日期以便修改 */
    private fun showReminder(bean: TxBean?) {
        // Without a bean, the dialog is in set mode. With a bean, it changes its title and mode
        // and shows the stored content and day; Calendar.MONTH is zero-based and is passed as it
        // is.
        val dialog = DateInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_contract_t189))
        dialog.setCancelable(false)
        dialog.setEdit(true)
        dialog.setIsSet(true)
        if (bean != null) {
            dialog.setTitle(getString(R.string.str_contract_t192))
            dialog.setIsSet(false)
            dialog.setData2(bean.contractRemind.remindContent)
            val day = Calendar.getInstance().apply { timeInMillis = bean.contractRemind.remindDate }
            dialog.setData(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }
        // Empty content shows a toast and keeps the dialog open. remindWay is always "0", and the
        // date is sent as the dialog gives it.
        dialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { content, date ->
            if (content.isNotEmpty()) {
                val map = HashMap<String, Any>()
                map["remindName"] = "合同消息提醒"
                map["contractId"] = contractId
                map["userId"] = "" + if (user_2.userEnterpriseId.isNullOrEmpty()) user_2.user!!.id else user_2.userEnterpriseId
                map["remindDate"] = date
                map["remindWay"] = "0"
                map["remindContent"] = content
                viewModel.contractRemindServiceadd(map)
                dialog.dismiss()
            } else {
                ToastUtils2.showShort(getString(R.string.str_contract_t193))
            }
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 选择签名或印章：isDragView3 为 true 时放到点中的控件上
     */
    fun buttomShowSign(isDragView3: Boolean, dragView3: DragView3?, isSignatureOrSeal: Boolean) {
        // Only stored; each seal row copies the three values when showSealList binds it.
        signTarget = Triple(isDragView3, dragView3, isSignatureOrSeal)
    }

    private var signTarget: Triple<Boolean, DragView3?, Boolean> = Triple(false, null, true)

    private fun showSealList(bean: SealListBean) {
        // A null grorqy in the bean keeps the current value, and sDate takes the time carried by
        // the bean.
        grorqy = bean.grorqy ?: grorqy
        sDate = bean.currentTime
        val dialog = Dialog(this, R.style.MyDialog)
        val recycler = RecyclerView(this)
        recycler.layoutManager = LinearLayoutManager(this)
        val sealAdapter = object : BaseRecyclerAdapter<SealListBean.ListDTO>(this, R.layout.item_seal_view) {
            override fun convert(holder: ItemViewHolder, item: SealListBean.ListDTO, position: Int) {
                holder.setText(R.id.name, item.title)
                holder.setImage(holder.convertView.context, R.id.image, item.url, false)
                holder.itemView.onClick(SignItemClick(this@Read2Activity, item, position,
                    signTarget.first, signTarget.second, signTarget.third, dialog))
            }
        }
        recycler.adapter = sealAdapter
        sealAdapter.appendList(bean.list)
        dialog.setContentView(recycler)
        dialog.window?.setGravity(Gravity.BOTTOM)
        signDialog = dialog
        dialog.show()
    }

    /** 未实名：去实名认证 */
    fun gotoReal() {
        ARouter.getInstance().build("/My/CertificationActivity").navigation()
    }

    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either the GPS provider or the network provider is enabled.
        return gps || network
    }

    // 提示去设置中授予权限
    fun prdialog(list: List<String>) {
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_toast_t20))
        // The yes button opens the app's permission settings for the permissions in list.
        dialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            // 直接跳转到应用权限界面
            XXPermissions.startPermissionActivity(this, list)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }

    /** 计费提示：确认后做人脸核验 */
    fun initMyMoney(message: String, face: Boolean) {
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
            dialog.dismiss()
            // isCanClick blocks a second launch and is set again only in the callback of
            // intentActivityResultLauncher; with face false, the dialog simply closes.
            if (face && viewModel.isCanClick.get()) {
                viewModel.isCanClick.set(false)
                try {
                    // The liveness screen is looked up by name at run time, and the result
                    // callback acts only on a returned type of 1.
                    val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                    val intent = Intent(this, cls)
                    intent.putExtra("type", 1)
                    intent.putExtra("tableType", "签约人同意")
                    intentActivityResultLauncher.launch(intent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }

    /** 字节数转成 KB/MB 文字 */
    fun bytes2kb(bytes: Long): String {
        // Values below 1024 × 1024 bytes are shown in KB with one decimal: 1536 gives "1.5KB",
        // 3145728 gives "3.0MB", and 512 gives ".5KB" because the pattern requires no integer
        // digit.
        val format = DecimalFormat("###.0")
        return if (bytes >= 1024 * 1024) {
            format.format(bytes / 1024.0 / 1024.0) + "MB"
        } else {
            format.format(bytes / 1024.0) + "KB"
        }
    }

    fun dateToStamp(s: String): Long {
        // Parses in the default time zone and gives midnight of that day; text in any other form
        // throws ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val time: Date = simpleDateFormat.parse(s)!!
        return time.time
    }
}

/** 页面进入屏幕并画好后，把位图设为该页背景 */
internal fun showAttachedPage(activity: Read2Activity, item: AllBean3, dragView: DragView3) {
    // Lets other classes in the package apply a page's bitmap through the activity's
    // setPageBackground.
    activity.setPageBackground(item, dragView)
}

/** 把下载到的合同内容写到文件 */
internal fun writeContractFile(activity: Read2Activity, file: File) {
    // Does nothing when no content has been downloaded; otherwise it creates the folder and
    // overwrites the file.
    val bytes = activity.contractBytes ?: return
    file.parentFile?.mkdirs()
    file.writeBytes(bytes)
}
