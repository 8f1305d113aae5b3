/*
 * Shows a verification-code dialog with an input field, confirm and cancel buttons, and a button
 * that asks the caller to send a code and then counts down. Setters store text and listeners, and
 * onCreate applies them once through initView, initData and initEvent. A code-button tap calls
 * YzmClickListener and builds a new 60-second CountDownTimer without starting it. The caller
 * starts it with start(); the timer then writes the remaining seconds, and finally a resource
 * string, onto that button. In edit mode an empty input shows a toast instead of reaching
 * InputYesListener.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.R;

import unnamed.ToastUtils2;

public class VerifyCodeDialog extends Dialog {
    private TextView yesButton;
    private TextView noButton;
    private TextView yzmButton;
    private TextView titleView;
    private TextView messageView;
    private ImageView imageView;
    private EditText editText;

    private String titleText;
    private String messageText;
    private Bitmap messageImage;
    private String yesText;
    private String noText;
    private NoListener noListener;
    private YzmClickListener yzmListener;
    private YesListener yesListener;
    private InputYesListener inputYesListener;
    /**
     * Assigned only by the code-button tap, so start() relies on such a tap having happened. Each
     * tap replaces the reference with a fresh timer.
     */
    private CountDownTimer countDownTimer;
    private boolean editable = false;


    public VerifyCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }

        if (messageText != null) {
            messageView.setText(messageText);
        }

        if (messageImage!=null){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(messageImage);
        }

        if (yesText != null) {
            yesButton.setText(yesText);
        }

        if (noText != null) {
            noButton.setText(noText);
        }
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer check needs just one listener set. Edit mode calls inputYesListener
                // and normal mode calls yesListener without a check of their own, so the listener
                // for the active mode has to be the one registered.
                if (yesListener != null || inputYesListener != null) {
                    if (editable){
                        // Emptiness is tested before trimming, so input of only spaces passes and
                        // reaches the listener as "".
                        if(editText.getText()!=null&&!editText.getText().toString().isEmpty()){
                            inputYesListener.onYesOnclick(editText.getText().toString().trim());
                        }else{
                            ToastUtils2.showShort(""+getContext().getString(R.string.str_login_t16));
                        }
                    }else {
                        yesListener.onYesOnclick();
                    }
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

        yzmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yzmListener != null) {
                    yzmListener.onYzmClick();
                    // This only builds the timer; the countdown begins when the caller calls
                    // start().
                    countDownTimer = TimeCount(60000L,1000L);
                }
            }
        });
    }

    private void initView() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        View divider = findViewById(R.id.vv);
        yzmButton = findViewById(R.id.hqyzm);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        imageView = findViewById(R.id.images);
        editText = findViewById(R.id.edit_number);

        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Both arguments are in milliseconds: total time, then tick interval. onTick shows whole
     * seconds by integer division, so 59400 ms left displays "59s".
     */
    public  CountDownTimer  TimeCount(Long startL, Long endL) {//第一个参数表示总时间，第二个参数表示间隔时间。
        return new CountDownTimer(startL,endL) {
            @Override
            public void onTick(long millisUntilFinished) {
                yzmButton.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button shows the resource text again in place of
                // the seconds.
                yzmButton.setText(""+getContext().getString(R.string.str_login_t10));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initView, because findViewById searches it.
        setContentView(R.layout.bind_dialog);

        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        //取消dialog框外点击dismiss
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    //输入回调
    public void onYesOnclickEditListener(String yesText, InputYesListener inputYesListener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.inputYesListener = inputYesListener;

    }

    public void onYzmOnclickListener(YzmClickListener yzmListener) {
        this.yzmListener = yzmListener;
    }

    /**
     * Only a true argument is stored, so setEdit(false) leaves edit mode unchanged.
     */
    public void setEdit(boolean isEdit){
        if (isEdit)
            editable = isEdit;
    }

    /**
     * An empty string keeps the previous message. null is stored, and initData then leaves the
     * layout's own text in place.
     */
    public void setMessage(String message) {
        if (!"".equals(message)) {
            this.messageText = message;
        }


    }
    public void setMessageImage(Bitmap message) {
        this.messageImage = message;
    }

    public void setNoOnclickListener(String no, NoListener noListener) {
        if (no != null) {
            this.noText = no;
        }
        this.noListener = noListener;
    }

    public void setNoshow(int visibility) {
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setYesOnclickListener(String yes, YesListener yesListener) {
        if (yes != null) {
            this.yesText = yes;
        }
        this.yesListener = yesListener;
    }

    /**
     * Starts the timer created by the most recent code-button tap.
     */
    public void start(){
        countDownTimer.start();
    }

    public interface NoListener {
        void onNoClick();
    }

    public interface YesListener {
        void onYesOnclick();
    }
    public interface InputYesListener {
        void onYesOnclick(String data);
    }
    public interface YzmClickListener {
        void onYzmClick();
    }
}
