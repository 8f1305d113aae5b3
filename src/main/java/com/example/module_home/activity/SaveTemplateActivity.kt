/*
 * Collects the details of a file to be saved as a contract template and hands them to
 * SaveTemplateViewModel, which does the saving. initParam reads the intent extras into fields and
 * registers the result launcher, and initData copies those fields into the view model's observable
 * fields. When the view model posts its industry event, the activity opens a picker activity
 * loaded by class name. The industryName and industryId that the picker returns come back through
 * the launcher and are written into the view model, where the save command checks that industryId
 * is not blank.
 */
package com.example.module_home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_home.BR
import com.example.module_home.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.ActivitySaveTemplateBinding
import unnamed.AppViewModelFactory
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * 描述: 存为模板
 */
@Route(path = "/Home/SaveTemplateActivity")
class SaveTemplateActivity : BaseActivity<ActivitySaveTemplateBinding?, SaveTemplateViewModel?>() {
    /**
     * Each of these fields is set in initParam from an intent extra of the same name. A missing
     * string extra becomes "" and a missing boolean extra becomes false.
     */
    var filePath: String = ""
    var fileId: String = ""
    var titles: String = ""
    var name: String? = null
    var pos: Int = 0
    var isGotoPay: Boolean = false
    var isShow: Boolean = false
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_save_template
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun initData() {
        super.initData()
        // The "" prefix turns a null title into the text "null" rather than failing, although
        // initParam already maps a missing title to "".
        binding!!.titleName.setText("" + titles)
        // The view model compares against this same "修改信息" title to choose the update request over
        // the save request.
        if ("修改信息".equals(titles)) {
            binding!!.alpha.setText(getString(R.string.str_home_t110))
        }
        viewModel!!.isGotoPay.set(isGotoPay)
        if (name.isNullOrEmpty()) {
            viewModel!!.templateName.set("")
        } else {
            viewModel!!.templateName.set(name)
        }
        viewModel!!.titles.set(titles)
        viewModel!!.filePath.set(filePath)
        viewModel!!.fileId.set(fileId)
        if (user != null && user!!.auth != null) {
            val auth = user!!.auth!!
            if (auth.contains("2")) {
            }
        }
        // relativeLayout1 is GONE after this method whatever isShow holds, because both statements
        // set the same value.
        binding!!.relativeLayout1.setVisibility(View.GONE)
        if (isShow) {
            binding!!.relativeLayout1.setVisibility(View.GONE)
        }
    }

    override fun initParam() {
        super.initParam()
        filePath = getIntent().getStringExtra("filePath") ?: ""
        fileId = getIntent().getStringExtra("fileId") ?: ""
        titles = getIntent().getStringExtra("titles") ?: ""
        name = getIntent().getStringExtra("name") ?: ""
        isGotoPay = getIntent().getBooleanExtra("isGotoPay", false)
        isShow = getIntent().getBooleanExtra("isShow", false)
        // The launcher is registered in initParam so that it exists before any industry event can
        // launch it. The callback acts only on RESULT_OK with non-null data, and any other outcome
        // leaves the view model's industry fields unchanged.
        intentActivityResultLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                StartActivityForResult(),
                ActivityResultCallback { result: ActivityResult ->
                    if (null != result.data && result.resultCode == RESULT_OK) {
                        val data = result.data
                        if (data != null) {
                            val industryName = data.getStringExtra("industryName")
                            val industryId = data.getStringExtra("industryId")
                            Log.e("openMusic4", "" + industryName + "====" + industryId)
                            viewModel!!.industryName.set(industryName)
                            viewModel!!.industryId.set(industryId)
                        }
                    }
                })
    }

    /**
     * The launcher is assigned in initParam. The isInitialized check before launch keeps an early
     * industry event from throwing.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // The recycler view lays out its items in a two-column grid.
        binding!!.recyclerView.setLayoutManager(GridLayoutManager(this, 2))

        // The view model only posts true on this event. The non-null assertion would throw if null
        // were ever posted.
        viewModel!!.uc.industry.observe(this, Observer { aBoolean: Boolean? ->
            if (aBoolean!!) {
                try {
                    // The picker is resolved by name at run time, so this module has no
                    // compile-time reference to it. If the class is absent, the stack trace is
                    // printed and nothing opens.
                    val targetClass = Class.forName("com.example.module_my.activity.user.IndustryActivity")
                    val intent = Intent(this, targetClass)
                    intent.putExtra("user", "合同")
                    if (this::intentActivityResultLauncher.isInitialized) {
                        intentActivityResultLauncher.launch(intent)
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A view model created through AppViewModelFactory survives configuration changes of this
     * activity.
     */
    override fun initViewModel(): SaveTemplateViewModel? {
        // The factory builds the view model with its ApiService4 model, and the provider returns
        // the same instance to this activity while it stays in the same scope.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[SaveTemplateViewModel::class.java]
    }
}
