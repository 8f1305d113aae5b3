/*
 * Wraps one EnterpriseBean as a row of EnterpriseViewModel's list, holding it in the observable
 * enterprise field. The detail command reads that field to show the title and to pass title, name,
 * code and certification flag to CompanyDetailsActivity. The remove command deletes this row from
 * the parent's items list at the position the parent reports for it.
 */
package com.example.module_my.activity.business;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.module_my.bean.EnterpriseBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ToastUtils2;
import unnamed.BindingAction;
import unnamed.BindingCommand;

/**
 * 我的企业 item
 */
public class EnterpriseItemViewModel extends ItemViewModel<EnterpriseViewModel> {

    /**
     * 初始化一个观察者
     */
    public ObservableField<EnterpriseBean> enterprise = new ObservableField<>();

    public EnterpriseItemViewModel(@NonNull EnterpriseViewModel viewModel,EnterpriseBean enterpriseBean) {
        super(viewModel);

        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                ToastUtils2.showShort(enterprise.get().getTitle());
            }
        });

        //给ObservableField设置值,它是一个实体类,包含了item的所有数据
        enterprise.set(enterpriseBean);
    }

    public void itemview(){


    }

    /**
     *查看详情
     */
    public BindingCommand detailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            ToastUtils2.showShort(enterprise.get().getTitle());

            // The keys are title, person (taken from getName), code and isConnect (taken from
            // getCertification), and the receiving screen must read them under exactly these
            // names.
            Bundle bundle = new Bundle();
            bundle.putString("title", enterprise.get().getTitle());
            bundle.putString("person", enterprise.get().getName());
            bundle.putString("code", enterprise.get().getCode());
            bundle.putBoolean("isConnect", enterprise.get().getCertification());

            //跳转到详情界面
            viewModel.startActivity(CompanyDetailsActivity.class,bundle);


        }
    });

    /**
     * The position is looked up from the parent on every call, so the remove command always uses
     * the row's current index.
     */
    public int getPosition() {
        //这里体现出ViewModel的好处，item可以很方便的拿到所在列表的ViewModel,这样要做啥都容易了

        return viewModel.getItemPosition(this);
    }


    /**
     * 移除
     */
    public BindingCommand removeCommand = new BindingCommand<>(new BindingAction() {
        // Removing from the parent's items list by index relies on getPosition matching this row
        // at the moment of the click.
        @Override
        public void call() {
            //如果调用此方法,将会更新列表
            viewModel.items.remove(getPosition());
        }
    });


    /**
     * 认证
     */
    public BindingCommand authCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only shows a fixed toast and makes no request.
            ToastUtils2.showShort("认证");

        }
    });


}
