/*
 * Backs one contact row in a list owned by ContactManagementViewModel. It holds the row's
 * ContactBean.ItemsDTO and takes its checked flag from the parent's isVisible(). On a check change
 * it writes the new state into the bean and then runs the parent's check-all command.
 */
package com.example.module_my.activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.bean.ContactBean;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class ContactItemViewModel extends ItemViewModel<ContactManagementViewModel> {
    //条目的数据内容
    public ObservableField<ContactBean.ItemsDTO> item = new ObservableField<>();
    /**
     * Field initializers run after super(fApplication) returns, so viewModel is read here only
     * once the superclass constructor has finished.
     */
    public ObservableBoolean checked = viewModel.isVisible();

//点击事件

    //itemView点击事件
    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(checked.get()){

            }else {

            }
        }
    });

    //条目选中
    public BindingCommand checkCommand = new BindingCommand<Boolean>(checked -> onCheckChanged(checked));

    public void itemview(){

    }

    public ContactItemViewModel(@NonNull ContactManagementViewModel fApplication, ContactBean.ItemsDTO item) {
        super(fApplication);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });
        //初始化网络数据
        this.item.set(item);
    }

    /**
     * The constructor must have been given a non-null item, because item.get() is dereferenced
     * here with no check.
     */
    private void onCheckChanged(Boolean checked) {
        item.get().setChecked(checked);
        // check通知checkAll这个item已经改变了
        viewModel.getOnCheckAllCommand().execute(checked);
    }
    //获取当前item的位置
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }
}
