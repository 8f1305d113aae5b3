/*
 * Drives the contract folder screen. findSortListByUserId loads the user's folder list and turns
 * the awaiting-review and awaiting-signature folders into counters and folder ids. Every other
 * folder becomes a row view model in items, and a footer row is always appended last. Row clicks
 * open list activities with a Bundle holding a title, folderId and ids. Delete and footer clicks
 * are passed to the view through UiEvents instead. addSort and deleteSort2 send their maps through
 * getAES to the repository, and a true result reloads the list.
 */
package com.example.module_contract.fragment;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.ContractListActivity;
import com.example.module_contract.activity.ContractOfTheEnterpriseActivity;
import com.example.module_contract.activity.MyContractActivity;
import com.example.module_contract.bean.FolderBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.ContractRepository;
import unnamed.RxTransformers;
import unnamed.ToastUtils2;

public class ContractViewModel extends BaseViewModel<ContractRepository> {
    /**
     * Set from the fileCount of the folder named 待签署 during findSortListByUserId; it stays null
     * until the first successful load.
     */
    public ObservableField pendingSignCount = new ObservableField();//待签署
    public ObservableField pendingReviewCount = new ObservableField();//待审核

    /**
     * Filled during list loading. pendingReviewClick sends it with + "", so a click before any
     * load sends the text "null".
     */
    public ObservableField reviewFolderId = new ObservableField();//待审核
    public ObservableField signFolderId = new ObservableField();//待签署

    /**
     * Written by the row delete callback just before deleteEvent fires, so observers of that event
     * can read the row index; it holds -1 if the row was no longer in items.
     */
    public ObservableInt deletePosition = new ObservableInt(0); //删除列表的item

    public ObservableInt deleteIndex = new ObservableInt(0);

