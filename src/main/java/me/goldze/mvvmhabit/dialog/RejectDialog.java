/*
 * Builds a modal prompt where the user confirms or backs out, optionally typing a reason. Callers
 * store text, an image, a colour and listeners through the setters before the dialog is first
 * shown. onCreate then inflates reject_dialog, looks up the views, copies the stored fields into
 * them once, and wires the two buttons to the registered callbacks. In edit mode the message is
 * swapped for an input box, and its trimmed contents go to the input listener.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

/**
 * 介绍: Dialog弹窗 -》 退回界面 输入退回理由
 */

public class RejectDialog extends Dialog {

    private View divider;
    private TextView titleView;
    private TextView messageView;
    private EditText numberEdit;
    private TextView yesButton;
    private TextView noButton;
    private ImageView image;
    private String titleText;
    private String messageText;
    private String messageHint;
    private Bitmap messageImage;
    private String yesText;
    private String noText;
    /**
     * Applied to the cancel button and divider only when no cancel text was given; holds a View
     * visibility constant such as VISIBLE or GONE.
     */
    private int buttonVisibility = View.VISIBLE;
    private OnYesClickListener yesListener;
    private OnYesInputListener yesEditListener;
    private OnNoClickListener noListener;
    /**
     * Passed to Color.parseColor in initData, so it must be a colour string that method accepts,
     * such as the "#RRGGBB" form used here.
     */
    private String yesTextColor = "#FF7900";
    /**
     * Swaps the read-only message for the input box and sends the confirm click to the input
     * listener instead of the plain one.
     */
    private boolean editMode = false;

    public RejectDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Copies the stored settings into the views. It runs once from onCreate, so setters called
     * after the dialog is first shown do not change what is displayed. A null value leaves the
     * layout's default in place.
     */
    private void initData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (messageHint != null) {
            numberEdit.setHint(messageHint);
        }
        if (messageImage != null) {
            //图片资源不为空时设置图片显示
            image.setVisibility(View.VISIBLE);
            image.setImageBitmap(messageImage);
        }
        // In edit mode the message view is hidden, so messageText is not shown; the hint set above
        // is what guides the input.
        if (editMode) {
            messageView.setVisibility(View.GONE);
            numberEdit.setVisibility(View.VISIBLE);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // An explicit cancel text keeps the button as laid out. Only without one does the value
        // from setNoshow hide or show the button and divider together.
        if (noText != null) {
            noButton.setText(noText);
        } else {
            noButton.setVisibility(buttonVisibility);
            divider.setVisibility(buttonVisibility);
        }
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when neither confirm listener is set. Otherwise the mode picks
                // the listener, and edit mode passes the input without surrounding spaces, so "
                // late " arrives as "late".
                if (yesListener != null || yesEditListener != null) {
                    if (editMode) {
                        yesEditListener.onYesOnclick(numberEdit.getText().toString().trim());
                    } else {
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
    }

    /**
     * Must run before initData and initEvent, which use these view references.
     */
    private void initView() {
        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);
        divider = findViewById(R.id.vv);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        image = (ImageView) findViewById(R.id.images);
        numberEdit = (EditText) findViewById(R.id.edit_number);
        //使TextView内容可以滑动
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reject_dialog);
        // Returning true consumes the search key; every other key falls through to the default
        // dialog handling.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }


    /**
     * 设置编辑模式下的确定按钮
     *
     * @param yesText
     * @param listener
     */
    public void onYesOnclickEditListener(String yesText, OnYesInputListener listener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesEditListener = listener;
    }

    /**
     * 设置是否可编辑模式
     *
     * @param edit
     */
    public void setEdit(boolean edit) {
        // Only true is stored, so calling with false never turns edit mode back off.
        if (edit) {
            this.editMode = edit;
        }
    }

    /**
     * 设置内容文本
     *
     * @param message
     */
    public void setMessage(String message) {
        // An empty string is ignored and keeps the earlier message; null is not equal to "" and is
        // stored, which clears it.
        if (!"".equals(message)) {
            messageText = message;
        }
    }

    /**
     * 设置输入文本提示
     *
     * @param hint
     */
    public void setMessageHint(String hint) {
        if (!"".equals(hint)) {
            messageHint = hint;
        }
    }

    /**
     * 设置内容图片
     *
     * @param bitmap
     */
    public void setMessageImage(Bitmap bitmap) {
        messageImage = bitmap;
    }

    /**
     * 设置取消按钮
     * @param noText
     * @param listener
     */
    public void setNoOnclickListener(String noText, OnNoClickListener listener) {
        // A null text keeps any earlier text, but the listener is always replaced, so passing a
        // null listener removes the callback.
        if (noText != null) {
            this.noText = noText;
        }
        noListener = listener;
    }

    /**
     * 设置未设置取消文本时取消按钮及分隔线的可见性
     *
     * @param show
     */
    public void setNoshow(int show) {
        buttonVisibility = show;
    }

    /**
     * 设置标题文本
     *
     * @param title
     */
    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * 设置确定按钮
     *
     * @param yesText
     * @param listener
     */
    public void setYesOnclickListener(String yesText, OnYesClickListener listener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        yesListener = listener;
    }

    public void setYesTextColor(String color) {
        yesTextColor = color;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public interface OnYesClickListener {
        void onYesOnclick();
    }

    public interface OnYesInputListener {
        void onYesOnclick(String editString);
    }

    /** Other names callers give the listeners above. */
    public interface d extends OnYesInputListener {
    }

    /**
     * Adds no members, so any implementation is accepted wherever an OnNoClickListener is.
     */
    public interface c extends OnNoClickListener {
    }

}
