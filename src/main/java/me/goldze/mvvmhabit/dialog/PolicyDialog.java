/*
 * Shows a consent dialog whose message turns two fixed ranges of a string resource into orange
 * links without underlines. Each link opens a web-view route with an address read from SpManager.
 * onCreate inflates policy_dialog, blocks the search key and outside-touch cancelling, then calls
 * initView, initData and initEvent in that order, because the later two use the views initView
 * finds. The yes and no buttons only forward to the caller's listeners; the close icon dismisses
 * the dialog.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

import me.goldze.mvvmhabit.R;

import unnamed.SpManager;

public class PolicyDialog extends Dialog {
    private TextView yesButton, noButton;
    private TextView messageView;
    private YesClickListener yesListener;
    private NoClickListener noListener;
    private ImageView closeButton;
    /**
     * Kept so initData can read the string resource.
     */
    private Context context;

    public PolicyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    private void initData() {
        SpManager sp = SpManager.getInstance();//存储管理
        String str = context.getString(R.string.str_other_t24);//取字符
        Locale locale = Locale.getDefault();
        // Span offsets are fixed per language and must line up with the Chinese and English text
        // of str_other_t24. If the text is shorter than an end offset, setSpan throws
        // IndexOutOfBoundsException. Languages other than zh and en get no spans and keep the
        // layout's message.
        if ("zh".equals(locale.getLanguage())) {
            SpannableString spannableString = new SpannableString(str);
            String UserAgreement = sp.getString("userAgreementUrl");
            String PrivacyPolicy = sp.getString("privacyPolicyUrl");
            // An empty stored value is replaced by fixed label text, which the route then receives
            // as url.
            if (UserAgreement.isEmpty()){
                UserAgreement="用户协议";
            }
            if (PrivacyPolicy.isEmpty()){
                PrivacyPolicy="隐私政策";
            }
            // Effectively final copies let the anonymous span classes capture the values chosen
            // above.
            String finalUserAgreement = UserAgreement;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens /My/WebViewActivity through ARouter, passing a fixed title and the
                    // address as extras.
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","用户协议" )
                            .withString("url",finalUserAgreement)
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The default link styling is applied first and then the underline is removed.
                    // The orange comes from the separate ForegroundColorSpan on the same range.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String finalPrivacyPolicy = PrivacyPolicy;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","隐私政策" )
                            .withString("url",finalPrivacyPolicy)
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two span objects are needed because attaching the same instance again moves it
            // instead of adding a second range.
            ForegroundColorSpan spNub = new ForegroundColorSpan(Color.parseColor("#FD8700"));
            ForegroundColorSpan spNub1 = new ForegroundColorSpan(Color.parseColor("#FD8700"));
            spannableString.setSpan(spNub, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spNub1, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Alpha 00 makes the tap highlight fully transparent.
            messageView.setHighlightColor(Color.parseColor("#00FFFFFF"));
            messageView.setText(spannableString);
            // Replaces the scrolling method set in initView; without LinkMovementMethod the
            // ClickableSpans receive no taps. It extends ScrollingMovementMethod, so long text
            // still scrolls.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if ("en".equals(locale.getLanguage())) {

            // Same steps as the Chinese branch, with offsets 115–130 and 134–148 matching the
            // English text.
            SpannableString spannableString = new SpannableString(str);
            String UserAgreement = sp.getString("userAgreementUrl");
            String PrivacyPolicy = sp.getString("privacyPolicyUrl");
            if (UserAgreement.isEmpty()){
                UserAgreement="用户协议";
            }
            if (PrivacyPolicy.isEmpty()){
                PrivacyPolicy="隐私政策";
            }
            String finalUserAgreement = UserAgreement;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","用户协议" )
                            .withString("url",finalUserAgreement)
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 115, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String finalPrivacyPolicy = PrivacyPolicy;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","隐私政策" )
                            .withString("url",finalPrivacyPolicy)
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 134, 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spNub = new ForegroundColorSpan(Color.parseColor("#FD8700"));
            ForegroundColorSpan spNub1 = new ForegroundColorSpan(Color.parseColor("#FD8700"));
            spannableString.setSpan(spNub, 115, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spNub1, 134, 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setHighlightColor(Color.parseColor("#00FFFFFF"));
            messageView.setText(spannableString);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initEvent() {
        // Only the close icon dismisses here; yes and no leave dismissal to their listeners.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定事件绑定
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PolicyDialog.this.yesListener != null) {
                    PolicyDialog.this.yesListener.onYesOnclick();
                }
            }
        });
        //取消事件绑定
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PolicyDialog.this.noListener != null) {
                    PolicyDialog.this.noListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        this.yesButton = (TextView) findViewById(R.id.yes);
        this.noButton = (TextView) findViewById(R.id.no);

        this.closeButton = (ImageView) findViewById(R.id.img_close);

        this.messageView = (TextView) findViewById(R.id.message);
        this.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.policy_dialog);
        //拦截搜索键
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        setCanceledOnTouchOutside(false);
        // initData needs messageView from initView, so this order must stay.
        initView();
        initData();

        this.initEvent();
    }

    /**
     * With no listener set, the no button does nothing when tapped.
     */
    public void setNoOnclickListener(NoClickListener noClickListener) {
        this.noListener = noClickListener;
    }

    public void setYesOnclickListener(YesClickListener yesClickListener) {
        this.yesListener = yesClickListener;
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public interface YesClickListener {
        void onYesOnclick();
    }
}
