/*
 * Handles a tapped push notification inside the push SDK's popup activity, sends the user to the
 * matching screen, and then closes the popup. The two entry points follow the same path.
 * onNotPushData reads the message body from the stored notice content in the "Information"
 * preferences, while onSysNoticeOpened takes it from the notification's extra map. Outside debug
 * builds the body is decrypted. The handler then makes sure MainActivity is open, or posts a login
 * event when no user is cached, and finally branches on the message type. Contract messages open
 * an initiate page, an initiator reading page or a signer reading page, and system messages post
 * an RxBus event. The handlers and onDestroy dereference noticeStore, which onCreate creates.
 */
package com.galmera.signature.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import unnamed.LogUtils;
import com.google.gson.Gson;
import com.galmera.signature.entity.PushBean;
import com.galmera.signature.entity.PushMessageBean;
import com.galmera.signature.ui.main.MainActivity;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;

import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.CryptoUtil;
import unnamed.InfoPreferences;
import unnamed.LogUtils;
import unnamed.MapJsonConverter;
import unnamed.RxBus;

/**
 * 用于展示消息详情
 */
public class PopupPushActivity extends AndroidPopupActivity {

    /**
     * Preferences store named "Information". onNotPushData reads its notice content, the contract
     * branches reset its item details to null, and onDestroy clears its notice content.
     */
    private InfoPreferences noticeStore;

