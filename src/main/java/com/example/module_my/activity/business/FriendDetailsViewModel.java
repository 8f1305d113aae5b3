/*
 * Backs the screen that shows one enterprise member, held in the friend field, which every action
 * reads. One action opens AssignPermissionsActivity with the member's auth and uid, one deletes
 * the member from the enterprise, and one reloads the member's auth value from the server. Both
 * network calls build a HashMap of string parameters, pass it through getAES and register the
 * request with addSubscribe. They show a loading dialog on subscribe and dismiss it on success or
 * on error. friend must be set before any action runs.
 */
package com.example.module_my.activity.business;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.module_my.R;
import com.example.module_my.bean.AuthBean;
import com.example.module_my.bean.FriendBean;
import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ToastUtils2;
import unnamed.BindingCommand;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DataRepository;
import unnamed.LogUtils;
import io.reactivex.functions.Consumer;
import unnamed.RxTransformers;

public class FriendDetailsViewModel extends BaseViewModel<DataRepository> {

    /**
     * Starts hidden as View.GONE, so bound views stay invisible until something changes it.
     */
    public ObservableInt visibility = new ObservableInt(View.GONE);

    public ObservableField<String> authText = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<FriendBean> friend = new ObservableField<>();

    /**
     * The commands call private methods through lambdas, so the layout can trigger them without
     * those methods being public.
     */
    public BindingCommand closeCommand = new BindingCommand<>(() -> onFinish());
    public BindingCommand permissionCommand = new BindingCommand<>(() -> { toAssignPermissions();});

    public FriendDetailsViewModel(@NonNull Application application) {
        super(application);

    }



    public FriendDetailsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 跳转到分配权限页面
     */
    private void toAssignPermissions() {

        Bundle bundle = new Bundle();
        // auth is whatever friend currently holds, which findAuth may already have replaced with
        // the server's value; the member uid is sent under the key "userEnterpriseId".
        bundle.putString("auth",friend.get().getAuth());
        bundle.putString("userEnterpriseId",friend.get().getUid());
        startActivity(AssignPermissionsActivity.class,bundle);


    }

    private void onFinish() {
        finish();
    }



    /**
     * 删除企业成员
     */
    public void deleteUserEnterprise() {

        HashMap<String, Object> hashMap = new HashMap<>();

        // The operator id is the current user's enterprise membership id when there is one,
        // otherwise the plain user id from getUser().getUser().
        if (getUser().getUserEnterpriseId()==null){

            hashMap.put("operationId",""+getUser().getUser().getId());

        }else {

            hashMap.put("operationId",""+getUser().getUserEnterpriseId());

        }
        // String concatenation turns the uid into text, so a null uid is sent as the literal
        // "null".
        hashMap.put("userEnterpriseId", ""+friend.get().getUid());

        // The transformers run first (scheduling, then error mapping); the subscribe hooks then
        // register this ViewModel and show the dialog before the request goes out.
        addSubscribe(model.deleteUserEnterprise(getAES(hashMap))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {

                        LogUtils.e("Okhttp deleteUserEnterprise",success.toString());

                        dismissDialog();

                        // On success the screen closes after the toast; on false it stays open so
                        // the user can try again.
                        if (success){

                            ToastUtils2.showShort(R.string.str_my_t290);
                            finish();

                        }else {
                            ToastUtils2.showShort(R.string.str_my_t291);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp deleteUserEnterprise",throwable.getCause().toString());
                        // The library's exception class prefix is removed from the message, so the
                        // toast shows only the rest of the text.
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ",""));
                        dismissDialog();
                    }
                }));

    }

    /**
     * 查找员工权限
     */
    public void findAuth() {

        HashMap<String, Object> hashMap = new HashMap<>();

        // Only the member's uid is sent; no operator id is needed for this lookup.
        hashMap.put("userEnterpriseId", ""+friend.get().getUid());

        addSubscribe(model.findAuth(getAES(hashMap))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        LogUtils.e("Okhttp findAuth",s.toString());

                        dismissDialog();

                        // The JSON body is parsed as AuthBean, and its auth value, turned into a
                        // string, replaces the auth on the current friend object. That is the
                        // value toAssignPermissions forwards later.
                        AuthBean bean = new Gson().fromJson(s,AuthBean.class);
                        friend.get().setAuth(""+bean.getAuth());


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("Okhttp findAuth",throwable.getCause().toString());
                        ToastUtils2.showLong(throwable.getMessage().replace("me.goldze.mvvmhabit.ApiException: ",""));
                        dismissDialog();
                    }
                }));

    }



}
