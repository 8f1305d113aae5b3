/*
 * Runs the template management list screen: it loads pages of contract templates from the
 * ApiService4 model into itemList, handles the edit-mode, select-all and multi-delete actions, and
 * reports progress to the view through the SingleLiveEvent fields in uiEvents.
 * findAllProductContractTemplate and getMessage2 both use the shared pageNum and pageSize
 * counters, write totalPages from each response, and clear itemList when pageNum is 1. resetPage
 * and loadNextPage only move pageNum and fire an event, and they make no request themselves. Each
 * list row is a TemplateManagementItemViewModel tagged "item", "add" or "foot", and its callbacks
 * route back here to open FileEditingActivity, publish an added file id, or forward a "more" tap
 * to the registered ItemMoreListener.
 */
package com.example.module_home.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.TemplateListBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.bean.Industry2Bean;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import unnamed.ApiService4;
import unnamed.BindingCommand;
import unnamed.HistoryHomeEntity;
import unnamed.LogUtils;
import io.reactivex.functions.Consumer;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.RxTransformers;
import unnamed.ToastUtils2;

/**
 * Every request below goes through the inherited model field, typed as ApiService4, and is
 * registered with addSubscribe.
 */
public class TemplateManagementViewModel extends BaseViewModel<ApiService4> {
    /**
     * Holds the rows the bound list adapter shows, in display order; the edit-mode code treats
     * index 0 as the slot for the "add" row.
     */
    public ObservableList<MultiItemViewModel> itemList = new ObservableArrayList<>();
    /**
     * Page count from the latest list response. It starts at 0, so before any response
     * loadNextPage sees page 1 > 0 and ends loading at once.
     */
    private int totalPages = 0;
    /**
     * Picks the row layout from the row's type string, so the three values passed to multiItemType
     * must match these literals exactly. A row with any other type gets no layout set here.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // getItemType is cast to String, so every row added to itemList must carry a String
            // type.
            String type = (String) item.getItemType();
            if ("item".equals(type)) {
                itemBinding.set(BR.itemViewModel, R.layout.item_multi_manage);
            } else if ("add".equals(type)) {
                itemBinding.set(BR.itemViewModel, R.layout.item_contract_add);
            } else if ("foot".equals(type)) {
                itemBinding.set(BR.itemViewModel, R.layout.item_home_last);
            }
        }
    });
    /**
     * Sent as the "limit" request parameter, so one page holds at most 20 templates unless it is
     * changed.
     */
    public ObservableInt pageSize = new ObservableInt(20);
    /**
     * One-based page index sent as "page"; a value of 1 means the list is replaced rather than
     * appended to.
     */
    public ObservableInt pageNum = new ObservableInt(1);
    /**
     * Template category code compared with -2 and -3 in the edit and delete paths and handed to
     * each "item" row. The default of 1 matches neither branch, so callers set it before those
     * actions are used.
     */
    public ObservableInt contractType = new ObservableInt(1);
    /**
     * True while rows are selectable; toggleEditMode flips it and adds or removes the "add" row at
     * the same time.
     */
    public ObservableBoolean editMode = new ObservableBoolean(false);
    /**
     * Select-all state, set by selectAllCommand, raised by a row's check listener once every row
     * is checked, and cleared on leaving edit mode or after a successful delete.
     */
    public ObservableBoolean allChecked = new ObservableBoolean(false);
    /**
     * Set only by the list responses from the size of itemList after rows are added.
     */
    public ObservableBoolean hasItems = new ObservableBoolean(false);
    public ObservableBoolean emptyFlag = new ObservableBoolean(false);


    //下拉刷新、上拉加载
    public class UiEvents {
        /**
         * Fired with true when a list response is handled and with false from the error handlers,
         * so the view can stop its pull-to-refresh in both cases.
         */
        public SingleLiveEvent<Boolean> refreshFinishEvent = new SingleLiveEvent<>();
        /**
         * Fired with true when a page has been handled or there are no more pages, and with false
         * when the request fails.
         */
        public SingleLiveEvent<Boolean> loadEndEvent = new SingleLiveEvent<>();

