/*
 * Shows the signed-in user's sort list (the folders added through the dialog below), binding
 * fragment_contract to a ContractViewModel. Every load goes through viewModel.findSortListByUserId
 * and is skipped when getUser() returns null. Loads run on initData, on pull-to-refresh, when the
 * fragment is unhidden, through setCanrequest, and after a token-expired bus event. The model's
 * refresh, footer-click and delete events drive the adapter and the add and delete dialogs, whose
 * buttons call back into addSort and deleteSort2. An RxBus subscription opened in
 * initViewObservable is kept in a field and disposed in onDestroyView.
 */
package com.example.module_contract.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.module_contract.BR;
import com.example.module_contract.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;
import me.goldze.mvvmhabit.dialog.ImageInputDialog;
import me.goldze.mvvmhabit.guide.core.Controller;
import me.goldze.mvvmhabit.guide.model.HighLight;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.AppViewModelFactory;
import unnamed.FragmentContractBinding;
import unnamed.NewbieGuide;
import unnamed.PageChangeListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RxBus;
import unnamed.OnLayoutInflatedListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.schedulers.Schedulers;

/**
 * 合同
 */
public class ContractFragment extends BaseFragment<FragmentContractBinding, ContractViewModel> {

    /**
     * The only live subscription to ResultTokenExpiredBean events. It is set in initViewObservable
     * and cleared in onDestroyView, so events stop reaching this fragment once its view is gone.
     */
    private Disposable tokenExpiredDisposable;

