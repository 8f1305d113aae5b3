/*
 * Drives a home screen that shows a greeting, an account picker, a pull-to-refresh contract list,
 * and entry points for QR scanning, file upload and turning photos into contracts. User actions
 * and view model events reach the fragment through LiveData observers and RxBus streams set up in
 * initViewObservable. Most of them end in a dialog or a view model call. A scan travels from
 * toCusomize through the second result launcher into handleScanResult, which parses a KeyBean and
 * hands it to scanConfig to branch on its type. The chosen account index and id are staged in the
 * view model, switched with toggleLogin, and persisted to getUserType() in handleChangeResult.
 */
package com.example.module_home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.FileEditingActivity;
import com.example.module_home.activity.MyScan2Activity;
import com.example.module_home.activity.PcFaceViewActivity;
import com.example.module_home.activity.PcLoginActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.renvivik.ScanCodeConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean;
import me.goldze.mvvmhabit.bean.ContractPostBean;
import me.goldze.mvvmhabit.bean.KeyBean;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;
import me.goldze.mvvmhabit.bean.SevenBean;
import me.goldze.mvvmhabit.bean.TxBean;
import me.goldze.mvvmhabit.bean.UpdateUserBean;
import me.goldze.mvvmhabit.dialog.DateInputDialog;
import me.goldze.mvvmhabit.dialog.ContractDialog;
import me.goldze.mvvmhabit.dialog.FriendDialog;
import me.goldze.mvvmhabit.dialog.ImageInputDialog;
import me.goldze.mvvmhabit.dialog.RejectDialog;

import unnamed.AppConfig;
import unnamed.AppViewModelFactory;
import unnamed.CryptoUtil;
import unnamed.FragmentHomeBinding;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import io.reactivex.schedulers.Schedulers;
import unnamed.LogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.Permission;
import unnamed.PictureHelper;
import unnamed.RxBus;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.ScanResultDialog;
import unnamed.ToastUtils2;