        /**
         * Values are inverted against editMode: true is sent when leaving edit mode and false when
         * entering it.
         */
        public SingleLiveEvent<Boolean> editModeEvent = new SingleLiveEvent<>();
        /**
         * Fired after selection or row changes so the view can redraw check states that are held
         * in the row data and not in the list itself.
         */
        public SingleLiveEvent<Boolean> dataChangedEvent = new SingleLiveEvent<>();

        /**
         * Fired by resetPage after pageNum is set back to 1; no request is made here.
         */
        public SingleLiveEvent<Boolean> pageResetEvent = new SingleLiveEvent<>();
        /**
         * Fired by loadNextPage after pageNum has been advanced; the request for the new page is
         * left to whoever observes this.
         */
        public SingleLiveEvent<Boolean> pageIncrementEvent = new SingleLiveEvent<>();
        /**
         * Carries the file id that an "add" row reports through OnItemAddListener.
         */
        public SingleLiveEvent<String> addedFileIdEvent = new SingleLiveEvent<>();
    }

    /**
     * One shared instance, so observers registered on its events stay valid for the life of the
     * viewmodel.
     */
    public UiEvents uiEvents = new UiEvents();

    public BindingCommand finishCommand = new BindingCommand(() -> closePage());
    public BindingCommand noopCommand = new BindingCommand(() -> {});

    /**
     * Both mall commands open the same activity; they exist so two views can bind to their own
     * command.
     */
    public BindingCommand openMallCommand = new BindingCommand(() -> openTemplateMall());
    public BindingCommand openMallAltCommand = new BindingCommand(() -> openTemplateMallAlt());

    //编辑模式
    public BindingCommand toggleEditCommand = new BindingCommand(() -> toggleEditMode());
    //删除
    public BindingCommand deleteCommand = new BindingCommand(() -> deleteSelected());
    //全选/取消
    public BindingCommand selectAllCommand = new BindingCommand<Boolean>(checked -> setAllChecked(checked));

    //刷新
    public BindingCommand refreshCommand = new BindingCommand(() -> resetPage());

    //加载
    public BindingCommand loadMoreCommand = new BindingCommand(() -> loadNextPage());

    /**
     * This must be called before any "item" row reports a "more" tap, because the forwarding
     * callbacks call moreListener with no null check.
     */
    public void setListener(ItemMoreListener listener) {
        this.moreListener = listener;
    }

    public TemplateManagementViewModel(Application application) {
        super(application);
    }