    /**
     * 判断app是否在后台运行
     * <p>
     * return 1:前台
     * return 2:后台
     * return 0:杀死
     */
    public static int isAppAlive(Context context, String packageName) {
        // Only up to 20 running tasks are examined. The first entry is treated as the foreground
        // task, so a package match there returns 1.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(20);

        if (appProcesses.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        } else {
            // Otherwise, a later task whose top activity belongs to the package returns 2, and no
            // match in any examined task returns 0.
            for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
                if (appProcess.topActivity.getPackageName().equals(packageName)) {
                    return 2; //后台运行
                }
            }
            return 0; //被杀死
        }
    }

    /**
     * 获取缓存中的user
     */
    public UserData getUser_2() {
        // The routing code below treats a null result as no logged-in user and sends the user to
        // login instead of any content screen.
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The preferences store is built on the application context from BaseApplication rather
        // than on this popup activity.
        LogUtils.e("PopupPushActivity", "PopupPushActivity1");
        //实例化  参一: 上下问对象   参二:文件名
        noticeStore = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
    }

    @Override
    protected void onDestroy() {
        // Clears the stored notice content when the popup is destroyed so that a later popup
        // without push data does not route on it again.
        noticeStore.setNoticeContent(null);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    //没有传输任何的数据
    @Override
    public void onNotPushData(Intent intent) {
        super.onNotPushData(intent);
        LogUtils.e("onNotPushData", "onNotPushData");
        String noticeContent;
        String type = intent.getStringExtra("type");
        // Defaults to 0 when the extra is missing, so a missing id never matches the 56 check
        // further down.
        int pushTypeId = intent.getIntExtra("pushTypeId", 0);
        noticeContent = noticeStore.getNoticeContent();
        LogUtils.e("onNotPushData", "type=" + type + "\n" +
                "pushTypeId=" + pushTypeId + "\n" +
                "noticeContent=" + noticeContent);
        // A null or empty stored notice skips decryption and contract routing; in that case only a
        // system-message type triggers any action.
        if (noticeContent != null && !noticeContent.isEmpty()) {

            // Outside debug builds the content goes through CryptoUtil.Decrypt before the Gson
            // parse below; in debug builds it is parsed as it is.
            if (!AppConfig.isDebug) {
                noticeContent = CryptoUtil.Decrypt(noticeContent);
            }

            // Three cases end in the same user check: activities are open but MainActivity is not
            // among them, the activity lookup throws, or no activity is open. In each case a
            // cached user gets MainActivity opened first. With no cached user, the 60000 event is
            // posted and the popup closes before any contract page opens. When MainActivity is
            // already present, nothing is navigated here.
            if (AppManager.getAppManager().isActivity()) {
                try {
                    //免登录不再主页
                    if (!AppManager.getAppManager().haveThis(MainActivity.class)) {
                        if (getUser_2() != null) {
                            ARouter.getInstance().build("/App/MainActivity").navigation();
                        }
                        if (getUser_2() == null) {
                            RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                            finish();
                            return;
                        }
                    }
                } catch (Exception e) {
                    if (getUser_2() != null) {
                        ARouter.getInstance().build("/App/MainActivity").navigation();
                    }
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }
                }
            } else {
                if (getUser_2() != null) {
                    ARouter.getInstance().build("/App/MainActivity").navigation();
                }
                if (getUser_2() == null) {
                    RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                    finish();
                    return;
                }
            }
            // Contract messages parse the decrypted content as PushMessageBean. Any type other
            // than contract or system message just closes the popup.
            if ("合同消息".equals(type)) {
                PushMessageBean extras = new Gson().fromJson(noticeContent, PushMessageBean.class);
                //该推送类型无需跳转
                if (pushTypeId == 56) {
                    finish();
                    return;
                }

                // A creator status of 待发起 (pending initiation) sends the user to start or read the
                // contract as the creator. Every other status, including a null one, opens the
                // signer's reading page.
                if ("待发起".equals(extras.getCreatorNowStatus())) {
                    // The user is checked again because this branch dereferences getUser_2() right
                    // below and would otherwise fail on a null user.
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }
                    //企业用户进入发起合同页面
                    if (getUser_2().getUserEnterpriseId() != null) {
                        // Users with a non-null enterprise id go to the initiate page. The stored
                        // item details are cleared before navigation.
                        noticeStore.setItem_details(null);
                        // fileSize uses initFileSize when it is non-null and positive, and falls
                        // back to fileSize otherwise. For example, initFileSize 0 with fileSize
                        // 2048 sends 2048, while initFileSize 1024 sends 1024.
                        ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")//发起合同页面
                                .withString("contractId", extras.getContractId() + "")//合同id
                                .withString("folderId", "")//目录id
                                .withLong("fileSize", extras.getInitFileSize() != null && extras.getInitFileSize() > 0 ? extras.getInitFileSize() : extras.getFileSize())//文件的大小
                                .navigation();
                        finish();
                    } else {
                        // Users without an enterprise id get Read1Activity. It receives the
                        // contract id and name, empty strings for folderId, partyBid, endDate,
                        // yname and yphone, isRead false, and the enterprise name, or an empty
                        // string when the user has no enterprise.
                        Bundle bundle = new Bundle();
                        bundle.putString("contractId", extras.getContractId() + "");//合同id
                        bundle.putString("folderId", "");//目录id
                        bundle.putString("partyBid", "");
                        bundle.putString("endDate", "");//合同的结束时间
                        bundle.putString("yname", "");
                        bundle.putString("yphone", "");
                        bundle.putBoolean("isRead", false);//是否阅读
                        // Appending "" turns a null contract name into the text "null" rather than
                        // leaving the extra null.
                        bundle.putString("contractName", extras.getContractName() + "");//合同名字
                        bundle.putString("company", getUser_2().getEnterprise() != null ? getUser_2().getEnterprise().getName() : "");//企业名称
                        bundle.putLong("fileSize", extras.getInitFileSize() != null && extras.getInitFileSize() > 0 ? extras.getInitFileSize() : extras.getFileSize());//文件大小
                        ARouter.getInstance().build("/Contract/Read1Activity")//发起合同的人进行阅读的页面
                                .with(bundle).navigation();
                        noticeStore.setItem_details(null);
                        finish();
                    }
                } else {
                    // fileId receives the raw contract id without appending "", so a null id stays
                    // null here, unlike contractId in the other branches.
                    ARouter.getInstance().build("/Contract/Read2Activity")//签署合同的阅读页面
                            .withString("fileId", extras.getContractId())//合同id
                            .withString("company", extras.getEnterpriseName() + "")//企业名称
                            .withString("name", extras.getContractName() + "")//合同文件的名字
                            .navigation();
                    noticeStore.setItem_details(null);
                    finish();
                }
            } else if ("系统消息".equals(type)) {
                // A system message posts the 80003 event only when MainActivity is already in the
                // stack; the popup closes either way.
                if (AppManager.getAppManager().haveThis(MainActivity.class)) {
                    RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                }
                finish();
            } else {
                finish();
            }
        } else {
            // With no stored content and no MainActivity, a system message opens MainActivity and
            // then posts 80003 when a user is cached. When no user is cached, it posts 60000 and
            // closes instead.
            if ("系统消息".equals(type)) {
                if (AppManager.getAppManager().haveThis(MainActivity.class)) {
                    RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                } else {
                    if (getUser_2() != null) {
                        ARouter.getInstance().build("/App/MainActivity").navigation();
                    }
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }
                    if (getUser_2() != null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                    }
                }
            }
            finish();
        }
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // The extra map is turned back into JSON so Gson can read it as a PushBean. The type, the
        // pushTypeId and the possibly encrypted object all come from this one map.
        String info = MapJsonConverter.parseMapToJson(extraMap);
        LogUtils.e("onSysNoticeOpened", "onSysNoticeOpened" + info);
        //点击消息触发事件
        PushBean pushBean = new Gson().fromJson(info, PushBean.class);
        String object = pushBean.getObject();
        String type = pushBean.getType();
        int pushTypeId = pushBean.getPushTypeId();

        // A null object and an empty object end differently. With a null object only system
        // messages cause any action. With an empty object every non-system type is routed to
        // MainActivity or login and then posts 80003.
        if (object != null) {
            if (!object.isEmpty()) {
                if (!AppConfig.isDebug) {
                    object = CryptoUtil.Decrypt(object);
                }
                //判断是否有窗口在运行
                if (AppManager.getAppManager().isActivity()) {
                    try {
                        if (!AppManager.getAppManager().haveThis(MainActivity.class)) {
                            if (getUser_2() != null) {
                                ARouter.getInstance().build("/App/MainActivity").navigation();
                            }
                            if (getUser_2() == null) {
                                RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                                finish();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        if (getUser_2() != null) {
                            ARouter.getInstance().build("/App/MainActivity").navigation();
                        }
                        if (getUser_2() == null) {
                            RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                            finish();
                            return;
                        }
                    }
                } else {
                    if (getUser_2() != null) {
                        ARouter.getInstance().build("/App/MainActivity").navigation();
                    }
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }

                }
                if ("合同消息".equals(type)) {
                    PushMessageBean extras = new Gson().fromJson(object, PushMessageBean.class);
                    //该推送类型无需跳转
                    if (pushTypeId == 56) {
                        finish();
                        return;
                    }
                    //清除阅读需要的本地数据
                    noticeStore.setItem_details(null);
                    // Unlike onNotPushData, this handler clears item details once for all contract
                    // statuses, including the signer branch, before it checks the status.
                    if ("待发起".equals(extras.getCreatorNowStatus())) {
                        if (getUser_2() == null) {
                            RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                            finish();
                            return;
                        }
                        //企业用户进入发起合同页面
                        if (getUser_2().getUserEnterpriseId() != null) {
                            // Initiate page for enterprise users. The fileSize fallback here works
                            // the same way as in onNotPushData.
                            ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")//发起合同页面
                                    .withString("contractId", extras.getContractId() + "")//合同id
                                    .withString("folderId", "")//目录id
                                    .withLong("fileSize", extras.getInitFileSize() != null && extras.getInitFileSize() > 0 ? extras.getInitFileSize() : extras.getFileSize())//文件的大小
                                    .navigation();
                            finish();
                        } else {
                            // Creator reading page for users without an enterprise, with the same
                            // placeholder extras as in onNotPushData.
                            Bundle bundle = new Bundle();
                            bundle.putString("contractId", extras.getContractId() + "");//合同id
                            bundle.putString("folderId", "");//目录id
                            bundle.putString("partyBid", "");
                            bundle.putString("endDate", "");//合同的结束时间
                            bundle.putString("yname", "");
                            bundle.putString("yphone", "");
                            bundle.putBoolean("isRead", false);//是否阅读
                            bundle.putString("contractName", extras.getContractName() + "");//合同名字
                            bundle.putString("company", getUser_2().getEnterprise() != null ? getUser_2().getEnterprise().getName() : "");//企业名称
                            bundle.putLong("fileSize", extras.getInitFileSize() != null && extras.getInitFileSize() > 0 ? extras.getInitFileSize() : extras.getFileSize());//文件大小
                            ARouter.getInstance().build("/Contract/Read1Activity")//发起合同的人进行阅读的页面
                                    .with(bundle).navigation();
                            finish();
                        }
                    } else {
                        // Signer reading page, used for any creator status other than 待发起.
                        ARouter.getInstance().build("/Contract/Read2Activity")//签署合同的阅读页面
                                .withString("fileId", extras.getContractId())//合同id
                                .withString("company", extras.getEnterpriseName() + "")//企业名称
                                .withString("name", extras.getContractName() + "")//合同文件的名字
                                .navigation();
                        finish();
                    }
                } else if ("系统消息".equals(type)) {
                    if (AppManager.getAppManager().haveThis(MainActivity.class)) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                    }
                    finish();
                } else {
                    finish();
                }
            } else {
                // Empty object: a system message only posts 80003 when MainActivity exists. Any
                // other type needs a cached user to reach MainActivity and post 80003, and
                // otherwise posts 60000 and returns.
                if ("系统消息".equals(type)) {
                    if (AppManager.getAppManager().haveThis(MainActivity.class)) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                    }
                } else {
                    if (getUser_2() != null) {
                        ARouter.getInstance().build("/App/MainActivity").navigation();
                    }
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }
                    if (getUser_2() != null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                    }
                }
                finish();
            }
        } else {
            // Null object: only system messages act here, opening MainActivity for a cached user
            // when it is missing. Contract and other types fall straight through to finish.
            if ("系统消息".equals(type)) {
                if (AppManager.getAppManager().haveThis(MainActivity.class)) {
                    RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                } else {
                    if (getUser_2() != null) {
                        ARouter.getInstance().build("/App/MainActivity").navigation();
                    }
                    if (getUser_2() == null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        finish();
                        return;
                    }
                    if (getUser_2() != null) {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
                    }
                }
            }
            finish();
        }
        // Every path that reaches this line has already called finish, so this is a second finish
        // call on the same popup.
        finish();
    }

}
