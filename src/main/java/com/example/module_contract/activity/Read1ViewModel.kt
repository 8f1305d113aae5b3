/*
 * Backs the contract reading and signing screen: each request method puts its parameters in a map,
 * wraps it with getAES or getAESAny, sends it through the repository and parses the JSON reply
 * with Gson. Results reach the layout through observable fields or reach Read1Activity through the
 * one-shot events in uc. Signing runs setUpContractSignetAddress, then initiateSigning (network
 * and permission checks), then InitiateLocationListener, which sends the signing request and opens
 * the next screen. The bcClick and isInitiateSigning flags are shared across these steps and are
 * reset on their failure paths. The constructors also prepare face liveness: initList picks the
 * actions before initLicense builds the SDK config, and onDestroy releases the SDK.
 */
package com.example.module_contract.activity

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.idl.face.platform.ui.utils.NetworkUtils
import com.example.module_contract.R
import com.example.module_contract.bean.AddressInfoBean
import com.example.module_contract.bean.CaBean
import com.example.module_contract.bean.ContractMemoBean
import com.example.module_contract.bean.ItUser2Bean
import com.example.module_contract.bean.QzhangBean
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.bean.StrBean
import me.goldze.mvvmhabit.bean.UpdateUserBean
import me.goldze.mvvmhabit.http.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ContractRepository
import unnamed.ExceptionHandle
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class Read1ViewModel : BaseViewModel<ContractRepository> {
    /**
     * Read only when the coordinate text of the signing request is built; the shown code assigns
     * them nowhere else.
     */
    var longitude = 0.0
    var latitude = 0.0
    /**
     * Resolved from string resources by the two-argument constructor. str_toast_t12 is shown when
     * permissions come back not fully granted, and str_home_t38 titles the extra seal entry that
     * findSignetListByUserId prepends.
     */
    var str_toast_t12 = ""
    var str_home_t38 = ""
    /**
     * Counts kept as text. findContractMemo fills them with the integer part of the server value
     * divided by 10, so 25 becomes 2.5 and then "2"; they default to "1" when there is no memo.
     */
    var participation = ObservableField<String>()
    var beforeSeal = ObservableField<String>()
    var officialSeal = ObservableField<String>()

    /**
     * Besides the four listed values, the server can send 4. findContractMemo and
     * listCheckerListAndSigner both resolve 4 to 3 or 0 once the participation flag of ItUser2Bean
     * is known.
     */
    var contractMemoType = ObservableInt(0) // 模式类型：0、固定 1、填写 2、可选 3、多选

    /**
     * Starts at 2 and is replaced by the memo's memberCount whenever a non-empty memo arrives.
     */
    var memberCount = ObservableInt(2)
    /**
     * When the memo reply is "{}", findContractMemo sets this back to 300 and sets min to 1, not
     * 0.
     */
    var max = ObservableInt(300) // 最大次数
    var min = ObservableInt(0) // 最小次数
    /**
     * uPopFrame and display are copied from the memo as given; this class only stores them for the
     * bound view.
     */
    var uPopFrame = ObservableInt(0)
    var display = ObservableInt(0) //0 展示 1 不展示
    /**
     * Filled by a background thread started in the two-argument constructor. If it is still empty
     * when permissions are granted, onGranted fills it from NetworkUtils.getIP before the location
     * lookup.
     */
    var ipAddress = ""

    /**
     * UI事件
     */
    class UiEvents {
        /**
         * Each event is set once per result and observed by the activity. isShowDialog fires on
         * signing error code "80000", recycler2 reports whether userlist has entries, bean fires
         * once the signer data is stored, clearList fires before a seal list is requested, qzbean
         * carries the seal positions, ponClickEvent carries the seal list and scanText carries the
         * scanned QR text.
         */
        var isShowDialog: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var recycler2: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var bean: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var clearList: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var url: SingleLiveEvent<String> = SingleLiveEvent<String>()
        var qzbean: SingleLiveEvent<QzhangBean> = SingleLiveEvent<QzhangBean>()
        var ponClickEvent: SingleLiveEvent<SealListBean> = SingleLiveEvent<SealListBean>()
        var scanText: SingleLiveEvent<String> = SingleLiveEvent<String>()
    }

    //发起合同
    private fun initiateSigning(activity: Read1Activity, contractId: String, realName: String, contractName: String, company: String, signatoryId: String?, memberCount: String, isParticipation: Boolean?, contractModel: Int) {
        // Both flags are raised before the network check, so each exit below must dismiss the
        // dialog and lower isInitiateSigning again.
        isInitiateSigning.set(true)
        showDialog1()
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Asks for coarse and fine location plus phone state; only after the callback does the
            // flow go on to the location lookup.
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    // never is true when the user blocked the prompt for good; the settings page
                    // is then opened so the permission can be enabled by hand.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        bcClick.set(true)
                        dismissDialog()
                        if (never) {
                            ToastUtils2.showShort(R.string.str_contract_t108)
                            isInitiateSigning.set(false)
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            isInitiateSigning.set(false)
                            ToastUtils2.showShort(R.string.str_contract_t110)
                        }
                    }

                    // XXPermissions passes whether every requested permission was granted. When
                    // that flag is false the flow stops here with str_toast_t12 and the tap is
                    // re-enabled.
                    override fun onGranted(permissions: MutableList<String>, unchecked: Boolean) {
                        if (!unchecked) {
                            bcClick.set(true)
                            isInitiateSigning.set(false)
                            dismissDialog()
                            ToastUtils2.showShort(str_toast_t12)
                            return
                        }
                        if (ipAddress.isEmpty()) {
                            ipAddress = NetworkUtils.getIP(activity)
                        }
                        // The signing request is sent from the listener's callback, not from here,
                        // so the dialog stays up until the location result or error arrives. All
                        // call arguments are carried by the listener.
                        LocationHelper(activity).getLastKnownLocation(
                            InitiateLocationListener(
                                contractId,
                                this@Read1ViewModel,
                                memberCount,
                                isParticipation,
                                contractModel,
                                signatoryId,
                                realName,
                                company,
                                contractName
                            )
                        )
                    }
                })
        } else {
            // The offline path restores the same state as a denial: tap enabled, initiation flag
            // cleared, dialog dismissed.
            bcClick.set(true)
            isInitiateSigning.set(false)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * Builds the multi-line device text that InitiateLocationListener sends after an "Android/"
     * prefix. trimIndent drops the blank first and last lines of each raw string, and the
     * whitespace-only line becomes empty, so each appended piece starts with a newline: "主板：X"
     * then "\n系统定制商：Y" and so on, one item per line.
     */
    fun getDeviceInfo(): String {
        val sb = StringBuffer()
        sb.append("主板：" + Build.BOARD)
        sb.append("""
            
            系统定制商：${Build.BRAND}
            """.trimIndent())
        sb.append("""

            设置参数：${Build.DEVICE}
            """.trimIndent())
        sb.append("""

            DeviceID：${userType.devicesId}
            """.trimIndent())
        sb.append("""
            
            硬件识别码：${Build.FINGERPRINT}
            """.trimIndent())
        sb.append("""

            硬件名称：${Build.HARDWARE}
            """.trimIndent())
        sb.append("""
            
            版本：${Build.MODEL}
            """.trimIndent())
        // Build.TIME is the build time in milliseconds, written as a raw number.
        sb.append("""
            
            时间:${Build.TIME}
            """.trimIndent())
        return sb.toString()
    }

    /**
     * dz, gr and sz are filled only from a successful checkCa reply.
     */
    var dz = ObservableField<String>()
    var gr = ObservableField<String>()
    var sz = ObservableField<String>()
    //合同状态
    var zfht = ObservableField<String>()

    /**
     * Forwarded to AddSignerActivity only when set; otherwise the bundle has no parentId key.
     */
    var parentId = ObservableField<String>()

    /**
     * Returns a new SingleLiveEvent on every call, so the caller must observe the returned object.
     * It receives the reply's available flag, null when Gson yields no CaBean (bcClick is then
     * re-enabled), or false on any request error. operatorId is the enterprise id when one is set,
     * otherwise the user id.
     */
    fun checkCa(): SingleLiveEvent<Boolean> {
        val map = HashMap<String, String>()
        map["operatorId"] = "" + (if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id)
        val isPass = SingleLiveEvent<Boolean>()
        addSubscribe(model!!.checkCa(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({ o ->
                dismissDialog()
                val caBean = Gson().fromJson(o.toString(), CaBean::class.java)
                if(null!=caBean){
                    dz.set(caBean.dz)
                    gr.set(caBean.gr)
                    sz.set(caBean.sz)
                    isPass.value = caBean.available
                }else{
                    isPass.value = null
                    bcClick.set(true)
                }

            }, { throwable ->
                dismissDialog()
                isPass.value = false
            }, {}) {}
        )
        return isPass
    }

    /**
     * 签署合同
     */
    fun contractMove(contractId: String, signatoryId: String, totalNum: Int, name: String) {
        // Sends type "0" for this contract. userId is the enterprise id when present, otherwise
        // the user id, and userEnterpriseId carries signatoryId.
        val map = HashMap<String, String>()
        map["contractId"] = "" + contractId
        if (user.userEnterpriseId == null)
            map["userId"] = "" + user.user!!.id
        else
            map["userId"] = "" + user.userEnterpriseId
        map["userEnterpriseId"] = "" + signatoryId
        map["type"] = "0"
        addSubscribe(model!!.contractMove(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({ o ->
                val b: Boolean = o as Boolean
                LogUtils.e("contractMove", b)
                // Only a true reply continues; false does nothing beyond the log line.
                if (b) {
                    ToastUtils2.showLong(R.string.str_contract_t181)
                    // Resolved by name at run time; if the class is absent, null is passed on to
                    // finishAllActivitySaveOne.
                    var clazz: Class<*>? =  null
                    try {
                         clazz = Class.forName("com.galmera.signature.ui.main.MainActivity")
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                    AppManager.getAppManager().finishAllActivitySaveOne(
                        clazz
                    )
                    // Posted before finish() so subscribers get the signatory and a count one
                    // higher than given: totalNum 2 is posted as 3.
                    RxBus.getDefault().post(UpdateUserBean("90003", signatoryId, totalNum + 1, name))
                    finish()
                }
            }, { throwable -> ToastUtils2.showLong(throwable.message) }, {}) {}
        )
    }

    //备忘录
    fun findContractMemo(contractId: String) {
        // Loads the contract memo that sets the three counts, the mode type, display, the limits
        // and memberCount.
        val map = HashMap<String, String>()
        map["contractId"] = "" + contractId
        addSubscribe(model!!.findContractMemo(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { showDialog() }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                dismissDialog()
                LogUtils.e("okhttp findContractMemo success", o)
                val json = o as String
                // An empty object means no memo, so the defaults apply: all counts "1", max 300,
                // min 1. contractMemoType, display, uPopFrame and memberCount keep their previous
                // values.
                if ("{}" == json) {
                    participation.set("1")
                    beforeSeal.set("1")
                    officialSeal.set("1")
                    max.set(300)
                    min.set(1)
                } else {
                    val bean = Gson().fromJson(json, ContractMemoBean::class.java)
                    // The float division keeps one decimal, and split(".") keeps the integer part
                    // as text: 30 gives "3.0" and then "3", and 15 gives "1.5" and then "1".
                    val partAry: List<String> = (bean.contractMemo.participation / 10f).toString().split(".")
                    val beforeAry: List<String> = (bean.contractMemo.beforeSeal / 10f).toString().split(".")
                    val officialAry: List<String> = (bean.contractMemo.officialSeal / 10f).toString().split(".")
                    // When zfht holds exactly this literal, the server counts are ignored and all
                    // three are forced to "1".
                    if ("作废合同" == zfht.get()) {
                        participation.set("1")
                        beforeSeal.set("1")
                        officialSeal.set("1")
                    } else {
                        participation.set(partAry[0])
                        beforeSeal.set(beforeAry[0])
                        officialSeal.set(officialAry[0])
                    }
                    // Type 4 needs the participation flag from ItUser2Bean. If
                    // listCheckerListAndSigner has already stored it, the type becomes 3 or 0
                    // here. If not, 4 is kept and that method resolves it later, so either reply
                    // order ends with 3 or 0.
                    if (bean.contractMemo.type == 4) {
                        // The qualified name is needed because the local bean (ContractMemoBean)
                        // shadows the bean field.
                        if (null != this@Read1ViewModel.bean.get()) {
                            //多选
                            if (this@Read1ViewModel.bean.get()!!.participation) {
                                contractMemoType.set(3)
                            } else {
                                contractMemoType.set(0)
                            }
                        } else {
                            contractMemoType.set(bean.contractMemo.type) // 模式类型
                        }
                    } else {
                        contractMemoType.set(bean.contractMemo.type) //模式类型
                    }
                    display.set(bean.contractMemo.display)
                    max.set(bean.contractMemo.maxCount)
                    min.set(bean.contractMemo.minCount)
                    uPopFrame.set(bean.contractMemo.uPopFrame)
                    memberCount.set(bean.contractMemo.memberCount)
                }
            }, { throwable ->
                LogUtils.e("okhttp findContractMemo fail", throwable.message)
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            })
        )
    }

    /**
     * 查询二维码是否扫描
     */
    var scanId = ObservableField<String>();

    /**
     * Accepts the reply only when its scanId equals the one requested; it then stores the id and
     * emits qrCodeInfo through scanText. A mismatch, or a null bean whose field access throws
     * inside the try, shows the same toast.
     */
    fun findQrCodeInfo(scanId2: String) {
        val map = HashMap<String, String>()
        map["scanId"] = scanId2
        addSubscribe(model!!.findQrCodeInfo(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({ o ->
                LogUtils.e("findQrCodeInfo", o.toString())
                val json = o.toString()
                val bean = Gson().fromJson(json, StrBean::class.java)
                try {
                    if (scanId2 == bean.scanId) {
                        scanId.set(bean.scanId)
                        uc.scanText.value = bean.qrCodeInfo
                    }else{
                        ToastUtils2.showShort(R.string.str_home_t128)
                    }
                }catch (e:Exception){
                    ToastUtils2.showShort(R.string.str_home_t128)
                }
            }, { throwable -> ToastUtils2.showShort(throwable.message) }, {}) {}
        )
    }

    /**
     * Remembers the flag and clears the activity's list before the request. When the flag is true,
     * a checked entry titled str_home_t38 is always put first. When it is false, that entry is
     * added only if user.auth contains "0". Every emitted SealListBean carries the flag in grorqy.
     */
    fun findSignetListByUserId(id: String, individualsOrBusinesses: Boolean) {
        val map = HashMap<String, String>()
        map["operatorId"] = "" + id
        lastPostIndividualsOrBusinesses.set(individualsOrBusinesses)
        uc.clearList.value = true
        addSubscribe(model!!.findSignetListByUserId(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { showDialog() }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                LogUtils.e("okhttp findSignetListByUserId success", o)
                val json = o as String
                val bean = Gson().fromJson(json, SealListBean::class.java)
                dismissDialog()
                // With an empty or missing list, the false case with no matching auth emits
                // nothing at all; only the dialog is dismissed.
                if (null == bean.list || bean.list.isEmpty()) {
                    if (!individualsOrBusinesses) {
                        if (null != user.auth) {
                            if (user.auth!!.contains("0")) {
                                val bean2 = SealListBean()
                                val list = ArrayList<SealListBean.ListDTO>()
                                val dto = SealListBean.ListDTO()
                                dto.title = str_home_t38
                                dto.isCheckPass = true
                                list.add(dto)
                                bean2.list = list
                                bean2.grorqy = individualsOrBusinesses
                                uc.ponClickEvent.value = bean2
                            }
                        }
                    } else {
                        val bean2 = SealListBean()
                        val list = ArrayList<SealListBean.ListDTO>()
                        val dto = SealListBean.ListDTO()
                        dto.title = str_home_t38
                        dto.isCheckPass = true
                        list.add(dto)
                        bean2.list = list
                        bean2.grorqy = individualsOrBusinesses
                        uc.ponClickEvent.value = bean2
                    }

                } else {
                    if (!individualsOrBusinesses) {
                        bean.grorqy = individualsOrBusinesses
                        if (null != user.auth) {
                            if (user.auth!!.contains("0")) {
                                val dto = SealListBean.ListDTO()
                                dto.title = str_home_t38
                                dto.isCheckPass = true
                                // Inserted at index 0 so the synthetic entry is always first,
                                // ahead of the server seals.
                                bean.list.add(0, dto)
                                uc.ponClickEvent.value = bean
                            } else {
                                uc.ponClickEvent.value = bean
                            }
                        } else {
                            uc.ponClickEvent.value = bean
                        }
                    } else {
                        val dto = SealListBean.ListDTO()
                        dto.title = str_home_t38
                        dto.isCheckPass = true
                        bean.list.add(0, dto)
                        bean.grorqy = individualsOrBusinesses
                        uc.ponClickEvent.value = bean
                    }
                }
            }, { throwable ->
                LogUtils.e("okhttp findSignetListByUserId fail", throwable.message)
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            })
        )
    }

    /**
     * Gson target for the signing reply; only isSave is read, and it is passed on to
     * SignSuccessfulActivity.
     */
    class SaveHolder {
        inner class SaveInfo {
            var isSave = false
        }
    }

    /**
     * Receives the location result and sends the actual signing request. It keeps a reference to
     * the ViewModel so the shared flags and the dialog can be updated from the callback.
     */
    private class InitiateLocationListener(
        private val fileId: String,
        private val model: Read1ViewModel,
        private val memberCount: String,
        private val isParticipation: Boolean?,
        private val contractModel: Int,
        private val signatoryId: String?,
        private val realName: String,
        private val company: String,
        private val contractName: String
    ) : LocationHelper.LocationCallback {
        override fun onLocationChanged(location: Location?, locationManager: LocationManager?, locationProvider: String?) {
            val map = HashMap<String, Any?>()
            map["contractId"] = "" + fileId
            // Unlike checkCa, an empty enterprise id also falls back to the personal user id.
            map["operatorId"] = "" + (if (model.user.userEnterpriseId != null && !model.user.userEnterpriseId!!.isEmpty()) model.user.userEnterpriseId else model.user.user!!.id)
            map["deviceInfo"] = "Android/" + model.getDeviceInfo()
            map["IP"] = "" + model.ipAddress
            map["filePassword"] = "" + model.userType.contractpassword
            // Built from the ViewModel's longitude and latitude fields, on two lines.
            map["coordinate"] = "经度：" + model.longitude + " \n纬度：" + model.latitude
            // With an enterprise id, isParticipation is sent only when it is non-null and
            // contractModel is not 0. Without one, memberCount and isParticipation are always
            // sent, even a null isParticipation. The Boolean values are why getAESAny is used.
            if (null != model.user.userEnterpriseId && !model.user.userEnterpriseId!!.isEmpty()) {
                if (null != isParticipation && contractModel!=0) {
                    map["isParticipation"] = isParticipation
                }
            } else {
                map["memberCount"] = memberCount
                map["isParticipation"] = isParticipation
            }
            val disposable: Disposable = model.model!!.initiateSigning(model.getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { model.showDialog1() }
                .subscribe({ o ->
                    val json = o.toString()
                    LogUtils.e("initiateSigning", json)
                    model.dismissDialog()
                    model.isInitiateSigning.set(false)
                    val info: SaveHolder.SaveInfo = Gson().fromJson(json, SaveHolder.SaveInfo::class.java)
                    // Set before routing so that observers of isUpdate see the contract as
                    // initiated even though this screen then finishes.
                    model.isUpdate.set(true)
                    // With no signatory, memberCount decides the route: above 1 opens
                    // AddSignerActivity with contractId, zfht, memberCount, contractModel and any
                    // parentId, and 1 or less shows one of two toasts chosen by contractModel.
                    // memberCount must be an integer string because toInt throws otherwise; for
                    // example "3" opens AddSignerActivity with 3.
                    if (signatoryId == null || signatoryId.isEmpty()) {
                        if (memberCount.toInt() > 1) {
                            if (contractModel != 0) {
                                if (memberCount.toInt() < 2) {
                                    ToastUtils2.showLong(R.string.str_contract_t19_1)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("contractId", "" + fileId)
                                    bundle.putString("zfht", "" + model.zfht.get())
                                    bundle.putInt("memberCount", memberCount.toInt())
                                    if (null != model.parentId.get()) {
                                        bundle.putString("parentId", model.parentId.get())
                                    }
                                    bundle.putInt("contractModel", contractModel)
                                    model.startActivity(AddSignerActivity::class.java, bundle)
                                }
                            } else {
                                val bundle = Bundle()
                                bundle.putString("contractId", "" + fileId)
                                bundle.putString("zfht", "" + model.zfht.get())
                                bundle.putInt("memberCount", memberCount.toInt())
                                if (null != model.parentId.get()) {
                                    bundle.putString("parentId", model.parentId.get())
                                }
                                bundle.putInt("contractModel", contractModel)
                                model.startActivity(AddSignerActivity::class.java, bundle)
                            }
                        } else {
                            if (contractModel != 0) {
                                ToastUtils2.showLong(R.string.str_contract_t19_1)
                            } else {
                                ToastUtils2.showLong(R.string.str_contract_t19)
                            }
                        }
                    } else {
                        // With a signatory, SignSuccessfulActivity gets the signatoryId and the
                        // server's isSave flag.
                        val isSave = info.isSave
                        val bundle = Bundle()
                        if (!signatoryId.isEmpty()) {
                            bundle.putString("signatoryId", signatoryId)
                            bundle.putBoolean("isSave", isSave)
                        } else {
                            bundle.putString("signatoryId", "")
                            bundle.putString("fileId", "" + fileId)
                            bundle.putString("realName", "" + realName)
                            bundle.putString("company", "" + company)
                            bundle.putString("contractName", "" + contractName)
                            bundle.putBoolean("isSave", isSave)
                        }
                        model.startActivity(SignSuccessfulActivity::class.java, bundle)
                    }
                    // bcClick stays false after success, so the seal action is not re-enabled
                    // before both the initiating screen and this one are finished.
                    model.bcClick.set(false)
                    AppManager.getAppManager().finishActivity(InitiatingTheContractActivity::class.java)
                    model.finish()
                }, { throwable ->
                    model.dismissDialog()
                    model.bcClick.set(true)
                    model.isInitiateSigning.set(false)
                    LogUtils.e("initiateSigning", throwable.toString())
                    // The cause is mapped to a code. "80000" additionally asks the activity to
                    // show its dialog, and every error shows the raw message.
                    val ex = ExceptionHandle.handleException(throwable.cause)
                    LogUtils.e("initiateSigning", ex.code.toString())
                    if ("80000" == ex.code) {
                        model.uc.isShowDialog.value = true
                    }
                    ToastUtils2.showLong(throwable.message)
                }, {}) {}
            // Registered with the ViewModel so the request is disposed together with it.
            model.addSubscribe(disposable)
        }

        /**
         * Location failure only resets the flags and dismisses the dialog; no request is sent and
         * no toast is shown.
         */
        override fun onLocationError(i: Int) {
            model.bcClick.set(true)
            model.isInitiateSigning.set(false)
            model.dismissDialog()
        }
    }

    /**
     * Stores the signers reply in the bean field and then fires uc.bean. If contractMemoType is
     * still 4 from the memo, it becomes 3 when the reply's participation is true and 0 otherwise.
     */
    fun listCheckerListAndSigner(map: HashMap<String, Any>) {
        addSubscribe(model!!.listCheckerListAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({ o ->
                LogUtils.e("listCheckerListAndSigner", o.toString())
                val json = o as String
                val bean = Gson().fromJson(json, ItUser2Bean::class.java)
                //多选
                if (contractMemoType.get() == 4) {
                    if (bean.participation) { //多选
                        contractMemoType.set(3)
                    } else {
                        contractMemoType.set(0)
                    }
                }
                this@Read1ViewModel.bean.set(bean)
                uc.bean.value = true
                dismissDialog()
            }, { throwable ->
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            }, {}) {}
        )
    }

    var bean = ObservableField<ItUser2Bean>()
    /**
     * isUpdate turns true after a successful initiation. isInitiateSigning marks an initiation in
     * progress. bcClick enables the seal action: it is restored on failure paths and left false
     * after success.
     */
    var isUpdate = ObservableBoolean(false)
    //初始化合同
    var isInitiateSigning = ObservableBoolean(false)

    //点击签章
    var bcClick = ObservableBoolean(true)
    /**
     * Holds the flag from the most recent findSignetListByUserId call, set before the reply
     * arrives.
     */
    var lastPostIndividualsOrBusinesses = ObservableBoolean(false)

    /**
     * Loads the seal positions for a contract and hands the parsed QzhangBean to the activity
     * through qzbean.
     */
    fun listContractSignetAddress(map: HashMap<String, Any>) {
        addSubscribe(model!!.listContractSignetAddress(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({ o: Any ->
                LogUtils.json("okhttp", o.toString())
                val bean = Gson().fromJson(o as String, QzhangBean::class.java)
                uc.qzbean.value = bean
                dismissDialog()
            }, { throwable: Throwable ->
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            }, {}) {})
    }

    /**
     * First step of signing: uploads the seal positions. A true reply starts initiateSigning with
     * the same arguments, while false or an error only re-enables bcClick. The dialog is dismissed
     * here and raised again inside initiateSigning.
     */
    fun setUpContractSignetAddress(activity: Read1Activity, list: ArrayList<AddressInfoBean>, contractId: String, signatoryId: String?, realName: String, contractName: String, company: String, memberCount: String, isParticipation: Boolean?, contractModel: Int) {
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        if (user.userEnterpriseId==null) {
            map["operatorId"] = "" + user.user!!.id
        } else {
            map["operatorId"] = "" + user.userEnterpriseId
        }
        map["addressInfo"] = list
        addSubscribe(model!!.setUpContractSignetAddress(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog1() }
            .subscribe({ o ->
                LogUtils.e("setUpContractSignetAddressForALL", o.toString())
                val b: Boolean = o as Boolean
                LogUtils.e("setUpContractSignetAddressForALL", b)
                dismissDialog()
                if (b) {
                    initiateSigning(activity, contractId, realName, contractName, company, signatoryId, memberCount, isParticipation, contractModel)
                } else {
                    bcClick.set(true)
                }
            }, { throwable ->
                bcClick.set(true)
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            }, {}) {})
    }

    //发送申请加入企业 (二维码)
    fun scanCodeJoinEnterprise(scanId: String?, enterpriseId: String?, ownerId: String?) {
        // Null arguments are sent as the text produced by string concatenation. On error, the
        // exception class prefix is cut from the message before the toast, so
        // "me.goldze.mvvmhabit.ApiException: text" shows as "text".
        val map = HashMap<String, String>()
        map["scanId"] = "" + scanId
        map["enterpriseId"] = "" + enterpriseId
        map["userId"] = "" + user.user!!.id
        map["ownerId"] = "" + ownerId
        addSubscribe(model!!.scanCodeJoinEnterprise(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({ o ->
                val b: Boolean = o as Boolean
                LogUtils.e("Okhttp scanCodeJoinEnterprise", b.toString())
                if (b) {
                    ToastUtils2.showShort(R.string.str_contract_t186)
                } else {
                    ToastUtils2.showShort(R.string.str_contract_t149)
                }
                dismissDialog()
            }, { throwable ->
                LogUtils.e("Okhttp scanCodeJoinEnterprise", throwable.cause.toString())
                ToastUtils2.showLong((throwable.message)!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                dismissDialog()
            }))
    }

    //发送申请加入企业 (企业id)
    fun sendApplyingToJoinEnterprise(enterpriseId: String?) {
        // Same result handling as scanCodeJoinEnterprise, but the request names only the sender
        // and the enterprise.
        val map = HashMap<String, String>()
        map["senderId"] = "" + user.user!!.id
        map["enterpriseId"] = "" + enterpriseId
        addSubscribe(model!!.sendApplyingToJoinEnterprise(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                val b: Boolean = o as Boolean
                LogUtils.e("Okhttp sendApplyingToJoinEnterprise", b.toString())
                if (b) {
                    ToastUtils2.showShort(R.string.str_contract_t186)
                } else {
                    ToastUtils2.showShort(R.string.str_contract_t149)
                }
                dismissDialog()
            }, { throwable ->
                LogUtils.e("Okhttp sendApplyingToJoinEnterprise", throwable.cause.toString())
                ToastUtils2.showLong((throwable.message)!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                dismissDialog()
            }))
    }

    var uc: UiEvents = UiEvents()
    /**
     * Replaced in full by each non-empty findUserInfoById reply; the bound list observes these
     * changes.
     */
    var userlist: ObservableList<CompanyOrPeoBean.ListDTO> = ObservableArrayList()

    /**
     * initList must run before initLicense, because setFaceConfig hands livenessList to the face
     * config and needs the actions already chosen.
     */
    constructor(application: Application) : super(application) {
        initList()
        initLicense()
    }

    constructor(application: Application, model: ContractRepository?) : super(application, model) {
        initList()
        initLicense()
        str_toast_t12 = application.getString(R.string.str_toast_t12)
        str_home_t38 = application.getString(R.string.str_home_t38)
        // Fetches the IP on a separate thread; ipAddress may still be empty when signing starts, a
        // case onGranted handles.
        Thread{
            ipAddress = NetworkUtils.getIpv4NetIP()
        }.start()

    }

    /**
     * A "{}" reply, a null bean, an empty list or an error all set recycler2 to false. Only a
     * non-empty list refills userlist and sets it true. The list is cleared before the null check,
     * so a null bean also leaves it empty.
     */
    fun findUserInfoById(map: HashMap<String, String>) {
        addSubscribe(model!!.findUserInfoById(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { showDialog() }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                dismissDialog()
                LogUtils.e("okhttp findUserInfoById success", o)
                val json = o as String
                if ("{}" == json) {
                    uc.recycler2.value = false
                    return@subscribe
                }
                val bean = Gson().fromJson(json, CompanyOrPeoBean::class.java)
                userlist.clear()
                if (null != bean) {
                    if (null != bean.list && !bean.list.isEmpty()) {
                        userlist.addAll(bean.list)
                        uc.recycler2.value = true

                    } else {
                        uc.recycler2.value = false
                    }
                } else {
                    uc.recycler2.value = false
                }
            }, { throwable ->
                LogUtils.e("okhttp findUserInfoById fail", throwable.message)
                ToastUtils2.showShort(throwable.message)
                uc.recycler2.value = false
                dismissDialog()
            })
        )
    }

    //==============================================================================================百度人脸采集========================
    var mIsInitSuccess = ObservableBoolean(false)
    /**
     * mIsInitSuccess is written from the SDK callbacks. livenessList holds the one or two actions
     * chosen by initList.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Clears isInitiateSigning, then requires setFaceConfig to succeed before the SDK is
     * initialized. Both SDK callbacks hop to the UI thread before touching mIsInitSuccess, since
     * bound views observe it.
     */
    fun initLicense() {
        isInitiateSigning.set(false)
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance()
            .initialize(getApplication(),
                "YOUR_LICENSE_ID",
                "idl-license.face-android",
                object : IInitCallback {
                    override fun initFailure(errCode: Int, errMsg: String) {
                        PictureThreadUtils.runOnUiThread {
                            ToastUtils2.showShort(
                                "初始化失败 = $errCode, $errMsg"
                            )
                            mIsInitSuccess.set(false)
                        }
                    }

                    override fun initSuccess() {
                        PictureThreadUtils.runOnUiThread { mIsInitSuccess.set(true) }
                    }
                })
    }

    /**
     * Draws 0..5 inclusive for the first action. Head up (2) or head down (3) add a second action
     * drawn from four others, so the list holds one or two actions and never repeats one: a draw
     * of 3 then 0 gives [HeadDown, Eye].
     */
    fun initList() {
        livenessList.clear()
        val random = (0..5).random()
        when (random) {
            0 -> {
                livenessList.add(LivenessTypeEnum.Eye)
            }
            1 -> {
                livenessList.add(LivenessTypeEnum.Mouth)
            }
            2 -> {
                livenessList.add(LivenessTypeEnum.HeadUp)
            }
            3 -> {
                livenessList.add(LivenessTypeEnum.HeadDown)
            }
            4 -> {
                livenessList.add(LivenessTypeEnum.HeadRight)
            }
            else -> {
                livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }

        if (random == 2 || random == 3) {
            val random1 = (0..3).random()
            when (random1) {
                0 -> {
                    livenessList.add(LivenessTypeEnum.Eye)
                }
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth)
                }
                2 -> {
                    livenessList.add(LivenessTypeEnum.HeadRight)
                }
                else -> {
                    livenessList.add(LivenessTypeEnum.HeadLeft)
                }
            }
        }
    }

    /**
     * 人脸识别灵敏度设置
     */
    private fun setFaceConfig(): Boolean {
        // Returns false, and so stops initLicense, when the quality file yields no config.
        // Otherwise it copies blur, light and occlusion thresholds and head angles from that file,
        // sets fixed detection values and writes the config back to the SDK.
        val config: FaceConfig = FaceSDKManager.getInstance().faceConfig
        val manager = QualityConfigManager.getInstance()
        manager.readQualityFile(getApplication(), 2)
        val qualityConfig = manager.config ?: return false

        config.blurnessValue = qualityConfig.blur
        config.brightnessValue = qualityConfig.minIllum
        config.brightnessMaxValue = qualityConfig.maxIllum
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        config.occlusionMouthValue = qualityConfig.mouseOcclusion
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        config.occlusionChinValue = qualityConfig.chinOcclusion
        // 角度

        config.setHeadPitchValue(qualityConfig.pitch)
        config.setHeadYawValue(qualityConfig.yaw)
        config.setHeadRollValue(qualityConfig.roll)

        // Fixed values set here in code rather than read from the quality file.
        config.minFaceSize = 120

        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.1f
        // 设置最大图片个数
        config.cacheImageNum = 3

        //活体动作
        //细活体类型
        config.livenessTypeList = livenessList
        //开启随机活体
        config.isLivenessRandom = true
        //是否开启提示音
        config.isSound = true
        //设置预览画面缩放比例
        config.scale = 1f
        //设置预览画面的截图宽高
        config.cropHeight = 640
        // The crop is 480 wide by 640 high.
        config.cropWidth = 480
        //设置人脸检测框大小
        config.enlargeRatio = 1.5f
        //设置活检检测超时时间
        config.timeDetectModule = 15000
        //人脸远近距离限制
        //设置最小检测人脸低的比例值:需满足 faceFar < faceClose
        config.faceFarRatio = 0.4f
        //设置最大检测人脸高的比例值：需满足 faceFar < faceClose
        config.faceClosedRatio = 1f
        // Written back explicitly so the SDK uses the updated object; FaceSDKManager.initialize is
        // called only after this returns true.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    /**
     * Releases the face SDK before the base cleanup disposes the subscriptions.
     */
    override fun onDestroy() {
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }
}