    public TemplateManagementViewModel(Application application, ApiService4 apiService) {
        super(application, apiService);
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 打开模板商城
     */
    private void openTemplateMall() {
        //查看所有模板
        startActivity(TemplateMallActivity.class);
    }

    /**
     * 打开模板商城(备用入口)
     */
    private void openTemplateMallAlt() {
        //查看所有模板
        startActivity(TemplateMallActivity.class);
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Leaving edit mode: the "add" row is put back, every selection is cleared and allChecked
        // is reset. Entering edit mode (the else branch) removes that row, so only template rows
        // can be selected.
        if (editMode.get()) {
            editMode.set(false);
            // Sent after editMode is already false, so observers reading editMode see the new
            // state.
            uiEvents.editModeEvent.setValue(true);
            // For category -2 the "add" row is always restored, but only when the list already has
            // rows, so an empty list stays empty.
            if (contractType.get() == -2) {//个人模板
                if (itemList.size() > 0) {
                    // The "add" row has no template data and no activity; only its add callback
                    // does anything, and the other callbacks are left empty.
                    TemplateManagementItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, null, "" + contractType.get(), getUser(), null);
                    itemViewModel.multiItemType("add");
                    itemViewModel.setitenListener(new TemplateManagementItemViewModel.ItemActionListener() {
                        @Override
                        public void OnItemListener(String fileId, String contractName) {

                        }

                        @Override
                        public void OnItemEditListener(String fileId, String contractName) {

                        }

                        @Override
                        public void OnItemMoreListener(String id, String name, int position, Boolean isPersonal) {

                        }

                        @Override
                        public void OnItemAddListener(String fileId, String contractName) {
                            // Hands the file id to the view through the single-shot event; nothing
                            // is fetched or stored here.
                            uiEvents.addedFileIdEvent.setValue(fileId);
                        }

                        @Override
                        public void onClickLayout(String fileId, String cname, int position, String contractType, Boolean isPersonal) {

                        }
                    });
                    // Inserted at index 0 so that entering edit mode again can remove it with
                    // itemList.remove(0).
                    itemList.add(0, itemViewModel);
                }
            } else if (contractType.get() == -3) {//公共模板
                // For category -3 the "add" row exists only when the user's auth string contains
                // "2"; the same test guards its removal below, so both paths stay in step.
                if (getUser().getAuth() != null && getUser().getAuth().contains("2")) {//平台管理员
                    if (itemList.size() > 0) {
                        TemplateManagementItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, null, "" + contractType.get(), getUser(), null);
                        itemViewModel.multiItemType("add");
                        itemViewModel.setitenListener(new TemplateManagementItemViewModel.ItemActionListener() {
                            @Override
                            public void OnItemListener(String fileId, String contractName) {

                            }

                            @Override
                            public void OnItemEditListener(String fileId, String contractName) {

                            }

                            @Override
                            public void OnItemMoreListener(String id, String name, int position, Boolean isPersonal) {

                            }

                            @Override
                            public void OnItemAddListener(String fileId, String contractName) {
                                uiEvents.addedFileIdEvent.setValue(fileId);
                            }

                            @Override
                            public void onClickLayout(String fileId, String cname, int position, String contractType, Boolean isPersonal) {

                            }
                        });
                        itemList.add(0, itemViewModel);
                    }
                }
            }
            // Clears the per-row checked flag in the row data, so rows loaded later are not
            // affected and a new edit session starts with nothing selected. Rows whose data is
            // null, such as the "add" row, are skipped.
            for (int i = 0; i < itemList.size(); i++) {
                TemplateManagementItemViewModel itemViewModel = (TemplateManagementItemViewModel) itemList.get(i);
                if (itemViewModel != null) {
                    TemplateListBean.ListDTO itemData = itemViewModel.item.get();
                    if (itemData != null) {
                        if (itemData.isChecked()) {
                            itemData.setChecked(false);
                        }
                    }
                }
            }
            // Reset together with the row flags so the select-all control does not stay ticked
            // after the rows are cleared.
            allChecked.set(false);
            uiEvents.dataChangedEvent.setValue(true);
        } else {
            // Removal is guarded by the same category and auth tests as the insertion, and it
            // assumes the "add" row sits at index 0, where the exit path and a first page load
            // with showAdd put it.
            if (itemList.size() > 0) {
                if (contractType.get() == -2) {//个人模板
                    // Removes whatever row is at index 0 without checking its type.
                    itemList.remove(0);
                } else if (contractType.get() == -3) {//公共模板
                    if (getUser().getAuth() != null && getUser().getAuth().contains("2")) {//平台管理员
                        itemList.remove(0);
                    }
                }
            }
            // Set before the event fires so observers see editMode as true.
            editMode.set(true);
            uiEvents.editModeEvent.setValue(false);
        }
    }

    /**
     * 删除多选合同
     */
    private void deleteSelected() {
        // 从后向前遍历，避免索引偏移
        String contractIds = "";
        for (int i = itemList.size() - 1; i >= 0; i--) {
            TemplateManagementItemViewModel vm = (TemplateManagementItemViewModel) itemList.get(i);
            if (vm != null) {
                TemplateListBean.ListDTO data = vm.item.get();
                if (data != null && data.isChecked()) {
                    // Builds a comma-led id string while walking backwards. With checked ids 7 at
                    // index 1 and 3 at index 4, the text becomes ",3" and then ",3,7".
                    contractIds = contractIds + "," + data.getId();
                    // The row is removed locally before the server call is made, and the list is
                    // not reloaded from here.
                    itemList.remove(i);
                }
            }
        }
        // The length of the joined text is the test for "something was selected". Any non-empty
        // text, such as ",1", takes the delete path; empty text shows the
        // "nothing selected" toast.
        if (contractIds.length() > 0) {
            if (contractType.get() == -2) {//个人模板
                // substring(1) drops the leading comma, so ",3,7" is sent as "3,7". true marks the
                // personal category, and false on the next branch marks the public one.
                deleteContractTemplate(contractIds.substring(1), true);
            } else if (contractType.get() == -3) {//公共模板
                deleteContractTemplate(contractIds.substring(1), false);
            }
            //切换编辑模式
            this.toggleEditCommand.execute();
        } else {
            // Reached when the walk found no checked row with data; the list is left as it was.
            ToastUtils2.showShort(R.string.str_home_t114);//未选择任何合同
        }
        // Fired on both paths so the view redraws after rows were removed or nothing changed.
        uiEvents.dataChangedEvent.setValue(true);
    }

    /**
     * 全选与取消
     *
     * @param allCheckedFlag
     */
    private void setAllChecked(Boolean allCheckedFlag) {
        // The flag is set before the loop so the bound control matches what is applied to the
        // rows.
        allChecked.set(allCheckedFlag);
        // 遍历列表并更新isChecked（索引更新不影响遍历）
        for (int i = 0; i < itemList.size(); i++) {
            TemplateManagementItemViewModel vm = (TemplateManagementItemViewModel) itemList.get(i);
            if (vm != null) {
                TemplateListBean.ListDTO data = vm.item.get();
                if (data != null) {
                    // Writes the flag straight into each row's data; rows without data, such as
                    // the "add" or footer row, keep no state.
                    data.setChecked(allCheckedFlag); // 同步选中状态
                }
            }
        }
        // Needed because the check state lives in the row data, which itemList itself does not
        // observe.
        uiEvents.dataChangedEvent.setValue(true);
    }

    /**
     * 初始化第 1 页
     */
    private void resetPage() {
        // Only the counter moves here; the list is cleared later, when a list response arrives
        // while pageNum is 1.
        pageNum.set(1);
        uiEvents.pageResetEvent.setValue(true);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Decides from the last known totalPages whether another page may exist.
        int currentPage = pageNum.get();
        // The test is ">" and not ">=". With totalPages 3 and pageNum 3 the counter moves to 4 and
        // a request is signalled, and the response for page 4 then takes the out-of-range branch
        // that ends loading. With pageNum 4 this returns at once.
        if (currentPage > totalPages) {
            //上拉加载完成
            uiEvents.loadEndEvent.setValue(true);
            return;
        } else {
            // The counter moves before any data arrives, so a failed request leaves pageNum
            // already advanced.
            pageNum.set(currentPage + 1);
            //刷新完成页码变化
            uiEvents.pageIncrementEvent.setValue(true);
        }
    }

    /**
     * 获取列表
     *
     * @param tradeTypeCode -2我的模版  -3业务模版
     */
    public void findAllProductContractTemplate(int tradeTypeCode, Activity activity, Boolean showAdd) {
        // With no logged-in user nothing is requested and no event fires, so a pending refresh is
        // not finished by this method.
        if (getUser() == null) {
            return;
        }
        String operatorId;
        // The enterprise id is used as operatorId when there is one; otherwise the user's own id
        // is used.
        if (getUser().getUserEnterpriseId() == null) {
            operatorId = getUser().getUser().getId();
        } else {
            operatorId = getUser().getUserEnterpriseId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId", "" + operatorId);
        //-2个人
        map.put("tradeTypeCode", tradeTypeCode + "");

        // -2 sends isPublic=false and -3 sends isPublic=true; any other code sends no isPublic key
        // at all.
        if ("-2".equals(String.valueOf(tradeTypeCode))) {
            map.put("isPublic", "" + false);
        } else if ("-3".equals(String.valueOf(tradeTypeCode))) {
            map.put("isPublic", "" + true);
        }

        // Both paging values are read when the request is built, so changing pageNum while it is
        // in flight changes how the response is placed.
        map.put("page", "" + pageNum.get());
        map.put("limit", "" + pageSize.get());
        // The parameter map goes through getAES before the call. The two transformers set the
        // threads and map errors, and the subscription is kept by addSubscribe so it can be
        // disposed with the viewmodel.
        addSubscribe(model.findAllProductContractTemplate(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                    // The loading dialog opens on subscribe and is closed in both the success and
                    // error handlers.
                    showDialog(R.string.str_toast_t29);//"正在加载..."
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) {
                        LogUtils.e("okhttp", data);
                        dismissDialog();
                        // Clearing happens before the response is parsed, so a first-page response
                        // replaces whatever was shown, including any "add" row.
                        if (pageNum.get() == 1) {
                            itemList.clear();
                        }

                        Gson gson = new Gson();
                        TemplateListBean bean = gson.fromJson(data, TemplateListBean.class);
                        List<TemplateListBean.ListDTO> templateList = bean.getList();
                        // Saved before the range check so loadNextPage can use it even when this
                        // page comes back out of range.
                        totalPages = bean.getPages();
                        // Rows are added only when the requested page is within the reported page
                        // count. For example, page 1 of a result with 0 pages fails this test; the
                        // list has already been cleared, so hasItems ends false.
                        if (pageNum.get() <= bean.getPages()) {
                            //==================首次添加一条添加数据========================
                            if (showAdd && templateList.size() > 0) {
                                // The "add" row is typed with the tradeTypeCode argument, while
                                // the template rows below use the contractType field, so the two
                                // agree only when the caller has set contractType to the same
                                // code. With showAdd true on a page after the first, another "add"
                                // row is appended.
                                TemplateManagementItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, null, "" + tradeTypeCode, getUser(), null);
                                itemViewModel.multiItemType("add");
                                itemViewModel.setitenListener(new TemplateManagementItemViewModel.ItemActionListener() {
                                    @Override
                                    public void OnItemListener(String fileId, String contractName) {

                                    }

                                    @Override
                                    public void OnItemEditListener(String fileId, String contractName) {

                                    }

                                    @Override
                                    public void OnItemMoreListener(String id, String name, int position, Boolean isPersonal) {

                                    }

                                    @Override
                                    public void OnItemAddListener(String fileId, String contractName) {
                                        uiEvents.addedFileIdEvent.setValue(fileId);
                                    }

                                    @Override
                                    public void onClickLayout(String fileId, String cname, int position, String contractType,Boolean isPersonal) {

                                    }
                                });
                                itemList.add(itemViewModel);
                            }
                            if (templateList.size() > 0) {
                                for (int i = 0; i < templateList.size(); i++) {
                                    // The activity argument is passed only to these template rows;
                                    // the "add" row gets null.
                                    TemplateManagementItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, templateList.get(i), contractType.get() + "", getUser(), activity);
                                    itemViewModel.multiItemType("item");
                                    itemViewModel.setListener(new TemplateManagementItemViewModel.CheckListener() {
                                        @Override
                                        public void OnListener(Boolean isChecked) {
                                            // On a check, every row whose data is checked is
                                            // counted across the whole list, and select-all is
                                            // raised only when that count reaches the list size.
                                            // With 5 rows all checked, 5 >= 5 sets allChecked; a
                                            // row without data is never counted, so its presence
                                            // keeps the count below the size.
                                            if (isChecked) {
                                                Integer tempNubmer = 0;
                                                for (int i = 0; i < itemList.size(); i++) {
                                                    TemplateManagementItemViewModel vm = (TemplateManagementItemViewModel) itemList.get(i);
                                                    if (vm != null) {
                                                        TemplateListBean.ListDTO data = vm.item.get();
                                                        if (data != null) {
                                                            if (data.isChecked()) {
                                                                tempNubmer++;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (tempNubmer >= itemList.size()) {
                                                    allChecked.set(true);
                                                }
                                            } else {
                                                // An uncheck clears select-all at once, without
                                                // counting.
                                                allChecked.set(false);
                                            }
                                        }
                                    });
                                    // Each row action opens FileEditingActivity with a fileId, a
                                    // cname and a type string that tells that screen which mode to
                                    // open in.
                                    itemViewModel.setitenListener(new TemplateManagementItemViewModel.ItemActionListener() {
                                        @Override
                                        public void OnItemListener(String id, String name) {
                                            //"合同模板"
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fileId", "" + id);
                                            bundle.putString("cname", "" + name);
                                            bundle.putString("type", "模板");
                                            startActivity(FileEditingActivity.class, bundle);
                                        }

                                        @Override
                                        public void OnItemEditListener(String id, String name) {
                                            //"模板编辑"
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fileId", "" + id);
                                            bundle.putString("cname", "" + name);
                                            bundle.putString("type", "模板编辑");
                                            startActivity(FileEditingActivity.class, bundle);
                                        }

                                        @Override
                                        public void OnItemMoreListener(String id, String name, int position, Boolean isPersonal) {
                                            // Forwards the "more" tap unchanged to the listener
                                            // registered through setListener.
                                            moreListener.OnListener(id, name, position,isPersonal);
                                        }

                                        @Override
                                        public void OnItemAddListener(String fileId, String contractName) {

                                        }

                                        @Override
                                        public void onClickLayout(String fileId, String cname, int position, String contractTp,Boolean isPersonal) {
                                            //"模板商城"
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fileId", "" + fileId);
                                            // This entry sends the fourth callback argument,
                                            // contractTp, under the cname key, and the cname
                                            // argument is not used.
                                            bundle.putString("cname", "" + contractTp);
                                            bundle.putString("type", "模板商城");
                                            startActivity(FileEditingActivity.class, bundle);
                                        }
                                    });
                                    itemList.add(itemViewModel);
                                }
                            }
                            //刷新完成&加载完成
                            uiEvents.loadEndEvent.setValue(true);
                            // Both events fire here, so on page 1 refreshFinishEvent fires again
                            // just below.
                            uiEvents.refreshFinishEvent.setValue(true);
                        } else {
                            //上拉加载完成
                            uiEvents.loadEndEvent.setValue(true);
                        }
                        //下拉刷新完成
                        if (pageNum.get() == 1) {
                            // Fired for every first-page response, including out-of-range ones, so
                            // a pull-to-refresh always ends once a response arrives.
                            uiEvents.refreshFinishEvent.setValue(true);
                        }
                        // Counts every row, so a list holding only an "add" row still reports
                        // items.
                        if (itemList.size() > 0) {
                            hasItems.set(true);
                        } else {
                            hasItems.set(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is closed first, then both events fire with false, and the
                        // list is left as it was.
                        dismissDialog();
                        //上拉加载完成
                        uiEvents.loadEndEvent.setValue(false);
                        //下拉刷新完成
                        uiEvents.refreshFinishEvent.setValue(false);
                        // getMessage may be null for some errors, and that null is passed to the
                        // log call as is.
                        LogUtils.e("okhttp", throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取列表 findContractTemplateListByUserId
     */
    public void getMessage2() {
        // Unlike findAllProductContractTemplate, this does not check getUser for null, shows no
        // loading dialog and adds no "add" row.
        HashMap<String, String> map = new HashMap<>();
        if (getUser().getUserEnterpriseId() != null) {//存在enterpriseId
            map.put("userId", getUser().getUserEnterpriseId() + "");
        } else {//使用登录用户ID
            map.put("userId", getUser().getUser().getId() + "");
        }
        // Shares pageNum and pageSize with the other list request, so resetPage and loadNextPage
        // drive both.
        map.put("page", "" + pageNum.get());
        map.put("limit", "" + pageSize.get());
        addSubscribe(model.findContractTemplateListByUserId(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) {
                        // A response that does not parse, or that has a null list, fails here in
                        // the success handler, where no event is fired.
                        Gson gson = new Gson();
                        TemplateListBean bean = gson.fromJson(data, TemplateListBean.class);
                        List<TemplateListBean.ListDTO> templateList = bean.getList();
                        // Shared with the other list method, so whichever response arrives last
                        // sets the limit that loadNextPage checks.
                        totalPages = bean.getPages();
                        //没有到最大一页查询
                        if (pageNum.get() <= bean.getPages()) {
                            // The list is only cleared when the page has rows, so an empty page
                            // keeps what is already shown. A non-empty first page replaces the
                            // list, and later pages append to it.
                            if (templateList.size() > 0) {
                                if (pageNum.get() == 1) {
                                    itemList.clear();
                                }
                                // Rows get the current contractType field and a null activity.
                                for (int i = 0; i < templateList.size(); i++) {
                                    TemplateManagementItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, templateList.get(i), contractType.get() + "", getUser(),null);
                                    itemViewModel.multiItemType("item");
                                    itemViewModel.setListener(new TemplateManagementItemViewModel.CheckListener() {
                                        @Override
                                        public void OnListener(Boolean isChecked) {
                                            if (isChecked) {
                                                Integer tempNubmer = 0;
                                                for (int i = 0; i < itemList.size(); i++) {
                                                    TemplateManagementItemViewModel vm = (TemplateManagementItemViewModel) itemList.get(i);
                                                    if (vm != null) {
                                                        TemplateListBean.ListDTO data = vm.item.get();
                                                        if (data != null) {
                                                            if (data.isChecked()) {
                                                                tempNubmer++;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (tempNubmer >= itemList.size()) {
                                                    allChecked.set(true);
                                                }
                                            } else {
                                                allChecked.set(false);
                                            }
                                        }
                                    });
                                    itemViewModel.setitenListener(new TemplateManagementItemViewModel.ItemActionListener() {
                                        @Override
                                        public void OnItemListener(String id, String name) {
                                            //"合同模板"
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fileId", "" + id);
                                            bundle.putString("cname", "" + name);
                                            bundle.putString("type", "模板");
                                            startActivity(FileEditingActivity.class, bundle);
                                        }

                                        @Override
                                        public void OnItemEditListener(String id, String name) {
                                            //"模板编辑"
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fileId", "" + id);
                                            bundle.putString("cname", "" + name);
                                            bundle.putString("type", "模板编辑");
                                            startActivity(FileEditingActivity.class, bundle);
                                        }

                                        @Override
                                        public void OnItemMoreListener(String id, String name, int position, Boolean isPersonal) {
                                            moreListener.OnListener(id, name, position,isPersonal);
                                        }

                                        @Override
                                        public void OnItemAddListener(String fileId, String contractName) {

                                        }

                                        @Override
                                        public void onClickLayout(String fileId, String cname, int position, String contractTp,Boolean isPersonal) {

                                        }
                                    });
                                    itemList.add(itemViewModel);
                                }
                                if (itemList.size() > 0) {
                                    hasItems.set(true);
                                } else {
                                    hasItems.set(false);
                                }
                            }
                        } else {
                            // The footer row is appended only when the rows held equal the server
                            // total. With a total of 45 and a limit of 20 there are 3 pages;
                            // asking for page 4 with 45 rows shown adds the footer, and a second
                            // out-of-range response sees 46 rows and adds none.
                            if (itemList.size() == bean.getTotal()) {
                                // The footer row has no data and no listeners, so it shows only
                                // the item_home_last layout.
                                final MultiItemViewModel itemViewModel = new TemplateManagementItemViewModel(TemplateManagementViewModel.this, null, contractType.get() + "", getUser(),null);
                                itemViewModel.multiItemType("foot");
                                itemList.add(itemViewModel);
                            }
                            //上拉加载完成
                            uiEvents.loadEndEvent.setValue(true);
                        }
                        //下拉刷新完成
                        if (pageNum.get() == 1) {
                            // Fired for any first-page response, matching the other list method;
                            // hasItems is not updated on the out-of-range path.
                            uiEvents.refreshFinishEvent.setValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //上拉加载完成
                        uiEvents.loadEndEvent.setValue(false);
                        //下拉刷新完成
                        uiEvents.refreshFinishEvent.setValue(false);
                    }
                }));
    }

    /**
     * 获取索引
     *
     * @param itemViewModel
     * @return
     */
    public int getItemPosition(TemplateManagementItemViewModel itemViewModel) {
        // Returns -1 when the row is not in the list; the rows above are never re-created, so
        // positions change only when rows are inserted or removed.
        return itemList.indexOf(itemViewModel);
    }

    /**
     * 删除合同模板
     *
     * @param contractTemplateId 模板ID
     */
    public void deleteContractTemplate(String contractTemplateId, Boolean isPersonal) {
        // Called from deleteSelected with the ids already removed from itemList, so a failure here
        // does not bring those rows back.
        HashMap<String, String> map = new HashMap<>();
        // May carry several ids joined by commas, as built in deleteSelected.
        map.put("contractTemplateId", contractTemplateId + "");
        // Sent as the text "true" or "false"; a null Boolean would be sent as "null".
        map.put("isPersonal", isPersonal + "");//true:个人模板；false:公共模板
        addSubscribe(model.deleteContractTemplate(getAES(map))
                .compose(RxTransformers.schedulersTransformer())               //线程调度
                .compose(RxTransformers.newExceptionTransformer())               // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {//对加载 loading
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The result is cast straight to Boolean, so any other response type
                        // throws here, inside the success handler.
                        if (((Boolean) result).booleanValue()) {
                            allChecked.set(false);
                            // Broadcasts a ResultTokenExpiredBean with code "80006" on RxBus, so
                            // other subscribers can react to the deletion.
                            RxBus.getDefault().post(new ResultTokenExpiredBean("80006", "通知首页模块刷新"));
                            ToastUtils2.showShort("删除成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show the error text; nothing is rolled back.
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 删除合同草稿
     *
     * @param contractDraftBoxId 合同草稿箱ID
     */
    public void deleteContractDraftBox(String contractDraftBoxId) {
        // The draft id is sent under the key "id".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", contractDraftBoxId + "");
        addSubscribe(model.deleteContractDraftBox(getAES(map))
                .compose(RxTransformers.schedulersTransformer())               //线程调度
                .compose(RxTransformers.newExceptionTransformer())               // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {//对加载 loading
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        if (((Boolean) result).booleanValue()) {
                            try {
                                // After the server confirms, the matching local history record is
                                // looked up by the same id and deleted if one exists; any
                                // exception from that lookup or delete is caught and ignored.
                                HistoryHomeEntity historyHomeEntity = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(contractDraftBoxId);
                                if (historyHomeEntity != null) {//数据库存在此合同的历史记录
                                    BaseApplication.getBaseInstance().d.historyHomeDao().delete(historyHomeEntity);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    //合同分类列表
    public void findOneLevelTradeTypeList() {
        // Takes no parameters; success and failure are only logged, and nothing on the viewmodel
        // is changed.
        addSubscribe(model.findOneLevelTradeTypeList()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        // The raw response body is logged before it is parsed.
                        LogUtils.e("okhttp findOneLevelTradeTypeList success", data);
                        Gson gson = new Gson();
                        Industry2Bean bean = gson.fromJson(data, Industry2Bean.class);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e("okhttp findOneLevelTradeTypeList error", throwable.getMessage());
                    }
                }));
    }

    /**
     * 删除图片
     *
     * @param fileId 文件ID
     */
    public void deleteProductPreview(String fileId) {
        // operatorId is chosen the same way as in the list request: the enterprise id first, then
        // the user's own id.
        HashMap<String, String> map = new HashMap<>();
        if (getUser().getUserEnterpriseId() != null) {//存在enterpriseId
            map.put("operatorId", "" + getUser().getUserEnterpriseId());
        } else {
            map.put("operatorId", "" + getUser().getUser().getId());
        }
        // The file id is sent as text, so a null argument is sent as "null".
        map.put("fileId", fileId + "");
        addSubscribe(model.deleteProductPreview(getAES(map))
                .compose(RxTransformers.schedulersTransformer())               //线程调度
                .compose(RxTransformers.newExceptionTransformer())               // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {//对加载 loading
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        ((Boolean) result).booleanValue();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only failures reach the user, as a toast with the error text.
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 定义一个更多点击事件的接口
     */
    public interface ItemMoreListener {
        /**
         * Receives the template id, name, row position and category flag that a row reports when
         * its "more" action is used.
         */
        void OnListener(String id, String name, int position,Boolean isPersonal);
    }

    /**
     * 定义一个listener实例
     */
    private ItemMoreListener moreListener;

}