    /**
     * Taken once, when the view model is built, from AppManager's current fragment; the cast
     * throws ClassCastException if that fragment is another type.
     */
    public ContractFragment fragment = (ContractFragment) AppManager.getAppManager().currentFragment();
    public UiEvents uiEvents = new UiEvents();

    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();//数据源
    //给RecyclerView添加ObservableList
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            String s = (String) item.getItemType();
            if ("item".equals(s)) {
                itemBinding.set(BR.viewModel, R.layout.item_contract);

            } else if ("foot".equals(s)) {
                itemBinding.set(BR.viewModel, R.layout.item_contract_foot);

            }
        }
    });


    /**
     * The repository passed here becomes model, which all the network calls below use.
     */
    public ContractViewModel(@NonNull Application application, ContractRepository model) {
        super(application, model);
    }

    public ContractViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand myContractClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyContractActivity.class);
        }
    });
    public BindingCommand noOpClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });
    public BindingCommand draftClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            try {
                // The draft screen is looked up by class name at run time, so this module needs no
                // compile-time reference to it; if the class is missing, only a stack trace is
                // printed and nothing opens.
                Class<?> draftClass = Class.forName("com.example.module_my.activity.DraftActivity");
                startActivity(draftClass);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * Opens the list of folders awaiting signature. ids holds the enterprise id when the user has
     * one, and the user's own id otherwise; every launcher in this class uses the same rule.
     */
    public BindingCommand pendingSignClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("titles", "待签署");
            bundle.putString("folderId", signFolderId.get() + "");
            if (getUser().getUserEnterpriseId() != null) {
                bundle.putString("ids", getUser().getUserEnterpriseId() + "");
            } else {
                bundle.putString("ids", getUser().getUser().getId() + "");
            }
            startActivity(ContractListActivity.class, bundle);
        }
    });
    /**
     * Same Bundle layout as pendingSignClick, but it uses the review folder id and title.
     */
    public BindingCommand pendingReviewClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("titles", "待审核");
            bundle.putString("folderId", reviewFolderId.get() + "");
            if (getUser().getUserEnterpriseId() != null) {
                bundle.putString("ids", getUser().getUserEnterpriseId() + "");
            } else {
                bundle.putString("ids", getUser().getUser().getId() + "");
            }
            startActivity(ContractListActivity.class, bundle);
        }
    });


    /**
     * 添加文件夹
     */

    void addSort(String name) {
        // userId is the enterprise id when present, else the personal id; name + "" turns a null
        // name into "null".
        HashMap hashMap = new HashMap();
        if (getUser().getUserEnterpriseId() != null) {
            hashMap.put("userId", getUser().getUserEnterpriseId());
        } else {
            hashMap.put("userId", getUser().getUser().getId());
        }
        hashMap.put("sortName", name + "");
        // doOnSubscribe(this) hands the Disposable to this view model. On a true result
        // refreshEvent fires and the list reloads; a false result does nothing, and errors show
        // their message as a toast.
        addSubscribe(model.addSort(getAES(hashMap)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).doOnSubscribe(this).subscribe(o -> {
            // Unboxing throws if the result is not a Boolean, and that exception reaches the error
            // consumer below.
            boolean s = (boolean) o;
            if (s) {
                uiEvents.refreshEvent.setValue(true);
                findSortListByUserId();
            }
        }, throwable -> {
            ToastUtils2.showShort(throwable.getMessage());
        }));
    }

    /**
     * Sends only the folder id. A true result reloads the list, and the reload then posts
     * refreshEvent itself.
     */
    void deleteSort2(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("sortId", id + "");

        addSubscribe(model.deleteSort(getAES(hashMap)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).subscribe(o -> {
            boolean s = (boolean) o;
            if (s) {
                findSortListByUserId();
            }
        }, throwable -> {
            ToastUtils2.showShort(throwable.getMessage());
        }));
    }

    /**
     * 查找不同person文件夹分类列表
     */

    void findSortListByUserId() {
        // Same userId choice as addSort.
        HashMap<String, String> hashMap = new HashMap<>();
        if (getUser().getUserEnterpriseId() != null) {
            hashMap.put("userId", getUser().getUserEnterpriseId());
        } else {
            hashMap.put("userId", getUser().getUser().getId());
        }
        addSubscribe(model.findSortListByUserId(getAES(hashMap)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).doOnSubscribe(this).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // Cleared on every successful response, so repeated loads never duplicate rows.
                // The error path never reaches this line, so a failed load keeps the old rows.
                items.clear();
                Gson gson = new Gson();
                // When the parsed list is null, the folder loop is skipped, but the footer is
                // still added; items therefore always ends with exactly one footer.
                FolderBean folderBean = gson.fromJson(o, FolderBean.class);
                List<FolderBean.ListDTO> list = folderBean.getList();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Icons are matched on the exact sort name. Any name not in this chain,
                        // including the two pending folders, gets the generic folder icon.
                        if ("我发起的".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_wfqd);
                            list.get(i).setPicture(drawable);
                        } else if ("我收到的".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_wsdd);
                            list.get(i).setPicture(drawable);
                        } else if ("已完成".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_ywc);
                            list.get(i).setPicture(drawable);
                        } else if ("已拒绝".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_yjj);
                            list.get(i).setPicture(drawable);
                        } else if ("待发起".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_dfq);
                            list.get(i).setPicture(drawable);

                        } else if ("草稿箱".equals(list.get(i).getSortName())) {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_cgxblack);
                            list.get(i).setPicture(drawable);
                        } else {
                            Drawable drawable = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_wdwjj);
                            list.get(i).setPicture(drawable);
                        }
                        // This check is separate from the icon chain. The two pending folders feed
                        // the counters and ids instead of becoming rows, so they never appear in
                        // items.
                        if ("待审核".equals(list.get(i).getSortName())) {
                            pendingReviewCount.set(list.get(i).getFileCount());
                            reviewFolderId.set(list.get(i).getId());
                        } else if ("待签署".equals(list.get(i).getSortName())) {
                            pendingSignCount.set(list.get(i).getFileCount());
                            signFolderId.set(list.get(i).getId());
                        } else {
                            // The listener links the row's events back to this view model, so the
                            // row itself never starts activities.
                            final FolderItemViewModel itemViewModel = new FolderItemViewModel(ContractViewModel.this, list.get(i));
                            itemViewModel.setListener(new FolderItemViewModel.ItemActionListener() {
                                @Override
                                public void OnDeleteListener(String id, String name, int positions) {
                                    // The position is stored before deleteEvent is posted with the
                                    // folder id; an observer reacting to the event therefore
                                    // already sees the matching position.
                                    deletePosition.set(positions);
                                    uiEvents.deleteEvent.setValue(id);

                                }

                                @Override
                                public void OnListener(String id, String name) {
                                    // This id opens the draft screen through the same by-name
                                    // lookup as draftClick.
                                    if ("9999".equals(id)) {
                                        try {
                                            Class<?> draftClass = Class.forName("com.example.module_my.activity.DraftActivity");
                                            startActivity(draftClass);

                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        //跳转到草稿箱  特殊处理  跳到module_my
                                    } else {
                                        if (getUser() == null) {
                                            return;
                                        }

                                        // Only this id together with this exact name opens the
                                        // enterprise contract screen; every other folder opens
                                        // ContractListActivity.
                                        if ("10007".equals(id) && "企业合同".equals(name)) {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("titles", name + "");
                                            bundle.putString("folderId", id + "");
                                            if (getUser().getUserEnterpriseId() != null) {
                                                bundle.putString("ids", getUser().getUserEnterpriseId() + "");
                                            } else {
                                                bundle.putString("ids", getUser().getUser().getId() + "");
                                            }
                                            startActivity(ContractOfTheEnterpriseActivity.class, bundle);
                                        } else {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("titles", name + "");
                                            bundle.putString("folderId", id + "");
                                            if (getUser().getUserEnterpriseId() != null) {
                                                bundle.putString("ids", getUser().getUserEnterpriseId() + "");
                                            } else {
                                                bundle.putString("ids", getUser().getUser().getId() + "");
                                            }
                                            // This uses the same six-character boundary as
                                            // FolderItemViewModel, which checks length < 6. An id
                                            // such as "123456" is deletable but gets no type
                                            // extra, while "1234567" is deletable and does get
                                            // one.
                                            if (id.length() > 6) {
                                                bundle.putString("type", "自建文件夹");
                                            }
                                            startActivity(ContractListActivity.class, bundle);
                                        }
                                    }
                                }
                            });
                            itemViewModel.multiItemType("item");
                            items.add(itemViewModel);
                        }

                    }

                    //把foot 加进来
                }
                // Built with null data, so the footer's folder field stays empty and only
                // footClick applies to it; that click just posts footClickEvent for the view to
                // handle.
                final FolderItemViewModel itemViewModel = new FolderItemViewModel(ContractViewModel.this, null);
                itemViewModel.setListener(new FolderItemViewModel.FootListener() {
                    @Override
                    public void OnListener(String id, String name) {
                        uiEvents.footClickEvent.setValue(true);
                    }
                });
                itemViewModel.multiItemType("foot");
                items.add(itemViewModel);
                //请求网络成功
                uiEvents.refreshEvent.setValue(true);
            }
        }, new Consumer<Throwable>() {
            // On failure the old rows stay, and false is posted so the view can stop refreshing.
            @Override
            public void accept(Throwable throwable) throws Exception {
                //请求网络失败
                uiEvents.refreshEvent.setValue(false);
            }
        }));

    }


    /**
     * Events the view observes. They are posted with setValue, which LiveData only allows on the
     * main thread.
     */
    public class UiEvents {

        /**
         * Carries the id string of the folder whose delete button was pressed.
         */
        public MutableLiveData deleteEvent = new MutableLiveData();

        public MutableLiveData footClickEvent = new MutableLiveData();

        /**
         * Receives true after a successful load or add, and false when a load fails.
         */
        public MutableLiveData refreshEvent = new MutableLiveData();//刷新


    }

    /**
     * Returns -1 when the row is no longer in items, for example after a reload has rebuilt the
     * list.
     */
    public int getItemPosition(FolderItemViewModel item) {
        //这里的indexOf()就是利用了实体的equals()方法
        return items.indexOf(item);
    }


}
