/*
 * Loads the current account's contract messages page by page, turns each entry into a row view
 * model, and routes a tap on a row to a contract screen chosen from the entry's sign status, now
 * status, promoter flag and parent id. refreshList and loadNextPage pick the receiver id and call
 * findContractPushInfoVoListByReceiveUid, which encrypts the query with getAESAny, sends it
 * through the repository and, when the reply arrives, fills items and fires the UiState events.
 * page, totalPages and unreadCount are shared across these calls: each reply sets totalPages and
 * unreadCount, loadNextPage reads totalPages, and a tap marks the message read through
 * updateInfoStatusWithIsRead, which lowers unreadCount and publishes it again.
 */
package com.example.module_message.fragment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.bean.LeftItemsDTO;
import com.example.module_message.bean.MessageLeftItemBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.HomeRepository;
import unnamed.LogUtils;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

/**
 * Talks to the view only through the UiState events and the bound items list; rows are bound with
 * itemBinding to the item_multi_left layout.
 */
public class MessageLeftViewModel extends BaseViewModel<HomeRepository> {

    /**
     * One-based; set back to 1 by refreshList and raised by loadNextPage only while it is below
     * totalPages.
     */
    public int page = 1;  //当前页
    public int pageSize = 20;  //每页条数

    /**
     * Taken from the server on every non-empty page and lowered by one locally for each message
     * the server confirms as read.
     */
    int unreadCount = 0;//消息未读条数

    //封装一个界面发生改变的观察者
    public MessageLeftViewModel.UiState uiState;


    public MessageLeftViewModel(@NonNull Application application, HomeRepository model) {
        super(application, model);

        new SingleLiveEvent<>(); //未被引用的事件实例
        uiState = new MessageLeftViewModel.UiState();
        // The commands are built here because the method references need this instance.
        refreshCommand = new BindingCommand(this::refreshList);
        loadMoreCommand = new BindingCommand(this::loadNextPage);
        lastReadInfoId = "";
    }

    /**
     * Starts at 1, so loadNextPage before any reply arrives fires finishLoadMoreEvent instead of
     * asking for page 2; every parsed reply overwrites it with the response's page count.
     */
    private int totalPages = 1;

    /**
     * Each SingleLiveEvent carries one outcome to the view; finishLoadMoreEvent uses null as a
     * third value beside true and false.
     */
    public class UiState {
        public SingleLiveEvent<Integer> unreadCountEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> listChangedEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> finishRefreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> finishLoadMoreEvent = new SingleLiveEvent<>();


    }

    //给RecyclerView添加ObservableList
    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();

    //给RecyclerView添加ItemBinding
    public ItemBinding<MultiItemViewModel> itemBinding =
            ItemBinding.of(BindingVariables.mMessageLeftItemViewModel, R.layout.item_multi_left);

    //下拉刷新
    public BindingCommand refreshCommand;
    //加载更多
    public BindingCommand loadMoreCommand;

