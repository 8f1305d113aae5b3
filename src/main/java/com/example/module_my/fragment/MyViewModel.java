/*
 * Holds the profile screen's observable state and click commands, and uses DataRepository to
 * reload the user and fetch tutorial videos. Fields are seeded from getUser() in the constructors,
 * recomputed by visible() from the user's auth string, enterprise id and real name, and
 * overwritten by MyFragment.setUpdate. Network calls go through addSubscribe and report back to
 * the fragment through the events in UiEvents instead of touching views. Most commands just start
 * an activity by class, or a screen by ARouter path.
 */
package com.example.module_my.fragment;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_my.R;
import com.example.module_my.activity.AboutUsActivity;
import com.example.module_my.activity.CertificationInformationActivity;
import com.example.module_my.activity.ContactManagementActivity;
import com.example.module_my.activity.ContractRemindersActivity;
import com.example.module_my.activity.DraftActivity;
import com.example.module_my.activity.FeedbackActivity;
import com.example.module_my.activity.VipActivity;
import com.example.module_my.activity.business.CompanyDetailsActivity;
import com.example.module_my.activity.certification.CertificationActivity;
import com.example.module_my.activity.seal.SealManagementActivity;
import com.example.module_my.activity.user.UserSetActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.MessageRedRadioBean;
import me.goldze.mvvmhabit.bean.TeachVideoBean;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.CacheManager;
import unnamed.DataRepository;
import unnamed.RxBus;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

