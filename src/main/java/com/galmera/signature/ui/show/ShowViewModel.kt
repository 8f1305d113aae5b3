/*
 * Asks the model for the privacy-policy version, parses the JSON reply into a PrivacyVersion and
 * passes its version number and two URLs to the registered listener. A null parse result, a
 * missing nested object or a stream error each send version 0 with fixed text instead. newDownload
 * sends a path and device id through getAESAny and sets newDown on the user type once that call
 * succeeds. The listener must be set through setShowActivityViewModelListener before a privacy
 * reply arrives, since every outcome reads it.
 */
package com.galmera.signature.ui.show

import android.app.Application
import androidx.databinding.ObservableField
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.PrivacyVersion
import unnamed.LogUtils
import unnamed.LoginApi
import unnamed.RxTransformers

class ShowViewModel(application: Application, loginApi: LoginApi?) :
    BaseViewModel<LoginApi?>(application, loginApi) {

    var daojishi: ObservableField<String?> = ObservableField<String?>()

    interface PrivacyPolicyListener {
        fun getPrivacyPolicyVersion(version: Int, userAgreementUrl: String, privacyPolicyUrl: String)

    }

    /**
     * Lateinit: reading it before setShowActivityViewModelListener runs throws
     * UninitializedPropertyAccessException, and all three outcomes of getPrivacyPolicyVersion read
     * it.
     */
    lateinit var listener: PrivacyPolicyListener

    fun getPrivacyPolicyVersion() {
        addSubscribe(
            model!!.getPrivacyPolicyVersion()
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable> {
                })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(
                    Consumer<Any?> { response ->
                        LogUtils.e("okhttp getPrivacyPolicyVersion success", response)
                        val gson = Gson()
                        // The cast assumes the transformed stream emits the raw JSON text; Gson
                        // returns null for an empty body, which the check below sends to the
                        // fallback.
                        val version: PrivacyVersion? =
                            gson.fromJson(response as String, PrivacyVersion::class.java)
                        if (version != null) {
                            if (version.getGetPrivacyPolicyVersion() != null) {
                                val versionNm: Int = version.getGetPrivacyPolicyVersion().getVersion()
                                listener.getPrivacyPolicyVersion(
                                    version.getGetPrivacyPolicyVersion().getVersion(),
                                    version.getGetPrivacyPolicyVersion().getUserAgreementUrl(),
                                    version.getGetPrivacyPolicyVersion().getPrivacyPolicyUrl()
                                )
                            } else {
                                listener.getPrivacyPolicyVersion(0, "用户协议", "隐私政策")
                            }
                        } else {
                            listener.getPrivacyPolicyVersion(0, "用户协议", "隐私政策")
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        LogUtils.e("okhttp getPrivacyPolicyVersion fail", throwable.message)
                        // Errors get the same version-0 fallback as an empty or incomplete reply,
                        // so the listener is called on success and on failure alike.
                        listener.getPrivacyPolicyVersion(0, "用户协议", "隐私政策")
                    })
        )

    }

    fun newDownload(path: String?, deviceId: String?) {
        val params = HashMap<String, String>()
        // String concatenation turns a null argument into the text "null" rather than leaving the
        // key out.
        params.put("path", "" + path)
        params.put("deviceId", "" + deviceId)

        // Failures are swallowed here; newDown is set only when the call succeeds.
        addSubscribe(
            model!!.newDownload(getAESAny(params))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe(Consumer<Disposable> {

                })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(
                    Consumer<Any?> { getUserType().newDown = true },
                    Consumer<Throwable> {
                    })
        )
    }

    fun setShowActivityViewModelListener(listener: PrivacyPolicyListener) {
        this.listener = listener
    }

}
