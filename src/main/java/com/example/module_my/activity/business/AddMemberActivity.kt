/*
 * Shows a paged list of contacts who have not joined a company, lets the user invite each one, and
 * turns a code published by the view model into a QR image shown in a share dialog. initParam
 * reads the company extras and registers a launcher whose result handler decrypts and parses a
 * scanned code. initData requests the first page, and initViewObservable wires the view model
 * observers, the pull-to-refresh and load-more listeners, and the list adapter. The page counter
 * is shared: the two listeners change it before each request, and the linkmanInfo observer may
 * pull it back after an empty response.
 */
package com.example.module_my.activity.business

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.telephony.SmsManager
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.activity.MyScanActivity
import com.example.module_my.bean.ContactAddBean
import com.example.module_provider.view.QrShareDialog
import com.google.gson.Gson
import com.renvivik.f

import unnamed.ActivityAddMemberBinding
import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.CryptoUtil
import unnamed.DensityUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ItemViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.onClick

/**
 * Every list request sends page and limit as strings through findLinkmanNotJoin, and the
 * linkmanInfo observer handles each response.
 */
class AddMemberActivity : BaseActivity<ActivityAddMemberBinding, AddMemberViewModel>() {

    /**
     * Created in initViewObservable; the linkmanInfo observer writes rows into it.
     */
    lateinit var adapter: BaseRecyclerAdapter<ContactAddBean.ListDTO>
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    var companyName = ""
    var companyId = ""

    /**
     * One-based page index of the last page requested.
     */
    private var page = 1
    /**
     * Rows asked for per page, sent as the "limit" parameter.
     */
    private val limit = 10

