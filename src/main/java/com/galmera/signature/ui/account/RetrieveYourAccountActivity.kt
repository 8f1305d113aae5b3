/*
 * Runs a two-step account lookup by real name and ID number. The first button checks the typed
 * name and ID and sets the view model's isShow flag for the second step. The start button stores
 * both values in the view model and requests permissions through PermissionResultCallback, which
 * opens the liveness screen via intentActivityResultLauncher. A non-empty faceUrl coming back
 * switches to list mode and asks the view model for matching accounts. The showData observer then
 * fills the list or shows the empty state, and tapping a row starts a login. A SafeKeyboard is
 * bound to the ID field; onRestart rebuilds it if needed and onDestroy releases it.
 */
package com.galmera.signature.ui.account

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_contract.view.SafeKeyboard
import com.example.module_my.activity.WebViewActivity
import com.galmera.signature.R
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.entity.AccountListBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.f
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.ActivityRetrieveYourAccountBinding
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2

class RetrieveYourAccountActivity : BaseActivity<ActivityRetrieveYourAccountBinding, RetrieveYourAccountViewModel>() {

    /**
     * Null after onDestroy; onRestart rebuilds it whenever it is null.
     */
    var safeKeyboard: SafeKeyboard? = null

    /**
     * Copied into the view model's userName in initData; values of four characters or fewer are
     * cleared in initParam.
     */
    var email: String = ""

    /**
     * Set in initParam; PermissionResultCallback calls launch on it, and reading it before it is
     * set throws.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    // 供权限回调读取实名信息
    internal val accountViewModel: RetrieveYourAccountViewModel
        get() = viewModel

    /**
     * 数据绑定变量id
     */
    override fun initVariableId(): Int {
        return 9
    }

    override fun updateNetConnectionStatus(networkInfo: Boolean?) {}

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("email", email)
        super.onSaveInstanceState(outState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        if (savedInstanceState != null) {
            // A missing extra makes toString() return the four-letter text "null".
            email = intent.getStringExtra("email").toString()
        }
        return 2131492972
    }

