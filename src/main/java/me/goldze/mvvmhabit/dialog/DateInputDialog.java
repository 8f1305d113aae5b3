/*
 * Builds a date-input dialog with a title, a message, an optional image and, in edit mode, a text
 * field and a date picked in a popup DatePickerDialog. The confirm button reports the trimmed text
 * and the date as an epoch-millisecond string. Callers use the setters to fill fields before the
 * dialog is shown. onCreate then inflates tx_dialog, reads today's date, and runs initView,
 * initData and initEvent in that order. The picked date moves from the popup's callback to the
 * confirm handler as the message view's tag, which dateToStamp parses.
 */
package me.goldze.mvvmhabit.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.R;

import unnamed.LogUtils;
import unnamed.ToastUtils2;

public class DateInputDialog extends Dialog {
    private TextView yesButton, noButton;//确定取消按钮
    private TextView titleView, messageView;//标题
    private ImageView imageView;

    private SimpleYesListener yesListener;//确定事件
    private NoClickListener noListener;//取消事件

    private String title;
    private String message;
    private String extraText = null;
    private String yesText;
    private String noText;
    /**
     * Visibility constant given to the no button and its divider when no no-button text is set.
     * The default 0 equals View.VISIBLE.
     */
    private int hideMode;//隐藏
    private String yesTextColor = "#000000";
    /**
     * When on, initData shows the input field and the confirm button reports text and date through
     * yesEditListener instead of calling yesListener.
     */
    private boolean editMode = false;
    private EditText inputView;
    private DateYesListener yesEditListener;//确定事件
    private View panel;//横线
    private Bitmap image;
    /**
     * When true (the default), confirming in edit mode needs a date chosen in the popup and stored
     * as the message tag. Otherwise a toast is shown and no listener runs.
     */
    private boolean requireTag = true;
    private DatePicker datePicker;
    // 时间选择
    private Calendar calendar;
    /**
     * initYear, initMonth and initDay hold today's date from onCreate and seed the popup picker.
     * year, month and day come from setData. Months are zero-based as in Calendar, so every
     * displayed month adds 1.
     */
    private int initYear, initMonth, initDay, year, month, day;

    /**
     * Parses text in the pattern yyyy年MM月dd日 in the default time zone and returns that local
     * midnight's epoch milliseconds as a decimal string. The numbers are separated by literal
     * characters, so unpadded values such as month 3 also parse. The string built from setData
     * values in the confirm handler relies on this.
     */
    private String dateToStamp(String string) {
        LogUtils.e(string);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = simpleDateFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts + "";
    }

    public DateInputDialog(Context context, int theme) {
        super(context, theme);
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
        // The date line appears only when extraText was given and uses the setData values with the
        // month shifted by one. No tag is set here, so while requireTag is true the user still has
        // to pick a date before confirming.
        if (editMode) {
            inputView.setVisibility(View.VISIBLE);
            if (extraText != null) {
                messageView.setText(String.format(getContext().getString(R.string.str_other_t25), "" + year, "" + (month + 1), "" + day));
                inputView.setText(extraText);
            }
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            this.noButton.setText(this.noText);
        } else {
            this.noButton.setVisibility(this.hideMode);
            panel.setVisibility(hideMode);
        }
        // parseColor accepts #RRGGBB, #AARRGGBB or a named color. Any other string throws
        // IllegalArgumentException while the dialog is being created.
        this.yesButton.setTextColor(Color.parseColor(this.yesTextColor));

    }

