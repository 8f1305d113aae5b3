/*
 * Shows the about screen: the installed version label, a logo with rounded corners, and two links
 * that open the user agreement and the privacy policy in WebViewActivity. Both link URLs start
 * empty. They are filled in only when the privacy-policy-version request answers, so a tap before
 * then passes an empty url extra. If the answer is the string "{}", both fields are set to their
 * display titles instead of URLs.
 */
package com.example.module_my.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.module_my.R
import com.example.module_my.BR
import com.google.gson.Gson

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.PrivacyVersion
import me.goldze.mvvmhabit.SilentObserver
import me.goldze.mvvmhabit.f

import unnamed.ActivityBindingBase2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiService3
import unnamed.AppViewModelFactory
import unnamed.RetrofitClient
import unnamed.RxTransformers

class AboutUsActivity : BaseActivity<ActivityBindingBase2, BaseViewModel<*>>() {

    /**
     * Holds the user agreement URL that is passed as the url extra; it is written only in the
     * onNext of initData.
     */
    var yhxy: String = "" //用户协议
    var yszc: String = "" //隐私政策
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about_us
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): BaseViewModel<*> {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[BaseViewModel::class.java]
    }

    override fun initViewObservable() {
        //左上角返回
        f.onClick(binding.back) { finish() }
        // Both link handlers read their field when the link is tapped, not when the handler is set
        // up, so they get whatever the request has stored by then.
        f.onClick(binding.yhxy) {
            val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intent.putExtra("name", "用户协议")
            intent.putExtra("url", yhxy)
            startActivity(intent)
        }
        f.onClick(binding.yszc) {
            val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
            intent.putExtra("name", "隐私政策")
            intent.putExtra("url", yszc)
            startActivity(intent)
        }

    }

    /**
     * Asks PackageManager for this package's own info with no flags and returns its versionName;
     * if the lookup throws NameNotFoundException, the trace is printed and null is returned.
     */
    private fun getVersionName(context: Context): String? {

        val packageManager = context.packageManager
        var versionName: String? = null
        try {
            versionName = packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    override fun initData() {
        val versionName= getVersionName(this)
        binding.version.text="v$versionName"
        // Glide's RoundedCorners takes the radius in pixels, so 30 is a fixed pixel radius
        // whatever the screen density.
        val options = RequestOptions.bitmapTransform(RoundedCorners(30));//圆角
        Glide.with(this).load(R.drawable.logo2).apply(options).into(binding.logo)

        // The raw privacy-policy-version call is passed through f.convert, then the thread and
        // exception transformers, and the result goes to a SilentObserver.
        val getData = RetrofitClient.getInstance().create(ApiService3::class.java).privacyPolicyVersion
        RetrofitClient.execute(
            f.convert(getData)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
            }.compose(RxTransformers.newExceptionTransformer<Any>()),
            object : SilentObserver<Any>(){
                override fun onNext(t: Any) {
                    super.onNext(t)
                    // An empty JSON object carries no URLs, so both fields get the titles instead.
                    // Any other answer is parsed as PrivacyVersion and both URLs are copied out of
                    // it.
                    if ("{}"==t){
                        yhxy="用户协议"
                        yszc="隐私政策"
                    }else{
                        val gson= Gson()
                        // The cast expects the converted response to be a String; any other type
                        // throws ClassCastException inside onNext.
                        val privacyVersion = gson.fromJson(t as String?, PrivacyVersion::class.java)
                        yhxy= privacyVersion.getGetPrivacyPolicyVersion().getUserAgreementUrl().toString()
                        yszc= privacyVersion.getGetPrivacyPolicyVersion().getPrivacyPolicyUrl().toString()

                    }
                }
            })
    }
}
