/*
 * ViewModel exposing two single-shot Integer events through its messages holder; each getmesssage
 * method ignores its time argument and sets a fixed value on one event for observers of messages.
 */
package com.example.module_message.viewpager.vm;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.HomeRepository;
import unnamed.SingleLiveEvent;

public class ViewPagerViewModel extends BaseViewModel<HomeRepository> {
    public ViewPagerViewModel(Application application, HomeRepository repository) {
        super(application, repository);
        new SingleLiveEvent<>();
    }

    //封装一个界面发生改变的观察者
    public ViewPagerViewModel.MessageHolder messages = new ViewPagerViewModel.MessageHolder();

    /**
     * 详情请看{@link SingleLiveEvent}
     */
    public class MessageHolder {
        public SingleLiveEvent<Integer> message1 = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> message2 = new SingleLiveEvent<>();
    }

    public void getmesssage1(String time) {
        // Sets 888 on message1 only and leaves message2 untouched.
        messages.message1.setValue(888);
    }

    public void getmesssage2(String time) {
        messages.message2.setValue(999);
    }
}
