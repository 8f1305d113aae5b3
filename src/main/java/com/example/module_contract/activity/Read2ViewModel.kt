/*
 * Backs a contract reading and signing screen. It loads contract details, seal-count settings,
 * seal lists, signers, reminders and file previews, and sends signing, sealing, recall, handover,
 * remark and enterprise-join requests through the repository. Each request builds a map and passes
 * it through getAES or getAESAny. The JSON answer is parsed with Gson, and results reach the
 * screen through data-binding observables, SingleLiveEvents in uc, toasts or navigation. Signing
 * and approval flows check the network, request location and phone-state permissions, make sure
 * ipAddress is set, and then pass this ViewModel to a location listener class. Construction builds
 * the liveness action list and starts the face SDK; onDestroy releases it.
 */
package com.example.module_contract.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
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
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.idl.face.platform.ui.utils.NetworkUtils
import com.example.module_contract.R
import com.example.module_contract.bean.AddressInfoBean
import com.example.module_contract.bean.CaBean
import com.example.module_contract.bean.ContractMemoBean
import com.example.module_contract.bean.ItUser2Bean
import com.example.module_contract.bean.QzhangBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.AddressViewBean
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.ItemBean2
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.bean.StrBean
import me.goldze.mvvmhabit.bean.TxBean
import me.goldze.mvvmhabit.bean.UpdateUserBean
import me.goldze.mvvmhabit.bean.UrlBean
import me.goldze.mvvmhabit.data.FilePreviewBean
import me.goldze.mvvmhabit.http.NetworkUtil
import unnamed.ContractRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.random.Random

/**
 * Has two constructors. Both run the property initializers and the init block first. Only the
 * two-argument constructor then loads the localized strings and starts the public IP lookup, so a
 * ViewModel built with the one-argument constructor keeps empty texts for toasts, labels and the
 * synthetic seal entry.
 */
class Read2ViewModel : BaseViewModel<ContractRepository?> {

    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    /**
     * Localized texts copied from resources in the two-argument constructor; they remain empty
     * strings otherwise. str_toast_t12 is the partial-permission toast and str_home_t38 is the
     * title of the synthetic first seal entry. str_home_t152 and str_contract_t183 are the two
     * reminder labels for txStr.
     */
    var str_toast_t12 = ""
    var str_home_t38 = ""
    var str_home_t152 = ""
    var str_contract_t183 = ""



    /**
     * Written by the background thread started in the two-argument constructor whenever that
     * lookup completes. Each permission flow replaces it with NetworkUtils.getIP only while it is
     * still empty, so an address from either source is reused by later flows.
     */
    @JvmField
    var ipAddress: String = ""
    /**
     * Seal counts shown as text, one digit each. They are set to "1" as defaults or to one digit
     * of the server's two-digit value by findContractByContractId and findContractMemo.
     */
    var officialSeal: ObservableField<String> = ObservableField<String>()
    var beforeSeal: ObservableField<String> = ObservableField<String>()
    var participation: ObservableField<String> = ObservableField<String>()
    /**
     * Seal mode code. findContractMemo copies the memo type as is. findContractByContractId does
     * this only for contractModel 1, where type 4 is mapped to 3 or 0 depending on
     * isParticipation.
     */
    var contractMemoType: ObservableInt = ObservableInt(0)//用印方式

    /**
     * Bounds for the seal counts, replaced by maxCount and minCount from either loader; 300 and 0
     * apply until a response arrives.
     */
    var max: ObservableInt = ObservableInt(300)
    var min: ObservableInt = ObservableInt(0)
    /**
     * Compared with the exact text 作废合同. When it matches, findContractMemo forces the three counts
     * to "1". For contractModel 0, findContractByContractId instead leaves them unchanged when it
     * matches and sets them to "1" when it does not.
     */
    var zfht: ObservableField<String> = ObservableField<String>() //作废合同

    //启动签约
    var isInitiateSigning: ObservableBoolean = ObservableBoolean(false)

    //个人或企业
    var lastPostIndividualsOrBusinesses: ObservableBoolean = ObservableBoolean()

    /**
     * Must be assigned through setActivityViewModelListener before any findContractByContractId
     * response arrives. The success handler calls onUpdate unconditionally, and reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ContractUpdateListener

    /**
     * Read by contractRemindServiceadd and operatorNotAgree when they reload the contract after a
     * successful change.
     */
    var contractId: ObservableField<String> = ObservableField<String>()
    var promoterId: ObservableField<String> = ObservableField<String>()
    var signatoryId: ObservableField<String> = ObservableField<String>()


    var endDate: ObservableField<String> = ObservableField<String>()
    var contractStatus: ObservableField<String> = ObservableField<String>()
    /**
     * Reminder label: findContractByContractId sets it to str_contract_t183 when the loaded
     * contract has a contractRemindId, and to str_home_t152 otherwise.
     */
    var txStr: ObservableField<String> = ObservableField<String>(str_home_t152)

    /**
     * Turned back to true on the refusal and error paths of the signing, sealing, approval and
     * reload calls, so the action can be tried again. The success paths leave it as they found it.
     */
    var isCanClick: ObservableBoolean = ObservableBoolean(true)

    /**
     * Filled from the CaBean returned by checkCa, next to its available flag.
     */
    var dz: ObservableField<String> = ObservableField<String>()
    var gr: ObservableField<String> = ObservableField<String>()
    var sz: ObservableField<String> = ObservableField<String>()
    var contractName: ObservableField<String> = ObservableField<String>()
    /**
     * Replaced as whole lists by listCheckerListAndSigner; each set notifies views bound to the
     * field.
     */
    var checkerList: ObservableField<List<ItUser2Bean.CheckerListDTO>> = ObservableField()
    var signerList: ObservableField<List<ItUser2Bean.SignerListDTO>> = ObservableField()

    /**
     * Implemented by the screen. Receives the refresh flag given to findContractByContractId and
     * the address list of the loaded contract, after all observables have been updated.
     */
    interface ContractUpdateListener {
        fun onUpdate(refresh: Boolean,addressList: ArrayList<AddressViewBean>)
    }

    fun setActivityViewModelListener(listener: ContractUpdateListener) {
        this.listener = listener
    }


