/*
 * Backs a screen for finding people by mobile number or email and then adding them as contacts,
 * inviting them to the user's enterprise, or asking to join an enterprise. It also builds QR
 * payloads from the current user and searchId. Layout bindings reach the private handlers through
 * the BindingCommand fields, and results go back to the view through the SingleLiveEvent fields
 * grouped in UiState and through toasts. Every network call uses the same chain: apply the
 * scheduler and result-unwrapping transformers, register with addSubscribe, show the loading
 * dialog on subscribe, and dismiss it on both success and error. Most calls first wrap a string
 * map with getAES; the user search wraps a map of objects with getAESAny.
 */
package com.example.module_my.activity.business;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.example.module_my.R;
import com.example.module_my.activity.ContactListActivity;
import com.example.module_my.bean.ContactAddBean;
import com.example.module_my.bean.FriendBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bean.KeyBean;
import me.goldze.mvvmhabit.bean.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppConfig;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.CryptoUtil;
import unnamed.DataRepository;
import unnamed.LogUtils;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

public class AddMemberViewModel extends BaseViewModel<DataRepository> {
    /**
     * Driven only by onTextChanged: true while the input has at least one character, false once it
     * is empty.
     */
    public ObservableBoolean clearVisible = new ObservableBoolean(false);

    /**
     * getUserByMobileOrEmail reads this and compares it with "企业" to set the isPersonal flag of
     * the search request.
     */
    public ObservableField<String> memberType = new ObservableField<>("个人");
    /**
     * Read as the uId of the QR payload and sent as the "id" extra for enterprise search; the "" +
     * prefix there turns a null into the text "null".
     */
    public ObservableField<String> searchId = new ObservableField<>("");

    /**
     * Holds the search text. getUserByMobileOrEmail sends it and later compares it with the
     * returned mobile to choose which contact detail to display.
     */
    public SingleLiveEvent<String> mobileOrEmail = new SingleLiveEvent<>();
    /**
     * Filled once by the constructor and shown as a toast when a search is started with empty
     * input.
     */
    public SingleLiveEvent<String> hint = new SingleLiveEvent<>();

    public UiState uiState = new UiState();

    /**
     * Groups the one-shot events the view observes; each setValue call delivers the value to the
     * observer.
     */
    public class UiState {
        public SingleLiveEvent<String> qrCode = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> qrDialogVisible = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dialogVisible = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> searching = new SingleLiveEvent<>();
        /**
         * A null value means no result or a cleared search; the view receives null from
         * clearInput, from onTextChanged with empty text, and from a "{}" search reply.
         */
        public SingleLiveEvent<ArrayList<SearchBean.UserEnterpriseVoListDTO>> userList = new SingleLiveEvent<>();
        /** 联系人信息*/
        public SingleLiveEvent<ContactAddBean> linkmanInfo = new SingleLiveEvent<>();
    }

    /**
     * Each command only forwards to a private handler, so the handlers below hold all the
     * behaviour.
     */
    public BindingCommand closeCommand = new BindingCommand<>(() -> closePage());
    public BindingCommand searchCommand = new BindingCommand<>(() -> search());
    public BindingCommand enterpriseSearchCommand = new BindingCommand<>(() -> openEnterpriseSearch());
    public BindingCommand showQrCommand = new BindingCommand<>(() -> showQrCode());
    public BindingCommand generateQrCommand = new BindingCommand<>(() -> generateQrCode());

    /**
     * Both placeholder commands run an empty action.
     */
    public BindingCommand placeholderCommand = new BindingCommand<>(() -> {});
    public BindingCommand placeholderCommand2 = new BindingCommand<>(() -> {});
    public BindingCommand contactListCommand = new BindingCommand<>(() -> openContactList());
    /**
     * Unlike the other commands, this one receives the current text as a String argument.
     */
    public BindingCommand textChangeCommand = new BindingCommand<String>(text -> onTextChanged(text));
    public BindingCommand clearCommand = new BindingCommand<>(() -> clearInput());

    public AddMemberViewModel(Application application, DataRepository model) {
        super(application, model);
        hint.setValue(application.getString(R.string.str_login_t13));
    }

