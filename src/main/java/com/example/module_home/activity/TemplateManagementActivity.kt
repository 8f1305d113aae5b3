/*
 * Lists contract templates in two tabs, text0 and text1, which set contractType to -2 or -3 and
 * reload page 1 through the view model's findAllProductContractTemplate, with a Boolean flag
 * worked out from the user's enterprise id and auth. The view model reports refresh and load-more
 * completion, data changes, page resets and page increments through uiEvents LiveData; this
 * activity observes them to drive refreshLayout and to fetch again. Adding a template checks
 * storage permission and may explain it in a dialog first, then opens PDFSearchActivity, looked up
 * by class name, through intentActivityResultLauncher2; the chosen file goes on to
 * FileEditingActivity. tvName opens the same search through the first launcher, whose result goes
 * to SaveTemplateActivity. An RxBus subscription is created in initViewObservable and removed in
 * onDestroy, so the first must run before the second.
 */
package com.example.module_home.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_home.BR
import com.example.module_home.R
import com.lxj.xpopup.XPopup
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppViewModelFactory
import unnamed.FileUtils
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxSubscriptions
import io.reactivex.schedulers.Schedulers
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.hjq.permissions.Permission
import unnamed.TemplateManagementActivityBinding
import unnamed.ToastUtils2

/**
 * The ARouter path lets other modules open this screen by its route string, with no compile-time
 * reference to the class.
 */
