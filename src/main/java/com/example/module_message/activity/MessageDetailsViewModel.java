/*
 * View model for the message details screen. Its closeCommand, fired from the bound view, calls
 * closeScreen, which calls finish() inherited from BaseViewModel. The constructor hands the
 * application and repository to the base class.
 */
package com.example.module_message.activity;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.HomeRepository;

public class MessageDetailsViewModel extends BaseViewModel<HomeRepository> {
    public BindingCommand closeCommand = new BindingCommand(()->{
        this.closeScreen();
    });

    public MessageDetailsViewModel(Application application, HomeRepository model) {
        super(application, model);
        new Marker();
    }

    private void closeScreen(){
        finish();
    }

    public class Marker{
    }
}
