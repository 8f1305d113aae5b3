/*
 * A confirm dialog that can show a message image, an on/off switch and, in edit mode, a number
 * field whose value is checked before the yes callback runs. Setters only fill fields, and
 * onCreate runs initView, initData and initEvent in that order on first show; setOperate is the
 * one setter that also updates its view once that view exists. In edit mode a yes click checks the
 * trimmed text against minValue, maxValue and a floor that depends on contractType. The first
 * failed check shows a toast and stops; if all pass, the text and switch state go to
 * OnYesContractListener. Outside edit mode the click calls OnYesClickListener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import me.goldze.mvvmhabit.R;

import unnamed.ToastUtils2;

public class ContractDialog2 extends Dialog {

    private TextView yesButton;
    private TextView noButton;
    private View separator;
    private TextView titleText, messageText;
    private EditText editText;
    private Switch operateSwitch;
    private ImageView imageView;

    private String title;
    private String message;
    private Bitmap messageImage;
    private int noShow = 0;
    /**
     * 0 selects the default model: initData prefills the field from editNumber only when this is
     * non-zero, and the yes check requires at least 2 for 0 and at least 1 otherwise.
     */
    private int contractType = 0;
    /**
     * Inclusive bounds for the edited number, 0 to 300 unless setMaxAndMin changes them; they are
     * checked before the contractType floor.
     */
    private int minValue = 0;
    private int maxValue = 300;
    private String yesText = null;
    private String noText, editNumber;
    private String yesTextColor = "#000000";
    /**
     * Must stay non-null: initData unboxes both flags into the switch calls.
     */
    private Boolean operate = false;
    private Boolean operateEnabled = true;

    public interface OnYesClickListener {
        void onYesOnclick();
    }

    public interface OnYesContractListener {
        void onYesOnclick(String str, Boolean bol);
    }

    private OnYesClickListener yesListener;

    public void setYesOnclickListener(String str, OnYesClickListener yesListener) {
        if (str != null) {
            this.yesText = str;
        }
        this.yesListener = yesListener;
    }

    private OnYesContractListener yesContractListener;

    /**
     * Shares yesText with setYesOnclickListener, so the later call with a non-null str decides the
     * button label; this listener is the one used in edit mode.
     */
    public void onYesOnclickEditListener(String str, OnYesContractListener yesListener) {
        if (str != null) {
            this.yesText = str;
        }
        this.yesContractListener = yesListener;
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

    public interface OnCheckedChangeListener {
        void onChangeListener(Boolean str);
    }

    private OnCheckedChangeListener checkedListener;

    public void onCheckedChangeListener(OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    private boolean edit = false;

    /**
     * Only a true argument is stored, so once edit mode is on it stays on for this instance.
     */
    public void setEdit(boolean isEdit) {
        if (isEdit) {
            edit = isEdit;
        }
    }

    public ContractDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_launch);
        // consume the search key
        setOnKeyListener((dialogInterface, i, keyevent) -> {
            if (i == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    public void setContractModel(int contractType, Boolean operateEnabled) {
        this.contractType = contractType;
        this.operateEnabled = operateEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        if (!"".equals(message)) {
            this.message = message;
        }
    }

    public void setMessageImage(Bitmap messageImage) {
        this.messageImage = messageImage;
    }

    public void setNoshow(int noshow) {
        this.noShow = noshow;
    }

    public void setEditNumber(String number){
        this.editNumber = number;
    }

    /**
     * The maximum comes first, then the minimum. Nothing checks that max is at least min; if it is
     * smaller, every number fails one of the two range checks.
     */
    public void setMaxAndMin(int maxValue, int minValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Before onCreate the switch is still null, so only the field is stored and initData applies
     * it; afterwards the switch is updated at once.
     */
    public void setOperate(Boolean operate) {
        this.operate = operate;
        if (operateSwitch != null) {
            operateSwitch.setChecked(operate);
        }
    }

    private void initData() {
        if (title != null) {
            titleText.setText(title);
        }
        if (message != null) {
            messageText.setText(message);
        }
        if (this.messageImage != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(messageImage);
        }
        if (edit) {
            messageText.setVisibility(View.GONE);
            // The message text becomes the field's hint, so in edit mode it shows only while the
            // field is empty.
            editText.setHint(this.message);
            editText.setVisibility(View.VISIBLE);
            // Prefill from editNumber only for a non-zero contractType; for type 0 the field
            // starts empty.
            if(contractType!=0){
                if (editNumber != null) {
                    editText.setText(editNumber);
                }
            }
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
        operateSwitch.setChecked(operate);
        operateSwitch.setEnabled(operateEnabled);
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        operateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Switch toggles itself before its click listener runs, so the state reported is
                // the new one.
                checkedListener.onChangeListener(operateSwitch.isChecked());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(contractType!=0){
                    if (editText.getText().toString().trim().length() > 0) {
                        try {
                            int int_edit = Integer.parseInt(editText.getText().toString().trim());
                            if (int_edit >= minValue) {
                                if (int_edit <= maxValue) {
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check needs only one of the two yes listeners, but the branch below picks
                // by edit. Edit mode needs yesContractListener and normal mode needs yesListener.
                if ((yesListener != null) || (yesContractListener != null)) {
                    if (edit) {
                        // The emptiness test uses the trimmed text, so spaces alone count as
                        // empty.
                        if (editText.getText().toString().trim().isEmpty()) {
                            ToastUtils2.showShort(R.string.str_contract_t145);
                            return;
                        }
                        // Validation order with the defaults 0..300 and contractType 0: "abc"
                        // fails parsing and shows str_contract_t145. "301" fails the maximum and
                        // shows str_contract_t124_3 filled with "300". "1" passes the range but
                        // fails the type-0 floor of 2 and shows str_contract_t124_2. "5" reaches
                        // the listener.
                        int edit_int;
                        try {
                            // Integer.parseInt also rejects values outside the int range, so very
                            // long digit strings get the same toast as non-numbers.
                            edit_int = Integer.parseInt(editText.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtils2.showShort(R.string.str_contract_t145);
                            return;
                        }
                        if (edit_int < minValue) {
                            ToastUtils2.showShort(R.string.str_contract_t124_2);
                            return;
                        } else if (edit_int > maxValue) {
                            // maxValue + "" passes the limit as a String to the format resource.
                            String str = String.format(getContext().getResources().getString(R.string.str_contract_t124_3), maxValue + "");
                            ToastUtils2.showShort(str);
                            return;
                        }
                        // This floor applies after the range checks, so with minValue below 2,
                        // type 0 still rejects 0 and 1, while other types reject 0 and negatives.
                        if (contractType == 0) {
                            if (edit_int < 2) {
                                ToastUtils2.showShort(R.string.str_contract_t124_2);
                                return;
                            }
                        } else {
                            if (edit_int < 1) {
                                ToastUtils2.showShort(R.string.str_contract_t124);
                                return;
                            }
                        }
                        // The listener gets the trimmed text, not the parsed int, so " 007 " is
                        // passed as "007".
                        yesContractListener.onYesOnclick(editText.getText().toString().trim(), operateSwitch.isChecked());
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
        imageView = (ImageView) findViewById(R.id.images);
        editText = (EditText) findViewById(R.id.edit_number);
        operateSwitch = (Switch) findViewById(R.id.operate);
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setYesTextColor(String yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

}
