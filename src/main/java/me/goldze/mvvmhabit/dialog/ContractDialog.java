/*
 * Shows a confirm dialog whose title, message, name, company, optional image, button labels and
 * confirm colour are stored by setters. onCreate applies them once through initView, initData and
 * initEvent, in that order. Setters called after the first show change only the fields, not views
 * that are already filled. In edit mode the message becomes the hint of an input field, and the
 * confirm tap passes the trimmed input to InputYesListener. Otherwise YesListener gets a plain
 * callback.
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

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.R;

public class ContractDialog extends Dialog {
    private TextView yesButton;
    private TextView noButton;
    private View dividerView;
    private TextView titleView;
    private TextView messageView;
    private TextView nameView;
    private TextView companyView;
    private ImageView imageView;
    private EditText editText;

    private String titleText;
    private String messageText;
    private String nameText;
    private String companyText;

    private Bitmap messageImage;
    /**
     * Applied to the cancel button and the divider only when no cancel label was set; the default
     * is VISIBLE.
     */
    private int noVisibility = View.VISIBLE;
    private String yesText;
    private String noText;
    /**
     * Parsed by Color.parseColor in initData, so it must be a colour string that method accepts,
     * such as "#000000", or onCreate throws.
     */
    private String yesTextColor = "#000000";
    private NoListener noListener;

    private YesListener yesListener;
    private InputYesListener inputYesListener;
    /**
     * Changed only through setEdit, which can turn edit mode on but never off.
     */
    private boolean editable = false;

    public ContractDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }

        if (messageText != null) {
            messageView.setText(messageText);
        }

        if (nameText != null) {
            nameView.setText(nameText);
        }

        if (companyText != null) {
            // The company is shown with an "@" prefix; for example, "abc" is displayed as "@abc".
            companyView.setText("@"+companyText);
        }

        // The image view is made visible only when a bitmap was given; otherwise it keeps its
        // layout visibility.
        if (messageImage!=null){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(messageImage);
        }

        // Edit mode hides the message and reuses its text as the input hint. The confirm tap then
        // reads editText instead of calling YesListener.
        if (editable==true){
            messageView.setVisibility(View.GONE);
            editText.setHint(messageText);
            editText.setVisibility(View.VISIBLE);
        }

        if (yesText != null) {
            yesButton.setText(yesText);
        }

        // A custom cancel label leaves the button's layout visibility alone, so noVisibility
        // matters only when no label was set. For example, setNoshow(View.GONE) plus
        // setNoOnclickListener(null, l) hides both the button and the divider.
        if (noText != null) {
            noButton.setText(noText);
        }else {
            noButton.setVisibility(noVisibility);
            dividerView.setVisibility(noVisibility);
        }
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-null check covers either listener; the one matching editable is called
                // only when it is set.
                if (yesListener != null || inputYesListener != null) {
                    if (editable){
                        if (inputYesListener != null) {
                            inputYesListener.onYesOnclick(editText.getText().toString().trim());
                        }
                    }else if (yesListener != null) {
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

    private void initView() {
        // Must run after setContentView, because findViewById searches the inflated layout that
        // initData and initEvent then use.
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        dividerView = findViewById(R.id.vv);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        nameView = findViewById(R.id.name);
        companyView = findViewById(R.id.company);
        imageView = findViewById(R.id.images);
        editText = findViewById(R.id.edit_number);

        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_dialog);
        // Consumes only the search key; back and other keys keep the default Dialog handling.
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

    /**
     * Only a true argument is stored, so setEdit(false) leaves the current mode unchanged.
     */
    public void setEdit(boolean isEdit){
        if (isEdit)
            editable = isEdit;
    }

    /**
     * Null or empty arguments are skipped and keep any earlier value, so each part can be set on
     * its own. For example, setMessage("text", "", null) changes only the message.
     */
    public void setMessage(String message, String name, String company) {
        if (message!=null && !"".equals(message)) {
            this.messageText = message;
        }

        if (name!=null && !"".equals(name)) {
            this.nameText = name;
        }
        if (company!=null && !"".equals(company)) {
            this.companyText = company;
        }
    }
    public void setMessageImage(Bitmap message) {
        this.messageImage = message;
    }

    /**
     * A null label keeps the previous text, and that also decides whether noVisibility is applied.
     * The listener is replaced on every call.
     */
    public void setNoOnclickListener(String no, NoListener noListener) {
        if (no != null) {
            this.noText = no;
        }
        this.noListener = noListener;
    }

    public void setNoshow(int visibility) {
        this.noVisibility = visibility;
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

    public void setYesTextColor(String color){
        this.yesTextColor = color;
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
}