    //关闭页面
    private void closePage() {
        finish();
    }
    /**
     * 搜索用户
     - 验证输入
     - 设置搜索状态
     - 调用 ViewModel 的搜索接口
     */
    private void search() {
        // Set before the input check, so an empty search still emits searching = true.
        uiState.searching.setValue(true);
        // mobileOrEmail may hold no value yet; the constructor sets only the hint, not the
        // input.
        if (mobileOrEmail.getValue() == null || mobileOrEmail.getValue().isEmpty()){
            // Null and "" are treated alike: the hint text is toasted and no request is sent.
            ToastUtils2.showShort(hint.getValue());
        }else {
            // 按手机号/邮箱查询用户
            getUserByMobileOrEmail();
        }
    }

    private void openEnterpriseSearch() {
        Bundle bundle = new Bundle();
        // The target activity gets a fixed "type" of "企业" plus the current searchId.
        bundle.putString("type", "企业");
        bundle.putString("id", "" + searchId.get());
        startActivity(AddMemberSerchActivity.class,bundle);
    }

    /**
     * 显示二维码界面
     - 更新 UI 状态
     */
    private void showQrCode() {
        // Only raises the dialog event; the QR content itself comes from generateQrCode through
        // uiState.qrCode.
        uiState.qrDialogVisible.setValue(true);
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        // Any exception while building or encrypting the payload shows the str_my_t280 toast, and
        // addQrCodeInfo is not called.
        try {
            KeyBean keyBean = new KeyBean();
            // The payload is typed 2, and getScanId builds its payload the same way.
            keyBean.setType(2);
            keyBean.setuId(searchId.get());
            keyBean.setIdCard(getUser().getUserEnterpriseId());
            // A user without an enterprise gets an empty company name instead of a null field.
            if (getUser().getEnterprise() != null) {
                keyBean.setCompany(getUser().getEnterprise().getName());
            } else {
                keyBean.setCompany("");
            }
            String ecdata;
            // In debug mode the plain JSON is used; otherwise the JSON text goes through
            // CryptoUtil.Encrypt before it is sent.
            if (AppConfig.debugMode) {
                ecdata = new Gson().toJson(keyBean);
            } else {
                ecdata = CryptoUtil.Encrypt(new Gson().toJson(keyBean));
            }
            LogUtils.e("HomeFragment2", ecdata);
            addQrCodeInfo(ecdata);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShort(R.string.str_my_t280);
        }
    }

    private void openContactList() {
        Bundle bundle = new Bundle();
        // The contact list is opened with a fixed "codes" extra of "607".
        bundle.putString("codes", "607");
        startActivity(ContactListActivity.class,bundle);

    }

    private void onTextChanged(String s) {
        // s must be non-null, because length() is called on it directly.
        if (s.length() > 0) {
            clearVisible.set(true);
        } else {
            clearVisible.set(false);
            // Emptying the text also clears any shown search result, matching clearInput.
            uiState.userList.setValue(null);
        }
    }

    private void clearInput() {
        // Only the input and the result list are reset here; clearVisible changes only when
        // onTextChanged fires for the new text.
        mobileOrEmail.setValue("");
        //清除搜索结果
       uiState.userList.setValue(null);
    }