/**
 * Binds FragmentHomeBinding to HomeViewModel through BaseFragment. getUser() and getUserType() are
 * inherited and are read throughout for the login token, the enterprise id and the remembered
 * account index.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel>  {

    /**
     * Launcher for the file-picker activity opened by openFile1, openFile2 and dispatchAction. Its
     * callback forwards the picked file to FileEditingActivity as an upload.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Launcher handed to the scanner that toCusomize starts; every result it receives goes to
     * handleScanResult.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher2;
    /**
     * Launcher whose callback sends a refusal for the contract held in itemId when the returned
     * intent carries picture true and type 3.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher3;
    /**
     * Tag of the checkbox last checked in the account picker, written in buttomShow and compared
     * against each row's tag to decide which row stays checked.
     */
    String newId="";
    private AlertDialog dialog;
    /**
     * Account picker sheet, created once and then reused. Its content view is inflated afresh on
     * every buttomShow call, so the rows always reflect the current user list.
     */
    Dialog bottomDialog;
    /**
     * Contract id stored by showOperatorNotAgreeDialog and read again by the third launcher's
     * callback, so both refusal paths name the same contract.
     */
    private String itemId;
    /**
     * Holds the three RxBus subscriptions made in initViewObservable. clear() in onDestroyView
     * disposes them and leaves the container reusable when the view is created again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Bound to the main looper, so the worker thread running dispatchAction can post codes 1, 2
     * and 3 and have xj, xc or toCusomize run on the main thread. Returning false leaves the
     * message unmarked as handled, so Handler.handleMessage also gets it.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    xj();
                    break;
                case 2:
                    xc();
                    break;
                case 3:
                    toCusomize();
                    break;
            }
            return false;
        }
    });

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        //下拉刷新颜色
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#00B3FF"), Color.parseColor("#FF7900"));

        // Pulling down reloads the contract history; the getSxwc observer later stops the spinner.
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshContractHistory();
        });
        // Unless getTwjc() is set, a logged-in user is taken into the tutorial on first load. "个人"
        // is passed when there is no enterprise id and "企业" otherwise, the same choice openTeach
        // makes.
        if(!getUserType().getTwjc() ) {
            if(getUser()!=null) {
                if (getUser().getUserEnterpriseId() == null) {
                    viewModel.getTeach("个人", getActivity());
                } else {
                    viewModel.getTeach("企业", getActivity());
                }
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // Forces the host activity into portrait orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void refreshContractHistory(){
        // Passes true, the same flag every reload of the list in this fragment uses.
        viewModel.findContractHistoryNote(true);
    }


    @Override
    public void initViewObservable() {
        //title选择
        RxView.clicks(binding.companyText)
                .throttleFirst(1, TimeUnit.SECONDS)//设置重复时间防抖
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The click stream keeps only the first tap per second. Taps at 0 ms, 400
                        // ms and 1200 ms open the picker twice, and the one at 400 ms is dropped.
                        // Without a token, a ResultTokenExpiredBean with code "60000" is posted
                        // instead, the same signal every logged-out branch here sends.
                        if (getUserType().getToken() != null) {
                            buttomShow();
                        } else {
                            RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                        }
                    }
                });

        // Each bus stream is subscribed on the io scheduler and observed on the main thread, so
        // its handler may touch views. All three are added to subscriptions so onDestroyView stops
        // them.
        subscriptions.add(RxBus.getDefault().toObservable(ContractPostBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> handleContractPost(code)));

        subscriptions.add(RxBus.getDefault().toObservable(UpdateUserBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> handleUserUpdate(code)));

        subscriptions.add(RxBus.getDefault().toObservable(ResultTokenExpiredBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> handleFunctionListRefresh(code)));

        // Sets the first greeting. With a user, a token and an inner user record, it shows "Hi,"
        // plus the real name, or the nickname when the real name is null. With no user or no
        // token, it shows the default greeting and empties the contract list so no earlier
        // account's rows stay on screen.
        if(getUser()!=null) {
            if (getUserType().getToken() != null) {
                if( getUser().getUser()!=null) {
                    if( getUser().getUser().getRealName() != null) {
                        binding.greetingText.setText("Hi," + getUser().getUser().getRealName());
                    }else{
                        binding.greetingText.setText("Hi," + getUser().getUser().getNickname());
                    }
                }
            } else {
                binding.greetingText.setText(getString(R.string.str_home_t44));
                if(viewModel.getObservableList()!=null){
                    viewModel.getObservableList().clear();
                }
            }
        }else{
            binding.greetingText.setText(getString(R.string.str_home_t44));
            if(viewModel.getObservableList()!=null){
                viewModel.getObservableList().clear();
            }
        }
        //跳转到教程
        me.goldze.mvvmhabit.f.onClick(binding.teachButton, () -> openTeach());
        //请求点击事件
        viewModel.getUc().getScan().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // If the camera permission is already granted, the scanner opens at once.
                // Otherwise an explanatory dialog comes first, and only its confirm button calls
                // toCusomize, which then asks for the permission.
                if (aBoolean) {
                    if (XXPermissions.isGranted(getActivity(), Manifest.permission.CAMERA)) {
                        toCusomize();
                    } else {
                        ImageInputDialog imageInputDialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
                        imageInputDialog.setTitle(getString(R.string.str_toast_t7));
                        imageInputDialog.setMessage("此功能将使用相机权限用于扫码");
                        imageInputDialog.setYesOnclickListener(getString(R.string.str_other_t2), new ImageInputDialog.e() {
                            @Override
                            public void onYesOnclick() {
                                toCusomize();
                                imageInputDialog.dismiss();
                            }
                        });
                        imageInputDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                            @Override
                            public void onNoClick() {
                                imageInputDialog.dismiss();
                            }
                        });
                        imageInputDialog.show();
                    }
                }
            }
        });
        //扫码登陆PC
        viewModel.getUc().getScanPc().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // uid is set by scanConfig for type 0 scans before scannedCode is called. If
                    // it is still null, a toast replaces PcLoginActivity, which otherwise receives
                    // the id as "pcId" with "pcBo" true.
                    String uid = viewModel.getUid().get();
                    if (uid != null) {
                        Intent intent = new Intent(getActivity(), PcLoginActivity.class);
                        intent.putExtra("pcId", uid);
                        intent.putExtra("pcBo", true);
                        startActivity(intent);
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t134);
                    }
                }
            }
        });

        viewModel.getUc().getScanPc4().observe(this, new Observer<KeyBean>() {
            @Override
            public void onChanged(KeyBean keyBean) {
                // A non-null KeyBean opens the certification route flagged as a scan. It is
                // prefilled with the bean's real name and ID card, its uId as operatorId, and its
                // scanId.
                if (keyBean != null) {
                    ARouter.getInstance().build("/My/CertificationActivity")
                            .withBoolean("isScan", true)
                            .withString("realName", keyBean.getRealName())
                            .withString("idCard", keyBean.getIdCard())
                            .withString("operatorId", keyBean.getuId())
                            .withString("scanId", keyBean.getScanId()).navigation();
                }
            }
        });
        //打开相册
        viewModel.getUc().getXc().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    xc();
                }
            }
        });
        //打开相机
        viewModel.getUc().getXj().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    xj();
                }
            }
        });
        //会员提示
        viewModel.getUc().getInvitationCode().observe(this, aBoolean -> {
            // showVipDialog ignores false values, so only a true emission shows the prompt.
            showVipDialog(aBoolean);
        });
        //刷新结束
        viewModel.getUc().getSxwc().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The spinner stops on both outcomes. Only a true value with getRefish() set also
                // tells the adapter that the list changed.
                if (aBoolean) {
                    binding.refreshLayout.setRefreshing(false);
                    if (viewModel.getRefish().get()) {
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
        //确认选择的企业发生改变
        viewModel.getUc().getUserlist().observe(this, list -> {
            // Runs whenever the view model publishes a new account list and redraws the title from
            // the remembered index.
            updateCompanyName(list);
        });
        //上传本地合同文件
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploading needs a token and then isOnClick() true. That flag is set in
                // onHiddenChanged, setCanrequest and setCanrequest2 and cleared by
                // setUpdate(false).
                if (getUserType().getToken() != null) {
                    if(viewModel.isOnClick().get()){
                        viewModel.initList();
                        // Above API 29 (API 30 and later), all-files access is checked and
                        // openFile1 requests it. On API 29 and below, the storage group is checked
                        // and openFile2 requests it. When the permission is missing, a dialog
                        // explains the need before the request, and both paths end at the same
                        // file picker.
                        if (Build.VERSION.SDK_INT > 29) {
                            if(XXPermissions.isGranted(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                openFile1();
                            }else{
                                ImageInputDialog imageInputDialog=new ImageInputDialog(getActivity(),R.style.MyDialog);
                                imageInputDialog.setTitle(getString(R.string.str_toast_t7));
                                imageInputDialog.setMessage("此功能将使用媒体和文件权限用于获取本地合同文件");
                                imageInputDialog.setYesOnclickListener(getString(R.string.str_other_t2), new ImageInputDialog.e() {
                                    @Override
                                    public void onYesOnclick() {
                                        openFile1();
                                        imageInputDialog.dismiss();
                                    }
                                });
                                imageInputDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                                    @Override
                                    public void onNoClick() {
                                        imageInputDialog.dismiss();
                                    }
                                });
                                imageInputDialog.show();
                            }
                        } else {
                            if(XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
                                openFile2();
                            }else{
                                ImageInputDialog imageInputDialog=new ImageInputDialog(getActivity(),R.style.MyDialog);
                                imageInputDialog.setTitle(getString(R.string.str_toast_t7));
                                imageInputDialog.setMessage("此功能将使用媒体和文件权限用于获取本地合同文件");
                                imageInputDialog.setYesOnclickListener(getString(R.string.str_other_t2), new ImageInputDialog.e() {
                                    @Override
                                    public void onYesOnclick() {
                                        openFile2();
                                        imageInputDialog.dismiss();
                                    }
                                });
                                imageInputDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                                    @Override
                                    public void onNoClick() {
                                        imageInputDialog.dismiss();
                                    }
                                });
                                imageInputDialog.show();
                            }
                        }
                    }
                } else {
                    RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                }
            }
        });
        //切换账户返回
        viewModel.getUc().getChangeFull().observe(this, aBoolean -> {
            // handleChangeResult persists the staged account on true and shows a failure toast on
            // false.
            handleChangeResult(aBoolean);
        });
        //申请作废
        viewModel.getUc().getSqzf().observe(this,aBoolean -> {
            // The emitted string is passed unchanged as the first argument of the cancellation
            // statement once the user enters a reason.
            showCancellationDialog(aBoolean);
        });
        //拒绝协商签署
        viewModel.getUc().getJjqs().observe(this,aBoolean -> {
            // Each non-null emission opens the refusal confirmation for that contract id; null
            // emissions show nothing.
            showOperatorNotAgreeDialog(aBoolean);
        });
        //合同消息提醒
        viewModel.getUc().getTxbean().observe(this,aBoolean -> {
            // A null TxBean opens an empty new-reminder dialog; a non-null one opens it prefilled
            // for editing.
            showContractRemindDialog(aBoolean);
        });

        viewModel.getUc().getScanText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Text delivered by the view model re-enters the same type dispatch as a camera
                // scan, through handleScanText.
                handleScanText(s);
            }
        });

        viewModel.getUc().getTextEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshGreeting(s);
            }
        });
    }


    /**
     * Rebuilds the greeting from the current user. With no user, it shows the default greeting,
     * clears the list and returns. With a token, it shows the real name or, if that is null, the
     * nickname. With a user but no token, the greeting is left as it was.
     */
    private void refreshGreeting(String tx){
        if(getUser() == null) {
            binding.greetingText.setText(getString(R.string.str_home_t44));
            if(viewModel.getObservableList()!=null){
                viewModel.getObservableList().clear();
            }
            return;
        }
        if(getUserType().getToken() != null) {
            if( getUser().getUser().getRealName() != null) {
                binding.greetingText.setText("Hi," + getUser().getUser().getRealName());
            }else{
                binding.greetingText.setText("Hi," + getUser().getUser().getNickname());
            }
        }
    }


    private void handleContractPost(ContractPostBean code) throws Exception {
        if(("90001").equals(code.getCode())){
            if(viewModel.getObservableList()!=null && viewModel.getObservableList().size() >0){

            }
        }
    }



    /**
     * Handles the scanner result. The text comes from the "code" extra, and nothing happens when
     * there is no data intent or no extras.
     */
    private void handleScanResult(ActivityResult result) {
        if (result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            if (bundle != null) {
                try {
                    String test = bundle.getString("code");
                    // Blank text after trimming shows t138. A missing user shows t137 before any
                    // parsing is tried.
                    if (test.trim().length() > 0) {
                        if(getUser() == null){
                            ToastUtils2.showShort(R.string.str_home_t137);
                            return;
                        }
                        try {
                            LogUtils.e("HomeFragment2："+test);
                            KeyBean keyBean;
                            // With AppConfig.skipDecrypt, the text is parsed as plain JSON;
                            // otherwise it is first passed through CryptoUtil.Decrypt. A failure
                            // in decrypting, parsing or dispatching lands in the inner catch and
                            // shows t106.
                            if (AppConfig.skipDecrypt) {
                                keyBean = new Gson().fromJson(test, KeyBean.class);
                            } else {
                                keyBean = new Gson().fromJson(CryptoUtil.Decrypt(test), KeyBean.class);
                            }
                            LogUtils.e("HomeFragment："+ keyBean.toString());
                            String order = keyBean.getScanId();
                            // scannedId is stored before dispatch because handleScanText later
                            // reads it back as the order for a KeyBean that arrives as text.
                            viewModel.scannedId.set(order);
                            int type = keyBean.getType();
                            // A type of -1 sends only the scanId to findQrCodeInfo; any other type
                            // is dispatched locally by scanConfig.
                            if (type != -1) {
                                scanConfig(type, keyBean, order);
                            } else {
                                viewModel.findQrCodeInfo(order);
                            }
                        } catch (Exception e2) {
                            ToastUtils2.showShort(R.string.str_home_t106);
                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t138);

                    }
                } catch (Exception e) {
                    // The outer catch covers failures before parsing. For example, a missing
                    // "code" extra leaves test null, and trim() throws, which ends here with t115.
                    ToastUtils2.showShort(R.string.str_home_t115);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The launchers are registered in onAttach because registerForActivityResult must be
        // called before the fragment is created; registering later throws IllegalStateException.
        intentActivityResultLauncher = this.registerForActivityResult(
                new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK with data continues. The picked file's name and path go
                        // to FileEditingActivity with an empty fileId, the name as cname, and type
                        // "上传".
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent1 = result.getData();
                            String fileName = intent1.getStringExtra("fileName");
                            String filePath = intent1.getStringExtra("filePath");
                            intent1.getLongExtra("fileSize", 0);
                            intent1.getStringExtra("time");
                            intent1.getLongExtra("times", 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("fileId", "");
                            bundle.putString("cname", "" + fileName);
                            bundle.putString("type", "上传");
                            bundle.putString("fileName", fileName);
                            bundle.putString("filePath", filePath);
                            fileName.substring(fileName.lastIndexOf(".") + 1);
                            startActivity(FileEditingActivity.class, bundle);
                        }
                    }
                });
        intentActivityResultLauncher2 = this.registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        handleScanResult(result);
                    }
                });
        intentActivityResultLauncher3 = this.registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent intent1 = result.getData();
                                Boolean picture = intent1.getBooleanExtra("picture", false);
                                int type = intent1.getIntExtra("type", 0);
                                // Acts only when "picture" is true, "type" is 3 and itemId is
                                // longer than one character. It builds the same map as
                                // showOperatorNotAgreeDialog: the enterprise id as operator when
                                // set, else the personal id, and isAgree false.
                                if (picture && type == 3) {
                                    if(itemId.length()>1) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("contractId", "" + itemId);
                                        if (getUser().getUserEnterpriseId() != null) {
                                            map.put("operatorId", "" + getUser().getUserEnterpriseId());
                                        } else {
                                            map.put("operatorId", "" + getUser().getUser().getId());
                                        }
                                        map.put("isAgree", false);
                                        viewModel.operatorNotAgree(map);
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Adds the scanned user's uId as a contact and closes the friend dialog without waiting for
     * the request.
     */
    private void addLinkman(String s, FriendDialog dialog){
        viewModel.insertLinkmanByUserIdAndLinkmanUserId(s);
        dialog.dismiss();
    }
    /**
     * Joining needs both a real name and an ID number on the current user. Without them the
     * certification prompt appears, and the join dialog stays open.
     */
    private void joinEnterpriseByScan(String order, KeyBean finalKeyBean, ImageInputDialog dialog1){
        if(getUser().getUser().getRealName()!=null &&getUser().getUser().getIdNumber()!=null) {
            viewModel.scanCodeJoinEnterprise(order, finalKeyBean.getuId(), finalKeyBean.getIdCard());
            dialog1.dismiss();
        }else{
            gotoReal();
        }
    }
    /**
     * Sends the sign-member setup with the scanned uId, the current operator (enterprise id if
     * set, otherwise the personal id) and the bean's participation. The company and the contract
     * name follow in that order, and then the dialog closes.
     */
    private void confirmSignMember1(KeyBean finalKeyBean,String s, String s1,ContractDialog dialog){
        viewModel.setUpSignMember(finalKeyBean.getuId(), getUser().getUserEnterpriseId() != null ? getUser().getUserEnterpriseId() : getUser().getUser().getId(), finalKeyBean.getParticipation(),s, s1);
        dialog.dismiss();
    }

    /**
     * Runs on the worker thread started by gotoPage and sleeps one second before acting on the
     * action string. Every action needs a login token; without one, the code "60000" bean is
     * posted. An unrecognised string does nothing.
     */
    private void dispatchAction(String str){
        try {
            Thread.sleep(1000);
            ResultTokenExpiredBean resultTokenExpiredBean = new ResultTokenExpiredBean("60000", "去登录页面");
            switch (str) {
                //扫码
                case "scanIt":
                    if (getUserType().getToken() != null) {
                        // Scan, camera and picture go through handler messages 3, 1 and 2, so
                        // toCusomize, xj and xc run on the main thread.
                        handler.sendEmptyMessage(3);
                    } else {
                        RxBus.getDefault().post(resultTokenExpiredBean);
                    }
                    break;
                //新建
                case "newIt":
                    if (getUserType().getToken() != null) {
                        // A blank new contract opens FileEditingActivity with an empty fileId and
                        // type "新建".
                        Bundle bundle = new Bundle();
                        bundle.putString("fileId", "");
                        bundle.putString("cname", "新建空白合同");
                        bundle.putString("type", "新建");
                        startActivity(FileEditingActivity.class, bundle);
                    } else {
                        RxBus.getDefault().post(resultTokenExpiredBean);
                    }
                    break;
                //上传
                case "updateIt":
                    if (getUserType().getToken() != null) {
                        {
                            try {
                                // The picker activity is loaded by name, so this module holds no
                                // compile-time reference to it. If the class is absent at runtime,
                                // the exception is printed and nothing opens. openFile1 and
                                // openFile2 do the same.
                                Class<?> clazz = Class.forName("com.example.module_provider.activity.PDFSearchActivity");
                                Intent intent = new Intent(getActivity(), clazz);
                                intentActivityResultLauncher.launch(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        RxBus.getDefault().post(resultTokenExpiredBean);
                    }
                    break;
                //拍照
                case "cameraIt":

                    if (getUserType().getToken() != null) {
                        handler.sendEmptyMessage(1);
                    } else {
                        RxBus.getDefault().post(resultTokenExpiredBean);
                    }

                    break;
                //图片
                case "pictureIt":

                    if (getUserType().getToken() != null) {
                        handler.sendEmptyMessage(2);
                    } else {
                        RxBus.getDefault().post(resultTokenExpiredBean);
                    }

                    break;

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //dialog弹出框
    private void   buttomShow() {
        // Builds the account picker with one row per entry of viewModel.getUserlist(). A
        // create-enterprise entry at the top needs real-name data, otherwise it falls back to
        // gotoReal; in both cases the sheet then closes.
        if(bottomDialog == null) {
            bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.top_item_dialog, null);
        bottomDialog.setContentView(contentView);
        ObservableList<CompanyOrPeoBean.ListDTO> userlist = viewModel.getUserlist();
        TextView cjqy = (TextView)contentView.findViewById(R.id.cjqy);
        cjqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getUser().getUser().getRealName()!=null &&getUser().getUser().getIdNumber()!=null) {
                    ARouter.getInstance().build("/My/CreateabusinessActivity")
                            .withString("type", "创建")
                            .withString("id", "").navigation();
                }else{
                    gotoReal();
                }
                bottomDialog.dismiss();
            }
        });
        LinearLayout group = (LinearLayout)contentView.findViewById(R.id.group);
        group.removeAllViews();
        for (int i = 0; i < userlist.size(); i++) {
            View bview = LayoutInflater.from(contentView.getContext()).inflate(R.layout.top_item_dialog_item, group, false);
            ViewGroup.LayoutParams lp1=bview.getLayoutParams();
            // Each row is forced to the full screen width in pixels, for example 1080 on a
            // 1080-pixel-wide screen.
            lp1.width = requireActivity().getResources().getDisplayMetrics().widthPixels;
            bview.setLayoutParams(lp1);
            TextView textNum = (TextView)bview.findViewById(R.id.textNum);
            TextView title_item = (TextView)bview.findViewById(R.id.title_item);
            TextView content_item = (TextView)bview.findViewById(R.id.content_item);
            CheckBox btn =(CheckBox)bview.findViewById(R.id.btn);
            // A row without an enterprise gets an empty title and no click handler.
            if(userlist.get(i).getEnterprise()!=null){
                title_item.setText(""+userlist.get(i).getEnterprise().getName());
                // A prohibitStatus of 1 overrides the verification label. Otherwise the label
                // follows verifyStatus, and any value other than the four listed is shown as
                // "【审核失败】".
                if(userlist.get(i).getProhibitStatus() ==1){
                    content_item.setText("【已禁用】");
                }else {
                    if("审核通过".equals(userlist.get(i).getEnterprise().getVerifyStatus())){
                        content_item.setText("【" + getString(R.string.str_contract_t132) + "】");
                    }else if("审核中".equals(userlist.get(i).getEnterprise().getVerifyStatus())){
                            content_item.setText("【" + getString(R.string.str_message_t19) + "】");
                    }else if("已实名".equals(userlist.get(i).getEnterprise().getVerifyStatus())){
                            content_item.setText("【" + getString(R.string.str_home_t130) + "】");
                    }else if("未实名".equals(userlist.get(i).getEnterprise().getVerifyStatus())){
                        content_item.setText("【" + getString(R.string.str_home_t131) + "】");
                    }else {
                        content_item.setText("【审核失败】");
                    }
                }
                // The tag holds the row's userEnterpriseId, and the click handler compares tags to
                // decide which row ends up checked.
                btn.setTag( userlist.get(i).getUserEnterpriseId());
                // Unread badge: zero or less hides it, 1 to 99 prints the number, and anything
                // higher prints "99+". So 7 shows "7" and 150 shows "99+".
                if(userlist.get(i).getCountNotRead()>0){
                    textNum.setVisibility(View.VISIBLE);
                    if(userlist.get(i).getCountNotRead()>99){
                        textNum.setText("99+");
                    }else{
                        textNum.setText(""+userlist.get(i).getCountNotRead());
                    }
                }else{
                    textNum.setVisibility(View.GONE);
                }
                // The row at the remembered index starts checked and also writes its name into the
                // view model and the title text.
                if(i == getUserType().getCpyposition()){
                    btn.setChecked(true);
                    viewModel.getChange().set(""+userlist.get(i).getEnterprise().getName());
                    binding.companyText.setText(""+userlist.get(i).getEnterprise().getName());
                }
                // The checkbox id becomes the row index, and the click handler uses btn.getId() to
                // find the row in userlist.
                btn.setId(i);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows marked disabled, "审核中" or "审核失败" refuse the selection and uncheck
                        // themselves; the last two also close the sheet.
                        if(userlist.get(btn.getId()).getProhibitStatus() ==1){
                            ToastUtils2.showShort("当前选择账户已被禁用，无法进行操作");
                            btn.setChecked(false);
                        }else {
                            if ("审核中".equals(userlist.get(btn.getId()).getEnterprise().getVerifyStatus())) {
                                ToastUtils2.showShort(getString(R.string.str_message_t19));
                                btn.setChecked(false);
                                bottomDialog.dismiss();
                            } else {
                                if ("审核失败".equals(userlist.get(btn.getId()).getEnterprise().getVerifyStatus())) {
                                    ToastUtils2.showShort("审核失败");
                                    btn.setChecked(false);
                                    bottomDialog.dismiss();
                                } else {
                                    boolean checked = btn.isChecked();
                                    // A newly checked row becomes the only checked one. Each row's
                                    // checkbox, taken as child index 4 of its RelativeLayout root,
                                    // is set by comparing tags, so the row layout must keep that
                                    // shape. The matching row's index, id and name are staged in
                                    // the view model before toggleLogin.
                                    if (checked) {
                                        newId = btn.getTag().toString();
                                        int childCount = group.getChildCount();
                                        for (int i = 0; i < childCount; i++) {
                                            RelativeLayout childAt1 = (RelativeLayout) group.getChildAt(i);
                                            CheckBox childAt = (CheckBox) childAt1.getChildAt(4);
                                            String tag = childAt.getTag().toString();
                                            if (newId == tag) {
                                                childAt.setChecked(true);
                                                viewModel.getCpyposition().set(i);
                                                viewModel.getCpid().set(newId);
                                                viewModel.getChange().set("" + userlist.get(i).getEnterprise().getName());
                                            } else {
                                                childAt.setChecked(false);
                                            }
                                        }
                                        viewModel.toggleLogin();
                                        bottomDialog.dismiss();
                                    } else {
                                        // Tapping the row that is already checked would uncheck
                                        // it; checking it again keeps exactly one row selected.
                                        btn.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                });
            }else {
                title_item.setText("");
            }
            group.addView(bview);
        }
        // Anchors the sheet to the bottom with wrap-content height, the full display width and the
        // bottom animation, then tries to give its status bar a white colour.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        lp.width = getDisplay(getActivity()).getWidth();
        lp.gravity = Gravity.BOTTOM;
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.getWindow().setAttributes(lp);
        setWindowStatusBarColor(bottomDialog,Color.WHITE);
        // Any exception thrown while showing is swallowed, and the sheet just does not appear.
        try{
            bottomDialog.show();
        }catch(Exception e){
        }
    }

    /**
     * From API 30 the display comes from Context.getDisplay(); earlier versions use
     * WindowManager.getDefaultDisplay(), which API 30 deprecates. Callers here pass the activity,
     * which has a display.
     */
    public static Display getDisplay(Context context) {
        Display display;
        if (Build.VERSION.SDK_INT >= 30) {
            display = getDisplayApiR(context);
        } else {
            display = getDisplayApiL(context);
        }
        return display;
    }

    @SuppressWarnings("deprecation")
    private static Display getDisplayApiL(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    @RequiresApi(30)
    private static Display getDisplayApiR(Context context) {
        return context.getDisplay();
    }

    /**
     * Prompts the user to complete real-name certification. Confirm opens the certification route,
     * and cancel only closes the dialog.
     */
    private void gotoReal() {
        final ImageInputDialog confirmDialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
        confirmDialog.setTitle(getString(R.string.str_toast_t7));
        confirmDialog.setMessage(getString(R.string.str_dialog_t6));
        confirmDialog.setYesOnclickListener(getString(R.string.str_dialog_t7), new ImageInputDialog.e() {
            @Override
            public void onYesOnclick() {
                ARouter.getInstance().build("/My/CertificationActivity").navigation();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
            @Override
            public void onNoClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so the bus handlers stop before the binding's views are torn down.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible with a user and an inner user record. It
        // re-enables uploads and reloads history when logged in. User info is fetched only while
        // the title is still empty, that is, before any account name has been shown.
        if (!hidden) {
            if(getUser()!=null) {
                if(getUser().getUser()==null)return;
                viewModel.isOnClick().set(true);
                if (getUserType().getToken() != null) {
                    viewModel.findContractHistoryNote(true);
                }
                if (getUserType().getToken() != null && binding.companyText.getText().toString().length() <= 0) {
                    viewModel.findUserInfoById(false);
                }
            }
        }
    }

    /**
     * With a user and a view model, refreshes the greeting, re-enables uploads and always fetches
     * user info. History is reloaded only when canrequest and a token are both present. With no
     * user, the screen is reset to the logged-out state.
     */
    public void setCanrequest(boolean canrequest) {
        if(getUser()!=null) {
            if (viewModel == null) {
                return;
            }
            if( getUser().getUser()==null){
                return;
            }
            if(getUserType().getToken() != null) {
                if( getUser().getUser().getRealName() != null) {
                    binding.greetingText.setText("Hi," + getUser().getUser().getRealName());
                }else{
                    binding.greetingText.setText("Hi," + getUser().getUser().getNickname());
                }
            }

            viewModel.isOnClick().set(true);
            viewModel.findUserInfoById(false);
            if (canrequest && getUserType().getToken() != null) {
                viewModel.findContractHistoryNote(true);
            }
        }else{
            // Logged-out reset: default greeting and title, refresh disabled, list cleared, red
            // dot off, getMomessageBtnVisibility shown and getHavingBtnVisibility hidden. This
            // matches setUpdate(false).
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            binding.greetingText.setText(getString(R.string.str_home_t44));
            binding.companyText.setText(getString(R.string.str_home_t121));
            binding.refreshLayout.setEnabled(false);
            if(viewModel==null)return;
            if(viewModel.getObservableList()!=null){
                viewModel.getObservableList().clear();
            }
            viewModel.getRedRadio().set(false);
            viewModel.getMomessageBtnVisibility().set(View.VISIBLE);
            viewModel.getHavingBtnVisibility().set(View.GONE);
        }
    }

    @Override
    public HomeViewModel initViewModel() {
        // The view model is scoped to this fragment and built by the application-wide factory, so
        // it survives configuration changes but not the fragment itself.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(HomeViewModel.class);
    }

    /**
     * Needs a user and a view model. It reloads the token user and the user info, and reloads
     * history only when logged in.
     */
    public void connectionNetWorkInterface() {
        if(getUser()!=null) {
            if (viewModel == null) {
                return;
            }
            viewModel.getUserByToken();
            viewModel.findUserInfoById(true);
            if (getUserType().getToken() != null) {
                viewModel.findContractHistoryNote(true);
            }
        }
    }

    /**
     * For code "90003" the bean carries the target account: its position, its id in getMessage()
     * and its name. These are staged as a picker selection would stage them, then toggleLogin
     * switches.
     */
    private void handleUserUpdate(UpdateUserBean code) throws Exception {
        if(("90003").equals(code.getCode())){
            viewModel.getCpyposition().set(code.getPosition());
            viewModel.getCpid().set(code.getMessage());
            viewModel.getChange().set(""+code.getName());
            viewModel.toggleLogin();
        }
    }

    /**
     * Only "80007" reloads the home function list; every other code, including "60000" posted by
     * this class, is ignored here.
     */
    private void handleFunctionListRefresh(ResultTokenExpiredBean code) throws Exception {
        if(("80007").equals(code.getCode())){
            viewModel.findHomePageFunctionList();
        }
    }

    //跳转到教程
    private kotlin.Unit openTeach(){
        //判断用户是否已登陆
        if(getUser()==null)return null;
        // Same choice as initData: "个人" without an enterprise id and "企业" with one. null is
        // returned on every path, including when no user is logged in.
        if (getUser().getUserEnterpriseId() == null) {
            viewModel.getTeach("个人", getActivity());
        } else {
            viewModel.getTeach("企业", getActivity());
        }
        return null;
    }

    /**
     * A false value does nothing. Accounts with a non-empty enterprise id get the t147 label, and
     * confirming opens VipActivity. Others get t146, and confirming only closes.
     */
    private void showVipDialog(Boolean s) {
        if (s) {
            final ImageInputDialog confirmDialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
            confirmDialog.setTitle(getString(R.string.str_toast_t7));
            confirmDialog.setMessage(getString(R.string.str_home_t145));
            confirmDialog.setYesOnclickListener(getUser().getUserEnterpriseId() != null && getUser().getUserEnterpriseId().length() > 0 ? getString(R.string.str_home_t147) : getString(R.string.str_home_t146), new ImageInputDialog.e() {
                @Override
                public void onYesOnclick() {
                    if (getUser().getUserEnterpriseId() != null && getUser().getUserEnterpriseId().length() > 0) {
                        ARouter.getInstance().build("/My/VipActivity").navigation();
                    }
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                @Override
                public void onNoClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Requests all-files access through XXPermissions with unchecked(). A permanent denial shows
     * t38, a plain denial t37 and a partial grant t12. A full grant opens the picker through the
     * first launcher.
     */
    private void openFile1() {
        XXPermissions.with(getContext())
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> notGrantedPermissions, boolean containsNeverAskPermission) {
                        if (containsNeverAskPermission) {
                            ToastUtils2.showShort(R.string.str_toast_t38);
                        } else {
                            ToastUtils2.showShort(R.string.str_toast_t37);
                        }
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                        if (!isAllGranted) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12));
                            return;
                        }

                        try {
                            Class<?> clazz = Class.forName("com.example.module_provider.activity.PDFSearchActivity");
                            Intent intent = new Intent(getActivity(), clazz);
                            intentActivityResultLauncher.launch(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as openFile1, but for the storage permission group used on API 29 and below.
     */
    private void openFile2() {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> notGrantedPermissions, boolean containsNeverAskPermission) {
                        if (containsNeverAskPermission) {
                            ToastUtils2.showShort(R.string.str_toast_t38);
                        } else {
                            ToastUtils2.showShort(R.string.str_toast_t37);
                        }
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                        if (!isAllGranted) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12));
                            return;
                        }
                        try {
                            Class<?> clazz = Class.forName("com.example.module_provider.activity.PDFSearchActivity");
                            Intent intent = new Intent(getActivity(), clazz);
                            intentActivityResultLauncher.launch(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A null list leaves the title untouched. Otherwise the title is shown and enabled, refresh is
     * enabled, and the text is the name at the remembered index when in range, else t121. With 3
     * entries, index 1 shows the second name and index 3 shows t121.
     */
    private void updateCompanyName(ObservableList list1) {
        if (list1 != null) {
            binding.companyText.setVisibility(View.VISIBLE);
            binding.companyText.setEnabled(true);
            if (list1.size() > 0) {
                if(list1.size() > getUserType().getCpyposition()) {
                    binding.companyText.setText("" + ((CompanyOrPeoBean.ListDTO) list1.get(getUserType().getCpyposition())).getEnterprise().getName());
                }else{
                    binding.companyText.setText(getString(R.string.str_home_t121));
                }
            } else {
                binding.companyText.setText(getString(R.string.str_home_t121));
            }
            binding.refreshLayout.setEnabled(true);
        }
    }

    /**
     * Opens the system application-details settings page for the package name given, or simply
     * closes the dialog on cancel.
     */
    private void prdialog() {
        final ImageInputDialog prdialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
        prdialog.setTitle(getString(R.string.str_toast_t7));
        prdialog.setMessage(getString(R.string.str_toast_t42));
        prdialog.setYesOnclickListener(getString(R.string.str_string_t22), new ImageInputDialog.e() {
            @Override
            public void onYesOnclick() {
                Uri packageURI = Uri.parse("package:" + "com.example.signapp");
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                prdialog.dismiss();
            }
        });
        prdialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
            @Override
            public void onNoClick() {
                prdialog.dismiss();
            }
        });
        prdialog.show();
    }

    /**
     * On success, the values staged by the picker or handleUserUpdate are copied into
     * getUserType(), so later buttomShow and updateCompanyName calls start from the new account.
     * Failure shows t149 and keeps the stored selection.
     */
    private void handleChangeResult(Boolean aBoolean) {
        if (aBoolean) {
            binding.companyText.setText("" + viewModel.getChange().get());
            getUserType().setCpyposition(viewModel.getCpyposition().get());
            getUserType().setCpyid(viewModel.getCpid().get());
        } else {
            ToastUtils2.showShort(R.string.str_home_t149);
        }
    }


    private void scanConfig(int type,KeyBean xg,String order) {
        String uId=xg.getuId();
        // Type 0 needs a non-empty order. The order is stored as uid for the getScanPc observer,
        // and then scannedCode reports it.
        if (type == 0) {
            if(order==null){
                ToastUtils2.showShort(R.string.str_home_t139);
            }else{
                if(order.length()>0) {
                    viewModel.getUid().set(order);
                    viewModel.scannedCode(order);
                }else{
                    ToastUtils2.showShort(R.string.str_home_t139);
                }
            }
        } else if (type == 1) {
            // Type 1 shows a contact card with photo, nickname and phone; confirm adds the scanned
            // uId as a contact.
            String image = xg.getPhoto();
            String name = xg.getNickName();
            String phone = xg.getPhone();
            final FriendDialog dialog=new FriendDialog(getContext(),R.style.MyDialog);
            dialog.setTitle(getString(R.string.str_home_t140));
            dialog.setNameStr(name);
            dialog.setPhoneStr(phone);
            dialog.setMessageImage(image);
            dialog.setYesOnclickListener(getString(R.string.str_home_t38),()->{
                addLinkman(uId,dialog);
            });
            dialog.setNoOnclickListener(getString(R.string.str_dialog_t4), ()->{
                dialog.dismiss();
            });
            dialog.show();
        } else if (type == 2) {
            // Type 2 reports the scan through scannedCode2 before the user decides, then asks
            // whether to join the named company.
            viewModel.scannedCode2(order);
            String company = xg.getCompany();
            ImageInputDialog imageInputDialog=new ImageInputDialog(getContext(),R.style.MyDialog);
            imageInputDialog.setTitle(getString(R.string.str_toast_t7));
            imageInputDialog.setMessage(String.format(getString(R.string.str_contract_t146), company+""));
            imageInputDialog.setYesOnclickListener(getString(R.string.str_contract_t147), ()->{
                joinEnterpriseByScan(order,xg,imageInputDialog);
            });
            imageInputDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), ()->{
                imageInputDialog.dismiss();
            });
            imageInputDialog.show();
        }else if (type == 3) {
            long time = xg.getDate();
            long currentTimeMillis = System.currentTimeMillis();
            // The bean must be less than 1000*60*60*24 = 86,400,000 ms (24 hours) old. A bean
            // dated 90,000,000 ms ago shows t141; one dated 3,600,000 ms ago opens the sign
            // dialog.
            if((currentTimeMillis-time)>(1000L*60*60*24)){
                ToastUtils2.showShort(R.string.str_home_t141);
            }else {
                String name = xg.getRealName();
                String company = xg.getCompany();
                String contractName = xg.getContractName();
                final ContractDialog dialog1 = new ContractDialog(getContext(), R.style.MyDialog);
                dialog1.setTitle(getString(R.string.str_home_t142));
                dialog1.setMessage(contractName, name, company);
                dialog1.setYesOnclickListener(getString(R.string.str_home_t143), () -> {
                    confirmSignMember1(xg, company, contractName, dialog1);
                });
                dialog1.setNoOnclickListener(getString(R.string.str_dialog_t4), () -> {
                    dialog1.dismiss();
                });
                dialog1.show();
            }
        }else if (type == 4) {
            // Type 4 passes the whole bean to the view model together with the order.
            viewModel.scannedCode4(order,xg);
        } else if (type == 5) {
            // Licence initialisation runs first, then its success flag is read. On failure,
            // initialisation is called again and t44 is shown.
            viewModel.initLicense();
            if(viewModel.getMIsInitSuccess().get()) {
                viewModel.scannedCode2(order);
                viewModel.initList();
                ScanResultDialog dialog2 = new ScanResultDialog(getActivity(), getContext(), xg);
                dialog2.show();
            }else {
                viewModel.initLicense();
                ToastUtils2.showShort(R.string.str_toast_t44);
            }
        }else if (type == 6) {
            // Type 6 is reported first. The bean must be at most 3,600,000 ms (one hour) old, and
            // only a uId equal to the current personal user id opens the handwritten signature
            // screen.
            viewModel.scannedCode2(order);
            long time = xg.getDate();
            long currentTimeMillis = System.currentTimeMillis();
            if((currentTimeMillis-time)>(1000L*60*60)){
                ToastUtils2.showShort(R.string.str_home_t141);
            }else if(getUser().getUser().getId().equals(xg.getuId())){
                ARouter.getInstance().build("/My/HandwrittenSignatureActivity")
                        .withString("uId",xg.getuId())
                        .navigation();
            }else{
                ToastUtils2.showShort(R.string.str_other_t88);
            }
        } else if (type == 7) {
            // The invitation code is decrypted with ScanDecrypt into a SevenBean. It counts only
            // strictly between the start and end times, so a time equal to either bound shows
            // t141.
            SevenBean sevenBean = new Gson().fromJson(CryptoUtil.ScanDecrypt(xg.getInvitationCode()), SevenBean.class);
            LogUtils.e("HomeFragment："+ sevenBean.toString());
            long currentTimeMillis = System.currentTimeMillis();
            if(sevenBean.getStartDate()<currentTimeMillis && currentTimeMillis< sevenBean.getEndDate()){
                viewModel.inviteEnterprise(sevenBean.getInvitationCode());
            }else{
                ToastUtils2.showShort(R.string.str_home_t141);
            }
        } else if (type == 8) {
            // Type 8 allows 1000*60*5 = 300,000 ms. A bean dated 299,000 ms ago passes the time
            // check, and one dated 301,000 ms ago shows t141.
            viewModel.initLicense();
            String id1;
            long time = xg.getDate();
            long currentTimeMillis = System.currentTimeMillis();
            if((currentTimeMillis-time)>(1000L*60*5)){
                ToastUtils2.showShort(R.string.str_home_t141);
            }else if (viewModel.getMIsInitSuccess().get()) {
                // The stored operatorId is used only when there is no user. Otherwise the
                // enterprise id is used when non-empty, else the personal id. On a match the bean
                // is saved as JSON with setPcFace before PcFaceViewActivity opens; on a mismatch
                // t87 is shown and the account picker reopens when logged in.
                id1 = getUserType().getOperatorId();
                if(getUser()!=null) {
                    if (getUser().getUserEnterpriseId() != null && getUser().getUserEnterpriseId().length() > 0) {
                        id1 = getUser().getUserEnterpriseId();
                    }else{
                        id1=  getUser().getUser().getId();
                    }
                }
                LogUtils.e("======"+xg.getuId()+"|"+id1);
                if(xg.getuId().equals(id1)){
                    getUserType().setPcFace(new Gson().toJson(xg));
                    viewModel.initList();
                    startActivity(new Intent(getActivity(), PcFaceViewActivity.class));
                }else{
                    ToastUtils2.showShort(R.string.str_other_t87);
                    if (getUserType().getToken() != null) {
                        buttomShow();
                    } else {
                        RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
                    }
                }
            } else {
                viewModel.initLicense();
                ToastUtils2.showShort(R.string.str_toast_t44);
            }
        }
    }


    /**
     * 设置手机状态栏颜色
     */
    public static void setWindowStatusBarColor(Dialog dialog, int colorResId) {
        // From Lollipop, the dialog window is flagged to draw system bar backgrounds, colorResId
        // is resolved as a colour resource, and the status bar is set to it. Any exception is
        // printed and the window is left as it was.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = dialog.getContext().getResources().getColor(colorResId);
                window.setStatusBarColor(color);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    private void showCancellationDialog(String s) {
        // submitEnabled guards against a second dialog opening while one is pending. It is cleared
        // on open, and within this file only the cancel button sets it back to true.
        if(viewModel.submitEnabled.get()==false){
            return;
        }
        viewModel.submitEnabled.set(false);
        final RejectDialog dialog1=new RejectDialog(getActivity(),R.style.MyDialog);
        dialog1.setTitle(getString(R.string.str_home_t150));
        dialog1.setCancelable(false);
        dialog1.setMessageHint(getString(R.string.str_home_t151));
        dialog1.setEdit(true);
        dialog1.onYesOnclickEditListener(getString(R.string.str_home_t90), new RejectDialog.d() {
            @Override
            public void onYesOnclick(String inputContent) {
                // An empty reason shows t151 and keeps the dialog open, since it cannot be
                // cancelled by tapping outside.
                if(inputContent.length()>0) {
                    viewModel.saveAsContractCancellationStatement(s, "" + inputContent);
                    dialog1.dismiss();
                }else{
                    ToastUtils2.showShort(getString(R.string.str_home_t151));
                }
            }
        });
        dialog1.setNoOnclickListener(getString(R.string.str_dialog_t4), new RejectDialog.c() {
            @Override
            public void onNoClick() {
                viewModel.submitEnabled.set(true);
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Formats epoch milliseconds in the device time zone; SimpleDateFormat.format accepts a Number
     * as milliseconds. null gives "". timesMooth and timesYear work the same way with "MM" and
     * "yyyy".
     */
    private String  timesDay(Long sdf){
        if(sdf !=null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
            return  simpleDateFormat.format(sdf);
        }else {
            return "";
        }
    }

    private String  timesMooth(Long sdf){
        if(sdf !=null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
            return  simpleDateFormat.format(sdf);
        }else {
            return "";
        }
    }

    private String  timesYear(Long sdf){
        if(sdf !=null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            return  simpleDateFormat.format(sdf);
        }else {
            return "";
        }
    }

   private void  toCusomize(){
       // Requests the camera permission with unchecked(). A permanent denial shows t27 and opens
       // the XXPermissions settings page, a plain denial shows t28, and a partial grant shows t12.
       XXPermissions.with(this)
               .permission(Manifest.permission.CAMERA)
               .unchecked()
               .request(new OnPermissionCallback() {
                   @Override
                   public void onDenied(List<String> notGrantedPermissions, boolean containsNeverAskPermission) {
                       if (containsNeverAskPermission) {
                           ToastUtils2.showShort(R.string.str_toast_t27);
                           XXPermissions.startPermissionActivity(getContext(), notGrantedPermissions);
                       } else {
                           ToastUtils2.showShort(R.string.str_toast_t28);
                       }
                   }
                   @Override
                   public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                       if (!isAllGranted) {
                           ToastUtils2.showShort(getString(R.string.str_toast_t12));
                           return;
                       }
                       // The scan size is the content layout's width minus 200 pixels, so a
                       // 1080-pixel layout gives 880. The scanner starts MyScan2Activity through
                       // the second launcher, and its result reaches handleScanResult.
                       int w1 = binding.contentLayout.getWidth() ;
                       ScanCodeConfig.create(getActivity(),HomeFragment.this)
                               .setStyle(1003)
                               .setPlayAudio(false)
                               .setLimitRect(true)
                               .setScanSize(w1-200, 0, 0)
                               .setShowFrame(true)
                               .setFrameColor(R.color.white)
                               .setFrameRaduis(2)
                               .setFrameWith(4)
                               .setFrameLenth(15)
                               .setShowShadow(true)
                               .setShaowColor(R.color.black_tran30)
                               .setScanMode(1)
                               .setScanDuration(3000)
                               .setScanBitmapId(R.drawable.scan_wechatline)
                               .buidler()
                               .start(intentActivityResultLauncher2, MyScan2Activity.class);
                   }
               });
    }

    //拒绝协商合同
    private void showOperatorNotAgreeDialog(String s) {
        // Remembers the contract id in itemId for the third launcher, then asks for confirmation
        // in a dialog that cannot be dismissed from outside. Confirm sends isAgree false, with the
        // enterprise id as operator when set, else the personal id.
        if(s!=null) {
            itemId=s;
            final ImageInputDialog confirmDialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
            confirmDialog.setTitle(getString(R.string.str_toast_t7));
            confirmDialog.setMessage(getString(R.string.str_contract_t117));
            confirmDialog.setCancelable(false);
            confirmDialog.setYesOnclickListener(getString(R.string.str_message_t8), new ImageInputDialog.e() {
                @Override
                public void onYesOnclick() {
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("contractId",""+itemId);
                    if(getUser().getUserEnterpriseId()!=null){
                        map.put("operatorId",""+getUser().getUserEnterpriseId());
                    }else{
                        map.put("operatorId",""+getUser().getUser().getId());
                    }
                    map.put("isAgree",false);
                    viewModel.operatorNotAgree(map);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                @Override
                public void onNoClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    //合同消息提醒
    private void showContractRemindDialog(TxBean setClock) {
        // Starts as a new-reminder dialog. A non-null TxBean switches it to edit mode with the
        // t192 title and prefills the content and date.
        final DateInputDialog dateInputDialog=new DateInputDialog(getActivity(),R.style.MyDialog);
        dateInputDialog.setTitle(getString(R.string.str_contract_t189));
        dateInputDialog.setCancelable(false);
        dateInputDialog.setEdit(true);
        dateInputDialog.setIsSet(true);
        if(setClock!=null){
            dateInputDialog.setTitle(getString(R.string.str_contract_t192));
            dateInputDialog.setIsSet(false);
            try {
                dateInputDialog.setData2(setClock.getContractRemind().getRemindContent());
                LogUtils.e("secondList", setClock.getContractRemind().getRemindDate());
                String sdf1= timesYear(setClock.getContractRemind().getRemindDate());
                String sdf2= timesMooth(setClock.getContractRemind().getRemindDate());
                String sdf3= timesDay(setClock.getContractRemind().getRemindDate());
                // The month is passed one lower than it is formatted, so "03" becomes 2. Any
                // failure in reading the stored reminder is swallowed, and the dialog keeps its
                // defaults.
                dateInputDialog.setData(Integer.parseInt(sdf1), Integer.parseInt(sdf2)-1,Integer.parseInt(sdf3));
            }catch (Exception e){

            }
        }
        dateInputDialog.onYesOnclickEditListener(getString(R.string.str_home_t90), new DateInputDialog.h() {
            @Override
            public void onYesOnclick(String inputContent, String dateStr) {
                // Empty content shows t193 and keeps the dialog open. Otherwise the reminder is
                // saved for the enterprise id, or the personal id when there is none, with an
                // empty contractId when no stored reminder exists and remindWay "0".
                if(inputContent.length()>0) {
                    String id = getUser().getUserEnterpriseId() == null ? getUser().getUser().getId() : getUser().getUserEnterpriseId();
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("remindName","合同消息提醒");
                    if(setClock!=null && setClock.getContractRemind()!=null) {
                        map.put("contractId", "" + setClock.getContractRemind().getContractId());
                    }else{
                        map.put("contractId", "");
                    }
                    map.put("userId",id);
                    map.put("remindDate",dateStr);
                    map.put("remindWay","0");
                    map.put("remindContent",inputContent);
                    viewModel.contractRemindServiceadd(map);
                    dateInputDialog.dismiss();
                }else{
                    ToastUtils2.showShort(getString(R.string.str_contract_t193));
                }
            }
        });
        dateInputDialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new DateInputDialog.g() {
            @Override
            public void onNoClick() {
                dateInputDialog.dismiss();
            }
        });
        dateInputDialog.show();
    }


    private void handleScanText(String s) {
        // A null string does nothing. Unless skipDecrypt is set, plain JSON is tried first and
        // CryptoUtil.Decrypt is used only when that parse throws. The order comes from scannedId,
        // which handleScanResult stored earlier.
        if(s!=null){
            KeyBean xg;
            if(AppConfig.skipDecrypt) {
                xg = new Gson().fromJson(s, KeyBean.class);
            }else{
                try {
                    xg = new Gson().fromJson(s, KeyBean.class);
                }catch(Exception e){
                    xg = new Gson().fromJson(CryptoUtil.Decrypt(s), KeyBean.class);
                }
            }
            scanConfig(xg.getType(), xg, viewModel.scannedId.get());
        }
    }

    public void funshowDialog(){
        // Requests fresh user info and opens the picker straight away, so the sheet draws whatever
        // list the view model holds at that moment.
        if (getUserType().getToken() != null) {
            viewModel.findUserInfoById(true);
            buttomShow();
        } else {
            RxBus.getDefault().post(new ResultTokenExpiredBean("60000", "去登录页面"));
        }
    }

    public void gotoPage(String str) {
        // Starts a new thread on every call, so the one-second sleep in dispatchAction never
        // blocks the main thread.
        new Thread(()-> {
                    dispatchAction(str);
        }).start();
    }

    public void setUpdate(boolean update) {
        // Only false does anything: it blocks uploads and applies the logged-out reset. Any
        // exception during the reset is swallowed.
        if(!update) {
            try {
                viewModel.isOnClick().set(false);
                if (viewModel.getObservableList() != null) {
                    viewModel.getObservableList().clear();
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                binding.greetingText.setText(getString(R.string.str_home_t44));
                binding.companyText.setText(getString(R.string.str_home_t121));
                binding.refreshLayout.setEnabled(false);
                viewModel.getRedRadio().set(false);
                viewModel.getMomessageBtnVisibility().set(View.VISIBLE);
                viewModel.getHavingBtnVisibility().set(View.GONE);
            }catch (Exception e){

            }
        }
    }

    public void setCanrequest2(boolean canrequest) {
        // Needs a view model. With a user record, it refreshes the greeting and shows t33 as the
        // title when logged in, re-enables uploads, reloads the token user and user info, and
        // reloads history when logged in. With a user but no record, the greeting becomes just
        // "Hi,". With no user, nothing changes.
        if(viewModel==null){
            return;
        }
        if(getUser()!=null){
            if(getUser().getUser()!=null) {
                if (getUserType().getToken() != null) {
                    if( getUser().getUser().getRealName() != null) {
                        binding.greetingText.setText("Hi," + getUser().getUser().getRealName());
                    }else{
                        binding.greetingText.setText("Hi," + getUser().getUser().getNickname());
                    }
                    binding.companyText.setText(getString(R.string.str_toast_t33));
                }
                viewModel.isOnClick().set(true);
                viewModel.getUserByToken();
                viewModel.findUserInfoById(true);
                if (getUserType().getToken() != null) {
                    viewModel.findContractHistoryNote(true);
                }
            }else{
                binding.greetingText.setText("Hi,");
            }
        }
    }

    public void xc() {
        PictureHelper pictureHelper = new PictureHelper();
        // Opens the image chooser, passing 9. A non-empty result is turned into a contract from
        // all picked images under the t15_1 name, and each image's paths and sizes are logged.
        // Cancel does nothing.
        pictureHelper.chooseImage(this,9,new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if(result.size()>0) {
                    viewModel.picturesGenerateContract(result,getString(R.string.str_string_t15_1));
                    for (int i = 0; i < result.size(); i++) {
                        LocalMedia media = result.get(i);
                        LogUtils.i("fanhuitupian", "文件名: " + media.getFileName());
                        LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed());
                        LogUtils.i("fanhuitupian", "压缩:" + media.getCompressPath());
                        LogUtils.i("fanhuitupian", "初始路径:" + media.getPath());
                        LogUtils.i("fanhuitupian", "绝对路径:" + media.getRealPath());
                        LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut());
                        LogUtils.i("fanhuitupian", "裁剪路径:" + media.getCutPath());
                        LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal());
                        LogUtils.i("fanhuitupian", "原图路径:" + media.getOriginalPath());
                        LogUtils.i("fanhuitupian", "沙盒路径:" + media.getSandboxPath());
                        LogUtils.i("fanhuitupian", "未知路径:" + media.getAvailablePath());
                        LogUtils.i("fanhuitupian", "水印路径:" + media.getWatermarkPath());
                        LogUtils.i("fanhuitupian", "视频缩略图:" + media.getVideoThumbnailPath());
                        LogUtils.i("fanhuitupian", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                        LogUtils.i("fanhuitupian", "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                        LogUtils.i("fanhuitupian", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                        LogUtils.i("fanhuitupian", "文件时长: " + media.getDuration());
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void xj() {
        PictureHelper pictureHelper = new PictureHelper();
        // Opens the camera. A non-empty result goes whole to picturesGenerateContract, and only
        // the first item is logged. Cancel does nothing.
        pictureHelper.openCamera(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if(result.size()>0) {
                    viewModel.picturesGenerateContract(result,getString(R.string.str_string_t15_1));
                    LocalMedia media = result.get(0);
                    LogUtils.i("fanhuitupian", "文件名: " + media.getFileName());
                    LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed());
                    LogUtils.i("fanhuitupian", "压缩:" + media.getCompressPath());
                    LogUtils.i("fanhuitupian", "初始路径:" + media.getPath());
                    LogUtils.i("fanhuitupian", "绝对路径:" + media.getRealPath());
                    LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut());
                    LogUtils.i("fanhuitupian", "裁剪路径:" + media.getCutPath());
                    LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal());
                    LogUtils.i("fanhuitupian", "原图路径:" + media.getOriginalPath());
                    LogUtils.i("fanhuitupian", "沙盒路径:" + media.getSandboxPath());
                    LogUtils.i("fanhuitupian", "未知路径:" + media.getAvailablePath());
                    LogUtils.i("fanhuitupian", "水印路径:" + media.getWatermarkPath());
                    LogUtils.i("fanhuitupian", "视频缩略图:" + media.getVideoThumbnailPath());
                    LogUtils.i("fanhuitupian", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                    LogUtils.i("fanhuitupian", "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                    LogUtils.i("fanhuitupian", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                    LogUtils.i("fanhuitupian", "文件时长: " + media.getDuration());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
