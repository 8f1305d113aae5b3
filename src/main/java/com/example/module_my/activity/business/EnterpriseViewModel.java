/*
 * Backs an enterprise list screen. getMessage fetches entries through the repository's loadMore
 * and appends one item view model per entry to items. When at least one entry arrives it hides the
 * empty state and fires dataLoaded. The commands close the page, open the create screen through
 * ARouter, and post refresh and load-more completion events without making any request.
 */
package com.example.module_my.activity.business;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.bean.EnterpriseBean;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

/**
 * 我的 - 企业列表 ViewModel
 */
public class EnterpriseViewModel extends BaseViewModel<DataRepository> {

    /**
     * Starts true and is only ever set to false, after a fetch that returns at least one entry.
     */
    public ObservableBoolean showEmpty = new ObservableBoolean(true);
    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row binds its item view model to the viewModel variable of the company_item layout.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.company_item);

    public EnterpriseUiEvents uiEvents = new EnterpriseUiEvents();

    public class EnterpriseUiEvents {
        public SingleLiveEvent<Boolean> refreshDone = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadMoreDone = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dataLoaded = new SingleLiveEvent<>();
    }

    public BindingCommand finishCommand = new BindingCommand<>(() -> closePage());
    /**
     * Opens the create screen with a fixed type string and an empty id.
     */
    public BindingCommand createCommand = new BindingCommand<>(() -> ARouter.getInstance().build("/My/CreateabusinessActivity").withString("type", "创建").withString("id", "").navigation());
    /**
     * The refresh and load-more commands only post their done events; neither fetches data.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> finishRefresh());
    public BindingCommand loadMoreCommand = new BindingCommand<>(() -> finishLoadMore());

    /**
     * Constructor
     */
    public EnterpriseViewModel(Application application) {
        super(application);
    }

    /**
     * Constructor with dataRepository
     */
    public EnterpriseViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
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
        if (items.size() > 20) {
        }
    }

    /**
     * Returns -1 when the item is not in items, as List.indexOf does.
     */
    public int getItemPosition(EnterpriseItemViewModel item) {
        return items.indexOf(item);
    }

    /**
     * 获取企业列表
     */
    public void getMessage() {
        // loadMore takes no encrypted parameters, unlike the requests in the company details view
        // model.
        addSubscribe(((DataRepository) model).loadMore()
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                }).subscribe(new Consumer<ArrayList<EnterpriseBean>>() {
                    @Override
                    public void accept(ArrayList<EnterpriseBean> item) {
                        // Entries are appended without clearing items, so two calls that each
                        // return the same 2 entries leave 4 rows. An empty reply changes nothing
                        // and fires no event.
                        if (item.size() > 0) {
                            for (int i = 0; i < item.size(); i++) {
                                EnterpriseItemViewModel enterpriseItemViewModel = new EnterpriseItemViewModel(EnterpriseViewModel.this, item.get(i));
                                enterpriseItemViewModel.multiItemType("item");
                                items.add(enterpriseItemViewModel);
                            }
                            showEmpty.set(false);
                            uiEvents.dataLoaded.setValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Concatenating with "" turns a null message into the text "null".
                        ToastUtils2.showShort(throwable.getMessage() + "");
                    }
                }));
    }
}
