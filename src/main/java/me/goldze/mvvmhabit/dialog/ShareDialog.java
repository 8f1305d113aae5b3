/*
 * Shows a modal share prompt with a title, a message, an optional image and three labels filled
 * from setMData, plus two radio options that decide whether the user types text. Callers set the
 * fields before the first show. onCreate inflates dialog_share, binds the views and the radio
 * listener, copies the fields into the views once, then wires the buttons. setEdit and the radio
 * group share the inputMode flag. That flag decides whether the input box is visible and which
 * confirm listener receives the click. Confirming with no option chosen only shows a toast.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

import unnamed.EmojiUtils;
import unnamed.ToastUtils2;

public class ShareDialog extends Dialog {

    /**
     * Kept so hideSoftKeyBoard can look up the input method service.
     */
    private Context context;
    private View divider;
    private TextView titleView;
    private TextView messageView;
    private TextView avatarLabel;
    private TextView imageLabel;
    private TextView numberLabel;
    private EditText numberEdit;
    private TextView yesButton;
    private TextView noButton;
    private ImageView image;
    private String titleText;
    private String messageText;
    private Bitmap messageImage;
    private String yesText;
    private String noText;
    /**
     * Used for the cancel button and divider only when no cancel text was given; holds a View
     * visibility constant.
     */
    private int buttonVisibility = View.VISIBLE;
    private OnYesClickListener yesListener;
    private OnYesInputListener yesEditListener;
    private OnNoClickListener noListener;
    /**
     * Passed to Color.parseColor in initData, so it must be a colour string that method accepts.
     */
    private String yesTextColor = "#000000";
    /**
     * setEdit may set this before the dialog is shown, and the radio group overwrites it
     * afterwards: the first option clears it and the second sets it. initData and the confirm
     * click both read it.
     */
    private boolean inputMode = false;
    private RadioGroup typeGroup;
    private RadioButton noInputRadio;
    private RadioButton inputRadio;
    private boolean noInputMode;

    private String avatarText;
    private String imageText;
    private String numberText;


    public ShareDialog(Context ctx, int theme) {
        super(ctx, theme);
        this.context = ctx;
    }

    /**
     * Asks the input method manager to close the soft keyboard attached to the view's window; a
     * null view is skipped.
     */
    private void hideSoftKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs once from onCreate, so later setter calls do not reach the views; null fields leave the
     * layout defaults.
     */
    private void initData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        // Shows at most two characters of avatarText. It shows one if the whole text contains an
        // emoji, if its first two characters do, or if it is shorter than two; otherwise it shows
        // two. For "Anna" that is "An", and for "A" it is "A".
        if (avatarText != null) {
            if (EmojiUtils.containsEmoji(avatarText)) {
                avatarLabel.setText(avatarText.substring(0, 1));
            } else {
                if (avatarText.length() >= 2) {
                    if (EmojiUtils.containsEmoji(avatarText.substring(0, 2))) {
                        avatarLabel.setText(avatarText.substring(0, 1));
                    } else {
                        avatarLabel.setText(avatarText.substring(0, 2));
                    }
                } else {
                    avatarLabel.setText(avatarText.substring(0, 1));

                }
            }
        }
        if (imageText != null) {
            imageLabel.setText(imageText);
        }
        if (numberText != null) {
            numberLabel.setText(numberText);
        }
        if (messageImage != null) {
            //图片资源不为空时设置图片显示
            image.setVisibility(View.VISIBLE);
            image.setImageBitmap(messageImage);
        }
        // When input mode was set before showing, the message text becomes the input box's hint
        // instead of body text.
        if (inputMode) {
            messageView.setVisibility(View.GONE);
            numberEdit.setHint(messageText);
            numberEdit.setVisibility(View.VISIBLE);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // An explicit cancel text keeps the button as laid out; only without one does the
        // setNoshow value apply to the button and divider together.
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
                // Requires at least one confirm listener and a checked radio option. The flag from
                // the radio group then picks the listener. Input mode sends the trimmed input, so
                // " 12 " arrives as "12"; otherwise the plain listener is called. If the listener
                // for the chosen mode is missing, nothing is called.
                if (yesListener != null || yesEditListener != null) {
                    if (noInputRadio.isChecked() || inputRadio.isChecked()) {
                        if (inputMode) {
                            if (yesEditListener != null) {
                                yesEditListener.onYesOnclick(numberEdit.getText().toString().trim());
                            }
                        } else if (yesListener != null) {
                            yesListener.onYesOnclick();
                        }
                    } else {
                        // 未选择任何选项时提示
                        ToastUtils2.showShort(R.string.str_other_t23);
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
     * Must run before initData and initEvent, which use these references and the radio buttons.
     */
    private void initView() {
        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);
        divider = findViewById(R.id.vv);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        avatarLabel = (TextView) findViewById(R.id.text);
        imageLabel = (TextView) findViewById(R.id.text_img);
        numberLabel = (TextView) findViewById(R.id.number);
        image = (ImageView) findViewById(R.id.images);
        numberEdit = (EditText) findViewById(R.id.edit_number);
        typeGroup = (RadioGroup) this.findViewById(R.id.group);
        noInputRadio = (RadioButton) this.findViewById(R.id.btn1);
        inputRadio = (RadioButton) this.findViewById(R.id.btn2);
        //使TextView内容可以滑动
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Keeps the input box and inputMode in step with the chosen option. The first option hides
        // the box and closes the keyboard, so it does not stay open over hidden input. The second
        // option shows the box. Other ids change nothing.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取变更后的选中项的ID
                if (R.id.btn1 == checkedId) {
                    numberEdit.setVisibility(View.GONE);
                    inputMode = false;
                    noInputMode = true;
                    hideSoftKeyBoard(numberEdit);
                } else if (R.id.btn2 == checkedId) {
                    inputMode = true;
                    noInputMode = false;
                    numberEdit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Returning true consumes the search key; every other key falls through to the default
        // dialog handling.
        setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        });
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
        // A null text keeps any earlier text, but the listener is always replaced.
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
        // Only true is stored; false leaves the flag as it is, though the radio group can still
        // clear it later.
        if (edit) {
            this.inputMode = edit;
        }
    }

    /**
     * Stores the three label texts for initData. The first is cut to one or two characters when
     * shown, and a null value leaves its label unchanged.
     */
    public void setMData(String avatarText, String imageText, String numberText) {
        this.avatarText = avatarText;
        this.imageText = imageText;
        this.numberText = numberText;
    }

    /**
     * 设置内容文本
     *
     * @param message
     */
    public void setMessage(String message) {
        // An empty string is ignored; null is stored, which clears the message and, in input mode,
        // the hint.
        if (!"".equals(message)) {
            messageText = message;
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
     *
     * @param noText
     * @param listener
     */
    public void setNoOnclickListener(String noText, OnNoClickListener listener) {
        // A null text keeps any earlier text, but the listener is always replaced, so a null
        // listener removes the callback.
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
        titleText = title;
    }

    /**
     * 设置确定按钮
     *
     * @param yesText
     * @param listener
     */
    public void setYesOnclickListener(String yesText, OnYesClickListener listener) {
        // A null text keeps any earlier text, but the listener is always replaced.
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

}
