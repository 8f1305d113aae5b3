/*
 * Backs the home screen. It sends each request through ApiService4 with a map passed through
 * getAES or getAESAny, parses the JSON replies with Gson, and turns them into bindable lists,
 * one-shot UI events, fields on the shared userType holder, and navigation by Activity class or
 * ARouter path. Construction builds a random face-liveness action list, copies the quality
 * settings into the face SDK, starts its initialization, and loads the locally stored shortcut
 * entries. findContractHistoryNote is the hub most actions return to: successful deletes, renames,
 * recalls, reminders and seal replies each call it again, and the listener it attaches to every
 * card routes each card button back into this class. Two local tables shape what appears: one
 * keeps dismissed cards hidden for seven days, the other caches the shortcut list per identity
 * type.
 */
package com.example.module_home.fragment

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_home.BR
import com.example.module_home.R
import com.example.module_home.activity.FileEditingActivity
import com.example.module_home.activity.TemplateMallActivity
import com.example.module_home.activity.TemplateManagementActivity
import com.example.module_home.bean.HomeItemBean
import com.example.module_home.bean.NotesBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.ItemBean2
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.bean.MessageRedRadioBean
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.bean.StrBean
import me.goldze.mvvmhabit.bean.TeachVideoBean
import me.goldze.mvvmhabit.bean.TxBean
import me.goldze.mvvmhabit.bean.UrlBean
import me.goldze.mvvmhabit.dialog.WebViewDialog
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiService4
import unnamed.BindingCommand
import unnamed.CacheManager
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.HistoryHomeEntity
import unnamed.HomeItem
import kotlin.ranges.IntRange
import unnamed.LogUtils
import unnamed.NotesHomeDao
import unnamed.RandomUtils
import unnamed.RetrofitClient
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import java.io.File
import kotlin.random.Random

/**
 * Properties are initialized in textual order, so everything declared above the init block already
 * exists when initLicense and listIndex run there. The click commands, itemBinding and the timer
 * field are declared below it and are assigned only after init finishes. Moving a property that
 * initList, setFaceConfig or listIndex reads below the init block would leave it unset when those
 * calls run.
 */
class HomeViewModel(application: Application,model: ApiService4) : BaseViewModel<ApiService4>(application, model) {
    /**
     * These resource strings are read once at construction so that the confirm and rename dialogs
     * built inside the card listener can use them as titles, messages and button labels without
     * needing a Context at click time.
     */
    var str_toast_t7:String = application.getString(R.string.str_toast_t7)
    var str_other_t78:String = application.getString(R.string.str_other_t78)
    var str_home_t127:String = application.getString(R.string.str_home_t127)
    var str_home_t126:String = application.getString(R.string.str_home_t126)
    var str_home_t123:String = application.getString(R.string.str_home_t123)
    var str_home_t125:String = application.getString(R.string.str_home_t125)
    var str_home_t90:String = application.getString(R.string.str_home_t90)
    var str_contract_t154:String = application.getString(R.string.str_contract_t154)
    var str_dialog_t4:String = application.getString(R.string.str_dialog_t4)
    var str_home_t63:String = application.getString(R.string.str_home_t63)
    var str_other_t104:String = application.getString(R.string.str_other_t104)
    var str_other_t105:String = application.getString(R.string.str_other_t105)
    var str_home_t42:String = application.getString(R.string.str_home_t42)
    var str_string_t21:String = application.getString(R.string.str_string_t21)
    //UI事件
    val uc: UiEvents = UiEvents()
    /**
     * Each SingleLiveEvent is a one-shot signal to the observing fragment. userlist carries the
     * identity list from findUserInfoById, textEvent the enterprise name (empty for a personal
     * login), and scanText, scanPc and scanPc4 the QR results. sxwc reports whether the card
     * refresh succeeded, and changeFull whether toggleLogin succeeded. txbean carries reminder
     * data, or null when the server found none, and jjqs and sqzf carry a contract id from a card
     * button. The xj, xc and scan events only say that the matching command passed its checks.
     */
    inner class UiEvents {
        var userlist: SingleLiveEvent<ObservableList<CompanyOrPeoBean.ListDTO>> =
            SingleLiveEvent<ObservableList<CompanyOrPeoBean.ListDTO>>()
        var textEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
        var scanText: SingleLiveEvent<String> = SingleLiveEvent<String>()
        var scan: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var scanPc = SingleLiveEvent<Boolean>()
        var scanPc4 = SingleLiveEvent<KeyBean>()
        var xj = SingleLiveEvent<Boolean>()
        var xc = SingleLiveEvent<Boolean>()
        var sxwc = SingleLiveEvent<Boolean>()
        var invitationCode = SingleLiveEvent<Boolean>()
        var changeFull = SingleLiveEvent<Boolean>()
        var txbean = SingleLiveEvent<TxBean>()
        var jjqs = SingleLiveEvent<String>()
        var sqzf = SingleLiveEvent<String>()
    }
    /**
     * Holds one or two liveness actions, filled by initList. setFaceConfig assigns this list to
     * the SDK config, so initList has to refill it before setFaceConfig runs, which is the order
     * initLicense uses.
     */
    var livenessList:MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Copies the blur, illumination, occlusion and head-pose thresholds from the quality file into
     * the SDK's face config, then sets the remaining capture options to fixed values. If
     * readQualityFile leaves no config, it returns false before touching the SDK config, and
     * initLicense treats that as a parse failure and never calls initialize.
     */
    private fun setFaceConfig(): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        val instance = QualityConfigManager.getInstance()
        instance.readQualityFile(getApplication<Application>(), 2)
        val qualityConfig = instance.config ?: return false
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
        config.headPitchValue = qualityConfig.pitch
        config.headYawValue = qualityConfig.yaw
        config.headRollValue = qualityConfig.roll
        // From here down to faceClosedRatio, the values are constants written in the code rather
        // than read from the quality file. Editing the quality file therefore never changes the
        // minimum face size, crop size, cached image count or the liveness settings below.
        config.minFaceSize = 120
        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.1f
        config.cacheImageNum = 3
        config.livenessTypeList = livenessList
        config.setLivenessRandom(true)
        config.setSound(true)
        config.scale = 1.0f
        config.cropHeight = 640
        config.cropWidth = 480
        config.enlargeRatio = 1.5f
        config.timeDetectModule = 15000
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1.0f
        // The edited config is stored back on the manager before initLicense calls initialize, so
        // initialization sees these thresholds and the current livenessList.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }
    /**
     * Shows whether FaceSDKManager.initialize succeeded. Both callbacks switch to the UI thread
     * before setting it, so bound views see the change there. It stays false when setFaceConfig
     * fails, because initialize is then never called.
     */
    var mIsInitSuccess= ObservableBoolean(false)
    /**
     * Gates the scan, camera, album, new-contract and template commands: they act only when this
     * is true. It becomes true after a successful toggleLogin or getUserByToken, and also when
     * getUserByToken fails while a cached user with a user record exists.
     */
    var isOnClick= ObservableBoolean(false)//token是否有效
    /**
     * Records the refreshType argument of the most recent findContractHistoryNote call, set before
     * that call's early-return checks.
     */
    var refish=ObservableBoolean(false)
    var change= ObservableField(application.getString(R.string.str_home_t121))
    var cpyposition=ObservableInt(0)
    /**
     * The target identity id that toggleLogin sends as loginUid, so it must be set before
     * toggleLogin is called. If it holds null, string concatenation sends the text "null".
     */
    var cpid= ObservableField("")
    @JvmField
    var submitEnabled=ObservableBoolean(true)
    /**
     * Rebuilt on each findUserInfoById reply: a locally built personal entry at index 0, followed
     * by the organisations the server returned. The personal entry means the list is never empty
     * after a reply.
     */
    var userlist: ObservableList<CompanyOrPeoBean.ListDTO> = ObservableArrayList()
    var uid = ObservableField<String>()
    @JvmField
    var scannedId = ObservableField<String>()
    /**
     * True when some identity other than the active one has unread items. findUserInfoById
     * computes it from userlist.
     */
    var redRadio=ObservableBoolean(false)
    /**
     * Re-entry guard for toggleLogin. It is false while a switch request is in flight and set back
     * to true on both success and failure.
     */
    var isPost=ObservableBoolean(true)
    /**
     * Holds a View visibility constant (VISIBLE or GONE) for the shortcut area, not a count.
     * findHomePageFunctionList sets it from the shape of its reply.
     */
    var notesHaveShow=ObservableInt(0)
    /**
     * The contract cards from findContractHistoryNote plus a trailing footer item. After a
     * successful refresh it is either empty or holds at least one card and the footer.
     */
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()
    var observableNotesList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()
    /**
     * Every shortcut entry uses the same home_item_notes layout, unlike itemBinding, which picks a
     * layout from each card's type string.
     */
    var notesItemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>>(BR.itemViewModel, R.layout.home_item_notes)
    /**
     * Set once from userType.token at construction. The login methods in this class write
     * userType.token and never write this field.
     */
    var token=ObservableField(userType.token)
    /**
     * Always changed together with havingBtnVisibility, so one of the two is VISIBLE and the other
     * GONE: this one is the "no pending items" state.
     */
    var momessageBtnVisibility=ObservableInt(View.VISIBLE)
    var havingBtnVisibility=ObservableInt(View.GONE)
    /**
     * The local table of shortcut entries. findHomePageFunctionList writes it and listIndex reads
     * it, keyed by whether the active identity is an enterprise.
     */
    val notesHomeDao:NotesHomeDao = BaseApplication.getBaseInstance().e.notesHomeDao()
    /**
     * initLicense first, so the liveness list and SDK initialization start at once; the SDK result
     * arrives later through callbacks. listIndex then shows shortcuts already stored locally, so
     * they are visible before any server refresh.
     */
    init {
        initLicense()
        listIndex()
    }