    override fun initViewModel(): RetrieveYourAccountViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[RetrieveYourAccountViewModel::class.java]
    }

    /**
     * 初始化一些参数
     */
    override fun initParam() {
        super.initParam()

        // With no "email" extra this becomes "null", which the length check below clears to empty.
        email = intent.getStringExtra("email").toString()
        if (email.length<=4){
            email = ""
        }

        //SDK注册结果回调
        intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val faceUrl = data!!.getStringExtra("faceUrl").toString()
                // Lists accounts by the name and ID number that the start button stored before the
                // permission request.
                if (faceUrl.isNotEmpty()){
                    viewModel.faceURL.set(faceUrl)
                    viewModel.isShowList.set(true)
                    viewModel.title.set(getString(2131821986))
                    viewModel.listRealNameAccount(viewModel.name.get().toString(), viewModel.idCard.get().toString())
                }
            }
        }
    }

    override fun initData() {
        viewModel.userName.set(email)
        binding.accountList.layoutManager = LinearLayoutManager(this)
    }


    override fun initViewObservable() {
        super.initViewObservable()

        //模拟激活键盘
        safeKeyboard = SafeKeyboard(applicationContext, binding.keyboardContainer, 2131493121, 2131297214, binding.contentLayout, binding.contentLayout)

        //将加密的控件和键盘关联起来
        safeKeyboard!!.putEditText(binding.idNumber)

        //将加密的控件的EditText id和类型告诉键盘
        safeKeyboard!!.putEditText2IdCardType(binding.idNumber.id, binding.idNumber)

        // Each row shows a disabled badge when prohibitStatus is 1, a masked phone number or a
        // placeholder, the nickname with trailing spaces, the email or a placeholder, and the
        // creation date.
        val commonAdapter = object : BaseRecyclerAdapter<AccountListBean.ListDTO>(this, 2131493076) {
            override fun convert(holder: ItemViewHolder, data: AccountListBean.ListDTO, position: Int) {

                holder.setImage(holder.itemView.context, R.id.iv_circle_image, data.photo, true)
                val prohibitStatus = data.prohibitStatus
                val view = holder.getView<TextView>(R.id.tv_disable_state)
                if (1 == prohibitStatus) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                if (data.mobile.isNullOrEmpty()) {
                    holder.setText(R.id.tv_phone, getString(2131821987))
                } else {
                    holder.setText(R.id.tv_phone, phoneHide(data.mobile))
                }
                if (data.nickname.isNullOrEmpty()) {
                    holder.setText(R.id.tv_account, "")
                } else {
                    holder.setText(R.id.tv_account, data.nickname + "     ")
                }
                if (data.email.isNullOrEmpty()) {
                    holder.setText(R.id.phone_number, getString(2131821988))
                } else {
                    holder.setText(R.id.phone_number, data.email)
                }
                // stampToTime dereferences createDate with !!, so a null date throws here.
                holder.setText(R.id.time, "${stampToTime(data.createDate)}   ${getString(2131821989)}")
                f.onClick(holder.itemView){
                    // The status is checked again on tap: a disabled account only gets a toast;
                    // otherwise a login starts with the row's id.
                    if (1 == data.prohibitStatus){
                        ToastUtils2.showShort("当前账户已被禁用，无法进行登录操作")
                    } else {
                        viewModel.realNameInfoLogin(data.id)
                    }
                }
            }
        }

        binding.accountList.adapter = commonAdapter

        // A null or empty list shows the no-result texts and the qzc button and hides the list; a
        // non-empty list does the reverse.
        viewModel.uc.showData.observe(this){
            if (it != null) {
                if (it.list == null || it.list.isEmpty()){

                    binding.resultTitle.text = getString(2131821963)
                    binding.resultHint.text = getString(2131821964)
                    binding.qzc.visibility = View.VISIBLE
                    binding.accountList.visibility = View.GONE
                } else {
                    binding.resultTitle.text = getString(2131821965)
                    binding.resultHint.text = getString(2131821966)
                    binding.accountList.visibility = View.VISIBLE
                    binding.qzc.visibility = View.GONE
                    // appendList shows the rows in place of those already listed.
                    commonAdapter.appendList(it.list)
                }
            } else {
                binding.resultTitle.text = getString(2131821963)
                binding.resultHint.text = getString(2131821964)
                binding.qzc.visibility = View.VISIBLE
                binding.accountList.visibility = View.GONE
            }
        }


        f.onClick(binding.qzc){
            finish()
        }

        f.onClick(binding.xyb){
            // If the secure keyboard is still needed it is always hidden; otherwise it is hidden
            // only while shown.
            if (safeKeyboard != null){
                // 是否需要重新设置键盘
                if (safeKeyboard!!.stillNeedOptManually(false)){
                    safeKeyboard!!.hideKeyboard()
                }
                else{
                    if (safeKeyboard!!.isShow){
                        safeKeyboard!!.hideKeyboard()
                    }
                }
            }

            // The checks run in order (name present, ID present, ID length), and the first one
            // that fails shows its toast and stops.
            val name = binding.realName.text.toString().trim()
            if (name.isEmpty()){
                ToastUtils2.showShort(getString(2131821956), *arrayOfNulls<Any>(0))
                return@onClick
            }

            val idCard = binding.idNumber.text.toString().trim()
            if (idCard.isEmpty()){
                ToastUtils2.showShort(getString(2131821958), *arrayOfNulls<Any>(0))
                return@onClick
            }

            // The trimmed ID must be exactly 18 characters; for example, 17 characters gives a
            // toast and no step change.
            if (binding.idNumber.text.toString().trim().length!=18){
                ToastUtils2.showShort(getString(2131821970), *arrayOfNulls<Any>(0))
                return@onClick
            }

            // onBackPressed reads isShow to go back to the first step instead of closing.
            viewModel.isShow.set(true)
            viewModel.title.set(getString(2131821971))

        }


        f.onClick(binding.textv){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("name","人脸识别协议")
            intent.putExtra("url","http://docs.example/h5/%E4%BA%BA%E8%84%B8%E8%AF%86%E5%88%AB%E5%8D%8F%E8%AE%AE.html")
            startActivity(intent)
        }

        // The IME "next" action sends a synthetic tap to the ID field and hides the system
        // keyboard; returning true consumes the action.
        binding.realName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT){
                clickView(binding.idNumber, binding.idNumber.x + 5, binding.idNumber.y + 5)
                hideSoftKeyBoard(binding.realName)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        f.onClick(binding.sbStart){
            // initList runs on every tap, before the isChecked and license checks.
            viewModel.initList()
            if (viewModel.isChecked.get()){
                viewModel.name.set(binding.realName.text.toString().trim())
                viewModel.idCard.set(binding.idNumber.text.toString().trim())
                // If the license is not ready, initLicense is retried and the user has to tap
                // again; no permission request is made.
                if (viewModel.mIsInitSuccess.get()){
                    XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.CAMERA)
                        .unchecked()
                        .request(PermissionResultCallback(this))
                } else {
                    viewModel.initLicense()
                    ToastUtils2.showShort(getString(2131821996), *arrayOfNulls<Any>(0))
                }
            } else {
                ToastUtils2.showShort(getString(2131821997), *arrayOfNulls<Any>(0))
            }
        }
    }

    /**
     * Uses the same layout ids and field bindings as initViewObservable, so the keyboard behaves
     * the same after a restart.
     */
    override fun onRestart() {
        super.onRestart()
        if (safeKeyboard == null) {
            safeKeyboard = SafeKeyboard(applicationContext, binding.keyboardContainer, 2131493121, 2131297214, binding.contentLayout, binding.contentLayout)
            safeKeyboard!!.putEditText(binding.idNumber)
            safeKeyboard!!.putEditText2IdCardType(binding.idNumber.id, binding.idNumber)
        }
    }

    /**
     * The keyboard is released after the base teardown and the field is cleared, so onRestart and
     * the null checks see it as gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (safeKeyboard != null) {
            safeKeyboard!!.release()
        }
        safeKeyboard = null


    }
    /**
     * The back key is routed through onBackPressed and consumed; other keys are passed on, and a
     * null event throws at !!.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event!!)
    }

    override fun onBackPressed() {
        if (safeKeyboard != null){
            // 是否需要重新设置键盘
            if (safeKeyboard!!.stillNeedOptManually(false)){
                safeKeyboard!!.hideKeyboard()
            }
            else{
                if (safeKeyboard!!.isShow){
                    safeKeyboard!!.hideKeyboard()
                }
            }
        }
        // isShowList is cleared on every back press. In the second step, isShow, isChecked and the
        // title are reset and the activity stays open; otherwise it finishes.
        viewModel.isShowList.set(false)
        if (viewModel.isShow.get()){
            viewModel.isShow.set(false)
            viewModel.isChecked.set(false)
            viewModel.title.set(getString(2131821991))
            return
        }

        finish()
    }



    /**
     * Sends a down and an up event 10 ms apart at the same point straight to the view's
     * onTouchEvent. Both events come from MotionEvent.obtain, so they are recycled afterwards.
     */
    private fun clickView(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(
            time, time,
            MotionEvent.ACTION_DOWN, x, y, 0
        )
        val upEvent = MotionEvent.obtain(
            time + 10, time + 10,
            MotionEvent.ACTION_UP, x, y, 0
        )
        view.onTouchEvent(downEvent)
        view.onTouchEvent(upEvent)
        downEvent.recycle()
        upEvent.recycle()
    }

    private fun hideSoftKeyBoard(editText: View?) {
        if (editText != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Reads s as epoch milliseconds and formats it as yyyy.MM.dd in the default time zone; for
     * example, 0 gives 1970.01.01 in UTC. A null value throws.
     */
    fun stampToTime(s: Long?): String {
        val time = Date(s!!)
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(time)
    }

    /**
     * Text that is empty or at most 6 characters long gives an empty string. Otherwise indices 3
     * to 7 become '*', so "13812345678" gives "138*****678" and "1234567" gives "123****".
     */
    fun phoneHide(phone: String): String {
        val phoneNum = StringBuilder()
        if (TextUtils.isEmpty(phone) || phone.length <= 6) {
            return phoneNum.toString()
        }
        val length = phone.length
        for (i in 0 until length) {
            val isEmpty = phone[i]
            //加密手机号从第4位起，到第8位结束
            if (i in 3..7) {
                phoneNum.append('*')
            } else {
                phoneNum.append(isEmpty)
            }
        }
        return phoneNum.toString()
    }
}