    private void addQrCodeInfo(String qrContent) {
        HashMap<String, String> map = new HashMap<>();
        map.put("QRCodeInfo", qrContent );
        // The validity period is sent as the string "1440"; its unit is set by the server.
        map.put("expireTime", "1440");// 有效期
        // getAES wraps the map, the first transformer sets the threads and the second unwraps the
        // common result. doOnSubscribe(this) passes the ViewModel itself as the Disposable
        // consumer before the dialog is shown.
        addSubscribe(model.addQrCodeInfo(getAES(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String bean) throws Exception {
                        LogUtils.e("Okhttp addQrCodeInfo", bean.toString());
                        dismissDialog();
                        // Outside debug mode the reply text is passed through CryptoUtil.Encrypt
                        // before it reaches the view; in debug mode it is published as received.
                        if (bean != null) {
                            // 非调试模式下加密
                            if (!AppConfig.debugMode) {
                                bean = CryptoUtil.Encrypt(bean );
                            }
                            LogUtils.e("Okhttp addQrCodeInfo", bean);
                            uiState.qrCode.setValue("" + bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error handler here strips the "me.goldze.mvvmhabit.ApiException: "
                        // prefix so the toast shows only the server message.
                        LogUtils.e("Okhttp findLinkmanNotJoin", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }
    /**
     * 获取联系人信息
     */
    public void findLinkmanNotJoin(HashMap<String, String> map) {
        // The caller supplies the request map. The reply JSON is parsed into a ContactAddBean and
        // delivered through uiState.linkmanInfo.
        addSubscribe(model.findLinkmanNotJoin(getAES(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String bean) throws Exception {
                        LogUtils.e("Okhttp findLinkmanNotJoin", bean.toString());
                        dismissDialog();
                        // 共享数据
                        ContactAddBean contactAddBean = new Gson().fromJson(bean, ContactAddBean.class);
                        uiState.linkmanInfo.setValue(contactAddBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp findLinkmanNotJoin", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }

    /**
     * Builds a new list on each call with two fixed FriendBean entries that share name, phone and
     * mail; only the first has a company.
     */
    public ArrayList<FriendBean> getMessage(){
        ArrayList<FriendBean> listItems = new ArrayList<>();

        FriendBean friendBean = new FriendBean();
        friendBean.setName("李小明");
        friendBean.setPhone("13800000000");
        friendBean.setCompany("示例公司");
        friendBean.setMail("demo@mail.example");
        listItems.add(friendBean);

        FriendBean friendBean2 = new FriendBean();
        friendBean2.setName("李小明");
        friendBean2.setPhone("13800000000");
        friendBean2.setCompany("");
        friendBean2.setMail("demo@mail.example");
        listItems.add(friendBean2);

        return listItems;

    }
    /**
     * 获取二维码唯一识别id
     */
    public void  getScanId() {
        // Sends no request map. The reply JSON is parsed as a KeyBean whose scanId is then added
        // to a payload built like the one in generateQrCode.
        addSubscribe(model.getScanId()
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String bean) throws Exception {
                        LogUtils.e("Okhttp getScanId", bean.toString());
                        // Parsing happens outside the try block, so malformed JSON raises inside
                        // the success consumer instead of reaching the catch below.
                        KeyBean bean1 = new Gson().fromJson(bean, KeyBean.class);
                        dismissDialog();
                        try {
                            //生成二维码
                            KeyBean keyBean = new KeyBean();
                            keyBean.setType(2);
                            keyBean.setuId(searchId.get());
                            keyBean.setIdCard(getUser().getUserEnterpriseId());
                            if (getUser().getEnterprise() != null) {
                                keyBean.setCompany(getUser().getEnterprise().getName());
                            } else {
                                keyBean.setCompany("");
                            }
                            // The "" + prefix turns a null scanId into the text "null".
                            keyBean.setScanId(bean1.getScanId() + "");
                            String ecdata;

                            if (AppConfig.debugMode) {
                                ecdata = new Gson().toJson(keyBean);
                            } else {
                                ecdata = CryptoUtil.Encrypt(new Gson().toJson(keyBean));
                            }
                            LogUtils.e("HomeFragment2", ecdata);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp getScanId", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }

    /**
     * 获取搜索企业结果
     */
    public void getUserByMobileOrEmail() {
        // Values are Objects because isPersonal is a boolean, which is why this call uses
        // getAESAny instead of getAES.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userInfo", mobileOrEmail.getValue() + "");
        if ("企业".equals(memberType.get())){
            map.put("isPersonal", true);
        }else {
            map.put("isPersonal", false);
        }
        addSubscribe(model.getUserByMobileOrEmail(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // A field of the anonymous consumer, reassigned on each reply instead of being
                    // created as a local.
                    private ArrayList<SearchBean.UserEnterpriseVoListDTO> userEnterpriseVoListDTO;

                    @Override
                    public void accept(Object bean) throws Exception {

                        // A reply that prints as "{}" counts as no match: the list event gets null
                        // and the dialog is closed.
                        if (!"{}".equals(bean.toString())) {
                            // 共享数据
                            SearchBean searchEnterpriseBean = new Gson().fromJson(bean.toString(), SearchBean.class);
                            // A first entry is built with an empty EnterpriseDTO and the found
                            // user's id as its userEnterpriseId. It stands for the user's personal
                            // row, and the loop below fills its enterprise fields.
                            SearchBean.UserEnterpriseVoListDTO userEnterpriseVoList = new SearchBean.UserEnterpriseVoListDTO();
                            SearchBean.UserEnterpriseVoListDTO.EnterpriseDTO enterpriseDTO = new SearchBean.UserEnterpriseVoListDTO.EnterpriseDTO();
                            userEnterpriseVoList.setEnterprise(enterpriseDTO);
                            userEnterpriseVoList.setUserEnterpriseId(searchEnterpriseBean.getUser().getId());
                            //如果返回的企业为空,增加企业,只有一条个人的数据
                            if (searchEnterpriseBean.getUserEnterpriseVoList() == null) {
                                userEnterpriseVoListDTO = new ArrayList<>();
                                userEnterpriseVoListDTO.add(userEnterpriseVoList);
                            }else {
                                userEnterpriseVoListDTO = searchEnterpriseBean.getUserEnterpriseVoList();
                                // The entry is inserted into the list Gson produced, so that
                                // parsed object is changed in place.
                                userEnterpriseVoListDTO.add(0, userEnterpriseVoList);
                            }
                            //展示联系人信息
                            for (int i = 0; i <userEnterpriseVoListDTO.size() ; i++) {
                                userEnterpriseVoListDTO.get(i).getEnterprise().setRealName(searchEnterpriseBean.getUser().getRealName());
                                // If the typed text equals the user's mobile, the mobile is shown;
                                // otherwise the email is shown. For example, typing an email
                                // address shows the user's email.
                                userEnterpriseVoListDTO.get(i).getEnterprise().setMobile(mobileOrEmail.getValue().equals(searchEnterpriseBean.getUser().getMobile())? searchEnterpriseBean.getUser().getMobile(): searchEnterpriseBean.getUser().getEmail());
                                userEnterpriseVoListDTO.get(i).getEnterprise().setUserId(searchEnterpriseBean.getUser().getId());
                            }
                            uiState.userList.setValue(userEnterpriseVoListDTO);
                            dismissDialog();
                        }else {
                            uiState.userList.setValue(null);
                            dismissDialog();
                        }



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed search only closes the dialog: no toast is shown and userList
                        // keeps its previous value.
                        dismissDialog();
                    }
                }));
    }

    /**
     * 添加好友
     */
    public void insetLinkmanByUserIdAndLinkmanUserId( String linkmanUserId) {
        HashMap<String, String> map = new HashMap<>();
//        userId=用户主身份id或所在企业身份
//                linkmanUserId=联系人用户主身份id

        if (getUser().getUserEnterpriseId() == null) {
            map.put("userId", "" + getUser().getUser().getId());
        } else {
            map.put("userId", "" + getUser().getUserEnterpriseId());
        }
        map.put("linkmanUserId", "" + linkmanUserId);

        addSubscribe(model.insetLinkmanByUserIdAndLinkmanUserId(getAES(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean insetLinkman) throws Exception {
                        LogUtils.e("Okhttp insetLinkmanByUserIdAndLinkmanUserId", insetLinkman.toString());
                        // The same success toast appears whatever Boolean value the server
                        // returns.
                        ToastUtils2.showShort(R.string.str_my_t279);
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp insetLinkmanByUserIdAndLinkmanUserId", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }

    /**
     * 个人邀请加入企业
     */
    public void inviteUserToJoinEnterprise( String userId) {
        // Without a user, or without an enterprise to invite into, the method returns silently and
        // sends no request.
        if (getUser()== null){
            return;
        }
        if (getUser().getEnterprise() == null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
//                    enterpriseId=企业id
//                userId=用户身份id
        map.put("enterpriseId", "" + getUser().getEnterprise().getId());
        map.put("userId", "" + userId);

        addSubscribe(model.inviteUserToJoinEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean inviteSuccess) throws Exception {
                        LogUtils.e("Okhttp inviteUserToJoinEnterprise", inviteSuccess.toString());
                        // Shows the same str_my_t279 toast as adding a linkman, whatever Boolean
                        // is returned.
                        ToastUtils2.showShort(R.string.str_my_t279);
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp inviteUserToJoinEnterprise", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }
    /**
    * 发送申请加入企业的通知
    */

    public void sendApplyingToJoinEnterprise( String enterpriseId) {
        HashMap<String, String> map = new HashMap<>();
//            senderId=发送者用户主身份id
//                enterpriseId=企业id
        map.put("senderId", "" + getUser().getUser().getId());
        map.put("enterpriseId", "" + enterpriseId);
        addSubscribe(model.sendApplyingToJoinEnterprise(getAES(map))
                .compose(RxTransformers.schedulersTransformer())  //线程调度
                .compose(RxTransformers.newExceptionTransformer())// 统一的Result 解析异常
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bean) throws Exception {
                        LogUtils.e("Okhttp sendApplyingToJoinEnterprise", bean.toString());
                        // Here the returned Boolean chooses the toast: true shows
                        // str_contract_t186 and false shows str_contract_t149.
                        if (bean) {
                            ToastUtils2.showShort(R.string.str_contract_t186);
                        }else {
                            ToastUtils2.showShort(R.string.str_contract_t149);
                        }
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp sendApplyingToJoinEnterprise", throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ", ""));
                        dismissDialog();
                    }
                }));
    }
}
