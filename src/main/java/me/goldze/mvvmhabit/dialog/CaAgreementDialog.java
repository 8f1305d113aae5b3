/*
 * Shows a modal dialog that asks the user to accept three certificate-related agreements, with a
 * confirm and a cancel button whose taps go to caller-supplied listeners. onCreate inflates the
 * layout, then runs initView, initData and initEvent in that order, because the later two use the
 * views found by the first. For Chinese and English locales the message becomes a SpannableString
 * with three orange, un-underlined links. Each link opens a web view route through ARouter, using
 * the URLs stored by setUrl. Callers only set fields; the URLs and listeners are read when a tap
 * happens, not when the dialog is built.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

import me.goldze.mvvmhabit.R;

public class CaAgreementDialog extends Dialog {
    private TextView yesButton;
    private TextView noButton;
    private TextView messageView;

    private NoListener noListener;
    private YesListener yesListener;
    /**
     * Link targets are read inside each ClickableSpan at tap time, so setUrl may be called before
     * or after show. An unset value reaches the route as the text "null", because string
     * concatenation with "" turns null into that word.
     */
    private String electronicCertUrl;
    private String privacyPolicyUrl;
    private String caCertUrl;


    public CaAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Picks the text from Locale.getDefault().getLanguage(). "zh" and "en" each get their own
     * literal and span offsets. Any other language leaves the message view with its layout text
     * and the scrolling movement method set in initView.
     */
    private void initData() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())){
            // The span bounds below are hard-coded character indices into this literal, start
            // inclusive and end exclusive. Any change to the wording means recomputing all six
            // setSpan ranges, or the colour and the taps land on other characters.
            SpannableString spannableString = new SpannableString("　　本次签署需申请CA，您的CA未申请或已过期，为了更好的保障您的合法权益，请您仔细阅读并同意以下协议《电子认证服务协议》、《个人信息保护政策》和《ZJCA数字证书用户责任书》后申请");
            //高亮部分设置响应事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Each link opens the same web view route with a display name and its own URL.
                    // This dialog stays open underneath, since nothing here dismisses it.
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","电子认证服务协议")
                            .withString("url",electronicCertUrl+"").navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super.updateDrawState applies the standard link styling. Turning the
                    // underline off afterwards keeps the link look without an underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 51, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","个人信息保护政策")
                            .withString("url",privacyPolicyUrl+"").navigation();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 62, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","ZJCA数字证书用户责任书")
                            .withString("url",caCertUrl+"").navigation();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 73, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour spans reuse the exact ranges of the clickable spans, so the orange text
            // and the tappable text cover the same characters.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 51, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 62, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 73, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The highlight colour has zero alpha, so tapping a link does not flash a visible
            // selection background.
            messageView.setHighlightColor(Color.parseColor("#00FFFFFF"));
            messageView.setText(spannableString);
            // LinkMovementMethod replaces the scrolling method set in initView. Without it,
            // ClickableSpan.onClick would not receive taps; it also still scrolls long text.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }else if ("en".equals(locale.getLanguage())){
            // The English branch has its own offsets for the quoted titles. The route still
            // receives the same page names as in the Chinese branch.
            SpannableString spannableString = new SpannableString("　　The signing of CA is required. Your CA has not applied or expired. In order to better protect your legitimate rights and interests, please read the following agreements carefully and agree to the following agreements before applying for CA. \"Electronic Certification Service Agreement\", \"Personal Information Protection Policy\", \"ZJCA DIGITAL CERTIFICATE User Responsibility Letter\"");
            //高亮部分设置响应事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","电子认证服务协议")
                            .withString("url",electronicCertUrl+"").navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 243, 287, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","个人信息保护政策")
                            .withString("url",privacyPolicyUrl+"").navigation();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 289, 329, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/My/WebViewActivity")
                            .withString("name","ZJCA数字证书用户责任书")
                            .withString("url",caCertUrl+"").navigation();
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 331, 384, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 243, 287, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 289, 329, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7900")), 331, 384, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setHighlightColor(Color.parseColor("#00FFFFFF"));
            messageView.setText(spannableString);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    private void initEvent() {
        // Taps are forwarded only when a listener is set. Nothing here dismisses the dialog, so a
        // listener that wants it closed has to call dismiss itself.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onYesOnclick();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. initData
     * and initEvent rely on these fields being non-null.
     */
    private void initView() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        messageView = findViewById(R.id.message);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca_dialog);
        // Returning true consumes only the search key. Every other key, back included, returns
        // false and gets the default Dialog handling, so back still cancels the dialog.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        //取消dialog框外点击dismiss
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }


    public void setNoOnclickListener(NoListener noListener) {
        this.noListener = noListener;
    }
    /**
     * The arguments are the targets of the three links, in the order they appear in the text:
     * service agreement, privacy policy, responsibility letter.
     */
    public void setUrl( String electronicCertUrl,String privacyPolicyUrl,String caCertUrl) {
        this.electronicCertUrl = electronicCertUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.caCertUrl = caCertUrl;
    }



    /**
     * Can be replaced at any time, because the click handler reads the field on each tap.
     */
    public void setYesOnclickListener(YesListener yesListener) {
        this.yesListener = yesListener;
    }

    public interface NoListener {
        void onNoClick();
    }

    public interface YesListener {
        void onYesOnclick();
    }

}
