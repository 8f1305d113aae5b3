/*
 * Shows the contract message list and keeps it in step with its view model. initData asks for the
 * first page, using the enterprise membership id when the user has one and the user id otherwise.
 * The view model answers through uiState events. initViewObservable turns those events into the
 * end of a refresh or load-more on refreshLayout, a red dot on the parent MessageFragment's tab,
 * and a redraw of the list adapter.
 */
package com.example.module_message.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.AppViewModelFactory;
import unnamed.FragmentMessageLeftBinding;

/**
 * 合同消息列表
 */
public class MessageLeftFragment extends BaseFragment<FragmentMessageLeftBinding, MessageLeftViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_left;
    }

    @Override
    public int initVariableId() {
        return BindingVariables.messageLeftViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Locks the hosting activity to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initData() {
        super.initData();
        // Without a user or a view model nothing is requested and the list stays as it is.
        if (getUser() != null && viewModel != null) {
            // page is reset together with asking for page 1, so a reload starts the list again
            // from its beginning.
            viewModel.page = 1;
            // The enterprise membership id takes priority as the receiver; only a user without one
            // is queried by their own user id.
            if (getUser().getUserEnterpriseId() != null) {
                viewModel.findContractPushInfoVoListByReceiveUid(getUser().getUserEnterpriseId(), 1, viewModel.pageSize);
            } else {
                viewModel.findContractPushInfoVoListByReceiveUid(getUser().getUser().getId(), 1, viewModel.pageSize);
            }
        }
    }

    @Override
    public MessageLeftViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MessageLeftViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiState.finishRefreshEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finishRefresh) {
                // A null event ends the refresh with the default outcome; a Boolean passes success
                // (true) or failure (false) to the refresh layout.
                if (finishRefresh == null) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh(finishRefresh);
                }
            }
        });
        viewModel.uiState.finishLoadMoreEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finishLoadmore) {
                // A null event switches the footer to its no-more-data state, so further pulls
                // load nothing; a Boolean ends this load-more as a success or a failure.
                if (finishLoadmore == null) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore(finishLoadmore);
                }
            }
        });
        //未读条数，传给页签
        viewModel.uiState.unreadCountEvent.observe(getViewLifecycleOwner(), unread -> {
            // The count is shown only when this list sits inside MessageFragment, and it goes on
            // tab 0.
            if (getParentFragment() instanceof MessageFragment) {
                ((MessageFragment) getParentFragment()).setTabRedDot(0, unread);
            }
        });
        viewModel.uiState.listChangedEvent.observe(getViewLifecycleOwner(), changed -> {
            // A null or false event does nothing; a true one redraws the whole adapter, since the
            // event carries no item position.
            if (changed != null && changed && binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
