/*
 * Profile screen bound to MyViewModel through data binding; it shows the current user's details,
 * balance and feature entries. Whenever the fragment is shown or a reload succeeds, it asks the
 * view model to recompute its visibility flags and then copies fields from getUser() into the view
 * model's observable fields in setUpdate. Server reloads run in the view model and come back
 * through loginEvent, so the copy made right after starting a reload still sees the previous user.
 * The fragment also observes tutorialEvent to open a video dialog, and opens a bottom sheet
 * offering a phone hotline or a WX customer-service chat.
 */
package com.example.module_my.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.example.module_my.BR;
import com.example.module_my.R;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.dialog.WebViewDialog;

import unnamed.AppViewModelFactory;
import unnamed.FragmentMyBinding;
import unnamed.ToastUtils2;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource handed to the base fragment for inflation and binding.
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is set into the layout.
        return BR.viewModel;
    }

    @Override
    public MyViewModel initViewModel() {
        // A factory is required because MyViewModel takes constructor arguments; scoping the
        // provider to this fragment returns the same instance for the fragment's lifetime.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MyViewModel.class);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown, flags are recomputed, a server reload starts and the fields
        // are refreshed. When it is hidden, only authSectionVisibility is recomputed and
        // personalStyleVisibility is forced to GONE.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (viewModel != null) {
                viewModel.visible();
                viewModel.getUserByToken();

                // A missing user or inner user returns here, which also skips setUpdate below.
                if(getUser()==null)return;

                if (getUser().getUser() == null) {
                    return;
                }
                viewModel.avatarUrl.set(getUser() == null ? "" : getUser().getUser().getPhoto());
            }
            setUpdate();


        } else {

            if(viewModel!=null){
                if (getUser() != null &&getUser().getAuth()!=null) {


                    // Example: auth "01" or "1" shows the auth section, auth "2" hides it, and a
                    // null auth leaves it as it was.
                    if (getUser().getAuth().contains("0") || getUser().getAuth().contains("1")) {
                        viewModel.authSectionVisibility.set(View.VISIBLE);

                    }else {
                    viewModel.authSectionVisibility.set(View.GONE);
                }
                }
                viewModel.personalStyleVisibility.set(View.GONE);
            }

        }
    }


    public void setCanrequest(boolean canrequest) {
        // The reload starts only when a user exists; setUpdate then refreshes immediately from the
        // current user, and the reload's result arrives later through loginEvent.
        if(getUser()==null){
            return;
        }
        if (viewModel != null) {
            viewModel.getUserByToken();
        }

        setUpdate();

    }

    public void setUpdate() {
        // Needs getUser() and its inner user to be non-null. binding and viewModel are checked
        // separately because either can be null before the view or view model exists.
        if(getUser()==null)return;
        if (getUser().getUser() == null) {
            return;
        }
        if(getUser().getAuth()==null){
            // The market button and its row change only when auth is null: a comboPersonalStyle of
            // 0 hides them and any other value shows them. With a non-null auth they keep their
            // current visibility.
            if(getUser().getComboPersonalStyle()==0){
                if (binding != null) {
                    binding.btTictocMarket.setVisibility(View.GONE);
                    binding.linTtkjSc.setVisibility(View.GONE);

                }

            }else{
                if (binding != null) {
                    binding.btTictocMarket.setVisibility(View.VISIBLE);
                    binding.linTtkjSc.setVisibility(View.VISIBLE);

                }

            }
        }

        if (viewModel != null) {
            viewModel.visible();
            // Null profile values are mapped to empty strings so the bound text never receives
            // null; realName below is the exception.
            if (getUser().getUser().getPhoto() != null) {
                viewModel.avatarUrl.set(getUser().getUser().getPhoto());
            } else {
                viewModel.avatarUrl.set("");
            }

            if (getUser().getUser().getNickname() != null) {
                viewModel.nickName.set(getUser().getUser().getNickname());
            } else {
                viewModel.nickName.set("");
            }

            String realName = null;
            // An empty real name is treated like null, so the bound realName is null in both
            // cases.
            if (getUser() != null && getUser().getUser().getRealName() != null && !"".equals(getUser().getUser().getRealName())) {
                realName = getUser().getUser().getRealName();

            }
            viewModel.realName.set(realName);

            if (getUser().getUser().getMobile() != null) {
                viewModel.mobile.set(getUser().getUser().getMobile());
            } else {
                viewModel.mobile.set("");
            }

            if (getUser().getUser().getEmail() != null) {
                viewModel.email.set(getUser().getUser().getEmail());
            } else {
                viewModel.email.set("");
            }

            if (getUserType().getToken() != null) {
                viewModel.token.set(getUserType().getToken());
            } else {
                viewModel.token.set("");
            }
            // Only a null real name selects str_my_t353; an empty string still selects
            // str_my_t351.
            if (getUser().getUser().getRealName() != null) {
                viewModel.authButtonText.set(getString(R.string.str_my_t351));
            } else {
                viewModel.authButtonText.set(getString(R.string.str_my_t353));
            }

            // Zero is shown as "0"; any other value is turned into text by string concatenation.
            viewModel.comboSurplusText.set(getUser().getComboSurplus() == 0 ? "0" : getUser().getComboSurplus() + "");


        }


    }


    public void connectionNetWorkInterface() {
    }

    @Override
    public void initViewObservable() {
        // Both observers use the fragment as lifecycle owner. loginEvent refreshes the screen
        // after a successful reload, and tutorialEvent opens the video dialog.
        super.initViewObservable();
        viewModel.events.loginEvent.observe(this, this::onLoginStateChanged);
        viewModel.events.tutorialEvent.observe(this, this::showTutorialDialog);

        binding.customerService.setOnClickListener(this::onServiceClick);

    }


    private void onServiceClick(View view) {

        //启动小助手联系

        buttomShow();
    }


    /**
     * A null list shows nothing. The dialog is also given videoUri, which loadTutorialVideos sets
     * just before firing the event, and a label that depends on whether the user has an enterprise
     * id.
     */
    private void showTutorialDialog(ArrayList list) {


        if (list == null) return;


        WebViewDialog dialog = WebViewDialog.newInstance();
        if(getUser().getUserEnterpriseId()==null){
            dialog.setGoe("个人");
        }else{
            dialog.setGoe("企业");
        }
        dialog.setData(list,viewModel.videoUri.get());
        dialog.show(getActivity().getSupportFragmentManager(), "WebViewDialog");


    }

    /**
     * 拨号
     */
    private void callPhone(String phoneNumber){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. resolveActivity checks that a handler exists first, and the catch covers the
        // handler becoming unavailable before startActivity.
        Intent dialPhoneIntent = new Intent(Intent.ACTION_DIAL);
        dialPhoneIntent.setData(Uri.parse("tel:" + phoneNumber));

        if (dialPhoneIntent.resolveActivity(getActivity().getPackageManager())!= null) {
            try {
                startActivity(dialPhoneIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "无法找到拨号应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "没有应用可以处理该操作", Toast.LENGTH_SHORT).show();
        }

    }



    private void buttomShow(){
        // Builds and shows a full-width bottom sheet with cancel, hotline and WX chat choices. The
        // IWXAPI created here is captured by the chat click handler.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID");
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.buttom_dialog_bg_kfrx, null);


        dialog.setContentView(view);
        TextView qx=  view.findViewById(R.id.qx);
        qx.setOnClickListener(view1 -> {

            dialog.dismiss();
        });
        TextView change= view.findViewById(R.id.dhzx);
        change.setOnClickListener(view1 -> {
            // Dials the hotline and closes the sheet.
            callHotline(dialog,view1);

        });
        TextView wxkf= view.findViewById(R.id.wxkf);
        wxkf.setOnClickListener(view1 -> {

            //判断是否支持拉起客服
            if (api.getWXAppSupportAPI() >= 671090490) {
            // The chat request is built and sent only when getWXAppSupportAPI reports at least the
            // threshold above; otherwise a toast is shown. In both cases the sheet closes
            // afterwards.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "WX_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/KF_ID"; // 客服URL
                api.sendReq(req);
            } else {
                    ToastUtils2.showShort(R.string.str_my_t347);

            }


            dialog.dismiss();
        });

        ViewGroup.LayoutParams itemLpLeft = view.getLayoutParams();
        //弹出的效果
        dialog.getWindow().setGravity(Gravity.BOTTOM); //底部
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //调整宽高
        itemLpLeft.height = WindowManager.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(itemLpLeft);
        // The window takes the full display width and is anchored to the bottom edge.
        layoutParams.width = getDisplay(getContext()).getWidth();
        layoutParams.gravity= Gravity.BOTTOM;


        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The edited attributes are written back to the window before show().
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }



    public static Display getDisplay(@NonNull Context context) {
        // Context.getDisplay exists only from API 30 (R), so older devices fall back to the
        // deprecated WindowManager default display.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ? getDisplayApiR(context)
                : getDisplayApiL(context);
    }

    @SuppressWarnings("deprecation")
    private static Display getDisplayApiL(@NonNull Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private static Display getDisplayApiR(@NonNull Context context) {
        return context.getDisplay();
    }

    private void callHotline(Dialog dialog, View view) {
        // Fixed hotline number passed to the dialer; the sheet closes after the dial intent is
        // handled.
        String hotlineNumber = "10000000000";
        callPhone(hotlineNumber);
        dialog.dismiss();

    }


    private void onLoginStateChanged(Boolean aBoolean) {
        // loginEvent fires after each successful getUserByToken. A true value recomputes the flags
        // and copies the reloaded user into the fields.
        if (aBoolean) {
            viewModel.visible();
            setUpdate();

        }
    }


}