    public override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_member
    }

    /**
     * 初始化ViewModel的id
     */
    public override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): AddMemberViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(AddMemberViewModel::class.java)
    }

    override fun updateNetConnectionStatus(connected: Boolean?) {}

    override fun initParam() {
        super.initParam()

        // A missing extra gives a null String?, and null + "" in Kotlin yields the text "null", so
        // companyName is never null but can read "null".
        companyName = intent.getStringExtra("title") + ""
        companyId = intent.getStringExtra("companyId") + ""

        // Handles the result of the scan screen: it reads the "code" extra, decrypts it unless
        // AppConfig.DEBUG is set, parses it as KeyBean JSON and shows a toast for the type.
        intentActivityResultLauncher =
            registerForActivityResult<Intent, ActivityResult>(StartActivityForResult()) { result ->
                if (result.data != null) {
                    val extras = result.data!!.extras
                    if (extras != null) {
                        try {
                            //扫描到的内容
                            var content = extras.getString("code")

                            // If the "code" extra is absent, content!! throws and the outer catch
                            // shows str_home_t115; a blank string shows str_home_t138 instead.
                            if (content!!.trim().isNotEmpty()) {
                                try {
                                    // In debug builds the scanned text must already be plain JSON,
                                    // because it is parsed without decryption.
                                    if (!AppConfig.DEBUG)
                                        content = CryptoUtil.Decrypt(content)
                                    val builder: Gson = Gson()
                                    val keyBean =
                                        builder.fromJson(content, KeyBean::class.java)

                                    // Types 0 and 1 give the same toast, and any other type is
                                    // ignored without a message.
                                    when (keyBean.type) {

                                        0 -> {
                                            ToastUtils2.showShort(R.string.str_contract_t166)
                                        }

                                        1 -> {
                                            ToastUtils2.showShort(R.string.str_contract_t166)
                                        }
                                    }

                                } catch (e: Exception) {
                                    ToastUtils2.showShort(R.string.str_home_t115)
                                }

                            } else {
                                ToastUtils2.showShort(R.string.str_home_t138)
                            }
                        } catch (e: Exception) {
                            ToastUtils2.showShort(R.string.str_home_t115)
                        }
                    }
                }
            }
    }

    private fun toCusomize() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).unchecked()
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        f.create(this@AddMemberActivity)
                            .setStyle(1003)
                            .setPlayAudio(false)
                            .setLimitRect(true) //识别区域是否自定义
                            .setScanSize(500, 0, 0) //设置扫描的识别的区域的尺寸
                            .setShowFrame(true) //是否显示四角
                            .setFrameColor(R.color.white) //四角的颜色
                            .setFrameRaduis(2) //边角的圆的半径
                            .setFrameWith(4) //边角的宽度
                            .setFrameLenth(15) //边角的长度
                            .setShowShadow(true) //识别区域之外是否加上阴影的蒙版色
                            .setShaowColor(R.color.black_tran30) //阴影蒙版的颜色
                            .setScanMode(1) //扫描线样式
                            .setScanDuration(3000) //每条扫线扫一次的时长
                            .setScanBitmapId(R.drawable.scan_wechatline) //扫描线的id
                            .buidler() //建造
                            .start(intentActivityResultLauncher, MyScanActivity::class.java) //开始扫码 扫描界面的class
                    } else {
                        ToastUtils2.showShort(
                            getString(R.string.str_toast_t12)
                        )
                    }
                }

                override fun onDenied(permissions: List<String>, showRationale: Boolean) {
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_toast_t27)
                        //跳转设置页面开启权限
                        XXPermissions.startPermissionActivity(
                            this@AddMemberActivity,
                            permissions
                        )
                    } else {
                        ToastUtils2.showShort(R.string.str_toast_t28)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()

        val params = HashMap<String, String>()
        // The first load always asks for page 1, because page starts at 1.
        params["page"] = "$page"
        params["limit"] = "$limit"
        viewModel.findLinkmanNotJoin(params)
        viewModel.searchId.set("$companyId")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // A null or empty code shows str_my_t214 and builds nothing. Otherwise the QR bitmap is
        // built at once, and the image permission callback below captures it, so the share dialog
        // only shows the bitmap built from this value.
        viewModel.uiState.qrCode.observe(this) { it ->

            if (it == null || it.isEmpty()) {
                ToastUtils2.showShort(R.string.str_my_t214)
            } else {
                val mBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo2)
                // Sizes are in dp converted to pixels: a 300 dp code, a 60 by 60 dp logo area, a
                // 50 by 50 dp logo, a 5 dp stroke, and a white stroke color.
                val qrBitmap = f.createQRcodeWithStrokLogo(
                    it,
                    DensityUtils.dp2px(applicationContext, 300f),
                    Color.BLACK,
                    Color.WHITE,
                    mBitmap,
                    DensityUtils.dp2px(applicationContext, 60f),
                    DensityUtils.dp2px(applicationContext, 60f),
                    DensityUtils.dp2px(applicationContext, 50F),
                    DensityUtils.dp2px(applicationContext, 50f),
                    DensityUtils.dp2px(applicationContext, 5f),
                    ContextCompat.getColor(
                        this@AddMemberActivity,
                        R.color.white
                    )
                )


                // The share dialog only opens after READ_MEDIA_IMAGES is granted in full; a
                // partial grant shows str_toast_t12.
                XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .unchecked()
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                val shareDialog =
                                    QrShareDialog.ShareBuilder(this@AddMemberActivity)
                                shareDialog.setImage(qrBitmap)
                                shareDialog.setCompanyName("" + companyName)
                                val dialog = shareDialog.create()
                                dialog.setCanceledOnTouchOutside(true)
                                dialog.show()
                            } else {
                                ToastUtils2.showShort(
                                    getString(R.string.str_toast_t12)
                                )
                            }
                        }

                        override fun onDenied(permissions: List<String>, showRationale: Boolean) {
                            // When the callback reports showRationale, the user is sent to the
                            // permission settings screen after a toast; otherwise only str_my_t216
                            // is shown.
                            if (showRationale) {
                                ToastUtils2.showShort(R.string.str_my_t215)
                                //跳转设置页面开启权限
                                XXPermissions.startPermissionActivity(
                                    this@AddMemberActivity, permissions
                                )
                            } else {
                                ToastUtils2.showShort(R.string.str_my_t216)
                            }
                        }
                    })

            }
        }

        viewModel.uiState.qrDialogVisible.observe(this) {
        }

        viewModel.uiState.dialogVisible.observe(this) { b ->
            if (b) {

                val sentIntent = PendingIntent.getActivity(
                    this, 0,
                    Intent(Intent.ACTION_SENDTO),
                    PendingIntent.FLAG_IMMUTABLE
                )
                //获取短信管理器并发送短信
                val manager: SmsManager = SmsManager.getDefault()
                manager.sendTextMessage("10000000000", null, "测试短信", sentIntent, null)
                ToastUtils2.showShort(R.string.str_my_t217)
            }
        }

        // Both refresh and load-more are finished on every response, whichever one started the
        // request.
        viewModel.uiState.linkmanInfo.observe(this) { it ->

            binding.refreshLayout.finishRefresh(true)
            binding.refreshLayout.finishLoadMore(true)

            // An empty page pulls page back to the server's page count. For example, page 4 with
            // pages = 3 sets page to 3, so the next load-more asks for page 4 again instead of 5.
            if (it.list == null || it.list.isEmpty()) {
                if (it.pages < page) {
                    page = it.pages
                }
            } else if (page == 1) {
                // Page 1 arrives from the first load or a refresh and goes through appendList;
                // later pages use addList.
                adapter.appendList(it.list)
            } else {
                // a further page goes below the rows already listed
                adapter.addList(it.list)
            }
        }

        // Refresh starts the paging over at page 1.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            val params = HashMap<String, String>()
            params["page"] = "$page"
            params["limit"] = "$limit"
            viewModel.findLinkmanNotJoin(params)
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page = page + 1
            val params = HashMap<String, String>()
            params["page"] = "$page"
            params["limit"] = "$limit"
            viewModel.findLinkmanNotJoin(params)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseRecyclerAdapter<ContactAddBean.ListDTO>(
            this,
            R.layout.item_add_member
        ) {
            // Runs for each bound row, so the click listener set below is replaced on rebind and a
            // recycled row invites the user it currently shows.
            override fun convert(
                holder: ItemViewHolder,
                item: ContactAddBean.ListDTO,
                layoutPosition: Int
            ) {

                val name = holder.getView(R.id.name) as TextView
                val phone = holder.getView(R.id.phone) as TextView
                val add = holder.getView(R.id.add) as TextView
                val add2 = holder.getView(R.id.add2) as TextView

                // Members who have already joined get the add2 view instead of the clickable add
                // view, so they cannot be invited again.
                if (item.isIsJoinEnterprise) {
                    add.visibility = View.GONE
                    add2.visibility = View.VISIBLE
                } else {
                    add.visibility = View.VISIBLE
                    add2.visibility = View.GONE
                }
                // The name falls back to nickname when realName is null or empty; a null nickname
                // then shows as the text "null".
                if (item.user.realName.isNullOrEmpty()) {
                    name.text = "" + item.user.nickname
                } else {
                    name.text = "" + item.user.realName
                }

                // Mobile is shown when it is present, and email otherwise.
                phone.text =
                    "" + (if (item.user.mobile.isNullOrEmpty()) item.user.email else item.user.mobile)

                add.onClick {

                    // Sends the invite for this row's user id; the resulting UI change comes from
                    // the view model.
                    viewModel.inviteUserToJoinEnterprise(item.user.id)
                }
            }

        }
        binding.recyclerView.adapter = adapter
    }

}
