/*
 * Backs a company details screen. It loads the enterprise record and its member list from the
 * repository and exposes them through observable fields and lists for data binding. Button clicks
 * become dialogs, navigation or server calls. Each request puts its parameters in a HashMap,
 * passes them through getAES, runs through the shared scheduler and exception transformers and is
 * registered with addSubscribe. selectEnterpriseById fills company and then chains
 * findTradeTypeByTradeTypeCode; openAddMember, cancellation and the admin branch of
 * handleSettingsClick read company, and filterMembers reads the members that getMessage builds, so
 * those loads must have succeeded first.
 */
package com.example.module_my.activity.business;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.ChangeCompanyActivity;
import com.example.module_my.bean.CompanyDetailsBean;
import com.example.module_my.bean.CompanyMemberBean;
import com.example.module_my.bean.IndustryBean;
import com.example.module_my.bean.TokBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.dialog.ImageInputDialog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import unnamed.CacheManager;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import unnamed.LogUtils;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

/**
 * 我的 - 公司详情 ViewModel
 */
public class CompanyDetailsViewModel extends BaseViewModel<DataRepository> {

    /**
     * Stays empty until selectEnterpriseById succeeds; while it is empty, openAddMember and the
     * admin branch of handleSettingsClick do nothing and cancellation returns.
     */
    public ObservableField<CompanyDetailsBean> company = new ObservableField<>();
    public ObservableField<String> auditStatus = new ObservableField<String>("审核通过");
    /**
     * Set in the two-argument constructor from the user's auth string, then set again after each
     * successful selectEnterpriseById, but only for users whose auth contains "0".
     */
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Starts as an empty string, so a bound view shows blank text until
     * findTradeTypeByTradeTypeCode or a successful updateEnterprise sets a name.
     */
    public ObservableField<String> tradeTypeName = new ObservableField<>("");
    /**
     * Set by filterMembers: true after a non-empty keyword and false after an empty one.
     */
    public ObservableBoolean searching = new ObservableBoolean(false);
    /**
     * Full member list, cleared and rebuilt by getMessage when the response has at least one
     * entry.
     */
    public ObservableList<MultiItemViewModel> members = new ObservableArrayList<>();
    /**
     * Rebuilt on each non-empty search with new item view models made from the matching entries,
     * not with the objects held in members.
     */
    public ObservableList<MultiItemViewModel> filteredMembers = new ObservableArrayList<>();
    /**
     * Each member row binds its item view model to the itemViewModel variable of the
     * company_friend_item layout.
     */
    public ItemBinding<MultiItemViewModel> memberItemBinding = ItemBinding.of(BR.itemViewModel, R.layout.company_friend_item);

    public CompanyUiEvents uiEvents = new CompanyUiEvents();

    public class CompanyUiEvents {
        public SingleLiveEvent<Boolean> refreshDone = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadMoreDone = new SingleLiveEvent<>();
        /**
         * Carries whether a keyword is active, not whether anything matched: a non-empty keyword
         * posts true even when filteredMembers ends up empty.
         */
        public SingleLiveEvent<Boolean> searchHasResults;
        public SingleLiveEvent<Boolean> listChanged;

        public CompanyUiEvents() {
            listChanged = new SingleLiveEvent<>();
            searchHasResults = new SingleLiveEvent<>();
        }
    }

    public BindingCommand finishCommand = new BindingCommand<>(() -> closePage());
    public BindingCommand settingsCommand = new BindingCommand<>(() -> handleSettingsClick());
    public BindingCommand addMemberCommand = new BindingCommand<>(() -> openAddMember());
    /**
     * filterMembers calls length() on the keyword, so the bound text must be non-null.
     */
    public BindingCommand<String> searchCommand = new BindingCommand<>(keyword -> filterMembers(keyword));
    /**
     * The dialog strings are filled only by the two-argument constructor, and only when a user
     * exists; otherwise the dialogs get empty titles, messages and button labels.
     */
    private String dialogTitle = "";
    private String exitDialogMessage = "";
    private String invalidDialogMessage = "";
    private String invalidDialogYesText = "";
    private String exitDialogYesText = "";

    /**
     * Cached copies of the resources the constructor uses, so the selectEnterpriseById callback
     * can set statusText without the Application.
     */
    private String invalidStatusText = "";
    private String validStatusText = "";
    private String dialogNoText = "";

