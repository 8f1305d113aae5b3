/*
 * A dialog that always shows a text input, masked as a password, with yes and no buttons. The two
 * listener setters put their strings on the buttons. The str given with the yes listener becomes
 * the yes label through the title field, and the str given with the no listener becomes the no
 * label through the message field. Values must be set before the first show, since onCreate runs
 * initView, initData and initEvent once in that order. A yes click passes the trimmed input to
 * OnYesEditListener.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

public class PasswordDialog extends Dialog {

    private TextView yesButton;
    private TextView noButton;
    private View separator;
    private TextView titleText, messageText;
    private EditText editText;

    private String title;
    private String message;
    private int noShow = 0;
    private String yesTextColor = "#000000";

    public interface OnYesEditListener {
        void onYesOnclick(String str) ;
    }
    private PasswordDialog.OnYesEditListener yesListener;
    public void onYesOnclickEditListener(String str, PasswordDialog.OnYesEditListener yesListener) {
        if(str!=null) {
            this.title = str;
        }
        this.yesListener = yesListener;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    private PasswordDialog.OnNoClickListener noListener;
    public void setNoOnclickListener(String str, PasswordDialog.OnNoClickListener noListener) {
        if(str!=null) {
            this.message = str;
        }
        this.noListener = noListener;
    }

    /**
     * Starts true, and setPassword only ever stores true, so the input is always masked.
     */
    private boolean password = true;
    public void setPassword(boolean isPassword){
        if(isPassword){
            password = isPassword;
        }
    }

    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_password);
        // consume the search key
        setOnKeyListener((dialogInterface, i, keyevent) -> {
            if (i == KeyEvent.KEYCODE_SEARCH){
                return true;
            }else{
                return false;
            }
        });
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }
    public void setNoshow(int noshow){
        this.noShow = noshow;
    }

    private void initData() {
        // The input is made visible unconditionally, since entering text is the only mode here.
        editText.setVisibility(View.VISIBLE);
        if (password) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (title != null) {
            yesButton.setText(title);
        }
        // Without no-button text, noShow decides the visibility of the button and separator; 0
        // (View.VISIBLE) keeps them.
        if (message != null) {
            noButton.setText(message);
        } else {
            noButton.setVisibility(noShow);
            separator.setVisibility(noShow);
        }
        // Color.parseColor throws on an unrecognised string, so setYesTextColor needs a value it
        // accepts.
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesListener != null) {
                    // The text is trimmed, so leading or trailing spaces never reach the listener,
                    // and input made only of spaces arrives empty.
                    yesListener.onYesOnclick(editText.getText().toString().trim());
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);
        separator = findViewById(R.id.vv);
        titleText = (TextView) findViewById(R.id.title);
        messageText = (TextView) findViewById(R.id.message);
        editText = (EditText) findViewById(R.id.edit_number);
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setYesTextColor(String yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

}
