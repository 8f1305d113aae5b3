/*
 * Drives a paged list of incoming notification messages for the signed-in user, or for that user's
 * enterprise when one is set. Each page is fetched through HomeRepository, wrapped in a
 * MessageRightItemViewModel, and given a listener that maps every button on the entry to a
 * repository call or an ARouter navigation. Each request builds a parameter map, encodes it with
 * getAES or getAESAny, applies the shared scheduler and exception transformers, and is registered
 * with addSubscribe. Most successful actions run refreshCommand, which reloads page one and
 * rebuilds the whole list. Results reach the view only through the SingleLiveEvent fields of
 * UiState.
 */
package com.example.module_message.fragment;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.bean.MessageRightItemBean;
import com.example.module_message.bean.RightItemsDTO;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.bean.ItemBean;
import me.goldze.mvvmhabit.bean.ItemBean2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.HomeRepository;
import unnamed.LogUtils;
import androidx.core.content.pm.PackageInfoCompat;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;
import unnamed.VersionUpdateParser;
import unnamed.AppConfig;
import unnamed.InfoPreferences;

/**
 * View model for the message list. It shares page, totalPages, notReadCount and lastReadInfoId
 * between the page loader and the read-status updater, so a change to one path can shift the
 * counters the other path reports.
 */
public class MessageRightViewModel extends BaseViewModel<HomeRepository> {
    /**
     * Bound to the view through itemBinding. A response for page 1 clears it and later pages
     * append to it, so it grows until the next refresh.
     */
    public ObservableList<MultiItemViewModel> itemList = new ObservableArrayList<>();
    /**
     * One-based page number sent as the page parameter. loadNextPage raises it before it sends the
     * request, and refreshPage sets it back to 1.
     */
    public int page = 1;//当前页码
    /**
     * Sent as the limit parameter. refreshPage sets it back to 20, and nothing else in this class
     * changes it.
     */
    public int pageSize = 20;
    /**
     * Unread total last reported by the server. Only a response with at least one item replaces
     * it, and each confirmed read in updateInfoStatusWithIsRead lowers it by one.
     */
    int notReadCount = 0;
    /**
     * Every row uses the item_multi_right layout through the mMessageRightItemViewModel variable,
     * whatever multiItemType the item view model reports.
     */
    public me.tatarka.bindingcollectionadapter2.ItemBinding<MultiItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BindingVariables.mMessageRightItemViewModel, R.layout.item_multi_right);
    /**
     * Copied from the pages field of each response that is not "{}". It starts at 1, so load-more
     * before the first load only fires finishLoadMoreEvent.
     */
    private int totalPages = 1;//获取分页总页数

    public BindingCommand refreshCommand;//下拉刷新声明
    public BindingCommand loadMoreCommand;//上啦加载声明
    /**
     * One-shot latch for the certification prompt. It is set to true only in the constructor and
     * cleared the first time the prompt fires, so each instance shows the prompt at most once.
     */
    public Boolean canShowPrompt;
    public UiState uiState;
    /**
     * Preference store named "Information". Types 502 and 1101 write the clicked entry's param
     * JSON into it before they navigate.
     */
    private InfoPreferences infoCache;
    /**
     * Creates the UI state holder and the two list commands. The commands wrap the private
     * refreshPage and loadNextPage, so the view and the success handlers both reload through the
     * same path.
     */
    public MessageRightViewModel(Application application, HomeRepository repository) {
        super(application, repository);
        infoCache = new InfoPreferences(BaseApplication.getBaseInstance(),"Information");
        new SingleLiveEvent<>();
        canShowPrompt = true;
        uiState = new UiState();
        refreshCommand = new BindingCommand(() -> {
            refreshPage();
        });
        loadMoreCommand = new BindingCommand(() -> {
            loadNextPage();
        });
        // Starts as an empty string so that infoId.equals(lastReadInfoId) in
        // updateInfoStatusWithIsRead always has a non-null value to compare.
        lastReadInfoId = "";

    }
    /**
     * Resets paging and the unread counter, then requests page 1. The enterprise id takes priority
     * over the personal user id as the receiver id. With no user, or with neither id, no request
     * is sent and the current list stays as it is.
     */
    private void refreshPage() {
        page = 1;
        pageSize = 20;
        notReadCount = 0;
        if (getUser() != null) {
            if(getUser().getUserEnterpriseId() != null){
                findOtherPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(), page, pageSize);
            }else {
                if (getUser().getUser() != null) {
                    findOtherPushInfoVoListByReceiveUid(getUser().getUser().getId(), page, pageSize);
                }
            }
        }
    }
    /**
     * 处理法人代表同意企业
     * @param id
     */
    private void legalPersonHandleEnterprise(String id, Boolean isAgree) {

        // Without a logged-in user and inner user object there is no operatorId, so the method
        // returns quietly with no request and no toast.
        if (getUser() == null) return;
        if(getUser().getUser() == null) return;

        Map<String,Object> map = new HashMap<>();

        map.put("operatorId",""+getUser().getUser().getId());
        map.put("enterpriseId",""+id);
        map.put("isAgree",isAgree);

        // The endpoint takes a multipart body. An empty text/plain part named faceInfoFile, whose
        // filename is the current time in milliseconds, goes along with the encoded parameter map.
        RequestBody submitRb = RequestBody.create(MediaType.parse("text/plain"),
                "");
        MultipartBody.Part faceInfoFile = MultipartBody.Part
                .createFormData("faceInfoFile", System.currentTimeMillis() + "", submitRb);

        addSubscribe(model.legalPersonHandleEnterprise(getAESAny(map),faceInfoFile).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        // The result is cast to boolean. On false nothing happens. A non-Boolean
                        // value makes the cast throw, and RxJava passes that to the error consumer
                        // below, which toasts the message.
                        if((boolean) s){
                            refreshCommand.execute();
                            if (isAgree) {
                                ToastUtils2.showShort(R.string.str_message_t7);
                            }else{
                                ToastUtils2.showShort(R.string.str_message_t27);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }
    /**
     * Example: if the last response reported pages=3, calls from page 1 request pages 2 and then
     * 3. After that page equals totalPages, and the else branch only signals finishLoadMoreEvent.
     * The receiver-id choice matches refreshPage.
     */
    private void loadNextPage() {
        if(page < totalPages){
            page++;
            if (getUser() != null) {
                if(getUser().getUserEnterpriseId() != null){
                    findOtherPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(), page, pageSize);
                }else {
                    if (getUser().getUser() != null) {
                        findOtherPushInfoVoListByReceiveUid(getUser().getUser().getId(), page, pageSize);
                    }
                }
            }
        }else{
            uiState.finishLoadMoreEvent.call();
        }
    }
    /**
     * 处理合同邀请
     * @param infoId
     * @param isAgree
     */
    private void processContractInvitation(String contractId,String infoId, Boolean isAgree) {

        String operatorId = "";
        if (getUser().getUserEnterpriseId() != null) {
            operatorId = getUser().getUserEnterpriseId();
        } else {
            operatorId = getUser().getUser().getId();
        }
        Map<String,Object> map = new HashMap<>();

        map.put("operatorId",""+operatorId);
        map.put("contractId",""+contractId);
        map.put("isAgree",isAgree);
        // The message id goes out as infoSystemId next to the contract id, so the server can tie
        // the decision to the notification that carried it.
        map.put("infoSystemId",infoId);
        addSubscribe(model.processContractInvitation(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens when the request is subscribed, and both the
                        // success and the error consumer close it.
                        showDialog();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String responseBean) throws Exception {
                        // The list reload starts before the response is parsed, so it still runs
                        // if the parsing below throws. Such a throw reaches the error consumer,
                        // which closes the dialog and refreshes again.
                        refreshCommand.execute();
                        //请求成功
                        LogUtils.e("Okhttp processContractInvitation",responseBean+"");
                        if( isAgree){

                            // On acceptance the response is read as ItemBean2, and its contract
                            // object is stored as JSON in the user-type cache before Read2Activity
                            // opens with the contract id, the promoter enterprise name and the
                            // contract name, or an empty name when that is null.
                            ItemBean itemBean = new Gson().fromJson(responseBean, ItemBean2.class).getContractVo();
                            String itemDetails = new Gson().toJson(itemBean);
                            getUserType().setItem_details(itemDetails);
                            String contractName = itemBean.getName() != null?itemBean.getName():"";
                            ARouter.getInstance().build("/Contract/Read2Activity").withString("fileId",itemBean.getId())
                                    .withString("company", itemBean.getPromoterEnterpriseName())
                                    .withString("name",contractName)
                                    .navigation();
                            ToastUtils2.showShort(R.string.str_home_t135);
                        }else{
                            ToastUtils2.showShort(R.string.str_message_t48);
                        }
                        dismissDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also reloads the list, so the entry shows the server's
                        // current state rather than the state the user tried to set.
                        refreshCommand.execute();
                        dismissDialog();
                        ToastUtils2.showShort(""+throwable.getMessage());
                    }
                }));

    }

    /**
     * 同意申请请求
     *
     * @param userId
     * @param linkmanId
     */
    public void agreeToApplicationRequest(String userId, String linkmanId) {
        Map<String,Object> map  = new HashMap<>();
        map.put("userId",""+userId);
        map.put("linkmanId",""+linkmanId);

        addSubscribe(model.agreeToApplicationRequest(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if((boolean) s){
                            refreshCommand.execute();
                            ToastUtils2.showShort(R.string.str_message_t7);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 消息失效
     *
     * @param infoId
     */
    public void disableInfo(String infoId) {
        Map<String,Object> map  = new HashMap<>();
        map.put("infoId",""+infoId);
        map.put("isContractInfo",false);
        addSubscribe(model.disableInfo(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if((boolean) s){
                            refreshCommand.execute();
                            ToastUtils2.showShort(R.string.str_message_t35);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 查找相关 消息根据接受者id
     */

    public void findOtherPushInfoVoListByReceiveUid(String id, int mpage, int mpageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveUid", "" + id);
        map.put("isContractInfo", false);
        map.put("page", "" + mpage);
        map.put("limit", "" + mpageSize);
        addSubscribe(model.findOtherPushInfoVoListByReceiveUid(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // A bare "{}" body counts as having no data. The list is left as it is,
                        // emptyStateEvent gets true and load-more ends.
                        if(!"{}".equals(s)){
                            MessageRightItemBean messageItemBean = new Gson().fromJson(s, MessageRightItemBean.class);
                            List<RightItemsDTO> items = messageItemBean.getItems();
                            totalPages = messageItemBean.getPages();
                            // The list is cleared only when the page-1 response arrives, so the
                            // old entries stay on screen during a refresh and remain after a
                            // failed one.
                            if(mpage == 1){
                                itemList.clear();
                            }
                            if(items.size() >0){
                                for (int i = 0; i < items.size(); i++) {
                                    //这里的viewmodel注入了，用来持有model和view之间传递的数据
                                    MessageRightItemViewModel itemViewModel = new MessageRightItemViewModel(MessageRightViewModel.this, items.get(i));
                                    itemViewModel.multiItemType("item");
                                    itemViewModel.setListener(new MessageRightItemViewModel.RightItemListener() {
                                        @Override
                                        public void OnCompanyAgreeClickListener(String senderId, String operationId, String infoId, Boolean isRead ) {//同意加入 企业
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            if (getUser() != null) {
                                                // getUser().getUser() is dereferenced without a null
                                                // check here, so a user record whose inner user
                                                // object is null throws inside the click handler.
                                                if(getUser().getUser().getRealName() != null && getUser().getUser().getIdNumber() != null){
                                                    processApplyingToJoinEnterprise(senderId,operationId,true);
                                                }else{
                                                    if (canShowPrompt) {
                                                        uiState.certificationPromptEvent.setValue(true);
                                                        canShowPrompt = false;
                                                    }
                                                }
                                            } else {
                                                ToastUtils2.showShort("");
                                            }
                                        }

                                        @Override
                                        public void OnCompanyRejectClickListener(String senderId, String operationId, String infoId, Boolean isRead ) {//拒绝加入企业
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            processApplyingToJoinEnterprise(senderId,operationId,false);
                                        }

                                        @Override
                                        public void OnAgreeClickListener(String userId, String linkmanId, String infoId, Boolean isRead ) {//同意 个人 个体用户
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            agreeToApplicationRequest(userId,linkmanId);
                                        }
                                        @Override
                                        public void OnRejectClickListener(String userId, String linkmanId, String infoId, Boolean isRead ) {//拒绝 个人 个体用户
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            notAgreeToApplicationRequest(userId, linkmanId);
                                        }

                                        // Opens the legal-person certification screen with the
                                        // enterprise and legal-person details as strings, then
                                        // marks the message read. A null detail becomes the text
                                        // "null" through the string concatenation.
                                        @Override
                                        public void OnLegalRepresentativectAgreeClickListener(String infoSystemId, String infoId, String legalPersonName, String legalPersonId, String enterpriseId, Boolean isPass ,Boolean isRead) {
                                            //法人身份认证
                                            ARouter.getInstance().build("/My/CertificationActivity")
                                                    .withString("type", "企业法人认证")
                                                    .withString("enterpriseId",""+enterpriseId)
                                                    .withString("legalPersonName",""+legalPersonName)
                                                    .withString("legalPersonId",""+legalPersonId)
                                                    .navigation();
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                        }

                                        @Override
                                        public void OnLegalRepresentativectRejectClickListener(String thetype, String infoId, String thename, Boolean isPass,Boolean isRead) {
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            legalPersonHandleEnterprise(thename,isPass);
                                        }

                                        @Override
                                        public void OnEnterpriseAgreeClickListener(String thetype, String enterpriseId, String infoId, Boolean isRead, String thename) {//同意加入用户
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            userAgreesToJoinEnterprise(thetype,enterpriseId,true,thename);
                                        }

                                        @Override
                                        public void OnEnterpriseRejectClickListener(String type, String userId, String infoId, Boolean isRead) {//拒绝加入用户
                                            userAgreesToJoinEnterprise(type,userId,false,"");
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                        }

                                        @Override
                                        public void OnReplaceCorporateLegalPersonAgreeClickListener(String infoSystemId, String infoId, String legalPersonName, String legalPersonId, String enterpriseId, Boolean isPass,Boolean isRead) {
                                            //企业法人变更——同意
                                            ARouter.getInstance().build("/My/CertificationActivity")
                                                    .withString("type", "企业新法人认证")
                                                    .withString("enterpriseId",""+enterpriseId)
                                                    .withString("legalPersonName", ""+legalPersonName)
                                                    .withString("legalPersonId",""+legalPersonId)
                                                    .navigation();
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                        }

                                        /**
                                         * 合同
                                         */
                                        @Override
                                        public void OnContractListener(String id, String infoId, Boolean isPass,Boolean isRead) {

                                            updateInfoStatusWithIsRead(infoId,isRead);
                                            if (getUser() != null) {
                                                if( isPass){//如果为同意
                                                    if(getUser().getUser().getRealName() != null && getUser().getUser().getIdNumber() != null){
                                                        processContractInvitation(id,infoId,isPass);
                                                    }else{
                                                        if (canShowPrompt) {
                                                            uiState.certificationPromptEvent.setValue(true);
                                                            canShowPrompt = false;
                                                        }
                                                    }
                                                }else{
                                                    processContractInvitation(id,infoId,isPass);
                                                }
                                            }
                                        }

                                        @Override
                                        public void On506Listener( String infoSystemId,String infoId,  Boolean isRead, Boolean isPass) {
                                            //注销账号
                                            if (isPass) {//如果为同意
                                                if(getUser().getUser().getRealName() != null && getUser().getUser().getIdNumber() != null){
                                                    ARouter.getInstance().build("/My/CertificationActivity")
                                                            .withString("type", "注销账号")
                                                            .navigation();
                                                }else{
                                                    ARouter.getInstance().build("/My/SmsVerificationActivity")
                                                            .withString("type", "注销账号")
                                                            .navigation();
                                                }
                                            } else {
                                                disableInfo(infoId);
                                            }
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                        }
                                        @Override
                                        public void On507Listener( String infoSystemId,String infoId,  Boolean isRead, Boolean isPass) {
                                            //注销企业
                                            if (isPass) {//如果为同意
                                                if (getUser() != null) {
                                                    ARouter.getInstance().build("/My/CertificationActivity")
                                                            .withString("type","注销企业")
                                                            .navigation();
                                                } else {
                                                    ToastUtils2.showShort("请重新登录操作");
                                                }
                                            } else {
                                                disableInfo(infoId);
                                            }
                                            updateInfoStatusWithIsRead(infoId,isRead);
                                        }

                                        @Override
                                        public void OnListener(String selectId, String selectType,int type,String url,int position,Boolean isRead,int offlineConfiguration) {
                                            switch (type) {
                                                case 101:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    //获取当前APP版本information
                                                    int currentVersionInformation = getVersionCode();
                                                    // Compares the server's versionMark with the
                                                    // installed version code. Example: installed 24 and
                                                    // mark "25" starts updateApp, while mark "24" or
                                                    // lower shows the up-to-date toast. If the version
                                                    // code cannot be read it is -1, so any non-negative
                                                    // mark starts the update.
                                                    int VersionCode = Integer.parseInt(items.get(position).getParam().getVersionMark());
                                                    if (VersionCode <= currentVersionInformation) {//如果当前版本大于等于服务器版本
                                                        ToastUtils2.showShort(R.string.str_message_t39);
                                                    } else {
                                                        updateApp(items.get(position).getParam().getUpdateUrl(),items.get(position).getParam().isForceUpdate());
                                                    }
                                                }

                                                break;
                                                case 201:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ARouter.getInstance().build("/My/BuyHistoryActivity").navigation();
                                                }break;
                                                case 202:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                }break;
                                                case 203:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                }break;
                                                case 204:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                }break;
                                                case 205:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ARouter.getInstance().build("/My/DeductionDetailsActivity").navigation();
                                                }break;
                                                case 301:
                                                    {//隐私政策
                                                        updateInfoStatusWithIsRead(selectId,isRead);
                                                        // A null param still marks the message read, but no
                                                        // screen opens.
                                                        if(items.get(position).getParam() != null){
                                                            ARouter.getInstance().build("/My/WebViewActivity")
                                                                    .withString("name","隐私政策")
                                                                    .withString("url", items.get(position).getParam().getPrivacyPolicyUrl())
                                                                    .navigation();
                                                        }

                                                    }break;
                                                case 302:
                                                {//用户协议
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    if(items.get(position).getParam() != null){
                                                        ARouter.getInstance().build("/My/WebViewActivity")
                                                                .withString("name","用户协议")
                                                                .withString("url", items.get(position).getParam().getUserAgreementUrl())
                                                                .navigation();
                                                    }
                                                }break;
                                                case 401:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 402:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 403:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                }break;
                                                case 501:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 502:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    if(items.get(position).getParam() != null){
                                                        String param = new Gson().toJson(items.get(position).getParam());
                                                        RightItemsDTO.ParamBean.PromoterBean promoter = items.get(position).getParam().getPromoter();
                                                        RightItemsDTO.ParamBean.PromoteEnterpriseDTO promoteEnterprise = items.get(position).getParam().getPromoteEnterprise();
                                                        // company takes the promote enterprise's name when
                                                        // both that object and its name are non-null.
                                                        // Otherwise it stays empty and shows up empty on the
                                                        // reader screen.
                                                        String company = "";
                                                        if (promoteEnterprise != null) {
                                                            if (promoteEnterprise != null) {
                                                                if (promoteEnterprise.getName() != null) {
                                                                    company = promoteEnterprise.getName();
                                                                }
                                                            }else{
                                                                if (promoter != null) {
                                                                    company = promoter.getRealName();
                                                                }
                                                            }
                                                        }
                                                        // The raw param JSON goes to the Information store
                                                        // and is not passed as an extra, so the destination
                                                        // screen has to read it from there.
                                                        infoCache.setItem_details(param);
                                                        // Contracts still in the 待发起 status open an editor
                                                        // or pre-read screen. Any other status opens
                                                        // Read2Activity with the remark content as the name
                                                        // when there is one.
                                                        if("待发起".equals(items.get(position).getParam().getNowStatus())){

                                                            // Enterprise accounts open the initiation screen
                                                            // directly. Personal accounts open Read1Activity
                                                            // with a bundle that also carries the company name
                                                            // from the user's enterprise, or an empty one.
                                                            if (getUser().getUserEnterpriseId() != null) {
                                                                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                                                        .withString("contractId",items.get(position).getParam().getId())
                                                                        .withString("folderId","")
                                                                        .withLong("fileSize",items.get(position).getParam().getInitFileSize() ==0 ? items.get(position).getParam().getFileSize() : items.get(position).getParam().getInitFileSize())
                                                                        .withInt("contractModel",items.get(position).getParam().getContractModel())
                                                                        .navigation();
                                                            }else {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("contractId", "" + items.get(position).getParam().getId());
                                                                bundle.putString("folderId", "");
                                                                bundle.putBoolean("isRead", false);
                                                                bundle.putString("contractName", "" + items.get(position).getParam().getName());
                                                                bundle.putString("company", getUser().getEnterprise() != null ? getUser().getEnterprise().getName() : "");
                                                                bundle.putLong("fileSize", items.get(position).getParam().getInitFileSize() ==0 ? items.get(position).getParam().getFileSize() : items.get(position).getParam().getInitFileSize());
                                                                bundle.putInt("contractModel", items.get(position).getParam().getContractModel());
                                                                ARouter.getInstance().build("/Contract/Read1Activity").with(bundle).navigation();
                                                            }

                                                        }else{
                                                            String contractName = items.get(position).getParam().getRemarkContent() != null ? items.get(position).getParam().getRemarkContent() : items.get(position).getParam().getName();

                                                            ARouter.getInstance().build("/Contract/Read2Activity")
                                                                    .withString("fileId",items.get(position).getParam().getId())
                                                                    .withString("company", "" + company)
                                                                    .withString("name",contractName)
                                                                    .navigation();
                                                        }
                                                    }

                                                }break;
                                                case 503:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ToastUtils2.showShort(R.string.str_message_t42);
                                                }break;
                                                case 504:
                                                { //pc 端登录
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    // Only offlineConfiguration 0 opens the PC login
                                                    // screen, with an empty pcId and pcBo false. Every
                                                    // other value shows a toast instead.
                                                    if(offlineConfiguration == 0){
                                                        ARouter.getInstance().build("/Home/PcLoginActivity")
                                                                .withString("pcId","")
                                                                .withBoolean("pcBo",false)
                                                                .navigation();
                                                    }else {
                                                        ToastUtils2.showShort(R.string.str_message_t58);
                                                    }

                                                }break;
                                                case 505:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 506:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 507:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 601:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 602:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 603:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 604:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 605:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 606:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 607:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 608:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 701:
                                                { //印章管理
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ARouter.getInstance().build("/My/SealManagementActivity").navigation();
                                                }break;
                                                case 702:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ARouter.getInstance().build("/My/SealManagementActivity").navigation();
                                                }
                                                break;
                                                case 801://意见反馈
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    // A failure to serialize or store the param is
                                                    // swallowed, and the feedback screen opens anyway
                                                    // with whatever feedback value is already cached.
                                                    try {
                                                        String feedback = new Gson().toJson(items.get(position).getParam());
                                                        getUserType().setFeedback(feedback);
                                                    }catch (Exception e){
                                                    }
                                                    ARouter.getInstance().build("/My/FeedbackDetailsActivity").navigation();
                                                }
                                                break;

                                                case 901: { //实名认证
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    // Certified users go straight to the information
                                                    // screen. Otherwise the in-memory user gets the real
                                                    // name and sex from the message param first. Without
                                                    // a param nothing opens.
                                                    if(getUser().getUser().getRealName() != null && getUser().getUser().getIdNumber() != null){
                                                        ARouter.getInstance().build("/My/CertificationInformationActivity").navigation();
                                                    }else{
                                                        RightItemsDTO.ParamBean param = items.get(position).getParam();
                                                        if(param != null){
                                                            getUser().getUser().setRealName(param.getRealName());
                                                            getUser().getUser().setSex( param.getSex());
                                                            ARouter.getInstance().build("/My/CertificationInformationActivity").navigation();
                                                        }

                                                    }

                                                }break;
                                                case 1001:
                                                case 1003: {
                                                    updateInfoStatusWithIsRead(selectId,isRead);

                                                }break;
                                                case 1002: { //新建企业
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    ARouter.getInstance().build("/My/CreateabusinessActivity").withString("type","认证").withString("id","").navigation();
                                                }break;
                                                //无 break，依次执行到 1007
                                                case 1004:
                                                    // These cases have no break. Type 1004 runs the read
                                                    // update five times, 1005 four times, 1006 three
                                                    // times and 1007 twice, and each call passes through
                                                    // the isRead and lastReadInfoId checks again.
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                case 1005:
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                case 1006:
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                case 1007:
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                break;
                                                case 1201:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    // Nothing opens unless agreeStatus is exactly 1. The
                                                    // param JSON goes to the user-type cache here,
                                                    // unlike types 502 and 1101, which use the
                                                    // Information store.
                                                    if (items.get(position).getAgreeStatus() == 1) {
                                                        // Any exception while building the navigation is
                                                        // swallowed, so a malformed param leaves only the
                                                        // read mark.
                                                        try {
                                                            RightItemsDTO.ParamBean param = items.get(position).getParam();
                                                            if (param != null) {
                                                                String itemDetails = new Gson().toJson(param);
                                                                getUserType().setItem_details(itemDetails);
                                                                if ("待发起".equals(param.getNowStatus())) {
                                                                    if (getUser().getUserEnterpriseId() != null) {
                                                                        ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                                                                .withString("contractId",param.getId())
                                                                                .withString("folderId","")
                                                                                .withLong("fileSize",param.getInitFileSize() ==0 ? param.getFileSize() : param.getInitFileSize())
                                                                                .withInt("contractModel",items.get(position).getParam().getContractModel())
                                                                                .navigation();
                                                                    } else {
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("contractId", "" + param.getId());
                                                                        bundle.putString("folderId", "");
                                                                        bundle.putBoolean("isRead", false);
                                                                        bundle.putString("contractName", "" + param.getName());
                                                                        bundle.putString("company", getUser().getEnterprise() != null ? getUser().getEnterprise().getName() : "");
                                                                        bundle.putLong("fileSize", param.getInitFileSize() ==0 ? param.getFileSize() : param.getInitFileSize());
                                                                        bundle.putInt("contractModel", items.get(position).getParam().getContractModel());
                                                                        ARouter.getInstance().build("/Contract/Read1Activity").with(bundle).navigation();
                                                                    }
                                                                } else {
                                                                    // company falls back to an empty string when there
                                                                    // is no promote enterprise, and the name falls back
                                                                    // to an empty string when it is null.
                                                                    ARouter.getInstance().build("/Contract/Read2Activity")
                                                                            .withString("fileId",param.getId())
                                                                            .withString("company", param.getPromoteEnterprise() == null ? "" : param.getPromoteEnterprise().getName())
                                                                            .withString("name", param.getName() != null ? param.getName() : "")
                                                                            .navigation();
                                                                }
                                                            }
                                                        }catch (Exception e){
                                                        }
                                                    }
                                                }
                                                break;
                                                case 1101:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                    // Serializes the param even when it is null, which
                                                    // Gson writes as the text null, and stores it before
                                                    // checking anything.
                                                    String param = new Gson().toJson(items.get(position).getParam());
                                                    infoCache.setItem_details(param);
                                                    String company = "";
                                                    // Each lookup sits in its own try, so a missing
                                                    // param leaves company and contractName as empty
                                                    // strings instead of stopping the handler.
                                                    try {
                                                        RightItemsDTO.ParamBean.PromoterBean promoter = items.get(position).getParam().getPromoter();
                                                        RightItemsDTO.ParamBean.PromoteEnterpriseDTO promoteEnterprise = items.get(position).getParam().getPromoteEnterprise();
                                                        if (promoteEnterprise != null) {
                                                            if (promoteEnterprise != null) {
                                                                if (promoteEnterprise.getName() != null) {
                                                                    company = promoteEnterprise.getName();
                                                                }
                                                            }else{
                                                                if (promoter != null) {
                                                                    company = promoter.getRealName();
                                                                }
                                                            }
                                                        }
                                                    }catch (Exception e){
                                                    }
                                                    String contractName = "";
                                                    try {
                                                        contractName = items.get(position).getParam().getRemarkContent() != null ? items.get(position).getParam().getRemarkContent() : items.get(position).getParam().getName();
                                                    }catch (Exception ignored){}
                                                    // Read2Activity opens only when the param and its id
                                                    // are both present. Otherwise the message is just
                                                    // marked read.
                                                    if (items.get(position).getParam() != null){
                                                        if(items.get(position).getParam().getId() != null){
                                                            ARouter.getInstance().build("/Contract/Read2Activity")
                                                                    .withString("fileId","" + items.get(position).getParam().getId())
                                                                    .withString("company", "" + company)
                                                                    .withString("name", "" + contractName)
                                                                    .navigation();
                                                        }
                                                    }
                                                }break;
                                                default:
                                                {
                                                    updateInfoStatusWithIsRead(selectId,isRead);
                                                }break;


                                            }
                                        }
                                    });
                                    // Entries are appended in response order, after the rows
                                    // already loaded from earlier pages.
                                    itemList.add(itemViewModel);
                                }
                                // The unread total is taken only from responses that contain at
                                // least one item, so an empty page leaves the current count as it
                                // is.
                                notReadCount = messageItemBean.getNotReadCount();

                                // At this point the loop has added at least one entry, so
                                // emptyStateEvent and finishLoadMoreEvent both receive true here.
                                if(itemList.size() >0){
                                    uiState.emptyStateEvent.setValue(true);
                                    uiState.finishLoadMoreEvent.setValue(true);

                                }else{
                                    uiState.emptyStateEvent.setValue(false);
                                }
                                uiState.notReadCountEvent.setValue(notReadCount);
                            }else{
                                // An empty items list only ends load-more. On page 1 the list has
                                // already been cleared above, yet no emptyStateEvent is posted.
                                uiState.finishLoadMoreEvent.call();
                            }

                        }else{
                            uiState.emptyStateEvent.setValue(true);
                            uiState.finishLoadMoreEvent.call();
                        }
                        // Posted after every successful response, including the "{}" case, but not
                        // from the error consumer.
                        uiState.loadingFinishedEvent.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        uiState.emptyStateEvent.setValue(false);
                        uiState.finishLoadMoreEvent.call();
                    }
                }));
    }



    /**
     * Uses indexOf, so the result depends on the item view model's equals and is -1 when the item
     * is not in the list.
     */
    public int getItemPosition(MessageRightItemViewModel item) {
        return itemList.indexOf(item);
    }
    /**
     * 处理加入企业的请求
     *
     * @param senderId
     * @param operationId
     * @param isAgree
     */
    public void processApplyingToJoinEnterprise(String senderId,String operationId, boolean isAgree) {
        Map<String,Object> map = new HashMap<>();
        map.put("senderId",""+senderId);
        map.put("operationId",""+operationId);
        map.put("enterpriseId",""+getUser().getEnterprise().getId());
        map.put("isAgree",isAgree);
        addSubscribe(model.processApplyingToJoinEnterprise(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if((boolean)s) {
                            refreshCommand.execute();//刷新消息
                            if (isAgree) {
                                ToastUtils2.showShort(R.string.str_message_t7);//同意
                            }else{
                                ToastUtils2.showShort("已拒绝");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Holds only the most recent id that was confirmed read. Example: confirming A, then B, then A
     * again sends a second request for A and lowers the counter again.
     */
    String lastReadInfoId;

    /**
     * 更新该消息的查看状态
     *
     * @param infoId
     * @param isRead
     */
    public void updateInfoStatusWithIsRead(String infoId,Boolean isRead) {
        // isRead is unboxed, so a null value throws NullPointerException. Messages already read
        // and the last confirmed id send no request.
        if(isRead) return;
        if(infoId.equals(lastReadInfoId)) return;

        Map<String,Object> map = new HashMap<>();
        map.put("infoId",""+infoId);
        map.put("isContractInfo",false);
        addSubscribe(model.updateInfoStatusWithIsRead(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if ((boolean) s) {
                            // Checked again because responses arrive asynchronously, and a repeat
                            // call for the same id may have been confirmed in the meantime.
                            if(!infoId.equals(lastReadInfoId)){
                                lastReadInfoId = infoId;
                                // Example: with 3 unread, a confirmation posts 2. With 1 unread
                                // the counter drops to 0 and -1 is posted, so any count of zero or
                                // less reaches the view as -1.
                                notReadCount--;
                                if(notReadCount > 0){
                                    uiState.notReadCountEvent.setValue(notReadCount);
                                }else{
                                    uiState.notReadCountEvent.setValue(-1);
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored. The counter and lastReadInfoId stay unchanged, so a
                    // later tap can retry.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
    /**
     * userEnterprise 进入企业群
     *
     * @param enterpriseId
     * @param userId
     */
    public void userAgreesToJoinEnterprise(String enterpriseId,String userId, boolean isAgree,String code) {
        Map<String,Object> map = new HashMap<>();

        map.put("userId",""+userId);
        map.put("enterpriseId",""+enterpriseId);
        map.put("isAgree",isAgree);

        addSubscribe(model.userAgreesToJoinEnterprise(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if((boolean)s){
                            refreshCommand.execute();
                            if (isAgree) {
                                if ("607".equals(code)) {
                                    ToastUtils2.showShort(R.string.str_message_t38);
                                }else{
                                    ToastUtils2.showShort(R.string.str_message_t7);
                                }
                            }else{
                                ToastUtils2.showShort("已拒绝");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }
    /**
     * 获取当前APP版本号
     *
     * @return
     */
    public int getVersionCode() {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        String packageName = BaseApplication.getInstance().getPackageName();

        int versionCode = -1;
        try {
            PackageInfo packageInfo;
            // Android 13 and later take the PackageInfoFlags overload, and older releases use the
            // int-flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
                 // The long version code is cast to int, which keeps only its low 32 bits.
                 versionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }
    /**
     * Refuses a contact request with the same parameters and encoding as
     * agreeToApplicationRequest. A true result reloads the list and shows the refusal toast.
     */
    public void notAgreeToApplicationRequest(String userId, String linkmanId) {
        Map<String,Object> map  = new HashMap<>();
        map.put("userId",""+userId);
        map.put("linkmanId",""+linkmanId);

        addSubscribe(model.notAgreeToApplicationRequest(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if((boolean)s){
                            refreshCommand.execute();
                            ToastUtils2.showShort("已拒绝");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }
    /**
     * Event holders that the view observes. Each field carries one kind of signal from the loaders
     * and action handlers, and UiState holds no logic of its own.
     */
    public class UiState {
        public SingleLiveEvent<Integer> notReadCountEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadingFinishedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> emptyStateEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> finishLoadMoreEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> certificationPromptEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pendingEvent = new SingleLiveEvent<>();

    }
    //下载文件
    private void updateApp(String url, Boolean isForce) {
        new Thread(() -> {
            URL url1;
            try {
                url1 = new URL(url);


            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            try {
                HttpURLConnection uc = (HttpURLConnection) url1.openConnection();
                // Requests an uncompressed response so that the reported length is the real file
                // size and not a compressed size or -1.
                uc.setRequestProperty("Accept-Encoding", "identity");
                uc.connect();
                long fileSize;//获取文件大小
                // getContentLengthLong exists only from Android 7.0. Both methods return -1 when
                // the server sends no length.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileSize = uc.getContentLength();
                } else {
                    fileSize = uc.getContentLengthLong();
                }
                LogUtils.e("length", fileSize + "");
                VersionUpdateParser versionUpdateParser = new VersionUpdateParser();
                versionUpdateParser.setSize(fileSize);
                // The update check itself is a POST to the app-version endpoint under
                // AppConfig.baseUrl. A forced update turns off background updating, so it cannot
                // be pushed to the background.
                XUpdate.newBuild(BaseApplication.getInstance())
                        .isGet(false)
                        .updateUrl(AppConfig.baseUrl + "logService/log/getNewestAppVersion")
                        .updateParser(versionUpdateParser)
                        .promptButtonTextColor(Color.WHITE)
                        .promptTopResId(me.goldze.mvvmhabit.R.mipmap.bg_update_top)
                        .promptThemeColor(Color.parseColor("#FF7900"))
                        .supportBackgroundUpdate(!isForce)
                        .update();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }
}