public class MyViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> avatarUrl;
    public ObservableField<String> nickName;
    public ObservableField<String> realName;
    public ObservableField<String> mobile;
    public ObservableField<String> email;
    public ObservableField<String> token;
    public ObservableField<String> authButtonText;
    public ObservableField<String> enterpriseButtonText;
    public ObservableField<String> comboSurplusText;
    public ObservableField<Boolean> authed;
    /**
     * These hold View.VISIBLE or View.GONE so they can bind directly to a view's visibility.
     */
    public ObservableField<Integer> authSectionVisibility;
    public ObservableField<Integer> enterpriseVisibility;
    public ObservableField<Integer> personalStyleVisibility;

    /**
     * Package-private: loadTutorialVideos sets it, and MyFragment reads it when building the
     * tutorial dialog.
     */
    ObservableField<String> videoUri;
    /**
     * The labels start empty and are filled from string resources only by the two-argument
     * constructor. visible() copies them into enterpriseButtonText and authButtonText, so with the
     * one-argument constructor those texts become empty once visible() runs.
     */
    String personalLabel;
    String enterpriseLabel;
    String verifiedLabel;
    String unverifiedLabel;

    /**
     * Events observed by MyFragment: loginEvent after each successful user reload, and
     * tutorialEvent carrying the loaded video list.
     */
    class UiEvents {
        SingleLiveEvent<Boolean> loginEvent = new SingleLiveEvent<>();
        SingleLiveEvent<ArrayList<TeachVideoBean.ListDTO>> tutorialEvent = new SingleLiveEvent<>();
    }

    UiEvents events;

    public MyViewModel(@NonNull Application application) {
        // When a user exists, its inner user must be non-null. getUserType() must be non-null in
        // every case because its token is read unconditionally. The labels stay empty here and
        // visible() is not called.
        super(application);
        avatarUrl = new ObservableField<>(getUser() == null ? null : getUser().getUser().getPhoto());
        nickName = new ObservableField<>(getUser() == null ? null : getUser().getUser().getNickname());
        realName = new ObservableField<>();
        mobile = new ObservableField<>(getUser() == null ? "" : getUser().getUser().getMobile());
        email = new ObservableField<>(getUser() == null ? "" : getUser().getUser().getEmail());
        token = new ObservableField<>(getUserType().getToken() == null ? "" : getUserType().getToken());
        authButtonText = new ObservableField<>("账户认证");
        enterpriseButtonText = new ObservableField<>("企业详情");
        comboSurplusText = new ObservableField<>("");
        authed = new ObservableField<>(true);
        authSectionVisibility = new ObservableField<>(View.GONE);
        enterpriseVisibility = new ObservableField<>(View.GONE);
        personalStyleVisibility = new ObservableField<>(View.GONE);
        videoUri = new ObservableField<>("");
        personalLabel = "";
        enterpriseLabel = "";
        verifiedLabel = "";
        unverifiedLabel = "";
        events = new UiEvents();
    }

    public MyViewModel(@NonNull Application application, DataRepository model) {
        // Seeds the same fields as the other constructor, then loads the labels and runs
        // visible(). The labels are loaded first because visible() writes them into the button
        // texts.
        super(application, model);
        avatarUrl = new ObservableField<>(getUser() == null ? null : getUser().getUser().getPhoto());
        nickName = new ObservableField<>(getUser() == null ? null : getUser().getUser().getNickname());
        realName = new ObservableField<>();
        mobile = new ObservableField<>(getUser() == null ? "" : getUser().getUser().getMobile());
        email = new ObservableField<>(getUser() == null ? "" : getUser().getUser().getEmail());
        token = new ObservableField<>(getUserType().getToken() == null ? "" : getUserType().getToken());
        authButtonText = new ObservableField<>("账户认证");
        enterpriseButtonText = new ObservableField<>("企业详情");
        comboSurplusText = new ObservableField<>("");
        authed = new ObservableField<>(true);
        authSectionVisibility = new ObservableField<>(View.GONE);
        enterpriseVisibility = new ObservableField<>(View.GONE);
        personalStyleVisibility = new ObservableField<>(View.GONE);
        videoUri = new ObservableField<>("");
        personalLabel = "";
        enterpriseLabel = "";
        verifiedLabel = "";
        unverifiedLabel = "";
        events = new UiEvents();
        Drawable ic_bg_wd_top_roange = ContextCompat.getDrawable(application, R.drawable.ic_bg_wd_top_roange);
        Drawable ic_bg_wd_top = ContextCompat.getDrawable(application, R.drawable.ic_bg_wd_top);
        String realNameStr = null;
        if (getUser() != null) {
            // An empty real name becomes null, matching MyFragment.setUpdate.
            if (getUser().getUser().getRealName() != null && !"".equals(getUser().getUser().getRealName()))
                realNameStr = getUser().getUser().getRealName();
        }
        realName.set(realNameStr);
        avatarUrl.set(getUser() == null ? null : getUser().getUser().getPhoto());
        nickName.set(getUser() == null ? null : getUser().getUser().getNickname());
        // Without a user, mobile is set to null here, although the initializer above used an empty
        // string.
        mobile.set(getUser() == null ? null : getUser().getUser().getMobile());
        token.set(getUserType().getToken() == null ? "" : getUserType().getToken());


        // Null when there is no user; otherwise zero becomes "0" and other values become text
        // through concatenation.
        comboSurplusText.set(getUser() != null ? (getUser().getComboSurplus() == 0 ? "0" : getUser().getComboSurplus() + "") : null);
        personalLabel = application.getString(R.string.str_my_t72);
        enterpriseLabel = application.getString(R.string.str_my_t108);
        verifiedLabel=application.getString(R.string.str_my_t351);
        unverifiedLabel=application.getString(R.string.str_my_t353);
        visible();

    }

    public BindingCommand demoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            try {
                // The activity is looked up by name at run time; if the class is absent, the
                // exception is only printed and nothing opens.
                Class<?> plazaClass = Class.forName("com.goldze.mvvmhabit.ui.main.DemoActivity");
                startActivity(plazaClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    });

    //跳转认证
    public BindingCommand certificationCommand = new BindingCommand<>(() -> openCertification());

    //跳转企业详情
    public BindingCommand companyDetailsCommand = new BindingCommand<>(() -> openCompanyDetails());

    //跳转用户设置
    public BindingCommand userSetCommand = new BindingCommand<>(this::openUserSet);


    public BindingCommand templateToastCommand = new BindingCommand<>(() -> ToastUtils2.showShort(R.string.str_my_t163));

    //印章管理
    public BindingCommand sealCommand = new BindingCommand<>(this::openSealManagement);

    //通讯录
    public BindingCommand contactCommand = new BindingCommand<>(this::openContactManagement);

    //合同模板
    public BindingCommand templateCommand = new BindingCommand<>(() ->  ARouter.getInstance().build("/Home/TemplateManagementActivity").navigation());
    //合同草稿
    public BindingCommand draftCommand = new BindingCommand<>(this::openDraft);

    //合同提醒
    public BindingCommand contractCommand = new BindingCommand<>(this::openContractReminders);

    /**
     * Starts the tutorial load; the dialog opens later through tutorialEvent, and only if the
     * request and parsing succeed.
     */
    public BindingCommand tutorialCommand = new BindingCommand<>(this::onTutorialClick);


    public BindingCommand feedbackCommand = new BindingCommand<>(this::openFeedback);

    public BindingCommand aboutCommand = new BindingCommand<>(this::openAboutUs);

    public BindingCommand vipCommand = new BindingCommand<>(this::openVip);

    private void openContractReminders() {
        startActivity(ContractRemindersActivity.class);
    }

    private void onTutorialClick() {
        loadTutorialVideos();

    }


    private void openCertification() {
        // A non-null real name opens the certification information screen; null opens the
        // certification flow. Requires getUser() and its inner user to be non-null.
        if (getUser().getUser().getRealName() != null)
            startActivity(CertificationInformationActivity.class);
        else startActivity(CertificationActivity.class);
    }

    private void openCompanyDetails() {
        //企业详情
        startActivity(CompanyDetailsActivity.class);
    }


    private void openFeedback() {
        startActivity(FeedbackActivity.class);
    }

    private void openAboutUs() {
        startActivity(AboutUsActivity.class);
    }
    private void openVip() {
        startActivity(VipActivity.class);
    }

    private void openUserSet() {
        startActivity(UserSetActivity.class);
    }

    private void openSealManagement() {
        startActivity(SealManagementActivity.class);
    }

    private void openContactManagement() {
        startActivity(ContactManagementActivity.class);
    }

    private void openDraft() {
        startActivity(DraftActivity.class);
    }





    void loadTutorialVideos() {
        // Does nothing without a user. The request type is "1" when the user has no enterprise id
        // and "2" when it has one, and the map is passed through getAES before the call.
        if (getUser() == null) return;
        HashMap<String, String> map = new HashMap<>();


        if(getUser().getUserEnterpriseId()==null){
            map.put("type", "1");
        }else{
            map.put("type", "2");
        }
        // A progress dialog opens on subscribe and closes in both the success and error handlers.
        this.addSubscribe(this.model.findTutorialVideoList(getAES(map)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) {
                MyViewModel.this.showDialog();
            }
        }).subscribe(new Consumer<String>() {
            public void accept(String s) {
                MyViewModel.this.dismissDialog();
                try {
                    TeachVideoBean teachVideoBean = new Gson().fromJson(s, TeachVideoBean.class);
                    // videoUri is set before tutorialEvent fires so the observer, which reads
                    // videoUri, sees the uri that belongs to this list. A parse failure is
                    // swallowed, leaving both unchanged and opening no dialog.
                    videoUri.set(teachVideoBean.getUri());
                    events.tutorialEvent.setValue(teachVideoBean.getList());

                } catch (Exception ignored) {}

            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                MyViewModel.this.dismissDialog();
                // Shows the error message; the concatenation turns a null message into the text
                // "null".
                ToastUtils2.showShort( throwable.getMessage() + "");
            }
        }));
    }





    /**
     * Reloads the user from the server and saves the parsed UserData under the
     * "signaTureInformation" key. It then fires loginEvent, copies identity fields into
     * getUserType() and posts the unread count on RxBus; a failure only shows a toast.
     */
    void getUserByToken() {
        addSubscribe
                (model.getUserByToken().compose(RxTransformers.
                schedulersTransformer()).compose(RxTransformers
                .newExceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) {
            }
        }).subscribe(new Consumer<String>() {
            public void accept(String s) {

                UserData userData = new Gson().fromJson(s, UserData.class);
                CacheManager.INSTANCE.save(userData, "signaTureInformation");
                events.loginEvent.setValue(true);
                // cpyid and operatorId both use the enterprise id when present and fall back to
                // the personal user id when it is null.
                getUserType().setCpyid(userData.getUserEnterpriseId()==null?userData.getUser().getId():userData.getUserEnterpriseId());
                getUserType().setOperatorId(userData.getUserEnterpriseId()==null?userData.getUser().getId():userData.getUserEnterpriseId());
                getUserType().setRealname(userData.getUser().getRealName());
                getUserType().setIdcard(userData.getUser().getIdNumber());
                getUserType().setPhoto(userData.getUser().getPhoto());
                getUserType().setOpenFaceLogin(userData.getUser().isOpenFaceLogin());

                RxBus.getDefault().post(new       MessageRedRadioBean(userData.getNotReadInfo()));

            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                ToastUtils2.showShort(throwable.getMessage()+"");
            }
        })
        );
    }

    /**
     * Null returns the 未绑定 label, and any length other than 11 is returned unchanged.
     */
    public String phoneHide(String phone) {

        if (phone == null) {
            return "未绑定";
        }

        if (phone.isEmpty() || phone.length() != 11) {
            return phone;
        }

        // Keeps the first 3 and last 4 digits, so "12345678901" becomes "123****8901". An
        // 11-character value that is not all digits does not match and comes back unchanged.
        String result = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        return result;

    }

    public void visible() {
        // With an auth string: authed is true, personal style is shown, the enterprise label is
        // used if auth contains "1" (else the personal label), and the auth section shows if auth
        // contains "0" or "1". Without one: the section is hidden, authed is false, and personal
        // style shows unless comboPersonalStyle is 0. Example: auth "0" and no enterprise id give
        // the personal label, a visible auth section and a visible enterprise entry.
        if(getUser()==null)return;
        if(getUser().getAuth()!=null){
            authed.set(true);
            personalStyleVisibility.set(View.VISIBLE);
            if(getUser().getAuth().contains("1")){
                enterpriseButtonText.set(enterpriseLabel);
            }else {
                enterpriseButtonText.set(personalLabel);
            }
            if (getUser().getAuth().contains("0") || getUser().getAuth().contains("1")) {
                authSectionVisibility.set(View.VISIBLE);
            }else {
                authSectionVisibility.set(View.GONE);
            }
        }else{
            authSectionVisibility.set(View.GONE);
            authed.set(false);
            if(getUser().getComboPersonalStyle()==0){
                personalStyleVisibility.set(View.GONE);
            }else{
                personalStyleVisibility.set(View.VISIBLE);
            }
        }
        // Only a null real name selects the unverified label.
        if(getUser().getUser().getRealName()!=null){
            authButtonText.set(verifiedLabel);
        }else{authButtonText.set(unverifiedLabel);}
        // Users with an enterprise id get the enterprise entry hidden; the rest see it.
        if(getUser().getUserEnterpriseId()!=null){
            enterpriseVisibility.set(View.GONE);
        }else{
            enterpriseVisibility.set(View.VISIBLE);
        }
    }
}