@Route(path = "/Home/TemplateManagementActivity")
class TemplateManagementActivity :
    BaseActivity<TemplateManagementActivityBinding, TemplateManagementViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_template_management

    override fun initVariableId(): Int = BR.viewModel


    /**
     * The provider is scoped to this activity, so the same view model comes back while the
     * activity lives; the !! throws if the factory singleton comes back null.
     */
    override fun initViewModel(): TemplateManagementViewModel {
        val factory = AppViewModelFactory.getInstance(this.application)
        return ViewModelProvider(this, factory!!)[TemplateManagementViewModel::class.java]
    }

    /**
     * Network state changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(netWorkState: Boolean?) {
    }

    private var num: Int = 0
    /**
     * Result handling for the tvName search, registered in initParam; the tvName click checks
     * isInitialized before it launches.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Result handling for the add-template search started by addTemplate2; the file it returns is
     * opened in FileEditingActivity.
     */
    lateinit var intentActivityResultLauncher2: ActivityResultLauncher<Intent>

    /**
     * Both user branches start on tab -2 and load it with flag true. They differ only in which
     * controls are shown and in text0's label. When user is null, nothing is loaded here.
     */
    override fun initData() {
        super.initData()
        // The editModeEvent observer in initViewObservable turns this value into enabling both
        // pull-to-refresh and load-more.
        viewModel.uiEvents.editModeEvent.value = true

        if (user != null) {
            // A user without an enterprise id sees only tab -2, because text1 and the help icon
            // are hidden.
            if (user?.userEnterpriseId == null) {
                viewModel.contractType.set(-2)
                findViewById<TextView>(R.id.addtemplate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text1).visibility = View.GONE
                findViewById<ImageView>(R.id.why).visibility = View.GONE

                viewModel.findAllProductContractTemplate(viewModel.contractType.get(), this, true)
                findViewById<TextView>(R.id.text0).text = this.getString(R.string.str_home_t118)
                viewModel.emptyFlag.set(true)
            } else {
                // An enterprise user keeps text1 and sees the why help icon.
                viewModel.emptyFlag.set(true)
                viewModel.contractType.set(-2)
                findViewById<TextView>(R.id.addtemplate).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.why).visibility = View.VISIBLE

                viewModel.findAllProductContractTemplate(viewModel.contractType.get(), this, true)
                findViewById<TextView>(R.id.text0).text = this.getString(R.string.str_home_t34)
            }
        }
        
    }

    /**
     * Assigned in initViewObservable and read in onDestroy; as a lateinit it throws if onDestroy
     * runs before it is set.
     */
    private lateinit var subscribe: Disposable

    override fun onDestroy() {
        super.onDestroy()
        // Takes the token-expiry subscription out of RxSubscriptions, the same object that was
        // added in initViewObservable.
        RxSubscriptions.remove(subscribe)
    }

    override fun initParam() {
        super.initParam()
        intentActivityResultLauncher =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult? ->
                if (result?.data != null && result.resultCode == RESULT_OK) {
                    val env = result.data
                    val fileName1 = env!!.getStringExtra("fileName")
                    val filePath1 = env!!.getStringExtra("filePath")
                    val fileSize1 = env.getLongExtra("fileSize", 0)
                    val time1 = env.getStringExtra("time")
                    val times1 = env.getLongExtra("times", 0)
                    // Logging only. FormetFileSize formats the byte count, and time and times are
                    // used nowhere else.
                    LogUtils.e(
                        "openMusic1",
                        "" + fileName1 + "===" + filePath1 + "===" + FileUtils.FormetFileSize(fileSize1) + "===" + time1 + "===" + times1
                    )

                    // SaveTemplateActivity gets only the file path and a fixed title. The "" +
                    // prefix turns a missing path into the text null.
                    val bundle = Bundle()
                    bundle.putString("filePath", "" + filePath1)
                    bundle.putString("titles", "保存模板")
                    env.putExtra("isGotoPay", false)
                    this.startActivity(SaveTemplateActivity::class.java, bundle)
                }
            }


        // The file becomes a new upload with an empty fileId. tradeTypeCode must already be set by
        // the addtemplate click or by addedFileIdEvent before addTemplate runs.
        intentActivityResultLauncher2 =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult? ->
                if (result?.data != null && result.resultCode == RESULT_OK) {
                    val env = result.data
                    val fileName1 = env!!.getStringExtra("fileName")
                    val filePath1 = env!!.getStringExtra("filePath")
                    val fileSize1 = env.getLongExtra("fileSize", 0L)
                    val time1 = env.getStringExtra("time")
                    val times1 = env.getLongExtra("times", 0)
                    val bundle = Bundle()
                    bundle.putString("fileId", "")
                    // String templating writes the text null when fileName is absent, while the
                    // fileName entry passes the null through.
                    bundle.putString("cname", "${fileName1}")
                    bundle.putString("type", "上传模板")
                    bundle.putString("fileName", fileName1)
                    bundle.putString("filePath", filePath1)
                    bundle.putString("tradeTypeCode", "$tradeTypeCode")
                    this.startActivity(FileEditingActivity::class.java, bundle)
                }
            }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Events are received on an io thread and handled on the main thread, so the view model
        // call runs on the UI thread.
        subscribe = RxBus.getDefault().toObservable(ResultTokenExpiredBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { bean ->
                if (bean.code == "90000") {
                    viewModel.deleteContractDraftBox(bean.getMessage())
                }
            }
        // Registered with RxSubscriptions so onDestroy can drop the same subscription.
        RxSubscriptions.add(subscribe)

        // Each row callback gives the item id, name, adapter position and isPublic.
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and then the
        // !! throws.
        viewModel.setListener { id: String, name: String, position: Int, isPublic: Boolean ->
            val view1 = binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            val tv1 = view1.findViewById<TextView>(R.id.textView4)
            clickAct(tv1, id, name, isPublic)
        }

        // The help dialog shows a single confirm button, because View.GONE is passed to setNoshow;
        // both listeners only dismiss it.
        f.onClick(binding.why) {
            val dialog: ImageInputDialog = ImageInputDialog(this, R.style.MyDialog)
            //noinspection ResourceType
            dialog.setTitle(getString(R.string.str_toast_t7))
            //noinspection ResourceType
            dialog.setMessage(getString(R.string.str_other_t79))
            //noinspection ResourceType
            dialog.setYesOnclickListener(getString(R.string.str_toast_t39)) {
                dialog.dismiss()
            }
            dialog.setNoshow(View.GONE)
            dialog.setNoOnclickListener(null) {
                dialog.dismiss()
            }
            dialog.show()
        }

        // Switches to tab -2. The list is cleared and pageNum reset to 1 before the fetch, so rows
        // from the other tab are not mixed in, and the flag is always true.
        f.onClick(binding.text0) {
            viewModel.pageNum.set(1)
            viewModel.contractType.set(-2)

            findViewById<TextView>(R.id.addtemplate).visibility = View.VISIBLE

            viewModel.emptyFlag.set(true)
            binding.text0.setBackgroundResource(R.drawable.bg_color_selected)
            binding.text1.setBackgroundColor(Color.WHITE)
            viewModel.itemList.clear()
            viewModel.findAllProductContractTemplate(
                viewModel.contractType.get(), this, true
            )
        }

        f.onClick(binding.addtemplate) {
            // The current type becomes tradeTypeCode as text; for example, -2 gives "-2", which is
            // later passed to FileEditingActivity.
            tradeTypeCode = "" + viewModel.contractType.get()
            addTemplate()
        }

        // A non-null value from the view model becomes tradeTypeCode and starts the same add flow
        // as the addtemplate button.
        viewModel.uiEvents.addedFileIdEvent.observe(this, Observer {
            if (it != null) {
                tradeTypeCode = it
                addTemplate()
            }
        })

        // Switches to tab -3, where the flag and the add button depend on user.auth. For example,
        // auth "12" contains "2", so the flag is true and the button is shown; auth "1" gives
        // false, hides the button and clears emptyFlag. With null auth the flag stays false and
        // emptyFlag is not changed.
        f.onClick(binding.text1) {
            viewModel.pageNum.set(1)
            viewModel.contractType.set(-3)

            var flag = false
            if (user.auth != null) {
                if (user.auth!!.contains("2")) {
                    flag = true
                    viewModel.emptyFlag.set(true)
                    findViewById<TextView>(R.id.addtemplate).visibility = View.VISIBLE
                } else {
                    flag = false
                    viewModel.emptyFlag.set(false)
                    findViewById<TextView>(R.id.addtemplate).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.addtemplate).visibility = View.GONE
            }

            binding.text1.setBackgroundResource(R.drawable.bg_color_selected)
            binding.text0.setBackgroundColor(Color.WHITE)
            viewModel.itemList.clear()
            viewModel.findAllProductContractTemplate(
                viewModel.contractType.get(), this, flag
            )
        }

        //监听下拉刷新完成
        viewModel.uiEvents.refreshFinishEvent.observe(
            this
        ) { o ->
            if (o != null) {
                // The event value is passed straight to finishRefresh.
                binding.refreshLayout.finishRefresh(o)
            }
        }

        //监听上拉加载完成
        viewModel.uiEvents.loadEndEvent.observe(
            this
        ) { o ->
            if (o != null) {
                // The event value is passed straight to finishLoadMore.
                binding.refreshLayout.finishLoadMore(o)
            }
        }

        //开关下拉刷新和上拉加载
        viewModel.uiEvents.editModeEvent.observe(
            this
        ) { o ->
            if (o != null) {
                // The same value turns both gestures on or off together.
                binding.refreshLayout.setEnableRefresh(o)
                binding.refreshLayout.setEnableLoadMore(o)
            }
        }

        //更新数据
        viewModel.uiEvents.dataChangedEvent.observe(
            this
        ) { o ->
            if (o != null && o) {
                // Assumes the adapter is already attached. hasItems becomes false when itemList is
                // empty and true otherwise.
                binding.recyclerView.adapter!!.notifyDataSetChanged()
                if (viewModel.itemList.size <= 0) viewModel.hasItems.set(false) else viewModel.hasItems.set(
                    true
                )
            }
        }

        //刷新成功
        viewModel.uiEvents.pageResetEvent.observe(
            this
        ) { o ->
            if (o != null && o) {
                // Reloads the current tab after clearing the list. For enterprise users, tab -3
                // gives a flag of true only when auth contains "2", tab -2 gives true, and any
                // other type gives false; the true set on the first line of the -3 branch is
                // always replaced. Users without an enterprise id always get true.
                viewModel.itemList.clear()
                var flag = false
                if (user.userEnterpriseId != null) {
                    if (viewModel.contractType.get() == -3) {
                        flag = true
                        if (user.auth != null) {
                            if (user.auth!!.contains("2")) {
                                flag = true
                            } else {
                                flag = false
                            }
                        } else {
                            flag = false
                        }
                    } else if (viewModel.contractType.get() == -2) {
                        flag = true
                    }
                    viewModel.findAllProductContractTemplate(
                        viewModel.contractType.get(), this, flag
                    )
                } else {
                    viewModel.findAllProductContractTemplate(
                        viewModel.contractType.get(), this, true
                    )
                }
            }
        }

        //加载完成
        viewModel.uiEvents.pageIncrementEvent.observe(
            this
        ) { o ->
            if (o != null && o) {
                // Uses the same flag rule as a page reset but does not clear itemList, so the rows
                // already shown are kept.
                if (user.userEnterpriseId != null) {
                    var flag = false
                    if (viewModel.contractType.get() == -3) {
                        flag = true
                        if (user.auth != null) {
                            if (user.auth!!.contains("2")) {
                                flag = true
                            } else {
                                flag = false
                            }
                        } else {
                            flag = false
                        }
                    } else if (viewModel.contractType.get() == -2) {
                        flag = true
                    }
                    viewModel.findAllProductContractTemplate(
                        viewModel.contractType.get(), this, flag
                    )
                } else {
                    viewModel.findAllProductContractTemplate(
                        viewModel.contractType.get(), this, true
                    )
                }
            }
        }
        // The class is resolved at runtime by name, so if it is absent the click only prints a
        // stack trace.
        binding.tvName.setOnClickListener {
            try {
                val cls = Class.forName("com.example.module_provider.activity.PDFSearchActivity")
                val intent = Intent(this, cls)
                if (::intentActivityResultLauncher.isInitialized) {
                    intentActivityResultLauncher.launch(intent)
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Coming back to this activity reloads page 1 of the current tab and restores the tab
     * backgrounds; for any other contractType nothing happens. editMode is set false only when
     * emptyFlag is true. The -3 branch here checks only auth, not userEnterpriseId, and leaves
     * addtemplate's visibility unchanged.
     */
    override fun onRestart() {
        super.onRestart()
        when (viewModel.contractType.get()) {
            -2 -> {
                viewModel.pageNum.set(1)
                binding.text0.setBackgroundResource(R.drawable.bg_color_selected)
                binding.text1.setBackgroundColor(Color.WHITE)
                viewModel.itemList.clear()
                if (viewModel.emptyFlag.get()) viewModel.editMode.set(false)
                viewModel.findAllProductContractTemplate(
                    viewModel.contractType.get(), this, true
                )
            }

            -3 -> {
                viewModel.pageNum.set(1)
                binding.text1.setBackgroundResource(R.drawable.bg_color_selected)
                binding.text0.setBackgroundColor(Color.WHITE)
                viewModel.itemList.clear()
                var flag = false
                if (user.auth != null) {
                    if (user.auth!!.contains("2")) {
                        flag = true
                    } else {
                        flag = false
                    }
                } else {
                    flag = false
                }
                if (viewModel.emptyFlag.get()) viewModel.editMode.set(false)
                viewModel.findAllProductContractTemplate(
                    viewModel.contractType.get(), this, flag
                )
            }
        }
    }

    /**
     * Sent to FileEditingActivity as tradeTypeCode; set just before each addTemplate call.
     */
    private var tradeTypeCode: String = ""    //交易类型

    private fun addTemplate() {
        // Above API 29 the check is for all-files access (MANAGE_EXTERNAL_STORAGE); otherwise it
        // is the storage permission group. addTemplate2 requests the same permissions.
        val per = if (Build.VERSION.SDK_INT > 29) {
            XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            XXPermissions.isGranted(this, *Permission.Group.STORAGE)
        }

        // Without permission, an explanation dialog comes first: confirm goes on to the request in
        // addTemplate2 and cancel just dismisses. With permission, addTemplate2 runs straight away
        // and still makes its request call.
        if (!per) {
            val dialog: ImageInputDialog = ImageInputDialog(this, R.style.MyDialog)
            //noinspection ResourceType
            dialog.setTitle(getString(R.string.str_toast_t7))
            //noinspection ResourceType
            dialog.setMessage("此功能将使用媒体和文件权限用于获取本地合同文件")
            //noinspection ResourceType
            dialog.setYesOnclickListener(getString(R.string.str_other_t2)) {
                this.addTemplate2()
                dialog.dismiss()
            }
            dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                dialog.dismiss()
            }
            dialog.show()
        } else this.addTemplate2()

    }

    private fun addTemplate2() {
        if (Build.VERSION.SDK_INT > 29) {
            XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        // A partial grant shows a toast and does not open the file search.
                        if (!allGranted) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12))
                            return
                        }

                        try {
                            val cls =
                                Class.forName("com.example.module_provider.activity.PDFSearchActivity")
                            val intent = Intent(this@TemplateManagementActivity, cls)
                            // No isInitialized check here, unlike the tvName click; the launcher
                            // is set in initParam.
                            intentActivityResultLauncher2.launch(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        // doNotAskAgain decides which of the two denial toasts is shown.
                        if (doNotAskAgain) {
                            ToastUtils2.showShort(R.string.str_toast_t38)
                        } else {
                            ToastUtils2.showShort(R.string.str_toast_t37)
                        }
                    }
                })
        } else {
            // The same flow as above, for the storage permission group on API 29 and below.
            XXPermissions.with(this)
                .permission(*Permission.Group.STORAGE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        if (!allGranted) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12))
                            return
                        }

                        try {
                            val cls =
                                Class.forName("com.example.module_provider.activity.PDFSearchActivity")
                            val intent = Intent(this@TemplateManagementActivity, cls)
                            intentActivityResultLauncher2.launch(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils2.showShort(R.string.str_toast_t38)
                        } else {
                            ToastUtils2.showShort(R.string.str_toast_t37)
                        }
                    }
                })
        }
    }

    /**
     * Shows a one-entry popup anchored to view; choosing it opens SaveTemplateActivity to edit the
     * template's info. On tab -2, isShow follows flag, so an item with isPublic false gets isShow
     * false. On tab -3, isShow is always true, and other types get no isShow extra.
     */
    fun clickAct(view: View?, id: String, name: String, flag: Boolean) {
        // Has no shadow, lets touches through, uses a zero vertical offset and passes an empty
        // icon array.
        XPopup.Builder(this).hasShadowBg(false).isClickThrough(true)
            .offsetY(0)
            .atView(view).asAttachList(
                arrayOf(getString(R.string.str_home_t117)), intArrayOf(),
                { position, _ ->
                    val dialog = Intent(this, SaveTemplateActivity::class.java)
                    dialog.putExtra("fileId", id)
                    dialog.putExtra("name", name)
                    if (viewModel.contractType.get() == -2) {
                        if (flag) dialog.putExtra("isShow", true)
                        else dialog.putExtra("isShow", false)
                    } else if (viewModel.contractType.get() == -3) {
                        dialog.putExtra("isShow", true)
                    }
                    dialog.putExtra("titles", "修改信息")
                    this.startActivity(dialog)
                }, 0, 0
            ).show()
    }


}