    /**
     * Returns a new SingleLiveEvent on each call and fills it asynchronously: the CaBean available
     * flag on success, null when the body parses to nothing, false on a request error. The
     * operator id is the enterprise id when present, else the personal user id. Several methods
     * below repeat that choice.
     */
    fun checkCa(): SingleLiveEvent<Boolean> {
        val map = HashMap<String, Any>()
        // Prefixing an empty string turns the chosen id into text, whatever type the user object
        // gives it.
        map["operatorId"] = "" + if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id
        val ob = SingleLiveEvent<Boolean>()
        addSubscribe(
            model!!.checkCa(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribe({ s ->
                    dismissDialog()
                    // Gson yields null for an empty body, which leads to the null branch; dz, gr
                    // and sz then keep their previous values.
                    val bean: CaBean? =
                        Gson().fromJson(s.toString(), CaBean::class.java)
                    if (bean != null) {
                        dz.set(bean.dz)
                        gr.set(bean.gr)
                        sz.set(bean.sz)
                        ob.value = bean.available
                    }else{
                        ob.value=null
                    }
                }, {
                    dismissDialog()
                    // Errors are reported as false rather than null, so an observer can tell a
                    // failed call from an empty answer.
                    ob.value = false
                }, {}, {})
        )
        return ob
    }


    /**
     * Copies the thresholds from the quality file into the SDK's FaceConfig and adds fixed size,
     * crop and timing values. Returns false before changing anything when the quality file yields
     * no config. Reads livenessList, so initList must run first; the init block keeps that order.
     */
    private fun setFaceConfig(): Boolean {
        val config: FaceConfig = FaceSDKManager.getInstance().faceConfig
        // 获取质量缓存数据
        val instance: QualityConfigManager = QualityConfigManager.getInstance()
        instance.readQualityFile(getApplication<Application>(), 2)
        // The elvis return is the only failure path of this method; initLicense turns it into a
        // toast and skips SDK initialization.
        val mconfig: QualityConfig = instance.config?: return false
        config.blurnessValue = mconfig.blur
        config.brightnessValue = mconfig.minIllum
        config.brightnessMaxValue = mconfig.maxIllum
        config.occlusionLeftEyeValue = mconfig.leftEyeOcclusion
        config.occlusionRightEyeValue = mconfig.rightEyeOcclusion
        config.occlusionNoseValue = mconfig.noseOcclusion
        config.occlusionMouthValue = mconfig.mouseOcclusion
        config.occlusionLeftContourValue = mconfig.leftContourOcclusion
        config.occlusionRightContourValue = mconfig.rightContourOcclusion
        config.occlusionChinValue = mconfig.chinOcclusion
        config.headPitchValue = mconfig.pitch
        config.headYawValue = mconfig.yaw
        config.headRollValue = mconfig.roll
        // From here on the values are fixed in code, not taken from the quality file.
        config.minFaceSize = 120
        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.1f
        config.cacheImageNum = 3
        // The liveness actions come from livenessList, so its contents at this moment decide which
        // actions the check asks for.
        config.livenessTypeList = livenessList
        config.isLivenessRandom = true
        config.isSound = true
        config.scale = 1.0f
        config.cropHeight = 640
        config.cropWidth = 480

        config.enlargeRatio = 1.5f
        config.timeDetectModule = 15000
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1.0f
        // The config object is assigned back through the setter after all changes.
        FaceSDKManager.getInstance()
            .faceConfig = config
        return true
    }

    /**
     * Builds one or two liveness actions. One action is drawn uniformly from six, and a second is
     * drawn from four when the first is HeadUp or HeadDown. Example: kk = 3 gives HeadDown, then
     * kl = 0 adds Eye, giving [HeadDown, Eye]; kk = 5 gives only [HeadLeft].
     */
    fun initList() {
        // Cleared first so that repeated calls replace the actions instead of adding to them.
        livenessList.clear()

        // random over the closed range 0..5 can return both ends, so each of the six branches
        // below is reachable.
        val kk = (0..5).random(Random)

        when (kk) {
            1 -> {
                livenessList.add(LivenessTypeEnum.Mouth)
            }
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            0 -> {
                livenessList.add(LivenessTypeEnum.Eye)
            }
            5 -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }

        // 抬头或低头时再随机追加一个动作
        if (kk == 2 || kk == 3) {
            // The second draw covers 0..3 inclusive, matching the four branches below. HeadUp and
            // HeadDown are not among them, so the pair never repeats a head movement.
            val kl = (0..3).random(Random)
            when (kl) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth)
                }
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }

    /**
     * Declared above the init block, so its initializer has already run when init calls initList.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()

    /**
     * Returns a multi-line text with board, brand, device, the stored device id, fingerprint,
     * hardware, model and build time. Each raw string keeps one empty line after trimIndent drops
     * its blank first and last lines and the indentation, so each value starts on a new line.
     * Example: 主板：X followed by a line 系统定制商：Y.
     */
    fun getDeviceInfo(): String {
        val sb = StringBuffer()
        sb.append("主板：" + Build.BOARD).append(
            """
            
            系统定制商：${Build.BRAND}
            """.trimIndent()
        ).append(
            """

            设置参数：${Build.DEVICE}
            """.trimIndent()
        ).append(
            """

            DeviceID：${userType.devicesId}
            """.trimIndent()
        ).append(
            """
            
            硬件识别码：${Build.FINGERPRINT}
            """.trimIndent()
        ).append(
            """

            硬件名称：${Build.HARDWARE}
            """.trimIndent()
        ).append(
            """
            
            版本：${Build.MODEL}
            """.trimIndent()
        ).append(
            """
            
            时间:${Build.TIME}
            """.trimIndent()
        )
        return sb.toString()
    }