    @Override public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_contract;
    }

    /**
     * BR.viewModel is the generated data-binding id for a layout variable named viewModel, so
     * fragment_contract must declare that variable.
     */
    @Override public int initVariableId() {
        return BR.viewModel;
    }

    public void connectionNetWorkInterface() {

    }

    /**
     * The first load is skipped without a user, but the guide below is built and shown either way.
     */
    @Override public void initData() {
        if (getUser() != null) {
            viewModel.findSortListByUserId();
        }
        // Two guide pages share guide_layout_file. The first highlights guideTargetLayout and the
        // second highlights pendingReviewView, each with a rectangular highlight,
        // setEverywhereCancelable(false) and the same background colour.
        NewbieGuide.with(getActivity())//传入activity
                .setLabel("contract")
                .setOnPageChangedListener(new PageChangeListener() {
                    @Override
                    public void onPageChanged(int page) {
                        //如果引导页不止一页，可以监听引导页的切换
                    }
                }).alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(
                        me.goldze.mvvmhabit.guide.model.GuidePage.newInstance()
                                .addHighLight(binding.guideTargetLayout, HighLight.Shape.RECTANGLE, false, 2)
                                .setLayoutRes(R.layout.guide_layout_file)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller guideView) {
                                        // Registering even an empty listener makes rel clickable,
                                        // so taps on it are consumed instead of reaching the views
                                        // beneath.
                                        view.findViewById(R.id.rel).setOnClickListener(v -> {

                                        });
                                        TextView t = view.findViewById(R.id.terxt);
                                        t.setText(getString(R.string.str_contract_t199));
                                        // On the first page, last is made visible and asks the
                                        // controller for page 0, while next advances with
                                        // showNextPage.
                                        TextView last = view.findViewById(R.id.last);
                                        last.setVisibility(View.VISIBLE);
                                        last.setOnClickListener(v -> {
                                            if (guideView != null) {
                                                guideView.showPage(0);
                                            }
                                        });
                                        view.findViewById(R.id.next).setOnClickListener(v -> guideView.showNextPage());
                                    }
                                })
                                .setEverywhereCancelable(false)
                                .setBackgroundColor(Color.parseColor("#66000000"))).addGuidePage(me.goldze.mvvmhabit.guide.model.GuidePage.newInstance().addHighLight(binding.pendingReviewView, HighLight.Shape.RECTANGLE, false, 2).setLayoutRes(R.layout.guide_layout_file).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller guideView) {
                        view.findViewById(R.id.rel).setOnClickListener(v -> {
                        });
                        TextView t = view.findViewById(R.id.terxt);
                        t.setText("待你审核的合同信息将展示到待审核文件夹中");
                        TextView last = view.findViewById(R.id.last);
                        last.setVisibility(View.VISIBLE);
                        last.setOnClickListener(v -> {
                            if (guideView != null) {
                                guideView.showPage(1);
                            }
                        });
                        // On the final page, next is relabelled and ends the guide with remove()
                        // instead of advancing, since no further page exists.
                        TextView next = view.findViewById(R.id.next);
                        next.setText(getString(R.string.str_home_t146));
                        next.setOnClickListener(v -> guideView.remove());
                    }
                }).setEverywhereCancelable(false).setBackgroundColor(Color.parseColor("#66000000"))).show();
    }


    @Override
    public void initParam() {
        super.initParam();
        //去除强制转屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The empty listener makes headerView clickable, so its taps are consumed.
        binding.headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //监听下拉刷新完成
        viewModel.uiEvents.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFalg) {
                // When true, the whole list is redrawn and then the spinner stops as a success.
                // When false, the adapter is left alone and finishRefresh(false) stops the spinner
                // as a failure. The adapter must already be set on recyclerView, or getAdapter()
                // returns null.
                if (isFalg) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                binding.refreshLayout.finishRefresh(isFalg);
            }
        });
        //监听添加文件夹
        viewModel.uiEvents.footClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFalg) {
                // Only true opens the dialog. It is not cancelable, so only its two buttons close
                // it. The typed text goes to addSort as it is, and nothing here rejects empty
                // input.
                if (isFalg) {
                    ImageInputDialog imageInputDialog = new ImageInputDialog(getContext(), R.style.MyDialog);
                    imageInputDialog.setTitle(getString(R.string.str_contract_t71));
                    imageInputDialog.setMessage(getString(R.string.str_contract_t201));
                    imageInputDialog.setCancelable(false);
                    imageInputDialog.setEdit(true);
                    imageInputDialog.onYesOnclickEditListener(getString(R.string.str_home_t90), new ImageInputDialog.d() {
                        @Override
                        public void onYesOnclick(String inputText) {
                            viewModel.addSort(inputText);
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
        });
        //监听删除
        viewModel.uiEvents.deleteEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String ss) {
                // The event's string is the key later passed to deleteSort2. The row at
                // deletePosition is redrawn before the user confirms, so cancelling leaves the
                // list unchanged apart from that redraw.
                if (ss != null) {
                    binding.recyclerView.getAdapter().notifyItemChanged(viewModel.deletePosition.get());
                    ImageInputDialog mImageCamera = new ImageInputDialog(getActivity(), R.style.MyDialog);
                    mImageCamera.setTitle(getString(R.string.str_toast_t7));
                    mImageCamera.setMessage(getString(R.string.str_contract_t200));
                    mImageCamera.setYesOnclickListener(getString(R.string.str_home_t42), new ImageInputDialog.e() {
                        @Override
                        public void onYesOnclick() {
                            viewModel.deleteSort2(ss);
                            mImageCamera.dismiss();
                        }
                    });
                    mImageCamera.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                        @Override
                        public void onNoClick() {
                            mImageCamera.dismiss();
                        }
                    });
                    mImageCamera.show();
                }
            }
        });
        // Subscribing on io and observing on the main thread means handleTokenExpired runs on the
        // UI thread, where it can clear viewModel.items and start a reload.
        tokenExpiredDisposable = RxBus.getDefault().toObservable(ResultTokenExpiredBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultTokenExpiredBean -> {
                    handleTokenExpired(resultTokenExpiredBean);
                });
        // Without a user, the spinner is stopped at once as a failure and nothing loads. With a
        // user, the spinner stays until the model's refreshEvent fires and the observer above
        // calls finishRefresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getUser() == null) {
                    binding.refreshLayout.finishRefresh(false);
                    return;
                }
                if (getUser() != null && viewModel != null) {
                    viewModel.findSortListByUserId();
                }
            }
        });
    }

    /**
     * Acts only when the event code equals the string 80002 and ignores every other code. Items
     * are cleared before reloading so stale rows are dropped; with no user, the list is left as it
     * is.
     */
    private void handleTokenExpired(ResultTokenExpiredBean resultTokenExpiredBean) throws Exception {
        if ("80002".equals(resultTokenExpiredBean.getCode())) {
            if (getUser() == null) {
                return;
            }
            if (viewModel != null) {
                viewModel.items.clear();
                viewModel.findSortListByUserId();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView so no event is handled while the view is being
        // destroyed. It is then nulled so the check here stays accurate if this runs again.
        if (tokenExpiredDisposable != null) {
            tokenExpiredDisposable.dispose();
            tokenExpiredDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again with a user present; hiding it does
        // nothing.
        if (!hidden && getUser() != null) {
            if (viewModel != null) {
                viewModel.findSortListByUserId();
            }
        }
    }

    /**
     * Lets a host request a reload; passing false, or having no user or view model, leaves the
     * list untouched.
     */
    public void setCanrequest(boolean request) {
        if (request && getUser() != null) {
            if (viewModel != null) {
                viewModel.findSortListByUserId();
            }
        }
    }

    @Override
    public ContractViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Passing this scopes the view model to the fragment, so one instance outlives
        // configuration changes for as long as the fragment does. The factory is built from the
        // application.
        return new ViewModelProvider(this, factory).get(ContractViewModel.class);
    }
}
