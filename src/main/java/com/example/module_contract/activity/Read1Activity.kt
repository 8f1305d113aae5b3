/*
 * Shows a contract PDF page by page so the person starting a signing can place signature boxes,
 * assign each box to a signer, and then start the signing. initData asks the view model for the
 * memo and the checker and signer list, and loadFileUrl asks for the file address. That address
 * goes through uc.url to downloadContract, which saves the PDF and passes it to loadContractFile.
 * showPages then creates one AllBean22 per page, either directly or after requestPassword posts
 * message 1 to handler. Boxes placed by addField and filled through buttomShow and setField are
 * read back by addresses() when initiate submits.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.artifex.mupdf.viewer.MuPDFCore
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.AddressInfoBean
import com.example.module_contract.bean.ItUser2Bean
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.data.FilePreviewBean
import me.goldze.mvvmhabit.dialog.PasswordDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.view.DragView21
import me.goldze.mvvmhabit.view.DragView22
import me.goldze.mvvmhabit.view.XLinearLayoutManager
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ActivityRead1Binding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ContractRepositoryProvider
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 发起方阅读合同：逐页显示合同，在页上放签名/签章位置并指定由谁签，选好签章后发起签约
 * （校验CA、保存签章位置、定位后发起）。
 */
@Route(path = "/Contract/Read1Activity")
class Read1Activity : BaseActivity<ActivityRead1Binding, Read1ViewModel>() {
    var core: MuPDFCore? = null
    /**
     * Only read here: its height-to-width ratio gives imageheight, and its x scales box positions
     * in addresses().
     */
    val mSize = Point()
    var multiple = 2
    var imageheight = 0
    var needPassword = true
    var contractId: String = ""
    var folderId: String = ""
    var contractName: String = ""
    var company: String = ""
    var memberCount: String = "2"
    var contractModel = 0
    var isCreator = true
    var identity4 = 0
    var identity5 = 0
    /**
     * Index of the first visible page, kept current by the scroll listener; addField puts new
     * boxes on this page.
     */
    var num = 0
    /**
     * True when there is no enterprise identity; showSealList replaces it with the seal list's own
     * value when that value is not null.
     */
    var grorqy = true
    var sDate: Long = 0
    lateinit var bottomDialog: Dialog
    lateinit var adapter: BaseRecyclerAdapter<AllBean22>
    /**
     * One entry per page. Each entry keeps the DragView22 first bound for its page, so addField
     * and addresses() find the placed boxes again.
     */
    private val alllist: ArrayList<AllBean22> = ArrayList()
    /**
     * Set by buttomShowSign and read when seal rows are bound, so they affect only seal lists
     * bound after that call.
     */
    private var signBcd = true
    private var signIsSignatureOrSeal = true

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
        contractId = intent.getStringExtra("contractId") ?: intent.getStringExtra("fileId") ?: ""
        folderId = intent.getStringExtra("folderId") ?: ""
        contractName = intent.getStringExtra("contractName") ?: intent.getStringExtra("name") ?: ""
        company = intent.getStringExtra("company") ?: ""
        // The elvis operator binds looser than +, so a missing string extra gives the int extra as
        // text: an int extra of 3 gives "3", and no extra at all gives "2".
        memberCount = intent.getStringExtra("memberCount") ?: "" + intent.getIntExtra("memberCount", 2)
        contractModel = intent.getIntExtra("contractModel", 0)
        // 只读打开的不是发起人
        isCreator = !intent.getBooleanExtra("isRead", false)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_read1
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): Read1ViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(Read1ViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.zfht.set(intent.getStringExtra("zfht") ?: "")
        viewModel.parentId.set(intent.getStringExtra("parentId") ?: "")
        binding.textView6.text = contractName
        binding.imageView4.onClick { finish() }
        binding.textView.onClick { initiate() }
        binding.textView2.onClick { addField(true) }
        binding.textView4.onClick { addField(false) }
        // True for a personal account, meaning there is no user_2 or no enterprise id.
        grorqy = user_2 == null || user_2.userEnterpriseId == null
        initRecyclerView()
        initDialog()
        viewModel.findContractMemo(contractId)
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        // The operator is the enterprise when one exists and the user otherwise; the "" + turns
        // the id into a string.
        map["operatorId"] = "" + if (user_2.userEnterpriseId == null) user_2.user!!.id else user_2.userEnterpriseId
        viewModel.listCheckerListAndSigner(map)
        loadFileUrl()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // These two observers link the view model to the screen: a seal list opens the picker, and
        // a file address starts the download.
        viewModel.uc.ponClickEvent.observe(this) { bean -> showSealList(bean) }
        viewModel.uc.url.observe(this) { url -> downloadContract(url) }
    }

    private fun initRecyclerView() {
        binding.zoomRecyclerView.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = object : BaseRecyclerAdapter<AllBean22>(this, R.layout.item_list_read) {
            // Each page gets its own view type, so a holder, along with the boxes on its
            // DragView22, is never reused for another page.
            override fun getItemViewType(position: Int): Int {
                return position
            }

            override fun convert(holder: ItemViewHolder, item: AllBean22, position: Int) {
                // A mutable holder lets AttachStateListener share the view chosen below. The first
                // bind stores the holder's view in the item, and later binds use the stored view.
                val ref = Ref.ObjectRef<DragView22>()
                ref.element = holder.getView<View>(R.id.drawView) as DragView22
                if (item.dragView != null) {
                    ref.element = item.dragView
                } else {
                    item.dragView = ref.element
                }
                ref.element.tag = position
                ref.element.setNowAorB(isCreator)
                ref.element.setItemClickLayout(DragLayoutListener(this@Read1Activity, ref.element))
                // 拖动控件时页列表不滚动
                ref.element.setItemScrollMoveLayout { isScroll, _ ->
                    (binding.zoomRecyclerView.layoutManager as XLinearLayoutManager).setCanScroll(!isScroll)
                }
                ref.element.addOnAttachStateChangeListener(AttachStateListener(item, this@Read1Activity, ref, position))
            }
        }
        binding.zoomRecyclerView.adapter = adapter
        binding.zoomRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A value of -1 means nothing is laid out yet, so num and the counter stay
                // unchanged; a first index of 0 on 5 pages shows "1/5".
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (first >= 0) {
                    num = first
                    binding.textView3.text = "${first + 1}/${alllist.size}"
                }
            }
        })
    }

    /** 合同文件地址 */
    private fun loadFileUrl() {
        val map = HashMap<String, Any>()
        map["fileId"] = contractId
        // The request map goes through getAES. The reply string is parsed as FilePreviewBean, and
        // its url is set on uc.url, whose observer passes it to downloadContract. Errors only show
        // a toast, and the subscription is kept so onDestroy can dispose it.
        fileUrlRequest = ContractRepositoryProvider.provideContractRepository().findContractOrTemplateFileUrl(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({ o ->
                viewModel.uc.url.value = Gson().fromJson(o as String, FilePreviewBean::class.java).url
            }, { throwable -> ToastUtils2.showShort(throwable.message) })
    }

    private var fileUrlRequest: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        fileUrlRequest?.dispose()
    }

    private fun downloadContract(url: String?) {
        if (url.isNullOrEmpty()) return
        // The file is named after the contract id, so a later download of the same contract
        // overwrites it.
        val file = File(getExternalFilesDir("ictures"), "$contractId.pdf")
        lifecycleScope.launch {
            try {
                // Network and disk work run on the IO dispatcher, and lifecycleScope returns to
                // the main thread for loadContractFile and the toast. A non-success status throws
                // with its code and ends in the catch below.
                withContext(Dispatchers.IO) {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                        if (!it.isSuccessful) throw IllegalStateException("" + it.code())
                        file.parentFile?.mkdirs()
                        file.writeBytes(it.body()!!.bytes())
                    }
                }
                loadContractFile(file)
                // imageheight keeps mSize's ratio at screen width: 1080 px with mSize 595×842
                // gives 1080 * 842 / 595 = 1528 by integer division. It is read after
                // loadContractFile returns and is skipped while x is 0.
                if (mSize.x > 0) {
                    imageheight = resources.displayMetrics.widthPixels * mSize.y / mSize.x
                }
            } catch (e: Exception) {
                LogUtils.e("Read1Activity download", "" + e)
                ToastUtils2.showShort(getString(R.string.str_toast_t36))
            }
        }
    }

    private fun showPages() {
        if (core == null) return
        // The list is cleared first so a second call does not double the pages; the counter
        // restarts at 1 of count.
        val count = core!!.countPages()
        alllist.clear()
        for (i in 0 until count) {
            alllist.add(AllBean22())
        }
        adapter.appendList(alllist)
        binding.relativeLayout.visibility = View.GONE
        binding.textView3.text = "1/$count"
    }

    //通过路径打开文件
    internal fun openFile(path: String): MuPDFCore? {
        try {
            // If the constructor throws, core keeps its earlier value and null is returned; an
            // OutOfMemoryError is caught as well.
            core = MuPDFCore(path)
        } catch (e: Exception) {
            LogUtils.e("" + e, "Read1Activity Trying to open")
            return null
        } catch (e: OutOfMemoryError) {
            LogUtils.e("" + e, "Read1Activity out of memory")
            return null
        }
        return core
    }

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

    fun initDialog() {
        // Gives the lateinit bottomDialog a value before buttomShow, which builds a new dialog on
        // each call.
        bottomDialog = Dialog(this, R.style.MyDialog)
    }

    /**
     * 选择签署方：发起方自己，或审批人/签署人列表中的一位；type 0 为页上的控件，其他为整份合同的控件
     */
    fun buttomShow(type: Int, view: View?, identity: Int) {
        // The current user is listed first and handled by Read1ButtomShowAction, followed by the
        // checkers and signers of viewModel.bean; with no bean, only the user row appears. Picking
        // a checker or signer labels the box "name  contact" and stores the uid through setField.
        val bean: ItUser2Bean? = viewModel.bean.get()
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        val self = TextView(this)
        self.text = "" + user_2.user!!.realName
        self.gravity = Gravity.CENTER
        self.setPadding(0, 40, 0, 40)
        self.onClick(Read1ButtomShowAction(type, view, this, identity))
        content.addView(self)
        if (bean != null) {
            val checkers = RecyclerView(this)
            checkers.layoutManager = LinearLayoutManager(this)
            val checkerAdapter = CheckerListAdapter(this, R.layout.item_choose_dialog)
            checkerAdapter.setListener { _, name, uid, contact -> setField(view, identity, "$name  $contact", uid) }
            checkers.adapter = checkerAdapter
            checkerAdapter.appendList(bean.checkerList ?: ArrayList())
            content.addView(checkers)
            val signers = RecyclerView(this)
            signers.layoutManager = LinearLayoutManager(this)
            val signerAdapter = SignerListAdapter(this, R.layout.item_choose_dialog)
            signerAdapter.setListener { _, name, uid, contact -> setField(view, identity, "$name  $contact", uid) }
            signers.adapter = signerAdapter
            signerAdapter.appendList(bean.signerList ?: ArrayList())
            content.addView(signers)
        }
        bottomDialog = Dialog(this, R.style.MyDialog)
        bottomDialog.setContentView(content)
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.show()
    }

    /**
     * The label goes to the box for identity, and the uid goes to the first sub-layout with that
     * identity; views that are neither DragView22 nor DragView21 are ignored.
     */
    private fun setField(view: View?, identity: Int, text: String, uid: String) {
        if (view is DragView22) {
            view.setTextNandM(identity, text)
            for (d in view.list) {
                if (d.moveLayout22.identity == identity) {
                    d.moveLayout22.uid = uid
                    break
                }
            }
        } else if (view is DragView21) {
            view.setTextNandM(identity, text)
            for (d in view.getmList()) {
                if (d.moveLayout21.identity == identity) {
                    d.moveLayout21.uid = uid
                    break
                }
            }
        }
    }

    /** 在当前页放一个签署位置：发起方的（归发起方）或签署方的（由签署人一项指定） */
    private fun addField(isAorB: Boolean) {
        // Does nothing while the current page has no bound DragView22. A promoter box gets the
        // user's name and promoterId at once, while a signer box starts with neither and is filled
        // later through setField.
        val dragView = alllist.getOrNull(num)?.dragView ?: return
        val promoterId = "" + if (user_2.userEnterpriseId == null) user_2.user!!.id else user_2.userEnterpriseId
        dragView.addDragView22(R.layout.my_self_view, 0, 0, 249, 120, true, false, null, false,
            if (isAorB) "" + user_2.user!!.realName else null, if (isAorB) promoterId else null, isAorB, true, false)
        // 页只让与它同一方的控件拖动：按下哪一方的控件，页就转到哪一方
        dragView.list.last().moveLayout22.setOnTouchListener { _, _ -> dragView.setNowAorB(isAorB); false }
    }

    /** 收起选择框后重新显示底部按钮 */
    fun buttomShows() {
        binding.linearLayout.visibility = View.VISIBLE
    }

    /** 记下签章要放到哪里：bcd 为 true 时放到当前页的控件上 */
    fun buttomShowSign(bcd: Boolean, isSignatureOrSeal: Boolean) {
        // The values are only stored here; they take effect in the seal rows bound by the next
        // showSealList.
        signBcd = bcd
        signIsSignatureOrSeal = isSignatureOrSeal
    }

    private fun showSealList(bean: SealListBean) {
        // Each row captures signBcd and signIsSignatureOrSeal when it is bound, so
        // SignConvertAction receives the values current at that moment; sDate takes the time
        // carried by the bean.
        grorqy = bean.grorqy ?: grorqy
        sDate = bean.currentTime
        val dialog = Dialog(this, R.style.MyDialog)
        val recycler = RecyclerView(this)
        recycler.layoutManager = LinearLayoutManager(this)
        val sealAdapter = object : BaseRecyclerAdapter<SealListBean.ListDTO>(this, R.layout.item_seal_view) {
            override fun convert(holder: ItemViewHolder, item: SealListBean.ListDTO, position: Int) {
                holder.setImage(holder.convertView.context, R.id.image, item.url, false)
                holder.setText(R.id.name, item.title)
                holder.itemView.onClick(SignConvertAction(item, this@Read1Activity, position, signBcd, signIsSignatureOrSeal, dialog))
            }
        }
        recycler.adapter = sealAdapter
        sealAdapter.appendList(bean.list)
        dialog.setContentView(recycler)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    /** 发起签约：CA 可用时保存各页的签章位置，成功后由 view model 定位并发起 */
    private fun initiate() {
        // bcClick blocks repeated taps. It is cleared before the CA check and set again here only
        // when the CA is unavailable, a null answer included.
        if (!viewModel.bcClick.get()) return
        viewModel.bcClick.set(false)
        viewModel.checkCa().observe(this) { available ->
            if (available == true) {
                val bean = viewModel.bean.get()
                viewModel.setUpContractSignetAddress(
                    this, addresses(), contractId, null, "" + user_2.user!!.realName, contractName, company,
                    memberCount, bean?.participation, contractModel
                )
            } else {
                viewModel.bcClick.set(true)
                ToastUtils2.showShort(R.string.single_login2)
            }
        }
    }

    /** 每页控件的位置（按合同页面大小换算），发起方和签署方各一组，逗号分隔 */
    private fun addresses(): ArrayList<AddressInfoBean> {
        // Boxes without a uid, such as signer boxes never assigned, are left out. The rest fall
        // into at most two groups, split by whether the uid equals promoterId, and each group
        // builds seven comma lists in the same box order.
        val promoterId = "" + if (user_2.userEnterpriseId == null) user_2.user!!.id else user_2.userEnterpriseId
        val groups = HashMap<Boolean, Array<StringBuilder>>()
        for (page in alllist.indices) {
            val dragView = alllist[page].dragView ?: continue
            // Converts view pixels to mSize units: mSize.x 595 on a page 1080 px wide gives a
            // scale of 0.551, so a left of 540 is sent as 297. A page that is not yet laid out
            // uses a scale of 1.
            val scale = if (dragView.width > 0) mSize.x.toFloat() / dragView.width else 1f
            for (d in dragView.list) {
                val layout = d.moveLayout22
                val uid = layout.uid ?: continue
                val g = groups.getOrPut(uid == promoterId) { Array(7) { StringBuilder() } }
                g[0].append(",").append(uid)
                g[1].append(",").append(page + 1)
                g[2].append(",").append((layout.left * scale).toInt())
                g[3].append(",").append((layout.top * scale).toInt())
                g[4].append(",").append((layout.right * scale).toInt())
                g[5].append(",").append((layout.bottom * scale).toInt())
                // The preset signet id is the image's tag, or the text "null" when none was
                // chosen.
                g[6].append(",").append(d.getmImage().tag ?: "null")
            }
        }
        // HashMap order decides whether the promoter group or the signer group comes first; each
        // substring(1) drops the leading comma.
        val list = ArrayList<AddressInfoBean>()
        for ((promoter, g) in groups) {
            val bean = AddressInfoBean()
            bean.promoter = promoter
            bean.userId = g[0].substring(1)
            bean.page = g[1].substring(1)
            bean.leftTopX = g[2].substring(1)
            bean.leftTopY = g[3].substring(1)
            bean.rightBottomX = g[4].substring(1)
            bean.rightBottomY = g[5].substring(1)
            bean.presetSignetId = g[6].substring(1)
            // Produces one entry per uid: uids a,b give isWriteDate "false,false" and dateHeight
            // "null,null".
            bean.isWriteDate = g[0].substring(1).split(",").joinToString(",") { "false" }
            bean.dateHeight = g[0].substring(1).split(",").joinToString(",") { "null" }
            list.add(bean)
        }
        return list
    }
}