    private void initEvent() {
        //确定事件绑定
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing runs when neither listener is set; otherwise editMode picks
                // yesEditListener or yesListener. Neither handler dismisses the dialog, so the
                // listeners must do it.
                if (DateInputDialog.this.yesListener != null || DateInputDialog.this.yesEditListener != null) {
                    if (editMode) {
                        if (requireTag) {
                            if (messageView.getTag() != null) {
                                DateInputDialog.this.yesEditListener.onYesOnclick(DateInputDialog.this.inputView.getText().toString().trim(), dateToStamp(messageView.getTag().toString().trim()));
                            } else {
                                ToastUtils2.showShort(R.string.str_other_t26);
                            }
                        } else {
                            // With requireTag off, a date picked in the popup wins. Without one,
                            // the setData values are formatted here, with the month plus one, and
                            // converted.
                            if (messageView.getTag() != null) {
                                DateInputDialog.this.yesEditListener.onYesOnclick(DateInputDialog.this.inputView.getText().toString().trim(), dateToStamp(messageView.getTag().toString().trim()));
                            } else {
                                DateInputDialog.this.yesEditListener.onYesOnclick(DateInputDialog.this.inputView.getText().toString().trim(), dateToStamp(year + "年" + (month + 1) + "月" + day + "日"));
                            }
                        }
                    } else {
                        DateInputDialog.this.yesListener.onYesOnclick();
                    }
                }
            }
        });
        //取消事件绑定
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (DateInputDialog.this.noListener != null) {
                    DateInputDialog.this.noListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        this.yesButton = (TextView) findViewById(R.id.yes);
        TextView yess = findViewById(R.id.yess);
        TextView noo = findViewById(R.id.noo);
        this.noButton = (TextView) findViewById(R.id.no);
        this.panel = findViewById(R.id.vv);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.imageView = (ImageView) findViewById(R.id.images);
        this.inputView = (EditText) findViewById(R.id.edit_number);
        LinearLayout length = findViewById(R.id.jlin);
        LinearLayout height = findViewById(R.id.klin);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        datePicker = findViewById(R.id.date_picker);
        // The inline picker allows dates from 2000 ms before the current moment and starts at the
        // setData date.
        datePicker.setMinDate(System.currentTimeMillis() - 2000);
        datePicker.updateDate(year, month, day);
        //默认日期选择器
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String sTime = String.format(getContext().getString(R.string.str_other_t25), "" + year, "" + (monthOfYear + 1), "" + dayOfMonth);
                messageView.setText(sTime);
                //给控件设置tag
                String tx = String.format(getContext().getString(R.string.str_other_t25_1), "" + year, "" + (monthOfYear + 1), "" + dayOfMonth);
                messageView.setTag(tx);
            }
        }, initYear, initMonth, initDay);
        datePickerDialog.setMessage(null);
        //设置最小时间为明天
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000);
        // Only a setData year above 2000 moves the popup off today's date; the default 0 leaves it
        // there.
        if (year != 0 && year > 2000) {//如果非自动赋值
            datePickerDialog.getDatePicker().updateDate(year, month, day);
        }
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getButton returns the buttons only after show has built them, so the recoloring
                // must follow show.
                datePickerDialog.show();
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        //定制日期选择器
        yess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = String.format("%d年%d月%d日", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                String timeStamp = dateToStamp(s);
                datePickerDialog.dismiss();
            }
        });
        // Swaps layout sections: jlin becomes visible and klin is removed.
        noo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                length.setVisibility(View.VISIBLE);
                height.setVisibility(View.GONE);
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tx_dialog);
        //拦截搜索键
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        setCanceledOnTouchOutside(false);
        //获取当前的日期
        calendar = Calendar.getInstance();
        //获取年
        initYear = calendar.get(Calendar.YEAR);
        //获取月份，0表示1月份
        initMonth = calendar.get(Calendar.MONTH);
        //获取当前天数
        initDay = calendar.get(Calendar.DAY_OF_MONTH);

        // initData and initEvent use the views initView finds, so this order must stay. Setters
        // called after the first show are not applied.
        initView();
        initData();
        this.initEvent();
    }


    /**
     * 确定按钮回调（编辑模式）
     *
     */
    public void onYesOnclickEditListener(String text, DateYesListener yesEditListener) {
        if (text != null) {
            this.yesText = text;
        }
        this.yesEditListener = yesEditListener;
    }

    /**
     * 设置日期
     *
     */
    public void setData(int year, int month, int dayOfMonth) {
        // month is zero-based like Calendar.MONTH. These values are read only when the dialog is
        // created.
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
    }

    /**
     * 设置输入框内容
     *
     */
    public void setData2(String city) {
        this.extraText = city;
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
     * 是否必须选择日期
     *
     */
    public void setIsSet(boolean tag) {
        this.requireTag = tag;
    }

    /**
     * 内容设置
     *
     */
    public void setMessage(String message) {
        // An empty string is ignored and keeps the earlier message. null is stored and leaves the
        // layout's text.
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
     * 取消按钮回调
     *
     */
    public void setNoOnclickListener(String text, NoClickListener noClickListener) {
        if (text != null) {
            this.noText = text;
        }
        this.noListener = noClickListener;
    }

    /**
     * 是否显示关闭按鈕
     *
     */
    public void setNoshow(int hidemode) {
        // The value goes straight to setVisibility, so pass View.VISIBLE, INVISIBLE or GONE. It
        // takes effect only when no no-button text is set.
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
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = yesClickListener;
    }

    public void setYesTextColor(String color) {
        this.yesTextColor = color;
    }

    public interface SimpleYesListener {
        void onYesOnclick();
    }

    public interface NoClickListener {
        void onNoClick();
    }

    public interface DateYesListener {
        void onYesOnclick(String inputFinished, String time);//inputFinished 文字输入框内容
    }

    /** Other names callers give the listeners above. */
    public interface h extends DateYesListener {
    }

    public interface g extends NoClickListener {
    }
}
