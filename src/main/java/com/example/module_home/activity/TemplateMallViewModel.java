/*
 * Holds the state behind a template list screen with two paged lists, a browse list and a search
 * list, each built from JSON pages fetched through the ApiService4 model. The commands only change
 * page counters or filter flags and post UiEvents. The actual requests are made when loadMoreMall
 * or loadMoreMallSearch is called, and each reads mallPage or searchPage at that moment. Each
 * successful response stores the total page count that the next-page commands compare against,
 * appends one TemplateMallItemViewModel per row and posts finish events. Tapping a row opens
 * TemplateMallDetailActivity through startTemplateDetail.
 */
package com.example.module_home.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.TemplateListBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.bean.Industry2Bean;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import unnamed.ToastUtils2;
import unnamed.BindingCommand;
import unnamed.LogUtils;
import io.reactivex.functions.Consumer;
import unnamed.SingleLiveEvent;
import unnamed.RxTransformers;
import unnamed.ApiService4;

/**
 * Both lists share itemBinding, so browse rows and search rows are rendered with the same layouts.
 */
public class TemplateMallViewModel extends BaseViewModel<ApiService4> {
    // 模板商场列表
    public ObservableList<MultiItemViewModel> mallItems = new ObservableArrayList<>();
    // 搜索结果列表
    public ObservableList<MultiItemViewModel> searchItems = new ObservableArrayList<>();
    /**
     * Picks the row layout from each item's type string: "item" uses item_multi_mall and "foot"
     * uses item_home_last, both bound to the itemViewModel variable (id 3 in BR). The loops in
     * this class set every item's type to "item".
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // The cast requires getItemType to return a String; any other type throws
            // ClassCastException here.
            String type = (String) item.getItemType();
            if ("item".equals(type)) {
                itemBinding.set(BR.itemViewModel, R.layout.item_multi_mall);
            } else if ("foot".equals(type)) {
                itemBinding.set(BR.itemViewModel, R.layout.item_home_last);
            }
        }
    });

    // UI状态
    public ObservableBoolean firstFilterChecked = new ObservableBoolean(false);
    public ObservableBoolean secondFilterChecked = new ObservableBoolean(false);
    public ObservableBoolean searchHasItems = new ObservableBoolean(true);
    /**
     * Both flags start true and are updated only after a successful response, from whether the
     * list has any rows.
     */
    public ObservableBoolean mallHasItems = new ObservableBoolean(true);

    // 分页
    public ObservableInt pageSize = new ObservableInt(10);
    /**
     * Page counters are 1-based and name the page the next request will ask for. Refresh sets them
     * back to 1, and the next-page commands raise them by one before the request is triggered.
     */
    public ObservableInt mallPage = new ObservableInt(1);
    public ObservableInt searchPage = new ObservableInt(1);
    /**
     * Total page counts from the last successful response. While they are still 0, the next-page
     * commands see page 1 > 0 and only post a finish event.
     */
    private int mallTotalPages = 0;
    private int searchTotalPages = 0;

    public ObservableField<String> tradeType = new ObservableField<>("0");
    /**
     * Set by findOneLevelTradeTypeList from the parsed trade type response; it stays null until
     * that call succeeds.
     */
    public ObservableField<Industry2Bean> industry = new ObservableField<>();

    // SingleLiveEvent
    public UiEvents uiEvents = new UiEvents();

    // 命令
    public BindingCommand closeCommand = new BindingCommand<>(() -> closePage());
    public BindingCommand firstFilterCommand = new BindingCommand<>(() -> toggleFirstFilter());
    public BindingCommand secondFilterCommand = new BindingCommand<>(() -> toggleSecondFilter());
    public BindingCommand refreshMallCommand = new BindingCommand<>(() -> refreshMall());
    public BindingCommand loadMoreMallCommand = new BindingCommand<>(() -> loadNextMallPage());
    public BindingCommand refreshSearchCommand = new BindingCommand<>(() -> refreshSearch());
    public BindingCommand loadMoreSearchCommand = new BindingCommand<>(() -> loadNextSearchPage());

