/*
 * Shows one folder's contracts as a paged, selectable list and drives the actions on them.
 * initParam reads the user, folder, heading and folder kind from the intent and registers two
 * result launchers, initData asks the view model for page 1, and initViewObservable wires the
 * adapter, pull-to-refresh and load-more, the reminder dialog, select-all, move and delete. The
 * view model answers through the LiveData events in uc and through onIsRefresh, while the activity
 * keeps the paging state in page, limit and itBean. Further helpers build bottom QR-code dialogs,
 * run a loading-dialog countdown and format timestamps.
 */
package com.example.module_contract.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.bean.TxBean
import me.goldze.mvvmhabit.dialog.DateInputDialog
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import unnamed.AppConfig
import unnamed.ActivityContractListBinding
import unnamed.CryptoUtil
import unnamed.DensityUtils
import unnamed.LogUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2
import unnamed.AppViewModelFactory

class ContractListActivity : BaseActivity<ActivityContractListBinding, ContractListViewModel>(),
    ContractListViewModel.RefreshListener {
    /**
     * Set only by countDownTimer; onDestroy cancels it and clears the reference.
     */
    private var timer: CountDownTimer? = null
    /**
     * titles is the list heading shown through viewModel.titles, and it also decides whether the
     * remove button is shown; type is the folder kind tested in initData.
     */
    var titles = ""
    var type = ""

    /**
     * When state is being restored, the four values are read again from the launching intent, not
     * from the saved bundle, and itBean's paging counters are reset before the layout id is
     * returned.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        if (savedInstanceState != null) {
            userId =intent.getStringExtra("ids")?:""
            folderId=intent.getStringExtra("folderId")?:""
            titles=intent.getStringExtra("titles")?:""
            type=intent.getStringExtra("type")?:""
            itBean.pages = 1
            itBean.total = 0
        }

        return R.layout.activity_contract_list
    }

    /**
     * Filled from the "ids" extra and sent as the user argument of every list query.
     */
    var userId = ""

    var folderId = ""
    /**
     * page is 1-based and is the only value that changes between requests; limit is the page size,
     * put back to 10 on every reload.
     */
    var page = 1
    var limit = 10

    override fun initData() {
        // Only these two exact folder kinds change the view model flags; any other type leaves
        // them at their defaults.
        if ("自建文件夹" == type) {
            viewModel!!.isHaveLongClick.set(true)
        }
        if ("企业合同" == type) {
            viewModel!!.isHave.set(false)
        }
        viewModel!!.titles.set("" + titles)
        // Loads the first page; its answer arrives through uc.ponClickEvent.
        viewModel!!.findSortContractListByUserIdAndSortId(userId, folderId, page, limit)
        binding!!.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
    }

    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this, true, -1)
        userId =intent.getStringExtra("ids")?:""
        folderId=intent.getStringExtra("folderId")?:""
        titles=intent.getStringExtra("titles")?:""
        type=intent.getStringExtra("type")?:""
        itBean.pages = 1
        itBean.total = 0

        // Handles the result of a screen started for a contract: only an OK result with data,
        // "picture" true and type 3 sends a not-agree operation for itemId.
        intentActivityResultLauncher =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val zf = data!!.getBooleanExtra("picture", false)
                    // This local type hides the activity's type field inside the callback, so the
                    // test below reads the result's int extra.
                    val type = data.getIntExtra("type", 0)
                    // An itemId of one character or fewer fails the check, so nothing is sent
                    // until itemId holds a longer value.
                    if (zf && type == 3 && itemId.length > 1) {
                        val map = HashMap<String,Any>()
                        map["contractId"] = itemId
                        // The enterprise id wins when present; otherwise the personal user id is
                        // used, and user!! throws if that user is null.
                        if (getUser_2().userEnterpriseId != null) {
                            map["operatorId"] = "" + getUser_2().userEnterpriseId
                        } else {
                            val user = getUser_2().user
                            map["operatorId"] =
                                "" + user!!.id
                        }
                        map["isAgree"] = false
                        viewModel!!.operatorNotAgree(map)
                    }
                }
            }

        // A screen started through this launcher can ask for a reload by returning "isRefush"
        // true; the list then restarts from page 1.
        intentActivityResultLauncher1 =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // data!! throws if a screen finishes with RESULT_OK but no intent.
                    if (data!!.getBooleanExtra("isRefush", false)) {
                        page = 1
                        limit = 10
                        viewModel!!.findSortContractListByUserIdAndSortId(userId, folderId, page, limit)
                    }
                }
            }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent?>
    lateinit var intentActivityResultLauncher1: ActivityResultLauncher<Intent?>
    /**
     * Holds the rows loaded so far plus the pages and total from the latest response; the
     * ponClickEvent observer keeps it in step with the adapter.
     */
    var itBean = ContractListBean()
    override fun initViewObservable() {
        //注册监听
        viewModel!!.setContractListViewModelListener(this)
        // The remove button is hidden for these seven fixed headings and shown for any other
        // heading, such as a folder name.
        if ("待签署" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("待审核" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("待发起" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("我发起的" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("我收到的" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("已完成" == titles) {
            binding!!.remove.visibility = View.GONE
        } else if ("已拒绝" == titles) {
            binding!!.remove.visibility = View.GONE
        } else {
            binding!!.remove.visibility = View.VISIBLE
        }
        val itemLayoutId = R.layout.contract_list_item
        val adapter = ContractListAdapter(this, itemLayoutId)

        binding!!.recyclerView.setAdapter(adapter)
        // After each row callback the rows are recounted: select-all turns on only when every row
        // is checked. With 10 rows and 9 checked it is false; an empty list gives 0 == 0, so it is
        // true.
        adapter.setListener { _, _, _, _ ->
            val list = adapter.getList()
            val size = list.size
            var checkedCount = 0
            for (i in 0 until size) {
                val bean = list[i]
                if (bean.isChecked) {
                    checkedCount++
                }
            }
            if (checkedCount == list.size) {
                viewModel!!.isChecked.set(true)
            } else {
                viewModel!!.isChecked.set(false)
            }
        }

        // Receives each page result; the page field at arrival time decides whether the rows
        // replace or extend the list.
        viewModel!!.uc.ponClickEvent.observe(
            this,
            Observer { bean: ContractListBean? ->
                if (bean != null) {
                    itBean.pages = bean.pages
                    itBean.total = bean.total
                    // Page 1 covers both the first load and every reset (pull-to-refresh,
                    // onIsRefresh, a returned "isRefush" result). appendList shows the new items
                    // in place of any earlier rows.
                    if (page == 1) {   //第一页
                        // An empty first page clears the adapter and marks both refresh and
                        // load-more as having no more data.
                        if (bean.items != null && bean.items.size > 0) {
                            itBean.items = bean.items
                            adapter.appendList(itBean.items)
                            binding!!.refreshLayout.finishRefresh(true)
                            binding!!.refreshLayout.finishLoadMore(true)
                        } else {
                            adapter.clearList()
                            binding!!.refreshLayout.finishRefreshWithNoMoreData()
                            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (bean.items != null && bean.items.size > 0) {
                            // Later pages grow itBean.items and are added below the adapter's
                            // rows (appendList gave it a copy of page 1).
                            itBean.items.addAll(bean.items)
                            adapter.addList(bean.items)
                            binding!!.refreshLayout.finishLoadMore(true)
                        } else {
                            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // A null result ends both spinners as failed and leaves page and the rows
                    // unchanged.
                    binding!!.refreshLayout.finishRefresh(false)
                    binding!!.refreshLayout.finishLoadMore(false)
                }
                // The empty-state layout follows itBean.items, so it shows when nothing has been
                // loaded and hides once any row exists.
                if (itBean.items == null || itBean.items.size == 0) {
                    binding!!.contentLayout.visibility = View.VISIBLE
                } else {
                    binding!!.contentLayout.visibility = View.GONE
                }
            })

        // Redraws every row from the adapter's current data, for example after the view model
        // changes row fields.
        viewModel!!.uc.isshow.observe(
            this,
            Observer {
                adapter.notifyDataSetChanged()
            })
        //刷新完成
        viewModel!!.uc.finishLoadmore.observe(
            this,
            Observer { //关闭刷新
                // Only a failed request posts this: a failed load-more gives its page back.
                if (page > 1) {
                    page--
                }
                binding!!.refreshLayout.finishLoadMore(false)
            })
        //刷新完成
        viewModel!!.uc.finishRefreshing.observe(
            this,
            Observer { //关闭刷新
                binding!!.refreshLayout.finishRefresh(false)
            })
        binding!!.refreshLayout.setOnRefreshListener {
            page = 1
            limit = 10
            viewModel!!.findSortContractListByUserIdAndSortId(userId, folderId, page, limit)
        }
        binding!!.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request is known to succeed, and is stepped back when
            // the request fails, so the next load-more asks for it again.
            page++ //加载更多
            viewModel!!.findSortContractListByUserIdAndSortId(userId, folderId, page, limit)
        }
        // A null TxBean opens the dialog for a new reminder; a non-null one switches the title and
        // fills the content and date from its contractRemind.
        viewModel!!.uc.txbean.observe(
            this,
            Observer { bean: TxBean? ->
                val myDialog = DateInputDialog(this@ContractListActivity, R.style.MyDialog)
                myDialog.setTitle(getString(R.string.str_contract_t189))
                myDialog.setCancelable(false)
                myDialog.setEdit(true)
                myDialog.setIsSet(true)
                if (bean != null) {
                    myDialog.setTitle(getString(R.string.str_contract_t192))
                    myDialog.setIsSet(false)
                    // Any exception here, such as a null remindDate turning into "" and failing
                    // toInt, is swallowed and the dialog keeps whatever was set before it.
                    try {
                        myDialog.setData2(bean.contractRemind.remindContent)
                        val year = timesYear(bean.contractRemind.remindDate)
                        val month = timesMooth(bean.contractRemind.remindDate)
                        val day = timesDay(bean.contractRemind.remindDate)
                        val yearValue = year!!.toInt()
                        // The "MM" text runs 01 to 12 and is lowered by one before setData: a
                        // March date gives "03", then 2.
                        val monthValue = month!!.toInt() - 1
                        val dayValue = day!!.toInt()
                        myDialog.setData(yearValue, monthValue, dayValue)
                    } catch (e: Exception) {
                    }
                }
                myDialog.onYesOnclickEditListener(
                    getString(R.string.str_home_t90),
                    { str, date ->
                        //str ：单行输入框中的内容
                        if (str.length > 0) {
                            val ids: String
                            // With no enterprise id the reminder belongs to the personal user, and
                            // user!! throws if that is null.
                            if (getUser_2().userEnterpriseId == null) {  //个人合同
                                val user = getUser_2().user
                                ids = user!!.id
                            } else {
                                ids = getUser_2().userEnterpriseId!!
                            }
                            val map = HashMap<String,Any>()
                            map["remindName"] ="合同消息提醒"
                            // itemId names the contract the reminder is for; the dialog itself
                            // never sets it.
                            map["contractId"] =itemId
                            map["userId"] =ids
                            map["remindDate"] =date
                            map["remindWay"] ="0"
                            map["remindContent"] =str
                            viewModel!!.contractRemindServiceadd(map)
                            myDialog.dismiss()
                        } else {
                            //提示请输入提醒内容
                            ToastUtils2.showShort(getString(R.string.str_contract_t193))
                        }
                    })
                myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                    myDialog.dismiss()
                }
                myDialog.show()
            })
        // Copies viewModel.isChecked into every row, so the select-all box checks or unchecks the
        // whole adapter list at once.
        binding!!.checkBox.setOnClickListener { v: View? -> //全选
            adapter.list.forEach { it.isChecked = viewModel!!.isChecked.get() }
            adapter.notifyDataSetChanged()
        }
        val moveTo = binding!!.moveTo
        moveTo.onClick {
            val map = HashMap<String,Any?>()
            // With select-all on, no ids are sent: isAll true with an empty list, and the user id
            // is used as both userId and sortId.
            if (viewModel!!.isChecked.get()) {  //全选
                map["isAll"] = true
                // getUser_2().user!! throws if there is no personal user, on both branches.
                val id: String? = getUser_2().user!!.id
                map["userId"] = id
                map["sortId"] = id
                map["ids"] = ArrayList<Any?>()
                viewModel!!.moveTo(map)
            } else {
                val list = adapter.list
                val size = list.size
                val idsBean = ArrayList<String?>()
                for (i in 0 until size) {
                    val bean = list[i]
                    if (bean.isChecked) {
                        idsBean.add(bean.id)
                    }
                }
                // Nothing is sent when no row is checked; a toast asks the user to choose
                // contracts first.
                if (idsBean.size > 0) {
                    val id: String? = getUser_2().user!!.id
                    map["isAll"] = false
                    map["sortId"] = id
                    map["ids"] = idsBean
                    viewModel!!.moveTo(map)
                } else {
                    //移动分类前请先选择要移动的合同
                    ToastUtils2.showShort(getString(R.string.str_contract_t194))
                }
            }
        }
        val remove = binding!!.remove
        remove.onClick {
            //删除合同
            var idsBean = ArrayList<String?>()
            // The checked ids are gathered when the button is tapped, before the confirm dialog
            // opens, and the confirm handler uses that list.
            val list = adapter.list
            val size = list.size
            for (i in 0 until size) {
                val bean = list[i]
                if (bean.isChecked) {
                    idsBean.add(bean.id)
                }
            }
            val myDialog = ImageInputDialog(this@ContractListActivity, R.style.MyDialog)
            myDialog.setTitle(getString(R.string.str_toast_t7))
            myDialog.setMessage(getString(R.string.str_contract_t119))
            myDialog.setCancelable(false)
            myDialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                // An empty id list only shows a toast; the dialog closes on either branch.
                if (idsBean.size > 0) {
                    viewModel!!.deleteContract(idsBean)
                } else {
                    ToastUtils2.showShort(getString(R.string.str_contract_t195))
                }
                myDialog.dismiss()
            }
            myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                myDialog.dismiss()
            }
            myDialog.show()
        }
    }

    private var rejection_of_content = ""

    /**
     * Asks for confirmation, then removes one contract from the current folder with
     * deleteSortContract; Cancel just closes the dialog.
     */
    fun removeItem(deleteItemId: String) {
        val myDialog = ImageInputDialog(this@ContractListActivity, R.style.MyDialog)
        myDialog.setTitle(getString(R.string.str_toast_t7))
        myDialog.setMessage(getString(R.string.str_contract_t119))
        myDialog.setCancelable(false)
        myDialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
            viewModel!!.deleteSortContract(folderId, deleteItemId)
            myDialog.dismiss()
        }
        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            myDialog.dismiss()
        }
        myDialog.show()
    }

    override fun onDestroy() {
        // The timer is stopped before super.onDestroy so its onFinish cannot run after the
        // activity is torn down; any exception while cancelling is ignored.
        try {
            if (timer != null) {
                if (timer != null) {
                    timer!!.cancel()
                }
                timer = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }


    /**
     * Callback from the view model through RefreshListener; only true reloads page 1, false does
     * nothing.
     */
    override fun onIsRefresh(isRefresh: Boolean) {
        if (true == isRefresh) {
            page = 1
            limit = 10
            viewModel!!.findSortContractListByUserIdAndSortId(userId, folderId, page, limit)
        }
    }


    /**
     * Opens a full-width bottom dialog whose image shows a QR code for a type-3 KeyBean built from
     * these values and the current time in milliseconds.
     */
    fun buttomShow(uId: String, realName: String?, company: String?, contractName: String?) {
        val dialog = Dialog(this, R.style.BottomDialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_qsf_item, null)
        dialog.setContentView(inflate)
        val qx = inflate.findViewById<TextView>(R.id.qx)
        val image = inflate.findViewById<ImageView>(R.id.image)
        qx.onClicks { dialog.dismiss() }
        val bean = KeyBean()
        bean.setType(3)

        bean.setuId(uId)
        // String concatenation turns a null into the text "null", so a null realName is sent as
        // "null", not left out.
        bean.setRealName(""+realName)
        bean.setCompany(""+company)
        bean.setContractName(""+contractName)
        bean.setDate(System.currentTimeMillis())
        val gson = GsonBuilder().disableHtmlEscaping().create()

        val bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
            ""+if (AppConfig.disableEncrypt) gson.toJson(bean) else CryptoUtil.Encrypt(gson.toJson(bean)),
            DensityUtils.dp2px(applicationContext, 300f),
            Color.BLACK,
            Color.WHITE,
            BitmapFactory.decodeResource(resources, R.drawable.logo2),
            DensityUtils.dp2px(applicationContext, 60f),
            DensityUtils.dp2px(applicationContext, 60f),
            DensityUtils.dp2px(applicationContext, 10f),
            DensityUtils.dp2px(applicationContext, 10f),
            DensityUtils.dp2px(applicationContext, 5f),
            ContextCompat.getColor(this, R.color.white)
        )
        Glide.with(inflate).load(bitmap).into(image)
        // The inflated root gets its layout params from setContentView, so they exist here; height
        // becomes WRAP_CONTENT so the sheet is only as tall as its content.
        val layoutParams1 = inflate.layoutParams
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        inflate.layoutParams = layoutParams1

        // The window spans the display's width and sits at the bottom; the attributes take effect
        // only when written back through window3.attributes.
        val display = getDisplay(this)
        val window = dialog.window!!
        val lp = window.attributes
        lp.width = display!!.width
        lp.gravity = Gravity.BOTTOM
        val window2 = dialog.window!!
        window2.setWindowAnimations(R.style.BottomDialog_Animation)
        val window3 = dialog.window!!
        window3.attributes = lp
        dialog.show()
    }

    /**
     * From API 30 (R) the display comes from the context itself; older versions read
     * WindowManager.defaultDisplay.
     */
    fun getDisplay(context: Context): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplayApiR(context)
        } else getDisplayApiL(context)
    }

    private fun getDisplayApiL(context: Context): Display? {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    /**
     * Builds a bottom dialog like buttomShow for the same KeyBean data but with its own layout:
     * the sdtj button is hidden, sms logs uId, and fxdwshy closes this dialog and opens buttomShow
     * with the same values.
     */
    private fun mydialog(uId: String, realName: String, company: String, contractName: String) {
        val dialog = Dialog(this, R.style.BottomDialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_qsf, null)
        dialog.setContentView(inflate)
        val qx = inflate.findViewById<ImageView>(R.id.qx)
        val sdtj = inflate.findViewById<TextView>(R.id.sdtj)
        val image = inflate.findViewById<ImageView>(R.id.image)
        val fxdwshy = inflate.findViewById<TextView>(R.id.fxdwshy)
        val sms = inflate.findViewById<TextView>(R.id.sms)
        qx.onClicks { dialog.dismiss() }
        sdtj.visibility = View.GONE
        sdtj.onClicks { dialog.dismiss() }
        sms.onClick { LogUtils.e(uId) }
        val bean = KeyBean()
        bean.setType(3)
        bean.setuId(uId)
        bean.setRealName(realName)
        bean.setCompany(company)
        bean.setContractName(contractName)
        bean.setDate(System.currentTimeMillis())
        // Building or loading the QR image is wrapped so a failure only logs the message and the
        // dialog still opens without the image.
        try {
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val data = gson.toJson(bean)
            val info = if (AppConfig.disableEncrypt) gson.toJson(bean) else CryptoUtil.Encrypt(data)
            val bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
                ""+info,
                DensityUtils.dp2px(applicationContext, 300f),
                Color.BLACK,
                Color.WHITE,
                BitmapFactory.decodeResource(resources, R.drawable.logo2),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 5f),
                ContextCompat.getColor(this, R.color.white)
            )
            Glide.with(inflate).load(bitmap).into(image)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        fxdwshy.onClicks {
            dialog.dismiss()
            buttomShow(uId, realName, company, contractName)
        }
        val layoutParams1 = inflate.layoutParams
        layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        inflate.layoutParams = layoutParams1

        val display = getDisplay(this)
        val window = dialog.window!!
        val lp = window.attributes
        lp.width = display!!.width
        lp.gravity = Gravity.BOTTOM
        val window2 = dialog.window!!
        window2.setWindowAnimations(R.style.BottomDialog_Animation)
        val window3 = dialog.window!!
        window3.attributes = lp
        dialog.show()
    }

    /**
     * Shows a loading dialog and closes it once the countdown ends. The length is whole seconds
     * plus one: mis = 2500 gives second = 2, so the timer runs 3000 ms ticking every 1000 ms.
     */
    fun countDownTimer(uId: String?, realName: String?, mis: Long) {
        var second = (mis / 1000).toInt() //秒数
        showDialog(getString(R.string.str_home_t123))
        // second is an Int and 1000.toLong() a Long, so the product is a Long, as the
        // CountDownTimer constructor requires.
        timer = object : CountDownTimer((second + 1) * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                second--
            }

            override fun onFinish() {
                dismissDialog()
            }
        }
        timer?.start()
    }

    /**
     * The contract that reminder requests and the not-agree result act on; it starts empty.
     */
    var itemId = ""

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Saves the four values under the same keys the launching intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("ids", userId)
        outState.putString("folderId", folderId)
        outState.putString("titles", titles)
        outState.putString("type", type)
        super.onSaveInstanceState(outState)
    }

    override fun initViewModel(): ContractListViewModel? {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            ContractListViewModel::class.java
        )
    }

    override fun updateNetConnectionStatus(b: Boolean?) {}
    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device's default time zone; null
     * gives "".
     */
    fun times(l: Long?): String? {
        return if (l != null) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
            format.format(l)
        } else {
            ""
        }
    }
    /**
     * timesYear, timesMooth and timesDay each format one zero-padded date field in the default
     * time zone, such as "2024", "03" or "07", and return "" for null, which the reminder dialog's
     * toInt then rejects.
     */
    private fun timesYear(l: Long?): String? {
        return if (l != null) {
            val format = SimpleDateFormat("yyyy")
            format.format(l)
        } else {
            ""
        }
    }

    private fun timesMooth(l: Long?): String? {
        return if (l != null) {
            val format = SimpleDateFormat("MM")
            format.format(l)
        } else {
            ""
        }
    }

    private fun timesDay(l: Long?): String? {
        return if (l != null) {
            val format = SimpleDateFormat("dd")
            format.format(l)
        } else {
            ""
        }
    }
}