    /**
     * Resets paging and the local unread count, then requests page 1; the old rows stay in items
     * until that reply arrives, because clearing happens in the callback.
     */
    private void refreshList() {
        page = 1;
        pageSize = 20;
        unreadCount = 0;
        // Enterprise accounts are queried by enterprise id, all others by the user's own id; the
        // same choice is repeated in loadNextPage.
        if(getUser().getUserEnterpriseId()!=null){
            findContractPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(),page,pageSize);
        }else{
            findContractPushInfoVoListByReceiveUid(getUser().getUser().getId(),page,pageSize);
        }

    }

    private void loadNextPage() {
        // Example: with totalPages 3, page 2 becomes 3 and is requested; at page 3 nothing is
        // requested.
        if (page < totalPages) {
            page = page + 1;
            if(getUser().getUserEnterpriseId()!=null){
                findContractPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(),page,pageSize);
            }else{
                findContractPushInfoVoListByReceiveUid(getUser().getUser().getId(),page,pageSize);
            }
        } else {
            // No request is made, but the event still fires so the view can stop its load-more
            // state.
            uiState.finishLoadMoreEvent.setValue(null);
        }
    }


    /**
     * 消息详情左边list
     * @param receiveUid
     * @param page
     * @param pageSize
     */
    public void findContractPushInfoVoListByReceiveUid(String receiveUid, int page, int pageSize) {
        // Every value except isContractInfo is sent as a string, and the whole map is passed to
        // getAESAny, so only the resulting string reaches the repository.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveUid", "" + receiveUid);
        map.put("isContractInfo", true);
        map.put("page", "" + page);
        map.put("limit", "" + pageSize);
        String AESString = getAESAny(map);
        // addSubscribe registers the subscription with the base view model.
        addSubscribe(model.findContractPushInfoVoListByReceiveUid(AESString)
                .compose(RxTransformers.schedulersTransformer())             //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The reply is turned into text with toString and parsed by Gson; the
                        // exact text "{}" counts as no data and skips parsing.
                        Gson gson = new Gson();
                        String json = o.toString();
                        if (!"{}".equals(json)) {
                            MessageLeftItemBean response = gson.fromJson(json, MessageLeftItemBean.class);
                            totalPages = response.getPages();
                            // This page is the method parameter captured by the callback, not the
                            // field, so page 1 replaces the list and any later page appends to it.
                            if (page == 1) {
                                items.clear();
                            }
                            List<LeftItemsDTO> list1 = response.getItems();
                            if (list1.size() > 0) {
                                for (int i = 0; i < list1.size(); i++) {
                                    // Null entries are skipped, so items can grow by fewer rows
                                    // than the server sent.
                                    if (list1.get(i) != null) {
                                        // Each row gets this view model and the current user, and
                                        // is tagged with the multi-item type "item".
                                        MessageLeftItemViewModel headItemViewModel = new MessageLeftItemViewModel(MessageLeftViewModel.this, list1.get(i), getUser());
                                        headItemViewModel.multiItemType("item");//赋值多布局key
                                        // The message is marked read before any status check, so a
                                        // status-56 entry is still marked read even though it
                                        // never navigates.
                                        headItemViewModel.setListener((id, status, position,isRead) -> {
                                            updateInfoStatusWithIsRead(id,isRead);//已读
                                            //状态为56时不跳转
                                            if (status != 56) {
                                                //保存当前条目的JSON
                                                String items_details = gson.toJson(list1.get(position));
                                                // The tapped entry is serialized back to JSON and
                                                // stored through getUserType() before any
                                                // navigation.
                                                getUserType().setItem_details(items_details);

                                                // zfht is "作废合同" when the entry has a parentId and
                                                // "普通合同" otherwise; only the ApprovalActivity routes
                                                // pass it on.
                                                String zfht = "";
                                                if (list1.get(position).getParentId() != null) {
                                                    zfht = "作废合同";
                                                } else {
                                                    zfht = "普通合同";
                                                }

                                                // A rejected entry ("已拒绝") always opens
                                                // ApprovalActivity with the title "签署详情", whatever
                                                // its now status is.
                                                if ("已拒绝".equals(list1.get(position).getSignStatus())) {
                                                    ARouter.getInstance().build("/Contract/ApprovalActivity")
                                                            .withString("titles", "签署详情")
                                                            .withString("name", "" + (list1.get(position).getName() == null ? "" : list1.get(position).getName()))
                                                            .withString("contractId", "" + list1.get(position).getId())
                                                            .withString("company", "" + list1.get(position).getPromoterEnterpriseName())
                                                            .withBoolean("isMassage", true)
                                                            .withString("zfht", zfht)
                                                            .navigation();
                                                } else {
                                                    //非发起人的待发起按待确认处理
                                                    String newStatus = "";
                                                    // Example: nowStatus "待发起" with isPromoter false
                                                    // becomes "待确认" and opens Read2Activity; with
                                                    // isPromoter true it stays "待发起" and opens an
                                                    // initiating or reading screen.
                                                    if ("待发起".equals(list1.get(position).getNowStatus())) {
                                                        if (list1.get(position).isPromoter()) {
                                                            newStatus = list1.get(position).getNowStatus();
                                                        } else {
                                                            newStatus = "待确认";
                                                        }
                                                    } else {
                                                        newStatus = list1.get(position).getNowStatus();
                                                    }
                                                    if ("待发起".equals(newStatus)) {
                                                        // Enterprise accounts open
                                                        // InitiatingTheContractActivity; a parentId adds the
                                                        // parentId and a "作废合同" zfht extra.
                                                        if (getUser().getUserEnterpriseId() != null) {
                                                            //企业
                                                            if(list1.get(position).getParentId()==null){
                                                                // fileSize uses initFileSize unless it is 0; for
                                                                // example initFileSize 0 and fileSize 2048 sends
                                                                // 2048.
                                                                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                                                        .withString("contractId", list1.get(position).getId())
                                                                        .withString("folderId", "")
                                                                        .withLong("fileSize", list1.get(position).getInitFileSize() == 0 ? list1.get(position).getFileSize() : list1.get(position).getInitFileSize())
                                                                        .withInt("contractModel", list1.get(position).getContractModel())
                                                                        .navigation();
                                                            }else{
                                                                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                                                        .withString("contractId", list1.get(position).getId())
                                                                        .withString("parentId", list1.get(position).getParentId())
                                                                        .withString("folderId", "")
                                                                        .withLong("fileSize", list1.get(position).getInitFileSize() == 0 ? list1.get(position).getFileSize() : list1.get(position).getInitFileSize())
                                                                        .withString("zfht", "作废合同")
                                                                        .withInt("contractModel", list1.get(position).getContractModel())
                                                                        .navigation();
                                                            }

                                                        } else {
                                                            //个人
                                                            Bundle bundle2 = new Bundle();
                                                            // Personal accounts open Read1Activity through a
                                                            // Bundle, with isRead false and company taken from
                                                            // the user's enterprise name, or "" without an
                                                            // enterprise.
                                                            bundle2.putString("contractId", "" + list1.get(position).getId());
                                                            bundle2.putString("folderId", "");
                                                            bundle2.putBoolean("isRead", false);
                                                            bundle2.putString("contractName", "" + list1.get(position).getName());
                                                            bundle2.putString("company", getUser().getEnterprise() != null ? "" + getUser().getEnterprise().getName() : "");
                                                            // Same rule as the enterprise branch: initFileSize
                                                            // when non-zero, otherwise fileSize.
                                                            long fileSize = 0;
                                                            if (list1.get(position).getInitFileSize() == 0) {
                                                                fileSize = list1.get(position).getFileSize();
                                                            } else {
                                                                fileSize = list1.get(position).getInitFileSize();
                                                            }
                                                            bundle2.putLong("fileSize", fileSize);
                                                            //作废合同额外传memberCount、zfht和parentId
                                                            if (list1.get(position).getParentId() != null) {
                                                                bundle2.putString("memberCount", "" + list1.get(position).getMemberCount());
                                                                bundle2.putString("zfht", "作废合同");
                                                                bundle2.putString("parentId", list1.get(position).getParentId());
                                                            }
                                                            bundle2.putInt("contractModel", list1.get(position).getContractModel());
                                                            ARouter.getInstance().build("/Contract/Read1Activity")
                                                                    .with(bundle2)
                                                                    .navigation();
                                                        }
                                                    } else if ("待确认".equals(newStatus)) {

                                                        //判断是备注还是文件名
                                                        String name_u = "";
                                                        // The remark, when present, is shown in place of the
                                                        // file name.
                                                        if (list1.get(position).getRemarkContent() != null) {
                                                            name_u = list1.get(position).getRemarkContent();
                                                        } else {
                                                            name_u = list1.get(position).getName();
                                                        }
                                                        // Both branches open Read2Activity; only an entry
                                                        // with a parentId also gets the "作废合同" zfht extra.
                                                        if (list1.get(position).getParentId() != null) {
                                                            ARouter.getInstance().build("/Contract/Read2Activity")
                                                                    .withString("fileId", list1.get(position).getId())
                                                                    .withString("company", "" + list1.get(position).getPromoterEnterpriseName())
                                                                    .withString("name", "" + name_u)
                                                                    .withString("zfht", "作废合同")
                                                                    .navigation();
                                                        } else {
                                                            ARouter.getInstance().build("/Contract/Read2Activity")
                                                                    .withString("fileId", list1.get(position).getId())
                                                                    .withString("company", "" + list1.get(position).getPromoterEnterpriseName())
                                                                    .withString("name", "" + name_u)
                                                                    .navigation();
                                                        }

                                                    } else if (!list1.get(position).isRecall()) {//已撤回的合同不跳转
                                                        // Every other status, when not recalled, opens the
                                                        // same detail screen as the rejected case.
                                                        ARouter.getInstance().build("/Contract/ApprovalActivity")
                                                                .withString("titles", "签署详情")
                                                                .withString("name", "" + (list1.get(position).getName() == null ? "" : list1.get(position).getName()))
                                                                .withString("contractId", "" + list1.get(position).getId())
                                                                .withString("company", "" + list1.get(position).getPromoterEnterpriseName())
                                                                .withBoolean("isMassage", true)
                                                                .withString("zfht", zfht)
                                                                .navigation();
                                                    }

                                                }


                                            }
                                        });
                                        // Rows keep the server's order, after the null entries are
                                        // dropped.
                                        items.add(headItemViewModel);

                                    }
                                }

                                //设置数据和状态
                                unreadCount = response.getNotReadCount();//设置消息未读条数
                                // Example: page 1 with two entries sends true to both events; if
                                // every entry was null and items stays empty, only
                                // finishRefreshEvent fires, with false.
                                if (items.size() > 0) {
                                    uiState.finishRefreshEvent.setValue(true);
                                    uiState.finishLoadMoreEvent.setValue(true);
                                } else {
                                    uiState.finishRefreshEvent.setValue(false);
                                }

                                // The unread count is published only for a page that had entries.
                                uiState.unreadCountEvent.setValue(unreadCount);
                            } else {
                                // items, unreadCount and finishRefreshEvent are left untouched in
                                // this branch.
                                uiState.finishLoadMoreEvent.setValue(null); //数据加载完 这个如果是null 为完成全部加载，

                            }
                        } else {
                            // An empty "{}" reply ends both the refresh and the paging without
                            // touching items.
                            uiState.finishRefreshEvent.setValue(true);
                            uiState.finishLoadMoreEvent.setValue(null);
                        }
                        // Fires after every parsed or "{}" reply, including empty pages, but never
                        // on errors.
                        uiState.listChangedEvent.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the message is shown and logged, and both events fire to end
                        // the gestures; items keep their old content.
                        ToastUtils2.showShort("" + throwable.getMessage());
                        LogUtils.e("messageLeft", throwable.getMessage());
                        uiState.finishRefreshEvent.setValue(false);
                        uiState.finishLoadMoreEvent.setValue(null);
                    }
                }));
    }




    /**
     * Returns -1 when the row is not in items, as List.indexOf does.
     */
    public int getItemPosition(MessageLeftItemViewModel item) {
        return items.indexOf(item);
    }





    /**
     * Holds the id of the last message the server confirmed as read; it is set only in the success
     * callback below.
     */
    String lastReadInfoId ;
    //刚读的消息id，再去点，我就不去修改网络了
    /**
     * 更新已读未读某一条消息
     *
     * @param infoId
     * @param isRead 传入这个判断是否已读
     */
    public void updateInfoStatusWithIsRead(String infoId,Boolean isRead) {
        // Entries already flagged as read send nothing and leave the count alone.
        if (isRead){
            return ;
        }
        // A second tap on the message just confirmed as read makes no request and does not lower
        // the count again.
        if (infoId.equals(lastReadInfoId)) {
            return;
        }
        // Uses the same encrypted-map form as the list query, with infoId in place of the paging
        // fields.
        Map<String, Object> map = new HashMap<>();
        map.put("infoId", "" + infoId);
        map.put("isContractInfo", true);
        String AESString = getAESAny(map);
        addSubscribe(model.updateInfoStatusWithIsRead(AESString)
                .compose(RxTransformers.schedulersTransformer())             //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The reply is cast to Boolean; only true lowers the count.
                        Boolean jsonObject = (Boolean) o;
                        if (jsonObject) {
                            // Checked again because another reply may have set lastReadInfoId
                            // while this request was in flight.
                            if (!infoId.equals(lastReadInfoId)) {
                                lastReadInfoId = infoId;
                                //当前请求成功，本地的消息未读数-1
                                unreadCount--;
                                // Example: unreadCount 2 becomes 1 and 1 is published; 1 becomes 0
                                // and -1 is published, so the view never gets zero or a negative
                                // count.
                                if(unreadCount>0){
                                    uiState.unreadCountEvent.setValue(unreadCount);
                                }else {
                                    uiState.unreadCountEvent.setValue(-1);
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are dropped silently; lastReadInfoId stays unchanged, so tapping
                    // the same message sends the request again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

}
