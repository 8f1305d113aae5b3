/*
 * A confirm dialog that can show a bitmap under the message and, in edit mode, an input field that
 * may mask its text as a password. Setters only store fields, and onCreate runs initView, initData
 * and initEvent in that order on first show, so all values must be set before the dialog is shown.
 * A yes click either sends the trimmed input to OnYesEditListener or calls OnYesClickListener. It
 * chooses by edit mode and falls back to whichever listener is set. A no click calls
 * OnNoClickListener.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

public class ImageInputDialog extends Dialog {

    private TextView yesButton;
    private TextView noButton;
    private View separator;
    private TextView titleText, messageText;
    private ImageView imageView;
    private EditText editText;

    private String title;
    private String message;
    private Bitmap messageImage;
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
    public void onYesOnclickEditListener(String str, OnYesEditListener yesListener) {
        if(str!=null) {
            this.yesText = str;
        }
        this.yesEditListener = yesListener;
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    /** Other names callers give the listeners above. */
    public interface e extends OnYesClickListener {
    }

    /**
     * Adds no methods, so a lambda typed as this interface also fits setYesOnclickListener.
     */
    public interface OnYesOnclickListener extends OnYesClickListener {
    }

    public interface ImgDialogInterface extends OnYesClickListener {
    }

    public interface d extends OnYesEditListener {
    }

    public interface c extends OnNoClickListener {
    }

    public interface NoClicklistener extends OnNoClickListener {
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
     * Only true is stored; once on, edit mode stays on for this instance.
     */
    public void setEdit(boolean isEdit){
        if(isEdit){
            edit = isEdit;
        }
    }

    private boolean password = false;
    /**
     * The same one-way rule as setEdit; the flag has an effect only together with edit mode.
     */
    public void setPassword(boolean isPassword){
        if(isPassword){
            password = isPassword;
        }
    }

    public ImageInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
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
        if(!"".equals(message)){
            this.message = message;
        }
    }
    public void setMessageImage(Bitmap messageImage){
        this.messageImage = messageImage;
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
        // The image view becomes visible only when a bitmap was set; without one it keeps the
        // layout's visibility.
        if (this.messageImage!=null){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(messageImage);
        }
        if (edit) {
            messageText.setVisibility(View.GONE);
            // The message becomes the input's hint, visible only while the field is empty.
            editText.setHint(this.message);
            editText.setVisibility(View.VISIBLE);
            if (password) {
                // Replacing the whole input type gives a text field whose characters are masked.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // noShow is applied only when there is no no-button text; with View.GONE the button and
        // separator are removed.
        if (noText != null) {
            noButton.setText(noText);
        } else {
            noButton.setVisibility(noShow);
            separator.setVisibility(noShow);
        }
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing runs unless at least one yes listener is set. The choice below relies on
                // this: whichever branch it takes has a non-null listener.
                if ((yesListener != null) || (yesEditListener != null)) {
                    // In edit mode the edit listener is used when set, otherwise the plain one.
                    // Outside edit mode the plain one is used when set, otherwise the edit
                    // listener with the input text. For example, with edit off and only
                    // yesEditListener set, yesListener == null is true, so that listener receives
                    // the trimmed, possibly empty, text.
                    if(edit ? yesEditListener != null : yesListener == null){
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
        imageView = (ImageView)findViewById(R.id.images);
        editText = (EditText) findViewById(R.id.edit_number);
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setYesTextColor(String yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

}