    /**
     * Result of the latest face SDK initialization. The callbacks in initLicense write it on the
     * UI thread.
     */
    var mIsInitSuccess: ObservableBoolean = ObservableBoolean(false) // 判断初始化结果
    /**
     * Clears isInitiateSigning, applies setFaceConfig and starts SDK initialization. If the
     * quality config cannot be read, it stops with a toast and makes no SDK call. The outcome
     * arrives later in mIsInitSuccess.
     */
    fun initLicense() {
        isInitiateSigning.set(false)
        val isConfSuccess: Boolean = setFaceConfig()
        if (!isConfSuccess) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().
        initialize(
            getApplication<Application>(), "your-face-license-id", "idl-license.face-android",
            object : IInitCallback {
                // Both callbacks post to the UI thread before touching the toast or the
                // observable.
                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread { mIsInitSuccess.set(true) }
                }

                override fun initFailure(errorCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = $errorCode, $errMsg")
                        mIsInitSuccess.set(false)
                    }
                }

            })
    }

    //发起签约
    fun initiateSigning(activity: Read2Activity) {
        // Marks signing as started and shows the dialog before anything else. Each refusal path
        // therefore clears isInitiateSigning, re-enables isCanClick and dismisses the dialog.
        // After a full grant the dialog stays up, and the work continues in
        // InitiateSigningLocationListener, which receives this ViewModel.
        isInitiateSigning.set(true)
        showDialog1()
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        // Without a network connection no permission is requested; the user sees str_contract_t109
        // and the flags are reset.
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                // When the flag is true, the system permission page is opened through
                // XXPermissions after the toast. Otherwise only str_contract_t110 is shown.
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        isInitiateSigning.set(false)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        isInitiateSigning.set(false)
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // allGranted is false when at least one of the three permissions was refused
                    // while others were granted; this is treated like a refusal.
                    if (!allGranted) {
                        dismissDialog()
                        isInitiateSigning.set(false)
                        isCanClick.set(true)
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    // Uses the device's own address only when the background lookup from the
                    // constructor has not produced one yet.
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        InitiateSigningLocationListener(
                            this@Read2ViewModel
                        )
                    )
                }

            })
        } else {
            dismissDialog()
            isCanClick.set(true)
            isInitiateSigning.set(false)
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    //发起签约
    fun initiateSigning2(activity: Read2Activity) {
        // Same steps and flag handling as initiateSigning, but the position goes to
        // InitiateSigningOperatorLocationListener. setUpContractSignetAddress calls this method
        // after the addresses have been saved.
        isInitiateSigning.set(true)
        showDialog1()
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        isInitiateSigning.set(false)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        isInitiateSigning.set(false)
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

                    if (!allGranted) {
                        isInitiateSigning.set(false)
                        isCanClick.set(true)
                        dismissDialog()
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        InitiateSigningOperatorLocationListener(
                            this@Read2ViewModel
                        )
                    )
                }

            })
        } else {

            isCanClick.set(true)
            isInitiateSigning.set(false)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    //签约
    fun contractSignOrSeal(activity: Activity, map: HashMap<String, Any>) {
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        // The network check happens before the dialog here, and this flow never touches
        // isInitiateSigning. The map is passed unchanged to SealNoMainLocationListener together
        // with the ViewModel.
        showDialog1()
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        isCanClick.set(true)
                        dismissDialog()
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    // As in the initiate flows, the local address is used only when ipAddress is
                    // still empty.
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        SealNoMainLocationListener(
                            this@Read2ViewModel,
                            map
                        )
                    )
                }

            })
        } else {
            isCanClick.set(true)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * Same network, permission and location steps as contractSignOrSeal; only the receiver
     * differs. SealLocationListener gets the map here, and checkerApprovesTheContract passes its
     * own map to the same receiver.
     */
    fun signatoryAgree(activity: Activity, map: HashMap<String, Any>) {
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        showDialog1()
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        isCanClick.set(true)
                        dismissDialog()
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        SealLocationListener(
                            this@Read2ViewModel,
                            map
                        )
                    )
                }

            })
        } else {
            isCanClick.set(true)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * Same permission and location flow; the position goes to SealSuccessLocationListener together
     * with the map.
     */
    fun seal(activity: Activity, map: HashMap<String, Any>) {
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        showDialog1()
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        isCanClick.set(true)
                        dismissDialog()
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        SealSuccessLocationListener(
                            this@Read2ViewModel,
                            map
                        )
                    )
                }

            })
        } else {
            isCanClick.set(true)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * Set to true after a change to the contract: a successful recall, remark, rename or
     * operatorNotAgree, and at the start of a reissue. Nothing in this class sets it back to
     * false.
     */
    var isUpdate: ObservableBoolean = ObservableBoolean(false)

    // 合同详情信息
    @SuppressLint("NotifyDataSetChanged")
    fun findContractByContractId(contractId: String, refresh: Boolean) {
        // Returns before building any request when user is null, so neither the listener nor the
        // dialog is touched.
        if (user == null) return
        val map = HashMap<String, Any>()
        map["contractId"] = "" + contractId
        // Unlike checkCa, this tests the enterprise id for null first; the outcome is the same id
        // choice.
        map["operatorId"] =
            "" + if (user.userEnterpriseId == null) user.user!!.id else user.userEnterpriseId
        addSubscribe(
            model!!.findContractByContractId(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog1() }
                .subscribe(object : Consumer<Any> {
                    @Throws(Exception::class)
                    override fun accept(s: Any) {
                        s as String
                        LogUtils.e(
                            "sssssOksignatoryAgree2", s.toString()
                        )
                        LogUtils.e("findContractByContractId", s)
                        val bean = Gson().fromJson(s, ItemBean2::class.java)
                        val ss = GsonBuilder().disableHtmlEscaping()
                            .create().toJson(bean.contract)
                        userType.item_details =
                            ss

                        // txStr follows whether the contract carries a reminder id, so reloading
                        // after contractRemindServiceadd updates the label.
                        if (bean.contract.contractRemindId != null) {
                            txStr.set(str_contract_t183)
                        } else {
                            txStr.set(str_home_t152)
                        }
                        // contractModel 0 uses defaults: all three counts become "1" unless zfht
                        // holds 作废合同, in which case the previous values remain. Every other model
                        // takes the counts and bounds from contractMemoParam.
                        if (bean.contract.contractModel == 0) {
                            if (("作废合同" != zfht.get())) {
                                participation.set("1")
                                beforeSeal.set("1")
                                officialSeal.set("1")
                            }
                        } else {
                            // Each memo value packs two digits. Dividing by 10f and splitting the
                            // text at the dot puts the tens digit at index 0 and the ones digit at
                            // index 1. Example: 37 becomes "3.7", so the promoter gets 3 and the
                            // other party 7; 5 becomes "0.5", giving 0 and 5.
                            val participation2 = (bean.contract.contractMemoParam.participation / 10f)
                                .toString().split(".")

                            val beforeSeal2 =
                                (bean.contract.contractMemoParam.beforeSeal / 10f).toString().split(".")

                            val officialSeal2 =
                                (bean.contract.contractMemoParam.officialSeal / 10f).toString()
                                    .split(".")
                            LogUtils.e(
                                "okhttp findContractMemo success",
                                participation2[0] + "==" + participation2[1]
                            )

                            // Only contractModel 1 updates contractMemoType; type 4 maps to 3 when
                            // isParticipation is true and to 0 otherwise, and other types pass
                            // through. Other non-zero models keep the previous type but still
                            // update the counts and bounds.
                            if (bean.contract.contractModel == 1) {
                                if (bean.contract.contractMemoParam.type == 4) {
                                    if (bean.contract.isParticipation) {
                                        contractMemoType.set(3)
                                    } else {
                                        contractMemoType.set(0)
                                    }
                                } else {
                                    contractMemoType.set(bean.contract.contractMemoParam.type)
                                }
                            }
                            max.set(bean.contract.contractMemoParam.maxCount)
                            min.set(bean.contract.contractMemoParam.minCount)

                            // isPromoter decides which digit of each pair belongs to the current
                            // user: index 0 for the promoter, index 1 otherwise.
                            if (bean.contract.isPromoter) {
                                participation.set(participation2[0])
                                beforeSeal.set(beforeSeal2[0])
                                officialSeal.set(officialSeal2[0])
                            } else {
                                participation.set(participation2[1])
                                beforeSeal.set(beforeSeal2[1])
                                officialSeal.set(officialSeal2[1])
                            }
                        }
                        // Called on each successful load after the observables are set, so the
                        // screen reads fresh values; the dialog is closed only afterwards.
                        listener.onUpdate(refresh,bean.addressList)
                        dismissDialog()
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable) {
                        LogUtils.e(
                            "sssssOksignatoryAgree2", "222" +
                                    throwable.toString()
                        )
                        // A failed load re-enables isCanClick. recallContract, operatorNotAgree
                        // and contractRemindServiceadd all chain into this call after their own
                        // request succeeded.
                        isCanClick.set(true)
                        ToastUtils2.showShort(
                           throwable.message
                        )
                        dismissDialog()
                    }
                }, object : Action {
                    @Throws(Exception::class)
                    override fun run() {}
                }, Consumer { })
        )
    }

    // 获取用印方式
    @SuppressLint("NotifyDataSetChanged")
    fun findContractMemo(contractId: String) {
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        addSubscribe(
            model!!.findContractMemo(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog1() }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    LogUtils.e("okhttp findContractMemo success", s)
                    // An empty JSON object means no memo exists. All three counts fall back to
                    // "1", while type and bounds keep their previous values.
                    if ("{}" == s as String) {
                        //获取默认的
                        participation.set("1")
                        beforeSeal.set("1")
                        officialSeal.set("1")
                    } else {
                        val bean = Gson().fromJson(s, ContractMemoBean::class.java)
                        // Same packing as in findContractByContractId, but only the tens digit at
                        // index 0 is used here, whatever the user's role. Example: 42 gives "4".
                        val participation2 = (bean.contractMemo.participation / 10f)
                            .toString().split(".")
                        LogUtils.e(
                            "okhttp findContractMemo success",
                            participation2[0] + "==" + participation2[1]
                        )
                        val beforeSeal2 =
                            (bean.contractMemo.beforeSeal / 10f).toString().split(".")
                        val officialSeal2 =
                            (bean.contractMemo.officialSeal / 10f).toString().split(".")
                        // A matching zfht overrides the server digits with "1", but type, min and
                        // max are still taken from the memo.
                        if (("作废合同" == zfht.get())) {
                            participation.set("1")
                            beforeSeal.set("1")
                            officialSeal.set("1")
                        } else {
                            participation.set(participation2[0])
                            beforeSeal.set(beforeSeal2[0])
                            officialSeal.set(officialSeal2[0])
                        }
                        contractMemoType.set(bean.contractMemo.type)
                        min.set(bean.contractMemo.minCount)
                        max.set(bean.contractMemo.maxCount)
                    }
                    dismissDialog()
                }, { throwable ->
                    LogUtils.e("okhttp findContractMemo fail", throwable.message)
                    ToastUtils2.showShort(throwable.message)
                    dismissDialog()
                })
        )
    }

    /**
     * Looks up the preview address of a file and emits it on uc.url. Errors show only a toast. The
     * ViewModel itself is passed to doOnSubscribe as the subscribe hook.
     */
    fun findContractOrTemplateFileUrl(fileId: String) {
        val map = HashMap<String, Any>()
        map["fileId"] = "" + fileId
        addSubscribe(
            model!!.findContractOrTemplateFileUrl(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(object : Consumer<Any> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun accept(o: Any) {
                        LogUtils.e("findContractOrTemplateFileUrl", o.toString())
                        val s = o as String
                        LogUtils.e("findContractOrTemplateFileUrl", s)
                        val bean = Gson().fromJson(s, FilePreviewBean::class.java)
                        // setValue is used, which requires the main thread for a LiveData; the
                        // result arrives there after schedulersTransformer.
                        uc.url.setValue(bean.url)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        ToastUtils2.showShort(throwable.message)
                    }
                }, Action {

                }, Consumer { })
        )
    }

    /**
     * One-shot events for the screen. url comes from the preview lookups, update from rename and
     * remark, and ponClickEvent from findSignetListByUserId after clearList. recycler2 comes from
     * findUserInfoById, txbean from secondList and scanText from findQrCodeInfo.
     */
    class UiEvents {
        var isShowDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

        var update: SingleLiveEvent<Boolean> = SingleLiveEvent()

        var url: SingleLiveEvent<String> = SingleLiveEvent()

        var filed: SingleLiveEvent<String> = SingleLiveEvent()

        var ponClickEvent: SingleLiveEvent<SealListBean> = SingleLiveEvent()

        var recycler2: SingleLiveEvent<Boolean> = SingleLiveEvent()

        var isReaCall: SingleLiveEvent<Boolean> = SingleLiveEvent()

        var clearList: SingleLiveEvent<Boolean> = SingleLiveEvent()


        var txbean: SingleLiveEvent<TxBean?> = SingleLiveEvent()


        var scanText: SingleLiveEvent<String> = SingleLiveEvent()
    }

    /**
     * Runs for both constructors before the secondary constructor body. The string fields are
     * still empty at this point, and nothing called here reads them.
     */
    init {
        initList()
        initLicense()
    }

    /**
     * Holds the scan id confirmed by findQrCodeInfo; it is set only when the server echoes the
     * requested id.
     */
    var scanId: ObservableField<String> = ObservableField<String>()

    /**
     * Initialized after the init block, which is fine because nothing called from init uses uc.
     */
    var uc = UiEvents()

    /**
     * Leaves the localized strings empty and starts no IP lookup.
     */
    constructor(application: Application) : super(application)

    /**
     * Loads the localized texts from resources and starts a plain thread for the public IPv4
     * lookup. That thread writes ipAddress whenever it completes, possibly after a permission flow
     * has already filled it from the local address.
     */
    constructor(application: Application, model: ContractRepository?) : super(application, model) {
        str_toast_t12 = application.getString(R.string.str_toast_t12)
        str_home_t38 = application.getString(R.string.str_home_t38)
        str_home_t152 = application.getString(R.string.str_home_t152)
        str_contract_t183 = application.getString(R.string.str_contract_t183)
        // 在后台线程获取外网 IP
        Thread { ipAddress = NetworkUtils.getIpv4NetIP() }.start()
    }


    /**
     * Opens VoucherActivity with contractId and contractName only when the server returns a
     * non-empty url; the url itself is not passed on. Parse errors are caught and ignored, so in
     * that case the call only closes the dialog.
     */
    fun findCertificatePath(contractId: String, contractName: String) {
        val map = HashMap<String, Any>()
        map["contractId"] = "" + contractId
        addSubscribe(
            model!!.findCertificatePath(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog1(R.string.str_contract_t182) }
                .subscribe(object : Consumer<Any> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun accept(o: Any) {
                        LogUtils.e(
                            "findCertificatePath", o.toString()
                        )
                        dismissDialog()
                        try {
                            val url = Gson().fromJson(o.toString(), UrlBean::class.java).url
                            if (!url.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("contractId", contractId)
                                bundle.putString("contractName", contractName)
                                startActivity(VoucherActivity::class.java, bundle)
                            }
                        } catch (e: Exception) {
                        }

                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    }
                })
        )
    }


    /**
     * Sends the caller's map and only logs the parsed QzhangBean. A success changes no field or
     * event, and an error shows a toast.
     */
    fun findContractSignetAddressByContractIdAndUserId(map: HashMap<String, String>) {
        addSubscribe(
            model!!.findContractSignetAddressByContractIdAndUserId(getAES(map)).compose(
                RxTransformers.schedulersTransformer()
            ).doOnSubscribe { }.compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Any> {
                    @SuppressLint("CheckResult")
                    override fun accept(o: Any) {
                        LogUtils.e(
                            "findContractSignetAddressByContractIdAndUserId", o.toString()
                        )
                        o as String
                        val bean =
                            Gson().fromJson(
                                o, QzhangBean::class.java
                            )

                        LogUtils.e(
                            "findContractSignetAddressByContractIdAndUserId",
                            bean
                        )
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        LogUtils.e(
                            "findContractSignetAddressByContractIdAndUserId",
                            "222$throwable"
                        )
                        ToastUtils2.showShort(throwable.message)
                    }
                }, Action {

                }, Consumer { })
        )
    }

    /**
     * Saves the address list for the contract, then starts initiateSigning2 when the server
     * answers true. The map holds the list itself and goes through getAESAny, like the other calls
     * whose maps carry non-text values. A false answer or an error only re-enables isCanClick.
     */
    fun setUpContractSignetAddress(
        activity: Read2Activity,
        list: ArrayList<AddressInfoBean>,
        contractId: String
    ) {
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        if (user.userEnterpriseId != null) {
            map["operatorId"] = "" + user.userEnterpriseId
        } else {
            map["operatorId"] = "" + user.user!!.id
        }
        map["addressInfo"] = list
        addSubscribe(
            model!!.setUpContractSignetAddress(getAESAny(map)).compose(
                RxTransformers.schedulersTransformer()
            ).compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog1() }
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        LogUtils.e(
                            "setUpContractSignetAddressForALL", o.toString()
                        )
                        // The answer must be a Boolean; any other type makes the cast throw.
                        var mess = o as Boolean
                        LogUtils.e(
                            "setUpContractSignetAddressForALL", mess
                        )
                        // The dialog closes before initiateSigning2 opens its own, so only one is
                        // shown at a time.
                        dismissDialog()
                        if (mess) {
                            initiateSigning2(activity)
                        } else {
                            isCanClick.set(true)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        isCanClick.set(true)
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    }
                }, Action {

                }, Consumer { })
        )
    }

    //合同移交
    fun contractMove(id: String, signatoryId: String, op: Int, name: String) {
        // Hands the contract over. userId is the current operator (enterprise id first),
        // userEnterpriseId is the target signatoryId, and type is fixed at "0". On true, it
        // finishes every activity but the main one, posts an UpdateUserBean with op + 1 on RxBus
        // (op 2 sends 3) and finishes this screen. False does nothing.
        val map = HashMap<String, Any>()
        map["contractId"] = "" + id
        if (user.userEnterpriseId == null) {
            //个人
            map["userId"] = "" + user.user!!.id
        } else {
            //企业
            map["userId"] = "" + user.userEnterpriseId
        }
        map["userEnterpriseId"] = "" + signatoryId
        map["type"] = "0"
        addSubscribe(
            model!!.contractMove(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        val b = o as Boolean
                        LogUtils.e("updateContract", b)
                        if (b) {
                            ToastUtils2.showLong(R.string.str_contract_t181)
                            // If the class lookup fails, clazz stays null and is passed to
                            // finishAllActivitySaveOne as null.
                            var clazz: Class<*>? = null
                            try {
                                clazz =
                                    Class.forName("com.galmera.signature.ui.main.MainActivity")
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                            AppManager.getAppManager().finishAllActivitySaveOne(clazz)
                            RxBus.getDefault().post(
                                UpdateUserBean("90003", signatoryId, op + 1, name)
                            )
                            finish()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        ToastUtils2.showLong(throwable.message)
                    }
                }, Action {

                }, Consumer { })
        )
    }

    //扫码加入企业
    fun scanCodeJoinEnterprise(result: String?, enterpriseId: String?, s: String?) {
        // Each argument is joined to an empty string, so a null argument is sent as the text null.
        // The Boolean answer selects str_contract_t186 or str_contract_t149.
        val map = HashMap<String, Any>()
        map["scanId"] = "" + result
        map["enterpriseId"] = "" + enterpriseId
        map["userId"] = "" + user.user!!.id
        map["ownerId"] = "" + s
        addSubscribe(
            model!!.scanCodeJoinEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer()).compose(
                    RxTransformers.newExceptionTransformer()
                ).doOnSubscribe(this).doOnSubscribe { showDialog() }
                .subscribe(object : io.reactivex.functions.Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        o as Boolean
                        LogUtils.e("Okhttp scanCodeJoinEnterprise", o.toString())
                        if (o as Boolean) {
                            ToastUtils2.showShort(R.string.str_contract_t186)
                        } else {
                            ToastUtils2.showShort(R.string.str_contract_t149)
                        }
                        dismissDialog()
                    }
                }, io.reactivex.functions.Consumer { throwable ->
                    LogUtils.e(
                        "Okhttp scanCodeJoinEnterprise",
                        throwable.cause.toString()
                    )
                    // Strips the exception class prefix so only the server text appears:
                    // "me.goldze.mvvmhabit.ApiException: X" is shown as X.
                    ToastUtils2.showLong(throwable.message!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                    dismissDialog()
                })
        )
    }

    //申请加入
    fun sendApplyingToJoinEnterprise(enterpriseId: String?) {
        // The sender is always the personal user id. The enterprise goes under its own key, and
        // the answer is shown with the same two messages as scanCodeJoinEnterprise.
        val map = HashMap<String, Any>()
        //申请人
        map["senderId"] = "" + user.user!!.id
        //企业id
        map["enterpriseId"] = "" + enterpriseId
        addSubscribe(
            model!!.sendApplyingToJoinEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer()).compose(
                    RxTransformers.newExceptionTransformer()
                ).doOnSubscribe(this).doOnSubscribe { showDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.functions.Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        o as Boolean
                        LogUtils.e("Okhttp sendApplyingToJoinEnterprise", o.toString())
                        if (o as Boolean) {
                            ToastUtils2.showShort(R.string.str_contract_t186)
                        } else {
                            ToastUtils2.showShort(R.string.str_contract_t149)
                        }
                        dismissDialog()
                    }
                }, io.reactivex.functions.Consumer { throwable ->
                    LogUtils.e(
                        "Okhttp sendApplyingToJoinEnterprise",
                        throwable.cause.toString()
                    )
                    ToastUtils2.showLong(throwable.message!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                    dismissDialog()
                })
        )
    }

    //催办
    fun urgeToHandle(id: String?) {
        // Uses the usual operator choice. True shows str_contract_t188; false closes the dialog
        // without a message.
        val map = HashMap<String, Any>()
        map["operatorId"] =
            "" + if (user.userEnterpriseId == null) user.user!!.id else user.userEnterpriseId
        map["contractId"] = "" + id
        addSubscribe(
            model!!.urgeToHandle(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { o ->
                        o as Boolean
                        LogUtils.e(
                            "Okhttp urgeToHandle", o.toString()
                        )
                        if (o as Boolean) {
                            ToastUtils2.showShort(R.string.str_contract_t188)
                        }
                        dismissDialog()
                    },
                    { throwable ->
                        LogUtils.e(
                            "Okhttp urgeToHandle",
                            throwable.cause.toString()
                        )
                        ToastUtils2.showLong(
                            throwable.message!!.replace("me.goldze.mvvmhabit.ApiException: ", "")
                        )
                        dismissDialog()
                    })
        )
    }

    /**
     * Same network, permission and location steps as signatoryAgree, and the map also goes to
     * SealLocationListener.
     */
    fun checkerApprovesTheContract(activity: Activity, map: HashMap<String, Any>) {
        //检测网络是否连接
        val netWorkState = NetworkUtil.isNetworkAvailable(activity)
        showDialog1()
        if (netWorkState) {
            //定位权限申请
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked().request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, showRationale: Boolean) {
                    isCanClick.set(true)
                    dismissDialog()
                    if (showRationale) {
                        ToastUtils2.showShort(R.string.str_contract_t108)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t110)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        isCanClick.set(true)
                        dismissDialog()
                        ToastUtils2.showShort(str_toast_t12)
                        return
                    }
                    if (ipAddress.isNullOrEmpty()) {
                        ipAddress = NetworkUtils.getIP(activity)
                    }
                    //定位
                    LocationHelper(activity).getLastKnownLocation(
                        SealLocationListener(
                            this@Read2ViewModel,
                            map
                        )
                    )
                }

            })
        } else {
            isCanClick.set(true)
            dismissDialog()
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * Sets isUpdate before parsing. It then opens the file editor, found by class name, with
     * fileId, cname, type 重新发起, contractModel and wpsRequestUrl, and finishes this screen. A parse
     * error or missing class is caught and only logged; the screen stays open, and isUpdate is
     * already true.
     */
    fun reissueInitiateSigning(map: HashMap<String, String>, name: String, contractModel: Int) {
        addSubscribe(
            model!!.reissueInitiateSigning(getAES(map)).compose(
                RxTransformers.schedulersTransformer()
            ).compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog(R.string.str_home_t133) }
                .subscribe(
                    { s ->
                        LogUtils.e(
                            "reissueInitiateSigning", s.toString()
                        )
                        s as String
                        dismissDialog()
                        try {
                            isUpdate.set(true)
                            val bean =
                                Gson().fromJson(s, FileEditBean::class.java)
                            val result = bean.fileId
                            val bundle = Bundle()
                            bundle.putString("fileId", "" + result)
                            bundle.putString("cname", "" + name)
                            bundle.putString("type", "重新发起")
                            bundle.putInt("contractModel", contractModel)
                            bundle.putString("wpsRequestUrl", "" + bean.url)

                            startActivity(
                                Class.forName("com.example.module_home.activity.FileEditingActivity"),
                                bundle

                            )
                            // finish runs only after startActivity returned, so a failed lookup
                            // above never closes the screen.
                            finish()
                        } catch (e: Exception) {
                            LogUtils.e("newFile", "解析错误$e")
                        }

                    },
                    { throwable ->
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    }, {}, {})
        )
    }

    /**
     * Sends folderId under the userId key and fileId under templateFileId. The preview url goes to
     * uc.url, as in findContractOrTemplateFileUrl.
     */
    fun fileTemplatePreview(folderId: String, fileId: String) {
        val map = HashMap<String, Any>()
        map["userId"] = "" + folderId
        map["templateFileId"] = "" + fileId
        addSubscribe(
            model!!.fileTemplatePreview(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this).subscribe(object : Consumer<Any> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun accept(o: Any) {
                        LogUtils.e("fileTemplatePreview", o.toString())
                        val s = o as String
                        LogUtils.e("fileTemplatePreview", s)
                        val bean = Gson().fromJson(s, FilePreviewBean::class.java)
                        uc.url.setValue(bean.url)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        ToastUtils2.showShort(throwable.message)
                    }
                }, Action {

                }, Consumer { })
        )
    }

    /**
     * On true, marks the contract as changed, shows remarkContent in contractName and emits
     * uc.update true. False and errors emit uc.update false, so each call ends with one update
     * event.
     */
    fun processContractRemark(contractId: String, remarkContent: String) {
        val map = HashMap<String, Any>()
        if (user.userEnterpriseId == null) {
            map["userId"] = "" + user.user!!.id
        } else {
            map["userId"] = "" + user.userEnterpriseId
        }
        map["contractId"] = "" + contractId
        map["remarkContent"] = "" + remarkContent
        addSubscribe(
            model!!.processContractRemark(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { }
                .subscribe({ o ->
                    o as Boolean
                    if (o) {
                        isUpdate.set(true)
                        contractName.set(remarkContent)
                        ToastUtils2.showShort(R.string.str_contract_t184)
                        uc.update.setValue(true)
                    } else {
                        uc.update.setValue(false)
                    }
                }, { throwable ->
                    ToastUtils2.showShort(throwable.message)
                    uc.update.setValue(false)
                }, {}, {})
        )
    }

    /**
     * Renames the contract with the same handling as processContractRemark, but contractName takes
     * the new name and the success toast is str_home_t113.
     */
    fun updateContract2(id: String, name: String) {
        val map = HashMap<String, Any>()
        map["id"] = "" + id
        map["name"] = "" + name
        addSubscribe(
            model!!.updateContract(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { }
                .subscribe({ o ->
                    val b = o as Boolean
                    if (b) {
                        isUpdate.set(true)
                        contractName.set(name)
                        ToastUtils2.showShort(R.string.str_home_t113)
                        uc.update.setValue(true)
                    } else {
                        uc.update.setValue(false)
                    }
                }, { throwable ->
                    ToastUtils2.showShort(throwable.message)
                    uc.update.setValue(false)
                }, {}, {})
        )
    }

    /**
     * After a successful reminder save, reloads the contract from the stored contractId with
     * refresh false, which also refreshes txStr. A false answer is ignored without a message.
     */
    fun contractRemindServiceadd(map: HashMap<String, Any>) {
        addSubscribe(
            model!!.contractRemindServiceadd(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({ o ->
                    LogUtils.e("contractRemindServiceadd", o.toString())
                    val b = o as Boolean
                    LogUtils.e("contractRemindServiceadd", b)
                    if (b) {
                        ToastUtils2.showShort(R.string.str_home_t122)
                        findContractByContractId(contractId.get().toString(), false)
                    }
                }, { throwable ->
                    ToastUtils2.showShort(throwable.message)
                }, {}, {})
        )
    }

    /**
     * Replaces checkerList and signerList with the parsed lists. The dialog is closed on both
     * outcomes.
     */
    fun listCheckerListAndSigner(map: HashMap<String, Any>) {
        addSubscribe(
            model!!.listCheckerListAndSigner(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({ o ->
                    LogUtils.e("listCheckerListAndSigner", o.toString())
                    val s = o as String
                    dismissDialog()
                    val bean = Gson().fromJson(s, ItUser2Bean::class.java)
                    checkerList.set(bean.checkerList)
                    signerList.set(bean.signerList)
                }, { throwable ->
                    dismissDialog()
                    ToastUtils2.showShort(throwable.message)
                }, {}, {})
        )
    }

    /**
     * Records refresh in lastPostIndividualsOrBusinesses and fires uc.clearList before the
     * request, so the old list is cleared even if the call fails. Each emitted bean carries
     * refresh in grorqy. A synthetic entry titled str_home_t38 with isCheckPass true goes first
     * when refresh is true, or when user.auth contains 0.
     */
    fun findSignetListByUserId(id: String, refresh: Boolean) {
        val map = HashMap<String, Any>()
        map["operatorId"] = "" + id
        lastPostIndividualsOrBusinesses.set(refresh)
        uc.clearList.setValue(true)
        addSubscribe(
            model!!.findSignetListByUserId(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    LogUtils.e(
                        "okhttp findSignetListByUserId success",
                        s
                    )
                    val bean =
                        Gson().fromJson(
                            s as String,
                            SealListBean::class.java
                        )

                    dismissDialog()

                    // Empty result: with refresh false and no auth containing 0, no event is
                    // emitted at all, and the cleared list stays empty. Example: refresh false
                    // with auth "0" emits one synthetic entry.
                    if (bean.list.isNullOrEmpty()) {
                        if (refresh) {
                            val klk = SealListBean()
                            val dto = SealListBean.ListDTO()
                            val list: ArrayList<SealListBean.ListDTO> = ArrayList()
                            dto.title = str_home_t38
                            dto.isCheckPass = true
                            list.add(dto)
                            klk.list = list
                            klk.grorqy = refresh
                            uc.ponClickEvent.value = klk

                        } else if ((user.auth != null)) {
                            // contains is a substring test, so any auth text with the character 0
                            // in it qualifies.
                            if ((user.auth!!.contains("0"))) {
                                val klk = SealListBean()
                                val dto = SealListBean.ListDTO()
                                val list: ArrayList<SealListBean.ListDTO> = ArrayList()
                                dto.title = str_home_t38
                                dto.isCheckPass = true
                                list.add(dto)
                                klk.list = list
                                klk.grorqy = refresh
                                uc.ponClickEvent.value = klk
                            }
                        }
                    } else {
                        // Non-empty result: the synthetic entry is inserted at index 0 of the
                        // server list itself. Example: refresh true with two seals emits three
                        // entries, the synthetic one first.
                        if (refresh) {
                            var dto = SealListBean.ListDTO()
                            dto.title = str_home_t38
                            dto.isCheckPass = true
                            bean.list.add(0, dto)
                            bean.grorqy = refresh
                            uc.ponClickEvent.value = bean
                        } else {
                            bean.grorqy = refresh
                            if ((user.auth != null)) {
                                if ((user.auth!!.contains("0"))) {
                                    var dto = SealListBean.ListDTO()
                                    dto.title = str_home_t38
                                    dto.isCheckPass = true
                                    bean.list.add(0, dto)
                                    uc.ponClickEvent.value = bean
                                } else {
                                    uc.ponClickEvent.value = bean
                                }

                            } else {
                                uc.ponClickEvent.value = bean
                            }
                        }
                    }
                }, { throwable ->
                    LogUtils.e(
                        "okhttp findSignetListByUserId fail",
                        throwable.message
                    )
                    ToastUtils2.showShort(throwable.message)
                    dismissDialog()
                })
        )
    }

    /**
     * Bound list that findUserInfoById rebuilds.
     */
    var userlist: ObservableList<CompanyOrPeoBean.ListDTO> = ObservableArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun findUserInfoById(map: HashMap<String, String?>) {
        addSubscribe(
            model!!.findUserInfoById(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    dismissDialog()
                    LogUtils.e("okhttp findUserInfoById success", s)

                    // An empty object reports no results but leaves userlist as it was. Otherwise
                    // userlist is cleared first and refilled only when the parsed list has
                    // entries.
                    if ("{}" == s as String) {
                        uc.recycler2.setValue(false)
                    } else {
                        val bean =
                            Gson().fromJson(s, CompanyOrPeoBean::class.java)
                        userlist.clear()
                        if (bean != null && !bean.list.isNullOrEmpty()) {
                            userlist.addAll(bean.list)
                            uc.recycler2.setValue(true)
                        } else {
                            uc.recycler2.setValue(false)
                        }
                    }
                }, { throwable ->
                    LogUtils.e(
                        "okhttp findUserInfoById fail",
                        throwable.message
                    )
                    ToastUtils2.showShort(throwable.message)
                    uc.recycler2.setValue(false)
                    dismissDialog()
                })
        )
    }

    /**
     * Accepts the answer only if it echoes the requested scanId. It then stores the id in scanId
     * and emits the qrCodeInfo text on uc.scanText. A mismatch, or a null parse result failing
     * inside the try, shows str_home_t128.
     */
    fun findQrCodeInfo(scanId2: String) {
        val map = HashMap<String, Any>()
        map["scanId"] = scanId2
        addSubscribe(
            model!!.findQrCodeInfo(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(object : Consumer<Any> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun accept(o: Any) {
                        LogUtils.e("findQrCodeInfo", o.toString())
                        val bean_ =
                            Gson().fromJson(o.toString(), StrBean::class.java)
                        try {
                            if (scanId2 == bean_.scanId) {
                                scanId.set(bean_.scanId)
                                uc.scanText.setValue(bean_.qrCodeInfo)
                            } else {
                                ToastUtils2.showShort(R.string.str_home_t128)
                            }
                        } catch (e: Exception) {
                            ToastUtils2.showShort(R.string.str_home_t128)
                        }

                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        ToastUtils2.showShort(throwable.message)
                    }
                }, Action {

                }, Consumer { })
        )
    }


    /**
     * On true, marks the contract as changed and reloads it with refresh true, using the id passed
     * in rather than the contractId field. False shows str_contract_t185.
     */
    fun recallContract(s: String?) {
        val map = HashMap<String, Any?>()
        map["operatorId"] =
            "" + if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id
        map["contractId"] = "" + s
        addSubscribe(
            model!!.recallContract(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ o ->
                    o as Boolean
                    LogUtils.e("Okhttp recallContract", o.toString())
                    if (o as Boolean) {
                        isUpdate.set(true)
                        findContractByContractId(s.toString(), true)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t185)
                    }
                    dismissDialog()
                }, { throwable ->
                    LogUtils.e(
                        "Okhttp recallContract",
                        throwable.cause.toString()
                    )
                    ToastUtils2.showLong(
                        throwable.message!!.replace("me.goldze.mvvmhabit.ApiException: ", "")
                    )
                    dismissDialog()
                })
        )
    }

    /**
     * Sends the caller's map to the seal request. On true, reloads the contract from the
     * contractId field with refresh true; otherwise re-enables isCanClick.
     */
    fun operatorNotAgree(map: HashMap<String, Any>) {
        addSubscribe(
            model!!.seal(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog1() }
                .subscribe({ o ->
                    dismissDialog()
                    LogUtils.e("seal", o.toString())
                    val kk = o as Boolean
                    LogUtils.e("seal", kk)
                    if (kk) {
                        isUpdate.set(true)
                        findContractByContractId(contractId.get().toString(), true)
                    } else {
                        isCanClick.set(true)
                    }
                }, { throwable ->
                    dismissDialog()
                    isCanClick.set(true)
                    ToastUtils2.showShort(throwable.message)
                }, {}, {})
        )
    }

    /**
     * Loads reminder data into uc.txbean. The error text 未找到相关的合同提醒信息, no related reminder found,
     * is treated as an empty result and emits null instead of a toast.
     */
    fun secondList(map: HashMap<String, Any>) {
        addSubscribe(
            model!!.secondList(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribe({ o ->
                    LogUtils.e(
                        "secondList",
                        o.toString()
                    )
                    val s = o as String
                    LogUtils.e("secondList", s)
                    val ricBean: TxBean =
                        Gson().fromJson(
                            s,
                            TxBean::class.java
                        )
                    uc.txbean.value = ricBean
                    dismissDialog()
                }, { throwable ->
                    dismissDialog()
                    // The exception prefix is removed before comparing, so the match is made
                    // against the plain server text.
                    if ("未找到相关的合同提醒信息" == throwable.message?.replace("me.goldze.mvvmhabit.ApiException: ", "")) {
                        uc.txbean.value = null
                    } else {
                        ToastUtils2.showShort(throwable.message)
                    }
                }, {}, {})
        )
    }

    /**
     * Releases the face SDK, which the init block started, before the base class cleanup runs.
     */
    override fun onDestroy() {
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

}