    /**
     * Constructor
     */
    public CompanyDetailsViewModel(Application application) {
        // No repository is passed here and no strings are loaded, so every dialog and status
        // string keeps its empty default.
        super(application);
        // created but not stored
        new ObservableField<>("审核中");
        new BindingCommand<>(() -> finishRefresh());
        new BindingCommand<>(() -> finishLoadMore());
    }

    /**
     * Constructor with dataRepository
     */
    public CompanyDetailsViewModel(Application application, DataRepository dataRepository) {
        // Passes the repository to the base class, which makes it available as model for the
        // request methods below.
        super(application, dataRepository);
        // created but not stored
        new ObservableField<>("审核中");
        new BindingCommand<>(() -> finishRefresh());
        new BindingCommand<>(() -> finishLoadMore());
        // No user means the status text and every dialog string below stay empty.
        if (getUser() == null) return;
        // A null auth leaves statusText unset. An auth without "0" gets str_my_t286. An auth with
        // "0" gets the valid text, because company has not been loaded yet at this point;
        // selectEnterpriseById later switches it to the invalid text if needed.
        if (getUser().getAuth() != null) {
            if (getUser().getAuth().contains("0")) {
                if (company.get() != null) {
                    if (company.get().getEnterprise().isInvalid()) {
                        statusText.set(application.getString(R.string.str_message_t46));
                    } else {
                        statusText.set(application.getString(R.string.str_contract_t38));
                    }
                } else {
                    statusText.set(application.getString(R.string.str_contract_t38));
                }
            } else {
                statusText.set(application.getString(R.string.str_my_t286));
            }
        }
        // Reached only when getUser() is non-null, so the strings are loaded after the status has
        // been decided.
        invalidDialogMessage = application.getString(R.string.str_my_t288);
        exitDialogMessage = application.getString(R.string.str_my_t289);
        dialogTitle = application.getString(R.string.str_toast_t7);
        invalidDialogYesText = application.getString(R.string.str_toast_t39);
        dialogNoText = application.getString(R.string.str_dialog_t4);
        exitDialogYesText = application.getString(R.string.str_home_t98);
        invalidStatusText = application.getString(R.string.str_message_t46);
        validStatusText = application.getString(R.string.str_contract_t38);
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 处理设置按钮点击
     */
    private void handleSettingsClick() {
        // The screen is read at each click, so a recreated screen is the one the dialogs use.
        CompanyDetailsActivity companyActivity = (CompanyDetailsActivity) AppManager.getAppManager().currentActivity();
        // Needs getUser() to be non-null. A user whose auth is null or lacks "0" gets a
        // confirmation dialog for leaving the enterprise. Any other user gets, once company and
        // its enterprise are loaded, either a one-button notice when the enterprise is invalid or
        // the settings screen.
        if (getUser().getAuth() == null || !getUser().getAuth().contains("0")) {
            // The cast above needs CompanyDetailsActivity to be the top activity when the button
            // is clicked, because the dialog is built on it.
            ImageInputDialog dialog = new ImageInputDialog(companyActivity, R.style.MyDialog);
            dialog.setTitle(dialogTitle);
            dialog.setMessage(exitDialogMessage);
            // Not cancelable, so the dialog closes only through its own buttons.
            dialog.setCancelable(false);
            dialog.setYesOnclickListener(exitDialogYesText, new ImageInputDialog.e() {
                @Override
                public void onYesOnclick() {
                    // The exit request starts before the dialog is dismissed, and the dismiss call
                    // is made only while the activity has not been destroyed.
                    exitingTheEnterprise();//退出企业
                    if (!companyActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNoOnclickListener(dialogNoText, new ImageInputDialog.c() {
                @Override
                public void onNoClick() {
                    if (!companyActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            if (company.get() != null) {
                if (company.get().getEnterprise() != null) {
                    if (company.get().getEnterprise().isInvalid()) {
                        ImageInputDialog dialog = new ImageInputDialog(companyActivity, R.style.MyDialog);
                        dialog.setTitle(dialogTitle);
                        dialog.setMessage(invalidDialogMessage);
                        dialog.setCancelable(false);
                        // Hiding the no button leaves a single button; the no listener below is
                        // still registered, with a null label.
                        dialog.setNoshow(View.GONE);
                        dialog.setYesOnclickListener(invalidDialogYesText, new ImageInputDialog.e() {
                            @Override
                            public void onYesOnclick() {
                                if (!companyActivity.isDestroyed()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.setNoOnclickListener(null, new ImageInputDialog.c() {
                            @Override
                            public void onNoClick() {
                                if (!companyActivity.isDestroyed()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        // A valid enterprise opens BusinessSetActivity with no extras.
                        startActivity(BusinessSetActivity.class);
                    }
                }
            }
        }
    }

    /**
     * 打开添加成员页面
     */
    private void openAddMember() {
        // Does nothing until company and its enterprise are loaded; AddMemberActivity receives the
        // enterprise name under "title" and its id under "companyId".
        if (company.get() != null) {
            if (company.get().getEnterprise() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", company.get().getEnterprise().getName());
                bundle.putString("companyId", company.get().getEnterprise().getId());
                startActivity(AddMemberActivity.class, bundle);
            }
        }
    }

    /**
     * 过滤成员列表
     * @param keyword 搜索关键词
     */
    private void filterMembers(String keyword) {
        // Example: if members hold real names "Ann" and "Bob" and the keyword is "nn",
        // filteredMembers gets one new item for Ann and searching becomes true. An empty keyword
        // sets searching to false but leaves filteredMembers holding its previous results.
        if (keyword.length() > 0) {
            filteredMembers.clear();
            for (int i = 0; i < members.size(); i++) {
                // The cast relies on getMessage adding only CompanyMemberItemViewModel instances
                // to members.
                CompanyMemberItemViewModel item = (CompanyMemberItemViewModel) members.get(i);
                if (item != null) {
                    // Entries with a null member are skipped, but each remaining entry must return
                    // a non-null getUser() for the checks below.
                    CompanyMemberBean.ListDTO.UserAuthListDTO userAuthListDTO = item.member.get();
                    if (userAuthListDTO != null) {
                        // Match order is real name, then email, then mobile, and a member is added
                        // at most once. Matching is a case-sensitive substring test, so "li" does
                        // not match "Li". A null real name is skipped.
                        if (userAuthListDTO.getUser().getRealName() != null && userAuthListDTO.getUser().getRealName().indexOf(keyword) != -1) {
                            // A fresh item view model is made for each match and typed "item", the
                            // same way getMessage builds its rows.
                            CompanyMemberItemViewModel companyMemberItemViewModel = new CompanyMemberItemViewModel(this, userAuthListDTO);
                            companyMemberItemViewModel.multiItemType("item");
                            this.filteredMembers.add(companyMemberItemViewModel);
                        } else {
                            if (userAuthListDTO.getUser().getEmail() != null) {
                                if (userAuthListDTO.getUser().getEmail().indexOf("" + keyword) != -1) {
                                    CompanyMemberItemViewModel companyMemberItemViewModel = new CompanyMemberItemViewModel(this, userAuthListDTO);
                                    companyMemberItemViewModel.multiItemType("item");
                                    this.filteredMembers.add(companyMemberItemViewModel);
                                } else {
                                    if (userAuthListDTO.getUser().getMobile() != null) {
                                        if (userAuthListDTO.getUser().getMobile().indexOf("" + keyword) != -1) {
                                            CompanyMemberItemViewModel companyMemberItemViewModel = new CompanyMemberItemViewModel(this, userAuthListDTO);
                                            companyMemberItemViewModel.multiItemType("item");
                                            this.filteredMembers.add(companyMemberItemViewModel);
                                        }
                                    }
                                }
                            } else {
                                if (userAuthListDTO.getUser().getMobile() != null) {
                                    if (userAuthListDTO.getUser().getMobile().indexOf("" + keyword) != -1) {
                                        CompanyMemberItemViewModel companyMemberItemViewModel = new CompanyMemberItemViewModel(this, userAuthListDTO);
                                        companyMemberItemViewModel.multiItemType("item");
                                        this.filteredMembers.add(companyMemberItemViewModel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Both flags are set after the loop whatever the match count.
            searching.set(true);
            uiEvents.searchHasResults.setValue(true);
        } else {
            searching.set(false);
            uiEvents.searchHasResults.setValue(false);
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        uiEvents.refreshDone.setValue(true);
    }

    /**
     * 完成加载更多
     */
    private void finishLoadMore() {
        uiEvents.loadMoreDone.setValue(true);
        if (members.size() > 20) {
        }
    }

    /**
     * 注销企业
     */
    public void cancellation() {
        // Without a user enterprise id a toast is shown. Without a loaded company, an enterprise
        // or a non-empty enterprise id the method returns without a message.
        if (getUser().getUserEnterpriseId() == null) {
            ToastUtils2.showShort(R.string.str_my_t292);
            return;
        }
        if (company.get() == null) return;
        if (company.get().getEnterprise() == null) return;
        if (company.get().getEnterprise().getId().isEmpty()) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("enterpriseId", company.get().getEnterprise().getId());
        // Passing this to doOnSubscribe hands the Disposable to the view model itself, as a
        // Consumer. The second doOnSubscribe shows the loading dialog, which both callbacks
        // dismiss.
        addSubscribe(model.cancellation(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        dismissDialog();
                        // The server reply is a string; Boolean.parseBoolean counts only "true",
                        // in any letter case, as success. For example "TRUE" succeeds, while "1"
                        // or "ok" shows the failure toast.
                        if (Boolean.parseBoolean(result)) {
                            ToastUtils2.showShort(R.string.str_my_t293);
                            // Resets the user type: company position 0, company id null and notice
                            // count 0.
                            getUserType().setCpyposition(0);
                            getUserType().setCpyid(null);
                            getUserType().setNoticeNum(0);
                            // A UserData with every field null or zero, except ComboPersonalStyle
                            // at -1, is handed to deleteAlll.
                            UserData user = new UserData();
                            user.setUser(null);
                            user.setEnterprise(null);
                            user.setUserEnterpriseId(null);
                            user.setAuth(null);
                            user.setToken(null);
                            user.setComboPersonalStyle(-1);
                            user.setNotReadInfo(0);
                            user.setComboSurplus(0.0);
                            CacheManager.INSTANCE.deleteAlll(user);
                            // ChangeCompanyActivity is started after finishAllActivity has closed
                            // the activities that AppManager tracks.
                            AppManager.getAppManager().finishAllActivity();//销毁所有页面
                            startActivity(ChangeCompanyActivity.class);
                        } else {
                            ToastUtils2.showShort(R.string.str_my_t349);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to the toast.
                        ToastUtils2.showShort(throwable.getMessage() + "");
                        dismissDialog();
                    }
                }));

    }

    /**
     * 退出企业
     */
    public void exitingTheEnterprise() {
        // Needs the user enterprise id, which is the only parameter sent.
        if (getUser().getUserEnterpriseId() == null) {
            ToastUtils2.showShort(R.string.str_my_t349);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userEnterpriseId", getUser().getUserEnterpriseId());
        addSubscribe(model.exitingTheEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showDialog();
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) {
                        dismissDialog();
                        LogUtils.e(response + "");
                        // The reply's toString() is parsed as JSON into TokBean; its token is
                        // moved into getUserType before the cached user is cleared below.
                        TokBean tokBean = new Gson().fromJson(response.toString(), TokBean.class);
                        ToastUtils2.showShort(R.string.str_my_t287);
                        getUserType().setCpyposition(0);
                        // Company id and operator id are both set to the user's own id, read from
                        // the cached user before deleteAlll runs.
                        getUserType().setCpyid(getUser().getUser().getId());
                        getUserType().setNoticeNum(0);
                        getUserType().setOperatorId(getUser().getUser().getId());
                        getUserType().setToken(tokBean.getToken());
                        UserData user = new UserData();
                        user.setUser(null);
                        user.setEnterprise(null);
                        user.setUserEnterpriseId(null);
                        user.setAuth(null);
                        user.setToken(null);
                        user.setComboPersonalStyle(-1);
                        user.setNotReadInfo(0);
                        user.setComboSurplus(0.0);
                        CacheManager.INSTANCE.deleteAlll(user);
                        // Unlike cancellation, this keeps the last activity; finish() then closes
                        // this page after ChangeCompanyActivity has been started.
                        AppManager.getAppManager().finishAllActivitySaveLast();//销毁所有页面
                        startActivity(ChangeCompanyActivity.class);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage() + "");
                        dismissDialog();

                    }
                }));

    }

    /**
     * 通过行业编码查询行业
     */
    public void findTradeTypeByTradeTypeCode(String tradeTypeCode) {
        // A null code returns before any request is made; this lookup shows no loading dialog.
        if (tradeTypeCode == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeTypeCode", tradeTypeCode + "");
        addSubscribe(model.findTradeTypeByTradeTypeCode(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        IndustryBean industryBean = new Gson().fromJson(response, IndustryBean.class);
                        // Only the name of the returned trade type is kept, in tradeTypeName.
                        tradeTypeName.set(industryBean.getTradeType().getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage() + "");
                    }
                }));

    }

    /**
     * Returns the index in members, or -1 when the item is not there, as List.indexOf does.
     */
    public int getItemPosition(CompanyMemberItemViewModel item) {

        return members.indexOf(item);
    }

    /**
     * 获取企业成员列表
     */
    public void getMessage() {
        HashMap<String, String> map = new HashMap<>();
        // Unlike selectEnterpriseById, this reads getUser() and its enterprise without null
        // checks, so both must be present.
        map.put("enterpriseId", getUser().getEnterprise().getId());
        addSubscribe(((DataRepository) model).selectUserListByEnterpriseId(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        CompanyMemberBean companyMemberBean = new Gson().fromJson(response, CompanyMemberBean.class);
                        List<CompanyMemberBean.ListDTO.UserAuthListDTO> userAudits = companyMemberBean.getList().getUserAuthList();
                        // members is replaced only when the reply list is non-null and non-empty.
                        // For example, with 3 members shown, a reply with 0 entries leaves all 3
                        // in place.
                        if (userAudits != null) {
                            if (userAudits.size() > 0) {
                                if (members.size() > 0) {
                                    members.clear();
                                }
                                for (int i = 0; i < userAudits.size(); i++) {

                                    // Each row gets this view model as its parent, along with its
                                    // member entry.
                                    CompanyMemberItemViewModel companyMemberItemViewModel = new CompanyMemberItemViewModel(CompanyDetailsViewModel.this, userAudits.get(i));
                                    companyMemberItemViewModel.multiItemType("item");
                                    members.add(companyMemberItemViewModel);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("selectUserListByEnterpriseId", throwable.getMessage());
                        ToastUtils2.showShort(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 获取企业详情
     */
    public void selectEnterpriseById() {
        // Returns silently when there is no user or no enterprise.
        if (getUser() == null) return;
        if (getUser().getEnterprise() == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("enterpriseId", getUser().getEnterprise().getId());
        addSubscribe(((DataRepository) model).selectEnterpriseById(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        CompanyDetailsBean companyDetailsBean = new Gson().fromJson(response, CompanyDetailsBean.class);
                        // company is set before the status and trade type steps, so
                        // handleSettingsClick and openAddMember see the new record even if a later
                        // step throws.
                        company.set(companyDetailsBean);
                        // Only users whose auth contains "0" get their status updated here; other
                        // users keep the constructor's value.
                        if (getUser().getAuth() != null) {
                            if (getUser().getAuth().contains("0")) {
                                if (companyDetailsBean.getEnterprise().isInvalid()) {
                                    statusText.set(invalidStatusText);
                                } else {
                                    statusText.set(validStatusText);
                                }
                            }
                        }
                        // The trade type lookup is chained only when the enterprise has a code, so
                        // tradeTypeName keeps its old value otherwise.
                        if (companyDetailsBean.getEnterprise().getTradeTypeCode() != null) {
                            findTradeTypeByTradeTypeCode(companyDetailsBean.getEnterprise().getTradeTypeCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage() + "");
                    }
                }));
    }

    /**
     * 修改企业
     *
     * @param tradeTypeCode 行业编码
     * @param name          行业
     */
    public void updateEnterprise(String tradeTypeCode, String name) {
        // Needs a user with an enterprise. A null code is sent as the text "null" because of the
        // concatenation. Only a true reply shows the toast and puts the given name into
        // tradeTypeName; false changes nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getUser().getEnterprise().getId());
        map.put("tradeTypeCode", tradeTypeCode + "");
        addSubscribe(((DataRepository) model).updateEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtils2.showShort(R.string.str_home_t113);
                            tradeTypeName.set(name);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage() + "");
                    }
                }));
    }
}