    /**
     * 初始化人脸
     */
    fun initLicense() {
        // The liveness list is rebuilt on every call, so each initialization draws new random
        // actions before setFaceConfig hands the list to the SDK.
        initList()
        // A false result means no quality config could be read. The SDK is then never initialized
        // and mIsInitSuccess stays at its previous value, false after construction.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // The outcome arrives asynchronously through IInitCallback, so callers must watch
        // mIsInitSuccess rather than assume success once this method returns.
        FaceSDKManager.getInstance().initialize(getApplication<Application>(), "signature-face-android", "idl-license.face-android", object : IInitCallback {
                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                        mIsInitSuccess.set(false)
                    }
                }
                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread {
                        mIsInitSuccess.set(true)
                    }
                }
            }
        )
    }
    /**
     * Clears livenessList and adds one primary action. A second action is added only when the
     * primary is HeadUp or HeadDown. Draws 0 to 4 pick Eye, Mouth, HeadUp, HeadDown and HeadRight;
     * any other value falls through to HeadLeft. Example: a first draw of 3 gives HeadDown, and a
     * second draw of 1 appends Mouth, giving [HeadDown, Mouth].
     */
    fun initList() {
        livenessList.clear()
        val value = RandomUtils.random(IntRange(0, 5), Random).toInt()
        when (value) {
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
        // The second draw is matched only against 0 to 3. Any other value adds nothing, and the
        // list then keeps its single primary action.
        if (value == 2 || value == 3) {
            when (RandomUtils.random(IntRange(0, 3), Random).toInt()) {
                0 -> {
                    livenessList.add(LivenessTypeEnum.Eye)
                }
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth)
                }
                2 -> {
                    livenessList.add(LivenessTypeEnum.HeadRight)
                }
                3 -> {
                    livenessList.add(LivenessTypeEnum.HeadLeft)
                }
            }
        }
    }

    //点击商城
    var mallOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        // Unlike the guarded commands below, opening the template mall checks neither the token
        // nor isOnClick.
        startActivity(TemplateMallActivity::class.java)
    }
    //去登录界面
    var noLoginOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        // With no token it posts a ResultTokenExpiredBean with code "60000" on RxBus, the same
        // event the other commands post to ask for the login screen, and it ignores any exception
        // from posting.
        if (null!=userType.token){
            if (isOnClick.get()) {
                return@BindingCommand
            }
        }else{
            try {
                RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
            }catch (e:Exception){

            }
        }
    }
    /**
     * The guarded commands share one pattern. No token: post the "60000" login request on RxBus. A
     * token with isOnClick false: the tap is ignored. Otherwise a UI event fires or a screen
     * opens.
     */
    var scanOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        if (null!=userType.token){
            if (isOnClick.get()){
                uc.scan.value = true
            }
        }else{
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
    }
    var toggleOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        ToastUtils2.showShort(R.string.str_home_t121)
    }
    //新建合同
    var xinjianOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        // Opens the editor with an empty fileId and the type "新建", the same bundle keys that
        // onItemClick and the card listener use for existing records.
        if (null!=userType.token){
            if (isOnClick.get()){
                val bundle = Bundle()
                bundle.putString("fileId", "")
                bundle.putString("cname", "新建空白合同")
                bundle.putString("type", "新建")
                startActivity(FileEditingActivity::class.java, bundle)
            }
        }else{
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
    }
    //文件
    var wenjianOnClickCommand: BindingCommand<*> = BindingCommand<Any>{

    }
    var xcOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        if (null!=userType.token){
            if (isOnClick.get()){
                uc.xc.value = true
            }
        }else{
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
    }
    var xjOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        if (null!=userType.token){
            if (isOnClick.get()){
                uc.xj.value = true
            }
        }else{
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
    }
    //模版管理
    var mubanOnClickCommand: BindingCommand<*> = BindingCommand<Any>{
        if (null!=userType.token){
            if (isOnClick.get()){
                startActivity(TemplateManagementActivity::class.java)
            }
        }else{
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
    }
    /**
     * Picks the row layout from the string itemType that findContractHistoryNote sets through
     * multiItemType. The type must be a String, because of the cast. A string other than the five
     * listed leaves the binding unset for that row.
     */
    var itemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, _, item ->
        when (item.itemType as String) {
            "item1" -> {
                itemBinding.set(BR.itemViewModel, R.layout.item_home)
            }
            "item2" -> {
                itemBinding.set(BR.itemViewModel, R.layout.item_home2)
            }
            "item3" -> {
                itemBinding.set(BR.itemViewModel, R.layout.item_home3)
            }
            "item4" -> {
                itemBinding.set(BR.itemViewModel, R.layout.item_home4)
            }
            "foot"->{
                itemBinding.set(BR.itemViewModel,R.layout.item_home_last)
            }
        }
    }
    /**
     * Switches the active identity to the one in cpid. Requests are not queued: while isPost is
     * false, further calls return at once. Without a cached user, only changeFull=false is
     * emitted.
     */
    fun toggleLogin(){
        if (!isPost.get()){
            return
        }
        if (null==user){
            uc.changeFull.value=false
            return
        }
        // Cleared before the request starts, so a second tap during the call stops at the isPost
        // check. Both subscribe callbacks restore it.
        isPost.set(false)
        RetrofitClient.getInstance().cancle()
        val hashMap: HashMap<String, String> = HashMap()
        // oldLoginUid names the identity being left: the enterprise id when one is set, otherwise
        // the personal user id.
        if (null!=user.userEnterpriseId){
            hashMap["oldLoginUid"] = ""+user.userEnterpriseId
        }else{
            hashMap["oldLoginUid"] = ""+user.user!!.id
        }
        hashMap["loginUid"] = ""+cpid.get()
        addSubscribe(model!!.toggleLogin(getAES(hashMap))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog1(R.string.str_home_t136) }
                .subscribe({
                    // the response carries the login token, so it is not written to the log
                    LogUtils.e("okhttp toggleLogin success", "")
                    // The reply is cached under "signaTureInformation", the same key
                    // getUserByToken writes. Its fields then overwrite the matching userType
                    // values for the new identity.
                    val userData =
                        Gson().fromJson(it.toString(), UserData::class.java)
                    CacheManager.save(userData, "signaTureInformation")
                    // The old identity's cards are dropped at once; findContractHistoryNote near
                    // the end refills the list for the new identity.
                    observableList.clear()
                    userType.token = userData.token
                    // cpyid and operatorId follow one rule: a null or empty userEnterpriseId means
                    // a personal login, and the user id stands in. Example: userEnterpriseId ""
                    // with user id "u1" gives "u1" for both. An empty string goes the personal way
                    // here, unlike the null-only checks elsewhere in this class.
                    userType.cpyid = if (userData.userEnterpriseId.isNullOrEmpty()){
                        userData.user!!.id
                    }else{
                        userData.userEnterpriseId
                    }
                    userType.operatorId = if (userData.userEnterpriseId.isNullOrEmpty()){
                        userData.user!!.id
                    }else{
                        userData.userEnterpriseId
                    }
                    // Empty strings for name, id number and photo are stored as null, so a later
                    // null check covers both the missing and the empty case.
                    userType.realname = if (userData.user!!.realName.isNullOrEmpty()) null else userData.user!!.realName
                    userType.idcard = if (userData.user!!.idNumber.isNullOrEmpty()) null else userData.user!!.idNumber
                    userType.photo = if (userData.user!!.photo.isNullOrEmpty()) null else userData.user!!.photo
                    userType.isOpenFaceLogin = userData.user!!.isOpenFaceLogin
                    isOnClick.set(true)
                    uc.changeFull.value=true
                    if (null!=userData.enterprise){
                        uc.textEvent.value=userData.enterprise!!.name
                    }else{
                        uc.textEvent.value=""
                    }
                    // Reloads the shortcut list for the new identity. The requests that follow run
                    // without waiting for each other. RxBus posts with codes "80004" and "80002"
                    // go to subscribers outside this class.
                    findHomePageFunctionList()
                    isPost.set(true)
                    momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
                    havingBtnVisibility.set(View.GONE)
                    RxBus.getDefault().post(ResultTokenExpiredBean("80004", "通知消息模块刷新"))
                    RxBus.getDefault().post(ResultTokenExpiredBean("80002", "通知合同模块刷新"))
                    // Refreshes the identity list without a progress dialog, then reloads the
                    // cards in refresh mode. The unread info from the reply is posted as a
                    // MessageRedRadioBean.
                    findUserInfoById(false);findContractHistoryNote(true)
                    RxBus.getDefault().post(MessageRedRadioBean(userData.notReadInfo))
                    dismissDialog()
                }, {
                    // On failure the guard is released and changeFull reports false. The cards are
                    // reloaded for whatever identity the cached user still describes, and the
                    // error message is shown.
                    dismissDialog()
                    LogUtils.e("okhttp toggleLogin fail", ""+it.message)
                    isPost.set(true)
                    uc.changeFull.value=false
                    findContractHistoryNote(true)
                    ToastUtils2.showShort(it.message)
                }, {},{})
        )
    }

    /**
     * Masks the characters at indices 3 to 6 with '*'. Example: "12345678901" gives "123****8901",
     * and a 7-character input gives "123****". Input that is empty or has at most 6 characters
     * returns an empty string, not the original.
     */
    fun phoneHide(phone:String):String{
        val sb=StringBuilder()
        if (!TextUtils.isEmpty(phone)&&phone.length>6) {
            for (i in phone.indices) {
                val char = phone[i]
                when(i){
                    in 3..6->sb.append('*')
                    else->sb.append(char)
                }
            }
        }
        return sb.toString()
    }

    /**
     * 查询所属组织或个人列表信息
     */
    fun findUserInfoById(isProgress:Boolean) {
        // Returns without a request when there is no cached user, no user record, or a personal
        // login with an empty user id. isProgress only decides whether a loading dialog is shown.
        if (null==user){
            return
        }
        if (null==user.user){
            return
        }
        val hasHashMap = HashMap<String, String>()
        if (user.userEnterpriseId.isNullOrEmpty()) {
            if (user.user!!.id.isNullOrEmpty()) {
                return
            } else {
                hasHashMap["id"] = user.user!!.id
            }
        }else{
            hasHashMap["id"] = user.userEnterpriseId!!
        }
        addSubscribe(model!!.findUserInfoById(getAES(hasHashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
                if (isProgress) {
                    showDialog1(R.string.str_toast_t29)
                }
            }
            .subscribe({
                LogUtils.json("okhttp success", ""+it)
                dismissDialog()
                //json解析
                val gson = Gson()
                // Entry 0 is built locally for the personal identity, named "个人", and marked "已实名"
                // only when the reply's realName is non-null. Its unread count and prohibit status
                // come from the reply's user object.
                val companyOleBean = gson.fromJson(it as String, CompanyOrPeoBean::class.java)
                val listDTO = CompanyOrPeoBean.ListDTO()
                val enterpriseDTO = CompanyOrPeoBean.ListDTO.EnterpriseDTO()
                listDTO.userEnterpriseId=companyOleBean.user.id
                enterpriseDTO.name="个人"
                if (null!= companyOleBean.user.realName){
                    enterpriseDTO.setVerifyStatus("已实名")
                }else{
                    enterpriseDTO.setVerifyStatus("未实名")
                }
                listDTO.enterprise=enterpriseDTO
                listDTO.setCountNotRead(companyOleBean.user.countNotRead)
                listDTO.setProhibitStatus(companyOleBean.user.prohibitStatus)
                // The list is replaced, not merged, so organisations the server no longer returns
                // drop out after each reply.
                userlist.clear()
                userlist.add(listDTO)
                if (null != companyOleBean.list) {
                    userlist.addAll( companyOleBean.list)
                }
                //将筛选出企业的位置，并标记
                for ( i in userlist.indices){
                    // This finds the position of the current enterprise in userlist. cpyid is then
                    // set from the entry at that same position i.
                    if (userlist[i].userEnterpriseId.equals(user.userEnterpriseId)){
                        userType.cpyposition=i
                        userType.cpyid=userlist[i].userEnterpriseId
                        break
                    }
                }
                // Only identities other than the active one are checked. The first with
                // countNotRead > 0 sets redRadio true and stops. Example: [personal (active, 0), A
                // (0), B (3)] skips personal, A sets false, and B sets true. When there is no
                // other identity, redRadio keeps its previous value.
                for (i in userlist.indices){
                    if (user.userEnterpriseId.isNullOrEmpty()){
                        if (!userlist[i].userEnterpriseId.equals(user.user!!.id)){
                            if (userlist[i].countNotRead>0){
                                redRadio.set(true)
                                break
                            }else{
                                redRadio.set(false)
                            }
                        }
                    }else{
                        if (!userlist[i].userEnterpriseId.equals(user.userEnterpriseId)){
                            if (userlist[i].countNotRead>0){
                                redRadio.set(true)
                                break
                            }else{
                                redRadio.set(false)
                            }
                        }
                    }
                }
                // The count includes the personal entry, so it is at least 1 after any reply.
                userType.companies=userlist.size
                uc.userlist.setValue(userlist)
            }, {
                LogUtils.e("okhttp findUserInfoById fail", ""+it.message)
                ToastUtils2.showShort(it.message)
                dismissDialog()
            }, {
                //请求完成
            })
        )
    }

    /**
     * 获取用户待办消息
     */
    fun getUserByToken() {
        // Fetches the user record for the current token and caches it under the same key as
        // toggleLogin. Unlike toggleLogin, it also stores the mobile number and does not touch
        // changeFull, the identity list or the cards.
        addSubscribe(model!!.getUserByToken()
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
                showDialog(R.string.str_toast_t29)
            }
            .subscribe({
                LogUtils.e("okhttp getUserByToken success",it.toString())
                val gson = Gson()
                val userdata = gson.fromJson(it as String, UserData::class.java)
                CacheManager.save(userdata,"signaTureInformation")
                userType.phone=userdata.user!!.mobile
                userType.cpyid=if (userdata.userEnterpriseId.isNullOrEmpty()){
                    userdata.user!!.id
                }else{
                    userdata.userEnterpriseId
                }
                userType.operatorId=if (userdata.userEnterpriseId.isNullOrEmpty()){
                    userdata.user!!.id
                }else{
                    userdata.userEnterpriseId
                }
                userType.realname=if (userdata.user!!.realName.isNullOrEmpty()) null else userdata.user!!.realName
                userType.idcard=if (userdata.user!!.idNumber.isNullOrEmpty()) null else userdata.user!!.idNumber
                userType.photo=if (userdata.user!!.photo.isNullOrEmpty()) null else userdata.user!!.photo
                userType.isOpenFaceLogin=userdata.user!!.isOpenFaceLogin
                isOnClick.set(true)
                if (null!=userdata.enterprise){
                    uc.textEvent.value=userdata.enterprise!!.name
                }else{
                    uc.textEvent.value=""
                }
                // Reloads the shortcut list for the identity the reply describes; the dialog is
                // dismissed right after, without waiting for that request.
                findHomePageFunctionList()
                dismissDialog()
                RxBus.getDefault().post(MessageRedRadioBean(userdata.notReadInfo))
            }, {
                dismissDialog()
                LogUtils.e("okhttp getUserByToken fail",it.message)
                ToastUtils2.showShort(it.message)
                // Even when the check fails, a cached user with a user record enables the guarded
                // commands, so a network error does not lock the home buttons.
                if (null != user && null != user.user) {
                    isOnClick.set(true)
                }
            }, {
                //请求完成
            })
            )
    }

    /**
     * 教程视频
     */
    fun getTeach(type: String, activity: FragmentActivity) {
        // The string "个人" maps to type "1" and any other value to "2". The same type string is
        // passed to the dialog through setGoe, and userType.twjc is set to true only after the
        // dialog has been shown.
        val hashMap = HashMap<String, String>()
        if ("个人" == type) {
            hashMap["type"] = "1"
        } else {
            hashMap["type"] = "2"
        }
        addSubscribe(model!!.findTutorialVideoList(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({
                LogUtils.e("inviteEnterprise", it.toString())
                dismissDialog()
                val teachBean = Gson().fromJson(it.toString(), TeachVideoBean::class.java)
                val dialog = WebViewDialog.newInstance()
                dialog.setGoe("" + type)
                dialog.setData(teachBean.list, teachBean.uri)
                dialog.show(activity.supportFragmentManager, "WebViewDialog")
                userType.twjc = true
            }, {
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }

    /**
     * 拍照发起签署中转
     */
    fun picturesGenerateContract(
        list:ArrayList<LocalMedia>,
        string:String
    ) {
        // Uploads the chosen images as multipart parts with the operator id and the given name,
        // then opens the editor on the file the server created.
        val hashMap = HashMap<String, String>()
        hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
                user.userEnterpriseId
            } else {
                user.user!!.id
            }
        hashMap["name"] = string
        //建个 集合 把 多个 image构建成多个 part
        val files = java.util.ArrayList<MultipartBody.Part>()
        for (i in list.indices) {
            // Uses the compressed copy when one exists, otherwise the sandbox copy, otherwise the
            // real path. If all three are null, the string concatenation on the next line builds
            // the path "null".
            val path = list[i].compressPath?:(list[i].sandboxPath?:list[i].realPath)
            val file =File("" + path)
            val imgRQB = RequestBody.create(MediaType.parse("application/image")!!, file)
            val imgName=list[i].fileName
            // Keeps the extension including its dot, for example "IMG_01.jpg" gives ".jpg". Every
            // part goes under the field "pictureMultipartFiles" with the fixed base name "新建空白合同"
            // plus that extension.
            val lastImg=imgName.substring(imgName.lastIndexOf("."))
            val imgPart = MultipartBody.Part.createFormData("pictureMultipartFiles", "新建空白合同"+lastImg, imgRQB)
            //每传一张就加到集合 待post
            files.add(imgPart)
        }
        addSubscribe(model!!.picturesGenerateContract(getAES(hashMap), files)
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({
                dismissDialog()
                val str = it as String
                LogUtils.e("Okhttp picturesGenerateContract", str.toString())
                //json解析
                val gson = Gson()
                val simpleBean = gson.fromJson(str, FileEditBean::class.java)
                val bundle = Bundle()
                // The editor receives the new fileId and the returned url as filePath, with the
                // type "拍照上传" and an empty cname and fileName.
                bundle.putString("fileId", ""+simpleBean.fileId)
                bundle.putString("cname", "")
                bundle.putString("type", "拍照上传")
                bundle.putString("fileName", "")
                bundle.putString("filePath", simpleBean.url)
                startActivity(FileEditingActivity::class.java, bundle)
            }, {
                LogUtils.e("Okhttp picturesGenerateContract", it.cause.toString())
                dismissDialog()
                ToastUtils2.showLong(it.message)
            }, {
            }, {})
        )
    }

    //item点击事件
    fun onItemClick(any: Any?){
        // Routes a tapped history item by contractHistoryNoteType. Types 1 and 3 to 8 open
        // FileEditingActivity with a matching type label, type 2 opens a contract screen through
        // ARouter, and any other value does nothing. The argument must be a HomeItemBean.ListDTO;
        // null is ignored.
        if (any!=null){
            val item=any as HomeItemBean.ListDTO
            if (item.contractHistoryNoteType==1){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+item.name)
                bundle.putString("type", "新建记录")
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==2) {
                // The whole item is stored as JSON in userType.item_details before navigation, for
                // the contract screens to read.
                val json= Gson().toJson(any)
                userType.item_details=json
                // A "待发起" contract counts as a draft only for its promoter. For everyone else the
                // status becomes "待确认", which sends them to Read2Activity below.
                val string = when {
                    "待发起"==item.nowStatus -> {
                        when {
                            item.isPromoter -> {
                                item.nowStatus
                            }
                            else -> {
                                "待确认"
                            }
                        }
                    }
                    else -> item.nowStatus
                }
                if ("待发起"==string){
                    // An enterprise identity goes to the initiating screen. A personal one goes to
                    // Read1Activity with empty party fields, isRead false and the enterprise name,
                    // or "" when there is none. Both send initFileSize when it is positive,
                    // otherwise fileSize: initFileSize 0 with fileSize 2048 sends 2048.
                    if (user.userEnterpriseId!=null){
                        ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                            .withString("contractId",item.id)
                            .withString("folderId","")
                            .withLong("fileSize",if (item.initFileSize>0L) item.initFileSize else item.fileSize)
                            .withInt("contractModel",item.contractModel)
                            .navigation()
                    }else{
                        val bundle=Bundle()
                        bundle.putString("contractId", ""+item.id)
                        bundle.putString("folderId","")
                        bundle.putString("partyBid","")
                        bundle.putString("endDate","")
                        bundle.putString("yname","")
                        bundle.putString("yphone","")
                        bundle.putBoolean("isRead",false)
                        bundle.putString("contractName",""+item.name)
                        bundle.putString("company",""+if (user.enterprise!=null) user.enterprise!!.name else "")
                        bundle.putLong("fileSize", if (item.initFileSize>0L) item.initFileSize else item.fileSize)
                        bundle.putInt("contractModel",item.contractModel)
                        ARouter.getInstance().build("/Contract/Read1Activity")
                            .with(bundle)
                            .navigation()
                    }
                }else{
                    // Every status other than a draft opens Read2Activity. The initiating company
                    // has each "@" removed, so "@X" becomes "X".
                    ARouter.getInstance().build("/Contract/Read2Activity")
                        .withString("fileId",item.id)
                        .withString("company",""+item.itemData.fqCompany.replace("@",""))
                        .withString("name",item.name?:"")
                        .navigation()
                }
            }else if (item.contractHistoryNoteType==3){
                // A null name becomes "", so the editor never receives the text "null" as cname.
                // Types 3 to 8 differ only in the type label and in whether wpsRequestUrl and
                // contractModel are added.
                val name=if (null==item.name) "" else item.name
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+name)
                bundle.putString("type", "模板记录")
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==4){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+if (null==item.name) "" else item.name)
                bundle.putString("type", "上传记录")
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==5){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+if (null==item.name) "" else item.name)
                bundle.putString("type", "拍照记录")
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==6){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+if (null==item.name) "" else item.name)
                bundle.putString("type", "模板商城记录")
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==7){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+if (null==item.name) "" else item.name)
                bundle.putString("type", "重新发起")
                bundle.putInt("contractModel", item.contractModel)
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                startActivity(FileEditingActivity::class.java, bundle)
            }else if (item.contractHistoryNoteType==8){
                val bundle = Bundle()
                bundle.putString("fileId", ""+item.id)
                bundle.putString("cname", ""+if (null==item.name) "" else item.name)
                bundle.putString("type", "便签")
                bundle.putString("wpsRequestUrl",""+item.requestUrl)
                bundle.putInt("contractModel", item.contractModel)
                startActivity(FileEditingActivity::class.java, bundle)
            }
        }
    }

    /**
     * 重新发起签署
     */
    fun reissueInitiateSigning(map: HashMap<String, String>,name:String,contractModel:Int){
        // Asks the server to reissue a contract, then opens the editor on the new file id with the
        // given name and contractModel. The response only opens the editor; it does not refresh
        // the cards.
        addSubscribe(model!!.reissueInitiateSigning(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe{
                showDialog(R.string.str_home_t133)
            }
            .subscribe({
                LogUtils.e("reissueInitiateSigning",it.toString())
                val str = it as String
                dismissDialog()
                try {
                    val gson = Gson()
                    val fileBean = gson.fromJson(str, FileEditBean::class.java)
                    val recontractId = fileBean.fileId
                    val bundle = Bundle()
                    bundle.putString("fileId", "" + recontractId)
                    bundle.putString("cname", "" + name)
                    bundle.putString("type", "重新发起")
                    bundle.putInt("contractModel", contractModel)
                    bundle.putString("wpsRequestUrl",""+fileBean.url)
                    // The class is resolved by name inside the try block, so a missing class is
                    // handled the same way as a JSON parse error: it is logged and nothing opens.
                    startActivity(Class.forName("com.example.module_home.activity.FileEditingActivity"), bundle)
                } catch (e: Exception) {
                    //json解析错误情况
                    LogUtils.e("newFile", "解析错误" + e)
                }
            }, {
                ToastUtils2.showShort(it.message)
                dismissDialog()
            }, {
            }, {})
        )
    }

    /**
     * 查询消息列表条件
     */
    fun findHistoryNoteByNoteId() {
        // noteId is the enterprise id when set, otherwise the user id. On success the reply is
        // only logged; on failure its message is shown as a toast.
        val hashMap = HashMap<String, String>()
        if (user.userEnterpriseId != null) {
            hashMap["noteId"] = user.userEnterpriseId.toString()
        } else {
            hashMap["noteId"] = user.user!!.id.toString()
        }
        addSubscribe(model!!.findHistoryNoteByNoteId(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
            }
            .subscribe({
                LogUtils.json("okhttp", ""+it)
            }, {
                LogUtils.e("okhttp", ""+it.message)
                ToastUtils2.showShort(it.message)
            }, {

            }, {})
        )
    }

    /**
     * 名称脱敏，只保留首字
     */
    fun privacyStr(showName:String):String {
        // Keeps the first character and replaces each later one with '*'. Example: "ABC" gives
        // "A**", and a single character comes back unchanged. Empty input returns an empty string.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(showName) && showName.isNotEmpty()) {
            for (i in showName.indices) {
                val char = showName[i]
                if(i>=1){
                    sb.append('*')
                }else{
                    sb.append(char)
                }
            }
        }
        return sb.toString()
    }
    /**
     * 查询文件自定义列表信息
     */
    fun findHomePageFunctionList() {
        // Loads the shortcut list for the active identity and mirrors it into the local table.
        // isFirst is always sent as "true". Both the success and the error path dismiss the dialog
        // and set notesHaveShow.
        val hashMap = HashMap<String, Any>()
        hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
            user.userEnterpriseId
        } else {
            user.user!!.id
        }
        hashMap["isFirst"] = "true"
        addSubscribe(model!!.findHomePageFunctionList(getAESAny(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({
                LogUtils.e("findHomePageFunctionList", it.toString())
                val fileListBean= Gson().fromJson(it as String, NotesBean::class.java)
                // A non-empty reply replaces every stored row, for both identity types, before the
                // new ones are inserted. Each row is tagged with whether the active identity is an
                // enterprise, which is the key listIndex queries by.
                if (fileListBean.list!=null&&fileListBean.list.size>0){
                    BaseApplication.getBaseInstance().e.notesHomeDao().deleteAll()
                    notesHaveShow.set(View.VISIBLE)
                    for (i in fileListBean.list.indices) {
                        val bean = fileListBean.list[i]
                        val homeItem = HomeItem(
                            bean.id, bean.functionName, bean.iconUrl, bean.functionTypeName, bean.requestUrl,
                            bean.functionOrder, bean.contractModel,
                            user.userEnterpriseId != null, bean.updateDate, bean.display
                        )
                        BaseApplication.getBaseInstance().e.notesHomeDao().insertUser(homeItem)
                    }
                    //创建默认便签
                    val createBean=NotesBean.ListDTO(
                        "-1", ""+str_string_t21,-1, -1,"", ""+str_string_t21,"",9999999,0
                    )
                    // After the server entries, every successful non-empty refresh stores one more
                    // locally built entry with id "-1" and the str_string_t21 text, tagged with
                    // the same identity flag.
                    val homeItem = HomeItem(
                        createBean.id, createBean.functionName, createBean.iconUrl, createBean.functionTypeName, createBean.requestUrl,
                        createBean.functionOrder, createBean.contractModel,
                        user.userEnterpriseId != null, createBean.updateDate, createBean.display
                    )
                    BaseApplication.getBaseInstance().e.notesHomeDao().insertUser(homeItem)
                    // Rebuilds observableNotesList from the table just written, so the visible
                    // list matches the reply.
                    listIndex()
                }else{
                    // An empty or missing list only hides the area. Stored rows stay in place, so
                    // listIndex still finds them the next time the view model is constructed.
                    notesHaveShow.set(View.GONE)
                }
                dismissDialog()
            }, {
                notesHaveShow.set(View.GONE)
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }
    
    /**
     * Rebuilds observableNotesList from the local table, filtered by whether the active identity
     * is an enterprise. Each row becomes a NoteItemViewModel that holds this view model and the
     * user. Without a cached user the list is left as it was.
     */
    private fun listIndex() {
        if (null != user) {
            val isEnterprise = user.userEnterpriseId != null
            val list = notesHomeDao.queryAll(isEnterprise)
            observableNotesList.clear()
            if (list != null) {
                for (i in list.indices) {
                    val item = list[i]
                    val bean = NotesBean.ListDTO(
                        item.id, item.functionName, item.functionOrder, item.contractModel,
                        item.iconUrl, item.functionTypeName, item.requestUrl, item.updateDate, item.display
                    )
                    val viewModel = NoteItemViewModel(this@HomeViewModel, bean, user)
                    observableNotesList.add(viewModel)
                }
            }
        }
    }

    /**
     * Returns the card's position in observableList, or -1 when it is not there.
     */
    fun getItemPosition(item: ContractItemViewModel): Int {
        return observableList.indexOf(item)
    }

    /**
     * 邀请企业
     */
    fun inviteEnterprise(InvitationCode: String) {
        // Sends the invitation code as distributionUserId for the active identity. A true reply
        // fires invitationCode=true. A false reply changes nothing, and an error fires false and
        // shows the message.
        if (null==user){
            return
        }
        if (null==user.user){
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
            user.userEnterpriseId
        } else {
            user.user!!.id
        }
        hashMap["distributionUserId"] = InvitationCode
        addSubscribe(model!!.inviteEnterprise(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("inviteEnterprise", it.toString())
                val b = it as Boolean
                LogUtils.e("inviteEnterprise", b)
                if (b) {
                    uc.invitationCode.value = true
                }
            }, {
                uc.invitationCode.value = false
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }

    /**
     * 编辑记录重命名
     */
    fun updateContract(id:String,name:String){
        // Renames a record. A true reply reloads the cards so the new name appears; false is only
        // logged.
        val hashMap = HashMap<String, String>()
        hashMap["id"] = "" + id
        hashMap["name"] = "" + name
        addSubscribe(model!!.updateContract(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                val b = it as Boolean
                LogUtils.e("updateContract", b)
                if (b){
                    findContractHistoryNote(true)
                }
            }, {
                ToastUtils2.showShort(it.message)
            }, {

            }, {})
        )
    }

    /**
     * 扫码查看合同
     */
    fun findQrCodeInfo(scanId2: String) {
        // Accepts the reply only when its scanId equals the id that was sent. It then stores the
        // id and emits the QR text through scanText. A mismatch, or an exception while comparing,
        // shows str_home_t128.
        val hashMap = HashMap<String, String>()
        hashMap["scanId"] = scanId2
        addSubscribe(model!!.findQrCodeInfo(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("findQrCodeInfo", it.toString())
                val gson = Gson()
                val simpleBean = gson.fromJson(it.toString(), StrBean::class.java)
                try {
                    if (scanId2 == simpleBean.scanId) {
                        scannedId.set(simpleBean.scanId)
                        uc.scanText.value=simpleBean.qrCodeInfo
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t128)
                    }
                } catch (e: Exception) {
                    ToastUtils2.showShort(R.string.str_home_t128)
                }
            }, {
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }

    /**
     * 申请证据
     */
    fun findCertificatePath(contractId: String, contractName: String) {
        // Asks for the certificate path and opens VoucherActivity with the contract id and name
        // only when the returned url is non-empty. The url itself is not passed on. Parse
        // exceptions are swallowed without a message.
        val hashMap = HashMap<String, String>()
        hashMap["contractId"] = "" + contractId
        addSubscribe(model!!.findCertificatePath(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
                showDialog(R.string.str_contract_t182)
            }
            .subscribe({
                LogUtils.e("findCertificatePath", it.toString())
                dismissDialog()
                try {
                    val gson = Gson()
                    val simpleBean = gson.fromJson(it.toString(), UrlBean::class.java)
                    val url = simpleBean.url
                    if (!url.isNullOrEmpty()) {
                        ARouter.getInstance().build("/Contract/VoucherActivity")
                            .withString("contractId", "" + contractId)
                            .withString("contractName", "" + contractName).navigation()
                    }
                } catch (e: Exception) {

                }
            }, {
                ToastUtils2.showShort(it.message)
                dismissDialog()
            })
        )
    }

    /**
     * 撤回合同
     */
    fun recallContract(recontractId:String?) {
        // Recalls a contract for the active identity. True reloads the cards; false shows
        // str_contract_t185. Both the card's recall button and its revoke button end here.
        val hashMap = HashMap<String, String>()
        hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
            user.userEnterpriseId
        } else {
            user.user!!.id
        }
        hashMap["contractId"] = "" + recontractId
        addSubscribe(model!!.recallContract(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val b = it as Boolean
                LogUtils.e("Okhttp recallContract",b.toString())
                if (b){
                    findContractHistoryNote(true)
                }else{
                    ToastUtils2.showShort(R.string.str_contract_t185)
                }
                dismissDialog()
            }, {
                LogUtils.e("Okhttp recallContract",it.cause.toString())
                var str = it.message
                // Removes the exception class prefix from the message before showing it:
                // "me.goldze.mvvmhabit.ApiException: X" is shown as "X".
                if (str!!.contains("me.goldze.mvvmhabit.ApiException: ")) {
                    str = str.replace("me.goldze.mvvmhabit.ApiException: ", "")
                }
                ToastUtils2.showLong(str)
                dismissDialog()
            })
        )
    }

    /**
     * 扫码加入企业
     */
    fun scanCodeJoinEnterprise(msg: String?, msg2: String?, msg3: String?) {
        // Each argument is concatenated into a string, so a null msg, msg2 or msg3 is sent as the
        // text "null". userId is always the personal user id, even under an enterprise login.
        val hashMap = HashMap<String, String>()
        hashMap["scanId"] = "" + msg
        hashMap["enterpriseId"] = "" + msg2
        hashMap["userId"] = "" + user.user!!.id
        hashMap["ownerId"] = "" + msg3
        addSubscribe(model!!.scanCodeJoinEnterprise(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog()
            }
            .subscribe({
                val b = it as Boolean
                LogUtils.e("Okhttp scanCodeJoinEnterprise",b.toString())
                if (b){
                    ToastUtils2.showShort(R.string.str_contract_t186)
                }else{
                    ToastUtils2.showShort(R.string.str_contract_t149)
                }
                dismissDialog()
            }, {
                LogUtils.e("Okhttp scanCodeJoinEnterprise",it.cause.toString())
                var str = it.message
                if (str!!.contains("me.goldze.mvvmhabit.ApiException: ")) {
                    str = str.replace("me.goldze.mvvmhabit.ApiException: ", "")
                }
                ToastUtils2.showLong(str)
                dismissDialog()
            })
        )
    }

    /**
     * 首页合同数据
     */
    fun findContractHistoryNote(refreshType:Boolean){
        // Reloads the home contract cards for the active identity. Without a cached user or user
        // record, it clears the cards, shows the empty state and sends no request.
        refish.set(refreshType)
        if (null==user){
            observableList.clear()
            momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
            havingBtnVisibility.set(View.GONE)
            return
        }
        if (null==user.user){
            observableList.clear()
            momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
            havingBtnVisibility.set(View.GONE)
            return
        }
        val hashMap: HashMap<String, String> = HashMap()
        if (null!=user.userEnterpriseId){
            hashMap["userId"] = user.userEnterpriseId!!
        }else{
            hashMap["userId"] = user.user!!.id
        }
        addSubscribe(model!!.findContractHistoryNote(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
            }
            .subscribe({
                val str = it as String
                LogUtils.json("findContractHistoryNote", ""+str)
                val homeItemBean= Gson().fromJson(str, HomeItemBean::class.java)
                // The list is cleared before the user is checked again. The check repeats because
                // the reply arrives after the request, and the user may have logged out meanwhile;
                // the cards then stay empty.
                observableList.clear()
                if (null==user){
                    return@subscribe
                }
                if (null==user.user){
                    return@subscribe
                }
                if (null != homeItemBean.list && homeItemBean.list.size > 0) {
                    val size1=homeItemBean.list.size
                    // For each item: choose a layout, check the local dismissal record for its
                    // contract id, and add the card only if no fresh record hides it.
                    for ( i in 0 until size1){
                        val item = homeItemBean.list[i]
                        //循环添加数据到集合
                        val itemViewModel = ContractItemViewModel(this@HomeViewModel,homeItemBean.list[i],user)
                        var flag = true
                        when (item.contractHistoryNoteType) {
                            1 -> {
                                // Type 1 uses item1 when createType is 1, otherwise item4. Any
                                // dismissal record younger than seven days hides it, whatever the
                                // contract's state.
                                if (item.createType==1){
                                    itemViewModel.multiItemType("item1")
                                }else{
                                    itemViewModel.multiItemType("item4")
                                }
                                val findFirst =
                                    BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(item.id)
                                if (null != findFirst) {
                                    //1.记录上次点击时间，与当前时间比对
                                    //2.合同到签署环节时在相同时间内不显示在首页
                                    LogUtils.e("点击了不显示item1:   id:" + item.id)
                                    //点击了后7天内不显示
                                    val currentTimeMillis = System.currentTimeMillis() //获取点击时间
                                    // 7 * 24 * 3600 is 604800 as Int, and multiplying by 1000L
                                    // makes the limit 604,800,000 ms as a Long. Example: a record
                                    // from 8 days ago (691,200,000 ms) is deleted and the card
                                    // shows; one from 2 days ago hides it.
                                    if (currentTimeMillis - findFirst.date > 7 * 24 * 3600 * 1000L) { //大于7天则删除记录
                                        BaseApplication.getBaseInstance().d.historyHomeDao().delete(findFirst)
                                    } else {
                                        flag = false
                                    }
                                }
                            }
                            2 -> {
                                itemViewModel.multiItemType("item2")
                                //获取合同的当前状态
                                var yStr = ""
                                if ("已拒绝" == item.signStatus) {
                                    yStr = "已拒绝"
                                } else if ("已完成" == item.signStatus) {
                                    yStr = "已完成"
                                } else {
                                    yStr = if ("待发起" == item.nowStatus) {
                                        if (item.isPromoter) {
                                            item.nowStatus
                                        } else {
                                            "待确认"
                                        }
                                    } else if ( "待我签署" == item.nowStatus || "待我确认" == item.nowStatus) {
                                        "待我签署"
                                    } else if ("待审核" == item.nowStatus) {
                                        if (item.isActive) {
                                            item.nowStatus
                                        } else {
                                            "审核中"
                                        }
                                    } else if ("待签章" == item.nowStatus) {
                                        if (item.isActive) {
                                            item.nowStatus
                                        } else {
                                            "签章中"
                                        }
                                    } else if ("已拒绝" == item.nowStatus) {
                                        item.nowStatus
                                    } else if ("已完成" == item.nowStatus) {
                                        if ("已完成" == item.signStatus) {
                                            item.nowStatus
                                        } else {
                                            "签署中"
                                        }
                                    } else {
                                        ""
                                    }
                                }
                                // A recalled contract shows "已撤回" whatever status was derived
                                // above.
                                if (item.isRecall) {
                                    yStr = "已撤回"
                                }
                                val findFirst = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(item.id)
                                // Type 2 cards are hidden only while the recorded state equals the
                                // current one and the record is younger than seven days.
                                // Dismissing a card therefore hides it until its state changes.
                                if (null != findFirst) {
                                    //1.记录上次点击时间，与当前时间比对
                                    //2.合同到签署环节时在相同时间内不显示在首页
                                    if (yStr == findFirst.state) {
                                        //如果相同判断是否是7天前的
                                        LogUtils.e("点击了不显示" + findFirst.state + "   id:" + item.id)
                                        //点击了后7天内不显示
                                        val currentTimeMillis = System.currentTimeMillis() //获取点击时间
                                        if (currentTimeMillis - findFirst.date > 7 * 24 * 3600 * 1000L) { //大于7天则删除记录
                                            BaseApplication.getBaseInstance().d.historyHomeDao().delete(findFirst)
                                        } else {
                                            flag = false
                                        }
                                    } else {
                                        // When the state has changed, the card shows and the
                                        // record is rewritten with the new state and the current
                                        // time. A later refresh within seven days that sees the
                                        // same state then hides the card.
                                        val currentTimeMillis = System.currentTimeMillis() //获取点击时间
                                        //状态改变，将当前状态显示出来
                                        findFirst.setContractId(item.id)
                                        findFirst.setState(yStr)
                                        findFirst.setDate(currentTimeMillis)
                                        BaseApplication.getBaseInstance().d.historyHomeDao().update(findFirst)
                                    }
                                }
                            }
                            3 -> {
                                // Type 3 uses item3 and, like type 1, is hidden by any record
                                // younger than seven days.
                                itemViewModel.multiItemType("item3")
                                val findFirst =
                                    BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(item.id)
                                if (null != findFirst) {
                                    //1.记录上次点击时间，与当前时间比对
                                    //2.合同到签署环节时在相同时间内不显示在首页
                                    LogUtils.e("点击了不显示item3:   id:" + item.id)
                                    //点击了后7天内不显示
                                    val currentTimeMillis = System.currentTimeMillis() //获取点击时间
                                    if (currentTimeMillis - findFirst.date > 7 * 24 * 3600 * 1000L) { //大于7天则删除记录
                                        BaseApplication.getBaseInstance().d.historyHomeDao().delete(findFirst)
                                    } else {
                                        flag = false
                                    }
                                }
                            }
                            else -> {
                                // Every other type, 0 and 4 and above included, uses item4 with
                                // the same seven-day rule.
                                itemViewModel.multiItemType("item4")
                                val findFirst =
                                    BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(item.id)
                                if (null != findFirst) {
                                    //1.记录上次点击时间，与当前时间比对
                                    //2.合同到签署环节时在相同时间内不显示在首页
                                    LogUtils.e("点击了不显示item4:   id:" + item.id)
                                    val currentTimeMillis = System.currentTimeMillis() //获取点击时间
                                    if (currentTimeMillis - findFirst.date > 7 * 24 * 3600 * 1000L) { //大于7天则删除记录
                                        BaseApplication.getBaseInstance().d.historyHomeDao().delete(findFirst)
                                    } else {
                                        flag = false
                                    }
                                }
                            }
                        }
                        // Only visible cards get a listener and join the list, so hidden cards get
                        // neither.
                        if (flag){
                            itemViewModel.setItenListener(object : ContractItemViewModel.ItemListener{
                                override fun deleteOnItemLongListener(id: String?, state: String?) {
                                    // A long-press dismissal stores the card's id, its state and
                                    // the current time. This is the record the seven-day checks
                                    // above read on later refreshes.
                                    val d2 = HistoryHomeEntity(id, state, System.currentTimeMillis())
                                    BaseApplication.getBaseInstance().d.historyHomeDao().insertUser(d2)
                                    observableList.remove(itemViewModel)
                                    // With at most one entry left, that entry is the footer, so
                                    // the list is cleared and the empty state is shown.
                                    if (observableList.size<=1){
                                        observableList.clear()
                                        momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
                                        havingBtnVisibility.set(View.GONE)
                                    }
                                }

                                override fun deleteOnItemListener(recontractId: String?) {
                                    val activity = AppManager.getAppManager().currentActivity()
                                    // The dialog is attached to whatever Activity AppManager
                                    // reports as current. Delete runs only after the user
                                    // confirms.
                                    val dialog = ImageInputDialog(activity, R.style.MyDialog)
                                    dialog.setTitle(str_toast_t7)
                                    dialog.setMessage(str_home_t126)
                                    dialog.setCancelable(false)
                                    dialog.setYesOnclickListener(str_home_t42) {
                                        deleteContractByContractId(recontractId!!)
                                        dialog.dismiss()
                                    }
                                    dialog.setNoOnclickListener(str_dialog_t4) { dialog.dismiss() }
                                    dialog.show()
                                }

                                override fun deleteOnItemListener2(str: String?) {
                                    // Drafts are deleted without a confirmation dialog; a null or
                                    // empty id is ignored.
                                    if (null != str && str.isNotEmpty()) {
                                        deleteContractDraftBox(str)
                                    }
                                }

                                override fun ivUpdateOnItemListener(recontractId: String?) {
                                    val activity = AppManager.getAppManager().currentActivity()
                                    val dialog = ImageInputDialog(activity, R.style.MyDialog)
                                    dialog.setTitle(str_contract_t154)
                                    dialog.setMessage("")
                                    dialog.setCancelable(false)
                                    dialog.setEdit(true)
                                    // The rename dialog stays open on empty input and shows
                                    // str_home_t88; non-empty input calls updateContract and
                                    // closes it.
                                    dialog.onYesOnclickEditListener(str_home_t90) { str ->
                                        if (str.isNotEmpty()){
                                            updateContract(recontractId!!, str)
                                            dialog.dismiss()
                                        }else{
                                            ToastUtils2.showShort(R.string.str_home_t88)
                                        }
                                    }
                                    dialog.setNoOnclickListener(str_dialog_t4) { dialog.dismiss() }
                                    dialog.show()
                                }

                                override fun OnItemListener(str: String, name: String, wpsRequestUrl: String) {
                                    val bundle = Bundle()
                                    bundle.putString("fileId", ""+str)
                                    bundle.putString("cname", ""+name)
                                    bundle.putString("type", "新建记录")
                                    bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                    startActivity(FileEditingActivity::class.java,bundle)
                                }

                                // Maps the card's record type i to an editor type label, in the
                                // same way as onItemClick. Types 2 and 3 both open as "模板记录"
                                // without wpsRequestUrl, and any value outside 1 to 8 does
                                // nothing.
                                override fun OnItemListener3(str: String, name: String, i: Int, wpsRequestUrl: String?, contractModel: Int) {
                                    when(i){
                                        1->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "新建记录")
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        2->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "模板记录")
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        3->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "模板记录")
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        4->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "上传记录")
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        5->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "拍照记录")
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        6->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "模板商城记录")
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        7->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "重新发起")
                                            bundle.putInt("contractModel", contractModel)
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                        8->{
                                            val bundle = Bundle()
                                            bundle.putString("fileId", ""+str)
                                            bundle.putString("cname", ""+name)
                                            bundle.putString("type", "便签")
                                            bundle.putString("wpsRequestUrl",""+wpsRequestUrl)
                                            // Type 8 always opens with contractModel 1, whatever
                                            // contractModel the card passed.
                                            bundle.putInt("contractModel", 1)
                                            startActivity(FileEditingActivity::class.java,bundle)
                                        }
                                    }
                                }

                                override fun spxqOnItemListener(contractId: String?, name: String?, company: String?) {
                                    val gson = GsonBuilder().disableHtmlEscaping().create()
                                    userType.item_details= gson.toJson(item)
                                    ARouter.getInstance().build("/Contract/ApprovalActivity")
                                        .withString("titles", "签署详情")
                                        .withString("name", ""+name)
                                        .withString("contractId", ""+contractId)
                                        .withString("company", ""+company)
                                        .navigation()
                                }

                                override fun txOnItemListener(contractId: String?) {
                                    // Asks for the reminder settings of this contract for the
                                    // active identity. The reply arrives through uc.txbean.
                                    val hashMap = HashMap<String, Any>()
                                    if (user.userEnterpriseId!=null){
                                        hashMap["userId"] = ""+user.userEnterpriseId
                                    }else{
                                        hashMap["userId"] = ""+user.user!!.id
                                    }
                                    hashMap["contractId"] = ""+contractId
                                    secondList(hashMap)
                                }

                                override fun ckpzOnItemListener(isLook: Boolean, fileId: String?, name: String?, time: Long) {
                                    // When isLook is true, the voucher screen opens at once.
                                    // Otherwise the user confirms first, and the certificate
                                    // lookup may wait out the remaining window in countDownTimer.
                                    if (isLook){
                                        ARouter.getInstance().build("/Contract/VoucherActivity")
                                            .withString("contractId", ""+fileId)
                                            .withString("contractName", ""+name).navigation()
                                    }else{
                                        val activity = AppManager.getAppManager().currentActivity()
                                        val dialog = ImageInputDialog(activity, R.style.MyDialog)
                                        dialog.setTitle(str_toast_t7)
                                        dialog.setMessage(str_home_t125)
                                        dialog.setCancelable(false)
                                        dialog.setYesOnclickListener(str_home_t90) {
                                            val dTime = System.currentTimeMillis() - time
                                            // The 61 s window is measured from time. Example: time
                                            // was 20.5 s ago, so dTime = 20500. The remaining 40500
                                            // ms gives seconds = 40, a timer of (40 + 1) × 1000 =
                                            // 41000 ms, and
                                            // then the certificate lookup. At 61 s or more it is
                                            // looked up at once.
                                            if (dTime<61000){
                                                countDownTimer(fileId.toString(),name.toString(),dTime)
                                            }else{
                                                findCertificatePath(fileId!!, name!!)
                                            }
                                            dialog.dismiss()
                                        }
                                        dialog.setNoOnclickListener(str_dialog_t4) { dialog.dismiss() }
                                        dialog.show()
                                    }
                                }

                                override fun jjqsOnItemListener(recontractId: String?) {
                                    if (null!=recontractId){
                                        // The contract id is forwarded to the fragment through a
                                        // UI event; a null id sends nothing.
                                        uc.jjqs.value=recontractId
                                    }
                                }

                                override fun sqzfOnItemListener(recontractId: String?) {
                                    if (null!=recontractId){
                                        uc.sqzf.value=recontractId
                                    }
                                }

                                override fun cehuiOnItemListener(recontractId: String?, recallType: Int) {
                                    val activity = AppManager.getAppManager().currentActivity()
                                    val dialog = ImageInputDialog(activity, R.style.MyDialog)
                                    dialog.setTitle(str_toast_t7)
                                    // Any non-zero recallType shows str_other_t78; 0 shows
                                    // str_home_t127. Both confirm into the same recallContract
                                    // call.
                                    if (recallType!=0){
                                        dialog.setMessage(str_other_t78)
                                    }else{
                                        dialog.setMessage(str_home_t127)
                                    }
                                    dialog.setCancelable(false)
                                    dialog.setYesOnclickListener(str_home_t63) {
                                        recallContract(recontractId)
                                        dialog.dismiss()
                                    }
                                    dialog.setNoOnclickListener(str_dialog_t4) { dialog.dismiss() }
                                    dialog.show()
                                }

                                override fun chexiaoOnItemListener(recontractId: String?, recallType: Int) {
                                    val activity = AppManager.getAppManager().currentActivity()
                                    val dialog = ImageInputDialog(activity, R.style.MyDialog)
                                    dialog.setTitle(str_toast_t7)
                                    dialog.setMessage(str_other_t105)
                                    dialog.setCancelable(false)
                                    // Uses the same recallContract request as the recall button;
                                    // only the dialog texts differ.
                                    dialog.setYesOnclickListener(str_other_t104) {
                                        recallContract(recontractId)
                                        dialog.dismiss()
                                    }
                                    dialog.setNoOnclickListener(str_dialog_t4) { dialog.dismiss() }
                                    dialog.show()
                                }
                                override fun cxfqOnItemListener(recontractId: String?, name: String?, contractModel: Int) {
                                    val hashMap = HashMap<String, String>()
                                    hashMap["contractId"] = "" + recontractId
                                    // The operator is the enterprise id when one is set, otherwise
                                    // the user id. name must be non-null here.
                                    hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
                                        user.userEnterpriseId
                                    } else {
                                        user.user!!.id
                                    }
                                    reissueInitiateSigning(hashMap, name!!, contractModel)
                                }
                            })
                            // Cards keep the server's order; hidden ones are simply skipped.
                            observableList.add(itemViewModel)
                        }
                    }
                    // The footer is appended only when at least one card is visible, so an
                    // all-hidden reply leaves the list empty.
                    if (observableList.size>0){
                        val itemViewModel = ContractItemViewModel(this@HomeViewModel,null,user)
                        itemViewModel.multiItemType("foot")
                        observableList.add(itemViewModel)
                    }
                }
                dismissDialog()
                // Reports success to the fragment, then sets the two visibility fields from
                // whether any card remains.
                uc.sxwc.value=true
                if (observableList.size>0){
                    momessageBtnVisibility.set(View.GONE)
                    havingBtnVisibility.set(View.VISIBLE)
                }else{
                    momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
                    havingBtnVisibility.set(View.GONE)
                }
            }, {
                // On failure the previous cards are kept, because the list is cleared only in the
                // success path. The empty state follows whatever the list still holds.
                dismissDialog()
                uc.sxwc.value=false
                if (observableList.size>0){
                    momessageBtnVisibility.set(View.GONE)
                    havingBtnVisibility.set(View.VISIBLE)
                }else{
                    momessageBtnVisibility.set(View.VISIBLE)//没有待办事项
                    havingBtnVisibility.set(View.GONE)
                }
            }, {
                //请求完成
            })
        )
    }

    //删除草稿箱合同
    fun deleteContractDraftBox(ids: String) {
        // Deletes a draft by id. On a true reply it reloads the cards, shows str_home_t124 and
        // removes any dismissal record for that id, swallowing errors from the local table.
        // Failures show the message without the exception prefix.
        val hashMap = HashMap<String, String>()
        hashMap["id"] = ""+ids
        addSubscribe(model!!.deleteContractDraftBox(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                        val b = it as Boolean
                        LogUtils.e("Okhttp recallContract",b.toString())
                        if (b){
                            findContractHistoryNote(true)
                            ToastUtils2.showShort(R.string.str_home_t124)
                            try {
                                val d = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(ids)
                                if (null != d) {
                                    BaseApplication.getBaseInstance().d.historyHomeDao().delete(d)
                                }
                            } catch (_: Exception) {
                            }
                        }
            }, {
                LogUtils.e("Okhttp recallContract",it.cause.toString())
                var str = it.message
                if (str!!.contains("me.goldze.mvvmhabit.ApiException: ")) {
                    str = str.replace("me.goldze.mvvmhabit.ApiException: ", "")
                }
                ToastUtils2.showLong(str)
            })
        )
    }

    //删除合同
    fun deleteContractByContractId(contract: String) {
        // Deletes a contract for the active identity. On a true reply it shows str_home_t112,
        // reloads the cards and removes any dismissal record for that contract id, so a stale
        // record does not outlive the contract.
        val hashMap = HashMap<String, String>()
        hashMap["contractId"] = contract
        if (null!=user.userEnterpriseId){
            hashMap["userId"] = ""+user.userEnterpriseId
        }else{
            hashMap["userId"] = ""+user.user!!.id
        }
        addSubscribe(model!!.deleteContractByContractId(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("deleteContractByContractId", it.toString())
                val b = it as Boolean
                LogUtils.e("deleteContractByContractId", b)
                if (b) {
                    ToastUtils2.showShort(R.string.str_home_t112)
                    findContractHistoryNote(true)
                    try {
                        val d = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(contract)
                        if (null != d) {
                            BaseApplication.getBaseInstance().d.historyHomeDao().delete(d)
                        }
                    } catch (_: Exception) {
                    }
                }
            }, {
                ToastUtils2.showShort(it.message)
            }, {
                //请求完成
            }, {})
        )
    }

    //存证证据倒计时
    private var timer: CountDownTimer? = null
    /**
     * Starts the countdown; when it finishes, findCertificatePath runs. The dialog shown here
     * stays up during the countdown, and findCertificatePath shows its own dialog and dismisses it
     * on reply. A new call replaces the timer field.
     */
    private fun countDownTimer(toId: String, toName: String,dTime:Long){
        var seconds = ((61000 - dTime) / 1000).toInt()
        showDialog(str_home_t123)
        timer = object : CountDownTimer((seconds + 1) * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                seconds --

            }
            override fun onFinish() {
                findCertificatePath(toId, toName)
                try {
                    timer?.cancel()
                } catch (_: Exception) {
                }
            }
        }
        timer?.start()
    }

    /**
     * Cancels a pending countdown so its onFinish cannot start a request after destruction, then
     * releases the face SDK that initLicense started.
     */
    override fun onDestroy() {
        try {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (_: Exception) {
        }
        super.onDestroy()
        FaceSDKManager.getInstance().release()
    }

    /**
     * 发送提醒设置
     */
    fun contractRemindServiceadd(map: HashMap<String, Any>) {
        // Saves reminder settings. A true reply shows str_home_t122 and reloads the cards; false
        // is only logged.
        addSubscribe(model!!.contractRemindServiceadd(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("contractRemindServiceadd", it.toString())
                val b = it as Boolean
                LogUtils.e("contractRemindServiceadd", b)
                if (b) {
                    ToastUtils2.showShort(R.string.str_home_t122)
                    findContractHistoryNote(true)
                }
            }, {
                ToastUtils2.showShort(it.message)
            }, {
                //请求完成
            }, {})
        )
    }

    /**
     * Adds a contact for the active identity. A true reply shows str_home_t132; the dismissDialog
     * calls close any dialog that is still showing.
     */
    fun insertLinkmanByUserIdAndLinkmanUserId(linkmanUserId: String?) {
        val hashMap = HashMap<String, String>()
        if (user.userEnterpriseId != null) {
            hashMap["userId"] = "" + user.userEnterpriseId
        } else {
            hashMap["userId"] = "" + user.user!!.id
        }
        hashMap["linkmanUserId"] = "" + linkmanUserId
        addSubscribe(model!!.insertLinkmanByUserIdAndLinkmanUserId(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                dismissDialog()
                val b = it as Boolean
                LogUtils.e("insertLinkmanByUserIdAndLinkmanUserId", b)
                if (b) {
                    ToastUtils2.showShort(R.string.str_home_t132)
                }
            }, {
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }

    /**
     * Sends the map to the model's seal endpoint. A true reply reloads the cards; false is only
     * logged.
     */
    fun operatorNotAgree(map: HashMap<String, Any>) {
        addSubscribe(model!!.seal(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("operatorNotAgree", it.toString())
                val b = it as Boolean
                LogUtils.e("operatorNotAgree", b)
                if (b) {
                    findContractHistoryNote(true)
                }
            }, {
                ToastUtils2.showShort(it.message)
            }, {
            }, {})
        )
    }

    /**
     * Reports the scan id to the server. Only a true reply fires uc.scanPc; false shows
     * str_home_t134, and errors show the message.
     */
    fun scannedCode(scanId:String){
        val hashMap = java.util.HashMap<String, String>()
        hashMap["scanId"] = "" + scanId
        addSubscribe(model!!.scannedCode(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({
                val b = it as Boolean
                if (b){
                    uc.scanPc.value=true
                    dismissDialog()
                }else{
                    ToastUtils2.showShort(R.string.str_home_t134)
                    dismissDialog()
                }
                LogUtils.e("Okhttp scannedCode",b.toString())
            },{
                dismissDialog()
                val str=it.message
                ToastUtils2.showLong(str)
            })
        )
    }

    /**
     * Same request and error handling as scannedCode, but a true reply fires no event.
     */
    fun scannedCode2(scanId:String){
        val hashMap = java.util.HashMap<String, String>()
        hashMap["scanId"] = "" + scanId
        addSubscribe(model!!.scannedCode(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({
                val b = it as Boolean
                if (b){
                    dismissDialog()
                }else{
                    ToastUtils2.showShort(R.string.str_home_t134)
                    dismissDialog()
                }
                LogUtils.e("Okhttp scannedCode",b.toString())
            },{
                dismissDialog()
                val str=it.message
                ToastUtils2.showLong(str)
            })
        )
    }

    /**
     * Same request and error handling as scannedCode2; a true reply only dismisses the dialog.
     */
    fun scannedCode3(scanId:String){
        val hashMap = java.util.HashMap<String, String>()
        hashMap["scanId"] = "" + scanId
        addSubscribe(model!!.scannedCode(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({
                val b = it as Boolean
                if (b){
                    dismissDialog()
                }else{
                    ToastUtils2.showShort(R.string.str_home_t134)
                    dismissDialog()
                }
                LogUtils.e("Okhttp scannedCode",b.toString())
            },{
                dismissDialog()
                val str=it.message
                ToastUtils2.showLong(str)
            })
        )
    }

    /**
     * Same request as scannedCode; a true reply passes the given KeyBean on through uc.scanPc4.
     */
    fun scannedCode4(scanId:String,keyBean: KeyBean){
        val hashMap = java.util.HashMap<String, String>()
        hashMap["scanId"] = "" + scanId
        addSubscribe(model!!.scannedCode(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribe({
                val b = it as Boolean
                if (b){
                    uc.scanPc4.value=keyBean
                    dismissDialog()
                }else{
                    ToastUtils2.showShort(R.string.str_home_t134)
                    dismissDialog()
                }
                LogUtils.e("Okhttp scannedCode",b.toString())
            },{
                dismissDialog()
                val str=it.message
                ToastUtils2.showLong(str)
            })
        )
    }

    fun setUpSignMember(contractId:String?,signatoryIds:String?,isParticipation:Boolean?,company:String?,name:String?){
        // isParticipation is concatenated into "true", "false" or "null". On a true reply the app
        // opens Read2Activity for the contract and then shows str_home_t135.
        val id = if (user.userEnterpriseId != null) {
            user.userEnterpriseId
        } else {
            user.user!!.id
        }
        val hashMap = java.util.HashMap<String, String>()
        hashMap["contractId"] = "" + contractId
        hashMap["operatorId"] = "" + id
        hashMap["signatoryIds"] = "" + signatoryIds
        hashMap["isParticipation"] = "" + isParticipation
        addSubscribe(model!!.setUpSignMember(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({
                val b = it as Boolean
                LogUtils.e("Okhttp setUpSignMember",b)
                if (b) {
                    ARouter.getInstance().build("/Contract/Read2Activity")
                        .withString("fileId",contractId)
                        .withString("company",company)
                        .withString("name",name)
                        .navigation()
                    ToastUtils2.showShort(R.string.str_home_t135)
                }
                dismissDialog()
            },{
                LogUtils.e("Okhttp setUpSignMember",it.cause.toString())
                val str=it.message?.replace("me.goldze.mvvmhabit.ApiException: ","")
                ToastUtils2.showLong(str)
                dismissDialog()
            })
        )
    }

    /**
     * Posts the parsed TxBean through uc.txbean on success.
     */
    fun secondList(map: HashMap<String, Any>){
        addSubscribe(model!!.secondList(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog() }
            .subscribe({
                LogUtils.e("secondList",it.toString())
                val str=it as String
                val gson=Gson()
                val txBean = gson.fromJson(str, TxBean::class.java)
                LogUtils.e("secondList",txBean.toString())
                uc.txbean.value=txBean
                dismissDialog()
            },{
                dismissDialog()
                // The server's "未找到相关的合同提醒信息" error, once the exception prefix is removed, is
                // turned into a null txbean rather than a toast, so the fragment can treat it as
                // "no reminder". Any other error shows its message.
                if ("未找到相关的合同提醒信息"==it.message?.replace("me.goldze.mvvmhabit.ApiException: ","")){
                    uc.txbean.value=null
                }else{
                    ToastUtils2.showShort(it.message)
                }
            },{
            },{})
        )
    }

    /**
     * Saves a cancellation statement for a contract. It does nothing without a cached user.
     */
    fun saveAsContractCancellationStatement(contractId:String,reason: String){
        if (null==user){
            return
        }
        val hashMap = java.util.HashMap<String, String>()
        hashMap["operatorId"] = "" + if (user.userEnterpriseId != null) {
            user.userEnterpriseId
        } else {
            user.user!!.id
        }
        hashMap["contractId"] = "" + contractId
        hashMap["reason"] = "" + reason
        addSubscribe(model!!.saveAsContractCancellationStatement(getAES(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
                showDialog()
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({
                LogUtils.e("saveAsContractCancellationStatement","111"+it)
                val str = it as String
                dismissDialog()
                // The submit button is enabled again before parsing, so a parse failure cannot
                // leave it disabled.
                submitEnabled.set(true)
                try {
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val bean = gson.fromJson(str, ItemBean2::class.java)
                    val json=gson.toJson(bean.contractVo)
                    userType.item_details=json
                    // Navigation happens only when the returned contract is still "待发起"; any other
                    // status just stores item_details. Both routes carry the "作废合同" marker and
                    // parentId.
                    if ("待发起"==bean.contractVo.nowStatus){
                        if (null!=user.userEnterpriseId){
                            ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                .withInt("contractModel",bean.contractVo.contractModel)
                                .withString("contractId",bean.contractVo.id)
                                .withString("folderId","")
                                .withInt("memberCount",bean.contractVo.memberCount)
                                .withString("zfht","作废合同")
                                .withString("parentId",bean.contractVo.parentId)
                                .withLong("fileSize",if (bean.contractVo.initFileSize>0L) bean.contractVo.initFileSize else bean.contractVo.fileSize)
                                .navigation()
                        }else{
                            // The personal route passes memberCount as a string, while the
                            // enterprise route passes it as an Int, so each receiver must read its
                            // own type.
                            ARouter.getInstance().build("/Contract/Read1Activity")
                                .withInt("contractModel",bean.contractVo.contractModel)
                                .withString("contractId",""+bean.contractVo.id)
                                .withString("folderId","")
                                .withBoolean("isRead",false)
                                .withBoolean("operate",true)
                                .withString("contractName",""+bean.contractVo.name)
                                .withString("company","")
                                .withString("zfht","作废合同")
                                .withString("parentId",bean.contractVo.parentId)
                                .withString("memberCount",""+bean.contractVo.memberCount)
                                .withLong("fileSize",if (bean.contractVo.initFileSize>0L) bean.contractVo.initFileSize else bean.contractVo.fileSize)
                                .navigation()
                        }
                    }
                } catch (e: Exception) {
                    //json解析错误情况
                    LogUtils.e("saveAsContract", "解析错误" + e)
                }
            },{
                LogUtils.e("saveAsContract","222"+it)
                submitEnabled.set(true)
                dismissDialog()
                ToastUtils2.showShort(it.message)
            })
        )
    }
}
