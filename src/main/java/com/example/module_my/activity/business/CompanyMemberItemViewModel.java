/*
 * Wraps one enterprise member record as a row in the list owned by CompanyDetailsViewModel. The
 * constructor builds a readable permission label from the record's auth string, writes it back
 * onto the record and publishes the record through the observable member field. The commands then
 * read that field, either to open FriendDetailsActivity with the member's data in a Bundle or to
 * remove this row from the parent's members list at its current position.
 */
package com.example.module_my.activity.business;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.module_my.R;
import com.example.module_my.bean.CompanyMemberBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ToastUtils2;
import unnamed.BindingAction;
import unnamed.BindingCommand;

/**
 * 企业成员列表 item
 */
public class CompanyMemberItemViewModel extends ItemViewModel<CompanyDetailsViewModel> {

    /**
     * 初始化一个观察者
     */
    public ObservableField<CompanyMemberBean.ListDTO.UserAuthListDTO> member = new ObservableField<>();

    public CompanyMemberItemViewModel(@NonNull CompanyDetailsViewModel viewModel,CompanyMemberBean.ListDTO.UserAuthListDTO enterpriseBean) {
        super(viewModel);

        //给ObservableField设置值,它是一个实体类,包含了item的所有数据
        /** 根据Auth返回权限说明 **/
        String auth = enterpriseBean.getAuth();

        // authName starts empty, but every branch below gives it a value.
        String authName = "";

        // The auth string is checked by substring, in order. "0" wins over everything, then "1".
        // "2" gives one label and, if "3" is also present, appends a second label after a comma.
        // "3" on its own gives that second label, and anything else gives a default. For example,
        // "2,3" gives str_my_t282 + "," + str_my_t283, while "0,2" gives only str_my_t34.
        if (auth.contains("0")){

            authName = viewModel.getApplication().getString(R.string.str_my_t34);

        }else if (auth.contains("1")){

            authName = viewModel.getApplication().getString(R.string.str_my_t281);

        }else if (auth.contains("2")){

             authName = viewModel.getApplication().getString(R.string.str_my_t282);

            if (auth.contains("3")){

                 authName = authName + ","+viewModel.getApplication().getString(R.string.str_my_t283);

                if (auth.contains("4")){

                }

            }else {

                if (auth.contains("4")){

                }

            }

        }else if (auth.contains("3")){

            authName = viewModel.getApplication().getString(R.string.str_my_t283);

            if (auth.contains("4")){

            }

        }else{

            authName = viewModel.getApplication().getString(R.string.str_my_t285);

        }

        // The label is stored on the bean so that detailCommand can forward it with the raw auth
        // value.
        enterpriseBean.setAuthName(authName);

        member.set(enterpriseBean);


    }

    /**
     * 时间戳转日期 (年月日 时分)
     */
    public static String stampToTime(Long stamp) {
        // Formats epoch milliseconds as year-month-day hour:minute in the device's default time
        // zone. The Long is unboxed for the Date constructor, so it must not be null.
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(stamp);
        res = simpleDateFormat.format(date);
        return res;
    }

    public void itemview(){


    }

    /**
     *查看详情
     */
    public BindingCommand detailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            // These Bundle keys are the contract with the receiving screen, and every value comes
            // from the bean held in member.
            bundle.putString("name", member.get().getUser().getRealName());
            // When the mobile number is null or empty, the email is sent under the "phone" key
            // instead, so that key always carries some contact value.
            if (member.get().getUser().getMobile()==null ||member.get().getUser().getMobile().isEmpty() ){
                bundle.putString("phone", member.get().getUser().getEmail());
            }else {
                bundle.putString("phone", member.get().getUser().getMobile());

            }

            bundle.putString("joinTime",""+ stampToTime(member.get().getUser().getCreateDate()));
            bundle.putString("picture", member.get().getUser().getPhoto());
            bundle.putString("uid", member.get().getUserEnterpriseId());
            bundle.putString("authName", member.get().getAuthName());
            bundle.putString("auth", member.get().getAuth());

            //跳转到详情界面
            viewModel.startActivity(FriendDetailsActivity.class,bundle);


        }
    });

    /**
     * The index is asked of the parent on each call rather than stored, so it stays correct after
     * rows above this one are removed.
     */
    public int getPosition() {
        //这里体现出ViewModel的好处，item可以很方便的拿到所在列表的ViewModel,这样要做啥都容易了

        return viewModel.getItemPosition(this);
    }


    /**
     * 移除
     */
    public BindingCommand removeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //如果调用此方法,将会更新列表
            viewModel.members.remove(getPosition());
        }
    });


    /**
     * 认证
     */
    public BindingCommand authCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only shows a fixed toast and sends no request.
            ToastUtils2.showShort("认证");

        }
    });

    /**
     * 权限认证
     */
    public BindingCommand permissionCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {


        }
    });


}
