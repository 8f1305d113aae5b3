/*
 * Builds a confirmation dialog with a title, a message, an optional image and up to two
 * checkboxes. In edit mode it adds a text field with a clear icon. Callers set values and
 * listeners through the setters before the dialog is shown. onCreate inflates realname_dialog,
 * then initView, initData and initEvent apply them in that order. Depending on editMode, the yes
 * button reports nothing or the trimmed input plus both checkbox states, and the no button reports
 * nothing or the checkbox states. No handler dismisses the dialog.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

public class RealNameDialog extends Dialog {
    private TextView yesButton, noButton;//确定取消按钮
    private TextView titleView,messageView;//标题
    private ImageView imageView;

    private SimpleYesListener yesListener;//确定事件
    private SimpleNoListener noListener;//取消事件

    private String title;
    private String message;
    private String yesText;
    private String noText;
    private int hideMode;//隐藏
    private String yesTextColor;
    private String contractName;//协议名称
    private boolean editMode = false;
    private EditText inputView;
    private ImageView closeView;
    private EditYesListener yesEditListener;//确定事件
    private EditNoListener noEditListener;//取消事件
    private View panel;//横线
    /**
     * Checkbox 1 stays hidden unless setIsCheckBtn(true) is called before the dialog is created,
     * because initData reads this flag only then.
     */
    private Boolean showCheckBox = false;//是否显示复选框
    private CheckBox checkBox;//复选框
    private CheckBox checkBox2;//复选框
    private Bitmap image;
    private String checkText = null;
    private Boolean showCheckBox2 = false;

    public RealNameDialog(Context context, int theme) {
        super(context, theme);
        // hideMode starts as VISIBLE, so the no button shows unless setNoshow changes it.
        this.hideMode = View.VISIBLE;
        this.yesTextColor = "#000000";
    }

    private void initData() {
        if (title != null) {
            titleView.setText(title);
        }
        if (message != null) {
            messageView.setText(message);
        }
        if (image != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(image);
        }
        // In edit mode the message text becomes the input hint instead of a body. Without a
        // contractName the field starts empty.
        if (editMode){
            messageView.setVisibility(View.GONE);
            inputView.setHint(message);
            inputView.setText(contractName);
            inputView.setVisibility(View.VISIBLE);
            // The clear icon starts visible only when text is prefilled; afterwards the text
            // watcher keeps it in step.
            if (contractName != null && contractName.length() > 0) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
            }
        }

        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // Without no-button text, hideMode controls both the no button and its divider.
        if (noText != null) {
            this.noButton.setText(this.noText);
        } else {
            this.noButton.setVisibility(this.hideMode);
            panel.setVisibility(hideMode);
        }

        if (showCheckBox){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        // checkText replaces the first checkbox's layout text only when set; the second checkbox
        // always keeps its layout text.
        if (this.checkText!=null){
            checkBox.setText(""+checkText);
        }
        if (showCheckBox2){
            checkBox2.setVisibility(View.VISIBLE);
        }else {
            checkBox2.setVisibility(View.GONE);
        }
        this.yesButton.setTextColor(Color.parseColor(this.yesTextColor));
    }

    private void initEvent() {
        //输入框事件绑定
        this.inputView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself, which holds the same text as s, so the clear icon tracks
                // whether anything is typed.
                if (RealNameDialog.this.inputView.getText().toString().length() > 0) {
                    RealNameDialog.this.closeView.setVisibility(View.VISIBLE);
                } else {
                    RealNameDialog.this.closeView.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        //输入框清除事件绑定
        this.closeView.setOnClickListener(this::onCloseClick);
        //确定事件绑定
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // editMode picks the listener. yesEditListener gets the trimmed input and both
                // checkbox states; otherwise yesListener is called with no arguments.
                if (RealNameDialog.this.yesListener != null || RealNameDialog.this.yesEditListener != null) {
                    if (RealNameDialog.this.editMode){
                        RealNameDialog.this.yesEditListener.onYesOnclick(RealNameDialog.this.inputView.getText().toString().trim(), RealNameDialog.this.checkBox.isChecked(), RealNameDialog.this.checkBox2.isChecked());
                    }else {
                        RealNameDialog.this.yesListener.onYesOnclick2();
                    }
                }
            }
        });
        //取消事件绑定
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In edit mode, noListener (from setNoOnclickListener) runs without data.
                // Otherwise noEditListener (from setNoOnclick2Listener) receives both checkbox
                // states.
                if (editMode){
                    if (RealNameDialog.this.noListener != null) {
                        RealNameDialog.this.noListener.onNoClick();
                    }
                }else {
                    if (RealNameDialog.this.noEditListener != null) {
                        RealNameDialog.this.noEditListener.onNoClick2(RealNameDialog.this.checkBox.isChecked(), RealNameDialog.this.checkBox2.isChecked());
                    }
                }
            }
        });
    }

    private void initView() {
        this.yesButton = (TextView) findViewById(R.id.yes);
        this.noButton = (TextView) findViewById(R.id.no);
        this.panel=findViewById(R.id.vv);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.imageView = (ImageView) findViewById(R.id.images);

        this.closeView = (ImageView) findViewById(R.id.close);
        this.inputView = (EditText) findViewById(R.id.edit_number);
        checkBox=findViewById(R.id.isChecked);
        checkBox2=findViewById(R.id.isChecked2);

        // Lets a long message scroll inside its view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    private void onCloseClick(View v) {
        // Clearing the text also fires the watcher, which hides the icon as well.
        this.inputView.setText("");
        this.closeView.setVisibility(View.GONE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.realname_dialog);
        //拦截搜索键
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        setCanceledOnTouchOutside(false);
        initView();
        // initData and initEvent rely on the views initView finds, so this order must stay.
        initData();

        this.initEvent();
    }


    /**
     * 确定按钮回调（编辑模式）
     *
     */
    public void onYesOnclickEditListener(String yesText, EditYesListener yesEditListener) {
        if (yesText != null) {
            this.yesText = yesText;
        }
        this.yesEditListener = yesEditListener;
    }


    /**
     * 复选框文字设置
     *
     */
    public void setChek1(String text) {
        // Stores the text as given, null included; null leaves the checkbox's layout text.
        if (text != null) {
            this.checkText = text;
        }else {
            this.checkText = null;
        }
    }



    /**
     * Used in edit mode as the field's starting text. A non-empty value also shows the clear icon.
     */
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * 编辑模式开关
     *
     */
    public void setEdit(boolean edit) {
        // Only switches edit mode on; false leaves the current value.
        if (edit) {
            this.editMode = edit;
        }
    }

    /**
     * 复选框是否要显示
     *
     */
    public void setIsCheckBtn(boolean edit) {
        showCheckBox = edit;
    }

    /**
     * 复选框2是否要显示
     *
     */
    public void setIsCheckBtn2(boolean edit) {
        showCheckBox2 = edit;
    }
    /**
     * 内容设置
     *
     */
    public void setMessage(String message) {
        // An empty string is ignored and keeps the earlier message. In edit mode the message
        // becomes the field's hint.
        if (!"".equals(message)) {
            this.message = message;
        }
    }

    /**
     * 图片设置
     *
     */
    public void setMessageImage(Bitmap image) {
        this.image = image;
    }

    /**
     * 取消按钮回调（非编辑模式）
     *
     */
    public void setNoOnclick2Listener(String text, EditNoListener noEditListener) {
        // Both no-listener setters write the same noText, so the last non-null text decides the
        // label.
        if (text != null) {
            this.noText = text;
        }
        this.noEditListener = noEditListener;
    }

    /**
     * 取消按钮回调（编辑模式）
     *
     */
    public void setNoOnclickListener(String text, SimpleNoListener noClickListener) {
        if (text != null) {
            this.noText = text;
        }
        this.noListener = noClickListener;
    }

    /**
     * 是否显示关闭按鈕
     */
    public void setNoshow(int hidemode){
        this.hideMode = hidemode;
    }

    /**
     * 标题设置
     *
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 确定按钮回调（非编辑模式）
     *
     */
    public void setYesOnclickListener(String text, SimpleYesListener yesClickListener) {
        // Both yes setters share yesText, so the last non-null text wins.
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = yesClickListener;
    }

    /**
     * Defaults to #000000. The value must be a string Color.parseColor accepts, or creating the
     * dialog throws.
     */
    public void setYesTextColor(String color) {
        this.yesTextColor = color;
    }


    public interface SimpleYesListener {
        void onYesOnclick2();
    }

    public interface SimpleNoListener {
        void onNoClick();
    }

    public interface EditYesListener {
        void onYesOnclick(String input, Boolean isChecked1, Boolean isChecked2);
    }

    public interface EditNoListener {
        void onNoClick2(Boolean isChecked1, Boolean isChecked2);
    }
}