    /**
     * Every event carries a Boolean. Filter events carry the new checked state, refresh events
     * always carry true, and the load-finished events carry true on success and false on failure.
     */
    public class UiEvents {
        public SingleLiveEvent<Boolean> firstFilterEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> secondFilterEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mallRefreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> searchRefreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mallFirstPageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> mallLoadFinishedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> searchFinishedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> searchLoadFinishedEvent = new SingleLiveEvent<>();
    }

    public TemplateMallViewModel(Application application) {
        super(application);
    }

    public TemplateMallViewModel(Application application, ApiService4 apiService) {
        super(application, apiService);
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 切换第一个筛选框
     */
    private void toggleFirstFilter() {
        // Flips the flag first and then posts the new state, so observers of firstFilterEvent
        // receive true right after it becomes checked and false after it is cleared.
        if (firstFilterChecked.get()) {
            firstFilterChecked.set(false);
        } else {
            firstFilterChecked.set(true);
        }
        uiEvents.firstFilterEvent.setValue(firstFilterChecked.get());
    }

    /**
     * 切换第二个筛选框（行业筛选）
     */
    private void toggleSecondFilter() {
        if (secondFilterChecked.get()) {
            secondFilterChecked.set(false);
        } else {
            secondFilterChecked.set(true);
        }
        uiEvents.secondFilterEvent.setValue(secondFilterChecked.get());
    }

    /**
     * 刷新模板商场列表
     */
    private void refreshMall() {
        // Only resets paging and clears the list; no request is made here. The reset must come
        // before loadMoreMall runs, because that method reads mallPage for its page parameter and
        // appends to mallItems rather than replacing it.
        mallPage.set(1);
        mallItems.clear();
        uiEvents.mallRefreshEvent.setValue(true);
    }

    /**
     * 加载下一页模板商场
     */
    private void loadNextMallPage() {
        // Stops once the current page is past the last known page. Example with mallTotalPages 3:
        // at page 3 the check fails, the page becomes 4 and a refresh is posted. That request adds
        // nothing and posts the finish event, and the next call sees 4 > 3 and finishes without
        // moving the page.
        if (mallPage.get() > mallTotalPages) {
            uiEvents.mallLoadFinishedEvent.setValue(true);
            return;
        }
        mallPage.set(mallPage.get() + 1);
        uiEvents.mallRefreshEvent.setValue(true);
    }

    /**
     * 刷新搜索结果列表
     */
    private void refreshSearch() {
        // Same as refreshMall for the search list. loadMoreMallSearch also clears searchItems
        // itself whenever it loads page 1.
        searchPage.set(1);
        searchItems.clear();
        uiEvents.searchRefreshEvent.setValue(true);
    }

    /**
     * 加载下一页搜索结果
     */
    private void loadNextSearchPage() {
        // Mirrors loadNextMallPage, comparing against searchTotalPages from the last search
        // response.
        if (searchPage.get() > searchTotalPages) {
            uiEvents.searchLoadFinishedEvent.setValue(true);
            return;
        }
        searchPage.set(searchPage.get() + 1);
        uiEvents.searchRefreshEvent.setValue(true);
    }

    /**
     * 加载行业分类
     */
    public void findOneLevelTradeTypeList() {
        // Loads the trade type list, parses it with Gson into Industry2Bean and stores it in
        // industry. Errors are only logged, and industry keeps its previous value.
        final Disposable subscribe = model.findOneLevelTradeTypeList()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mResponseBody) throws Exception {
                        LogUtils.e("okhttp findOneLevelTradeTypeList success", mResponseBody);
                        Gson gson = new Gson();
                        Industry2Bean industry2Bean = gson.fromJson(mResponseBody, Industry2Bean.class);
                        industry.set(industry2Bean);

                        // If the second filter is already checked when the data arrives, its event
                        // is posted again, so observers receive it once more now that industry is
                        // set.
                        if (secondFilterChecked.get()) {
                            uiEvents.secondFilterEvent.setValue(secondFilterChecked.get());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e("okhttp findOneLevelTradeTypeList error", throwable.getMessage());
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 获取item位置
     */
    public int getItemPosition(TemplateMallItemViewModel item) {
        // Searches mallItems only, so an item from the search list gives -1, as List.indexOf does
        // for absent elements.
        return mallItems.indexOf(item);
    }

    /**
     * 加载模板商场列表
     */
    public void loadMoreMall(String type, Activity activity, Boolean isShowDialog) {
        // Without a user, a toast is shown and no request is sent; the page counter stays
        // unchanged.
        if (getUser() == null) {
            ToastUtils2.showShort(R.string.str_home_t137);
            return;
        }

        // The operator id is the enterprise id when present, otherwise the user's own id.
        String operatorIds = getUser().getUserEnterpriseId() == null ? getUser().getUser().getId() : getUser().getUserEnterpriseId();

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("operatorId", operatorIds + "");
        hashMap.put("tradeTypeCode", type + "");

        // type selects the list: "-2" adds isPublic=false, "-3" adds isPublic=true, and any other
        // code sends only tradeTypeCode. Values are concatenated with "", so a null type is sent
        // as "null".
        if ("-2".equals(type)) {
            hashMap.put("isPublic", "false");
        } else if ("-3".equals(type)) {
            hashMap.put("isPublic", "true");
        }

        hashMap.put("page", mallPage.get() + "");
        hashMap.put("limit", pageSize.get() + "");

        // The parameter map is passed through getAES before the call; the result is registered
        // with addSubscribe below.
        final Disposable subscribe = model.findAllProductContractTemplate(getAES(hashMap))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // isShowDialog is unboxed here, so passing null throws when the request
                        // starts.
                        if (isShowDialog) {
                            showDialog(R.string.str_toast_t40);
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String contractSnapDetailBean) {
                        LogUtils.e("okhttp", contractSnapDetailBean);
                        // The dialog is dismissed on every successful response, whether or not it
                        // was shown.
                        dismissDialog();

                        Gson gson = new Gson();
                        TemplateListBean contractSnapDetailBean1 = gson.fromJson(contractSnapDetailBean, TemplateListBean.class);
                        List<TemplateListBean.ListDTO> listDTOS = contractSnapDetailBean1.getList();
                        // Each response replaces the stored total, so loadNextMallPage compares
                        // against the latest count.
                        mallTotalPages = contractSnapDetailBean1.getPages();

                        // Rows are appended only while the requested page is within the reported
                        // page count. They are added to the existing list, so a fresh first page
                        // relies on refreshMall having cleared mallItems. Outside that range
                        // nothing is added, and in both branches mallLoadFinishedEvent is posted
                        // true.
                        if (mallPage.get() <= contractSnapDetailBean1.getPages()) {
                            if (listDTOS.size() > 0) {
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    TemplateMallItemViewModel item = new TemplateMallItemViewModel(TemplateMallViewModel.this, listDTOS.get(i), activity);
                                    item.multiItemType("item");
                                    // Each row's click callback opens the detail page with that
                                    // row's id, file id, price type and name.
                                    item.setItemClickLayout((s, s2, i1, s3, aBoolean) -> {
                                        startTemplateDetail(s, s2, i1, s3, aBoolean);
                                    });
                                    mallItems.add(item);
                                }
                            }

                            uiEvents.mallLoadFinishedEvent.setValue(true);
                        } else {
                            mallItems.size();
                            contractSnapDetailBean1.getTotal();
                            uiEvents.mallLoadFinishedEvent.setValue(true);
                        }

                        // mallFirstPageEvent fires only for page 1, after its rows have been
                        // added.
                        if (mallPage.get() == 1) {
                            uiEvents.mallFirstPageEvent.setValue(true);
                        }

                        // mallHasItems reflects the whole accumulated list, not just this page.
                        if (mallItems.size() > 0) {
                            mallHasItems.set(true);
                        } else {
                            mallHasItems.set(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable errorData) throws Exception {
                        // On failure the dialog is closed and both events carry false. mallPage is
                        // not rolled back, so a page already raised by loadNextMallPage stays
                        // raised.
                        dismissDialog();
                        LogUtils.e("okhttp", errorData.getMessage());
                        uiEvents.mallLoadFinishedEvent.setValue(false);
                        uiEvents.mallFirstPageEvent.setValue(false);
                    }
                });
        addSubscribe(subscribe);
    }

    /**
     * 启动模板详情页
     */
    private void startTemplateDetail(String id, String fileId, int type, String name, Boolean isPublic) {
        // Every string is concatenated with "", so a null id, file id or name arrives as the text
        // "null"; the int type is stored under the key "price".
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + id);
        bundle.putString("fid", "" + fileId);
        bundle.putString("titles", "" + name);
        bundle.putInt("price", type);
        startActivity(TemplateMallDetailActivity.class, bundle);
    }

    /**
     * 搜索模板
     */
    public void loadMoreMallSearch(String name, Activity activity) {
        if (getUser() == null) {
            ToastUtils2.showShort(R.string.str_home_t137);
            return;
        }

        String operatorIds = getUser().getUserEnterpriseId() == null ? getUser().getUser().getId() : getUser().getUserEnterpriseId();

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("operatorId", operatorIds + "");
        hashMap.put("name", name + "");
        // Search always sends tradeTypeCode "0" and never adds isPublic, unlike loadMoreMall.
        hashMap.put("tradeTypeCode", "0");
        hashMap.put("page", searchPage.get() + "");
        hashMap.put("limit", pageSize.get() + "");

        // Unlike loadMoreMall, search requests neither show nor dismiss a dialog.
        final Disposable subscribe = model.listProductTemplateFuzzySearch(getAES(hashMap))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String contractSnapDetailBean) {
                        LogUtils.e("okhttp", contractSnapDetailBean);

                        // Page 1, or anything lower, replaces the previous results, so a search
                        // started on page 1 needs no prior refreshSearch; later pages append.
                        if (searchPage.get() <= 1) {
                            searchItems.clear();
                        }

                        Gson gson = new Gson();
                        TemplateListBean contractSnapDetailBean1 = gson.fromJson(contractSnapDetailBean, TemplateListBean.class);
                        searchTotalPages = contractSnapDetailBean1.getPages();

                        List<TemplateListBean.ListDTO> listDTOS = contractSnapDetailBean1.getList();
                        if (searchPage.get() <= contractSnapDetailBean1.getPages()) {
                            if (listDTOS.size() > 0) {
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    TemplateMallItemViewModel item = new TemplateMallItemViewModel(TemplateMallViewModel.this, listDTOS.get(i), activity);
                                    item.multiItemType("item");
                                    item.setItemClickLayout((s, s2, i1, s3, aBoolean) -> {
                                        startTemplateDetail(s, s2, i1, s3, aBoolean);
                                    });
                                    searchItems.add(item);
                                }
                            }

                            uiEvents.searchLoadFinishedEvent.setValue(true);
                        } else {
                            searchItems.size();
                            contractSnapDetailBean1.getTotal();
                            uiEvents.searchLoadFinishedEvent.setValue(true);
                        }

                        // After either branch, both searchLoadFinishedEvent and
                        // searchFinishedEvent end up true, whether or not any rows were added.
                        uiEvents.searchLoadFinishedEvent.setValue(true);
                        uiEvents.searchFinishedEvent.setValue(true);

                        if (searchItems.size() > 0) {
                            searchHasItems.set(true);
                        } else {
                            searchHasItems.set(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable errorData) throws Exception {
                        // Errors set both search events to false and leave searchPage and
                        // searchItems as they were.
                        LogUtils.e("okhttp", errorData.getMessage());
                        uiEvents.searchLoadFinishedEvent.setValue(false);
                        uiEvents.searchFinishedEvent.setValue(false);
                    }
                });
        addSubscribe(subscribe);
    }
}
