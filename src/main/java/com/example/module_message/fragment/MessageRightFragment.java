/*
 * Shows the right-hand message list: it locks the screen to portrait, asks MessageRightViewModel
 * for the first page of messages, and turns the view model's UiState events into refresh-layout
 * calls, empty-view switching, unread-badge posts on RxBus and a certification dialog.
 * initViewModel builds the view model through AppViewModelFactory; initData then loads page 1 with
 * 20 rows, using the enterprise id when present or else the user's id. Unread counts leave through
 * RxBus as MessageTopRightRedRadioBean, with -1 whenever there is nothing to show.
 */
package com.example.module_message.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.bean.MessageTopRightRedRadioBean;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.dialog.ImageInputDialog;

import unnamed.AppViewModelFactory;
import unnamed.FragmentMessageRightBinding;
import unnamed.RxBus;

public class MessageRightFragment extends BaseFragment<FragmentMessageRightBinding, MessageRightViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_right;
    }

    @Override
    public int initVariableId() {
        return BindingVariables.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void initData() {
        super.initData();
        // Without a user nothing is loaded; otherwise notReadCount is reset to 0 before the
        // request, so the next reply starts the count fresh.
        if (getUser() != null) {
            if (getUser().getUserEnterpriseId() != null) {
                if(viewModel!=null){
                    viewModel.notReadCount=0;
                    viewModel.findOtherPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(), 1, 20);
                }
            } else {
                if(viewModel != null){
                    viewModel.notReadCount = 0;
                    viewModel.findOtherPushInfoVoListByReceiveUid(getUser().getUser().getId(), 1, 20);
                }
            }
        }
    }

    @Override
    public MessageRightViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The view model is scoped to this fragment, so each fragment instance has its own.
        return new ViewModelProvider(this, factory).get(MessageRightViewModel.class);
    }


    @Override
    public void initViewObservable() {
        // emptyStateEvent drives the pull-to-refresh end: null calls finishRefresh() with no
        // argument, true or false passes it as the success flag.
        viewModel.uiState.emptyStateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finishRefresh) {
                if (finishRefresh == null) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh(finishRefresh);
                }
            }
        });
        // Same rule for load more: null calls finishLoadMore() with no argument, otherwise the
        // flag is passed on.
        viewModel.uiState.finishLoadMoreEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finishLoadmore) {
                if (finishLoadmore == null) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMore(finishLoadmore);
                }
            }
        });

        //获取未读条数，传给tab
        viewModel.uiState.notReadCountEvent.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer unreadMessage) {
                // Example: 3 posts a badge of 3; 0 or any negative value posts -1.
                if (unreadMessage>0){
                    RxBus.getDefault().post(new MessageTopRightRedRadioBean(unreadMessage));
                }else {
                    RxBus.getDefault().post(new MessageTopRightRedRadioBean(-1));
                }
            }
        });
        //是否数据改变
        viewModel.uiState.loadingFinishedEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDataChange) {
                // The whole adapter is redrawn, then the empty view and the refresh layout are
                // swapped so exactly one of them is visible.
                if (isDataChange) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    if(viewModel.itemList.size()>0){
                        binding.emptyView.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                    }else{
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                        RxBus.getDefault().post(new MessageTopRightRedRadioBean(-1));//列表为空时清除红点
                    }
                }
            }
        });

        viewModel.uiState.pendingEvent.observe(getViewLifecycleOwner(), flag -> flag.booleanValue());
        //弹窗提示跳转认证
        viewModel.uiState.certificationPromptEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean state) {
                // Only true shows the dialog; both buttons set canShowPrompt to true before
                // dismissing, and only the confirm button opens the certification screen.
                if (state) {
                    ImageInputDialog dialog = new ImageInputDialog(getActivity(), R.style.MyDialog);
                    dialog.setTitle(getString(R.string.str_toast_t7));
                    dialog.setMessage(getString(R.string.str_dialog_t6));
                    dialog.setYesOnclickListener(getString(R.string.str_dialog_t7), new ImageInputDialog.e() {
                        @Override
                        public void onYesOnclick() {
                            ARouter.getInstance().build("/My/CertificationActivity").navigation();
                            viewModel.canShowPrompt = true;
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener(getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                        @Override
                        public void onNoClick() {
                            viewModel.canShowPrompt = true;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
}
