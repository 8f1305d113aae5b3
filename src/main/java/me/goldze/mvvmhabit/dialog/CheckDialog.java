/*
 * A modal confirm dialog with a title, a scrollable message, a check box and yes/no buttons. The
 * setters only store fields. onCreate runs on first show, inflates the layout and then calls
 * initView, initData and initEvent in that order, because the views must be found before values
 * are copied into them and handlers are attached. Setters called after the first show therefore
 * change nothing on screen. A yes click passes the check box state to OnYesCheckListener, a no
 * click calls OnNoClickListener, and neither closes the dialog.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

public class CheckDialog extends Dialog {

    private TextView yesButton;
    private TextView noButton;
    private View separator;
    private TextView titleText, messageText;
    private CheckBox checkBox;

    private String title;
    private String message;
    /**
     * Passed to View.setVisibility for the no button and separator, and only when no no-button
     * text was set; 0 is View.VISIBLE.
     */
    private int noShow = 0;
    private String yesText, noText;
    private String yesTextColor = "#000000";

    public interface OnYesCheckListener {
        void onYesOnclick(boolean checked);
    }

    private OnYesCheckListener yesListener;

    /**
     * A null str keeps any earlier text; the listener is stored even if null, and then clicks do
     * nothing.
     */
    public void setYesOnclickListener(String str, OnYesCheckListener yesListener) {
        if (str != null) {
            this.yesText = str;
        }
        this.yesListener = yesListener;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    private OnNoClickListener noListener;

    public void setNoOnclickListener(String str, OnNoClickListener noListener) {
        if (str != null) {
            this.noText = str;
        }
        this.noListener = noListener;
    }

    public CheckDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_money);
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

    public void setTitle(String title) {
        this.title = title;
    }
    public void setMessage(String message) {
        // An empty string is ignored and keeps the previous message; null is stored, and initData
        // then leaves the layout's text as it is.
        if(!"".equals(message)){
            this.message = message;
        }
    }
    public void setNoshow(int noshow){
        this.noShow = noshow;
    }

    private void initData() {
        if (title != null) {
            titleText.setText(title);
        }
        if (message != null) {
            messageText.setText(message);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        } else {
            noButton.setVisibility(noShow);
            separator.setVisibility(noShow);
        }
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, so the value
        // given to setYesTextColor must be a form it accepts, such as "#RRGGBB".
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesListener != null) {
                    // The box is read at click time, so the listener gets its current state.
                    yesListener.onYesOnclick(checkBox.isChecked());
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
        checkBox = (CheckBox) findViewById(R.id.isChecked);
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setYesTextColor(String yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

}
