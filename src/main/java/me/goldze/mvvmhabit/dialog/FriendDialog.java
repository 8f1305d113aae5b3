/*
 * A confirm dialog showing a title, a message, a contact name, a phone number with its middle
 * digits masked, and an image that Glide loads from a URL. Setters only store fields, and onCreate
 * runs initView, initData and initEvent in that order on first show, so all values must be set
 * before the dialog is shown. setEdit swaps the message for an input field whose trimmed text goes
 * to OnYesEditListener on a yes click. Otherwise the yes click calls OnYesClickListener, and the
 * no click calls OnNoClickListener.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import me.goldze.mvvmhabit.R;

public class FriendDialog extends Dialog {

    private TextView yesButton;
    private TextView noButton;
    private View separator;
    private TextView titleText, messageText, nameText, phoneText;
    private ImageView imageView;
    private EditText editText;

    private String title;
    private String message, messageImageUrl, name, phone;
    private int noShow = 0;
    private String yesText, noText;
    private String yesTextColor = "#000000";

    public interface OnYesClickListener {
        void onYesOnclick();
    }

    private OnYesClickListener yesListener;
    public void setYesOnclickListener(String str, OnYesClickListener yesListener) {
        if(str!=null) {
            this.yesText = str;
        }
        this.yesListener = yesListener;
    }

    public interface OnYesEditListener {
        void onYesOnclick(String str) ;
    }

    private OnYesEditListener yesEditListener;
    /**
     * Uses the same yesText as setYesOnclickListener, so the last non-null str given to either one
     * decides the yes label.
     */
    public void onYesOnclickEditListener(String str, OnYesEditListener yesListener) {
        if(str!=null) {
            this.yesText = str;
        }
        this.yesEditListener = yesListener;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    private OnNoClickListener noListener;
    public void setNoOnclickListener(String str, OnNoClickListener noListener) {
        if(str!=null) {
            this.noText = str;
        }
        this.noListener = noListener;
    }

    private boolean edit = false;
    /**
     * Only true is stored; edit mode cannot be turned off again on this instance.
     */
    public void setEdit(boolean isEdit){
        if(isEdit){
            edit = isEdit;
        }
    }

    public FriendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_dialog);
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
    public void setNameStr(String name) {
        this.name = name;
    }
    public void setPhoneStr(String phoneStr) {
        this.phone = phoneStr;
    }
    public void setMessage(String message) {
        if(!"".equals(message)){
            this.message = message;
        }
    }
    public void setMessageImage(String messageImageUrl){
        this.messageImageUrl = messageImageUrl;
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
        if (edit) {
            messageText.setVisibility(View.GONE);
            // The message becomes the hint of the input, so it shows only while the field is
            // empty.
            editText.setHint(this.message);
            editText.setVisibility(View.VISIBLE);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // noShow matters only when no no-button text was set. It goes straight to setVisibility,
        // so 0 (View.VISIBLE) keeps the button, and View.GONE removes it together with the
        // separator.
        if (noText != null) {
            noButton.setText(noText);
        } else {
            noButton.setVisibility(noShow);
            separator.setVisibility(noShow);
        }
        // phoneHide calls isEmpty on its argument, so setPhoneStr must have been given a non-null
        // value before the dialog is shown.
        phoneText.setText(phoneHide(phone));
        nameText.setText(name);
        // Glide loads the image asynchronously, with the request tied to this dialog's context.
        Glide.with(getContext()).load(messageImageUrl).into(imageView);
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener that runs depends on edit and not on which one was set: in edit
                // mode yesEditListener is called, otherwise yesListener; if that one was not
                // given, nothing is called.
                if (edit ? (yesEditListener != null) : (yesListener != null)) {
                    if(edit){
                        // The text is trimmed, so input made only of spaces arrives as an empty
                        // string.
                        yesEditListener.onYesOnclick(editText.getText().toString().trim());
                    } else {
                        yesListener.onYesOnclick();
                    }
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
        nameText = (TextView) findViewById(R.id.name);
        phoneText = (TextView) findViewById(R.id.phone);
        imageView = (ImageView) findViewById(R.id.images);
        editText = (EditText) findViewById(R.id.edit_number);
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setYesTextColor(String yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

    /**
     * 手机号隐藏
     */
    public String phoneHide(String phone) {
        // An empty phone, or one of any length other than 11, is returned unchanged.
        String phoneHide = phone;
        if (!phone.isEmpty()) {
            if (phone.length() == 11) {//正则表达式
                // Keeps the first three and last four digits and masks the four in between:
                // "12345678901" becomes "123****8901". An 11-character value that is not all
                // digits does not match and is returned as it is.
                phoneHide = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        }
        return phoneHide;
    }

}
