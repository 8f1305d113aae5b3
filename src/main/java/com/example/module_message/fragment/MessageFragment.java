package com.example.module_message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.bean.MessageTopRightRedRadioBean;
import com.example.module_message.viewpager.vm.ViewPagerViewModel;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;

import unnamed.AppViewModelFactory;
import unnamed.FragmentMessageBinding;
import unnamed.RxBus;

/**
 * 消息：合同消息 / 通知消息 两页，页签上显示未读红点
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, ViewPagerViewModel> {

    private final Fragment[] pages = {new MessageLeftFragment(), new MessageRightFragment()};
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return BindingVariables.viewModel;
    }

    @Override
    public ViewPagerViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(ViewPagerViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        int[] titles = {R.string.message_tab_contract, R.string.message_tab_notice};
        //重建后分页器恢复的是已保存的页面（标签 f0、f1），持有它们以便重新请求
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) {
                pages[i] = restored;
            }
        }
        binding.pager.setOffscreenPageLimit(pages.length - 1);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //页面切换
        viewModel.messages.message1.observe(getViewLifecycleOwner(), code -> binding.pager.setCurrentItem(0));
        viewModel.messages.message2.observe(getViewLifecycleOwner(), code -> binding.pager.setCurrentItem(1));
        //通知未读红点
        subscriptions.add(RxBus.getDefault().toObservable(MessageTopRightRedRadioBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> setTabRedDot(1, event.getNum())));
        //系统消息推送：去通知消息模块
        subscriptions.add(RxBus.getDefault().toObservable(ResultTokenExpiredBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if ("80003".equals(event.getCode()) && viewModel != null) {
                        viewModel.getmesssage2("");
                    }
                }));
    }

    /**
     * 页签红点，num<=0 清除
     */
    public void setTabRedDot(int position, int num) {
        if (binding == null) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        if (num > 0) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setNumber(Math.min(num, 99));
        } else {
            tab.removeBadge();
        }
    }

    public void connectionNetWorkInterface() {

    }

    /**
     * 重新请求两页的消息
     */
    public void setCanrequest(boolean request) {
        if (request && getUser() != null) {
            for (Fragment page : pages) {
                if (page.getView() != null) {
                    ((BaseFragment<?, ?>) page).initData();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }
}
