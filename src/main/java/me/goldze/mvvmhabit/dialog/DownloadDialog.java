/*
 * Shows a download progress dialog. Setters store the title, message, button labels, progress
 * maximum, confirm visibility and colour, and onCreate applies them through initView, initData and
 * initEvent in that order. After the dialog is shown, setProgressBar can be called repeatedly to
 * move the bar and rewrite a "done/total" label. byteToMB formats that label in B, KB, MB or GB.
 * Button taps go to caller listeners; in edit mode the confirm tap passes the trimmed input text
 * instead.
 */
package me.goldze.mvvmhabit.dialog;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.R;

public class DownloadDialog extends Dialog {
    private TextView yesButton;
    private TextView noButton;
    private View dividerView;
    private TextView titleView;
    private TextView messageView;
    private TextView progressTextView;
    private ImageView imageView;
    private EditText editText;
    private ProgressBar progressBar;

    private String titleText;
    private String messageText;
    private Bitmap messageImage;
    private String yesText;
    private String noText;
    /**
     * Visibility of the confirm button and divider. setVisable changes it and, once the views
     * exist, applies it to the button right away.
     */
    private int visibility = View.VISIBLE;
    /**
     * Serves as both the bar maximum and the total in the label, so it is treated as a byte count.
     * The default of 100 shows as "100 B".
     */
    private int progressMax = 100;
    private String yesTextColor = "#000000";
    private NoListener noListener;

    private YesListener yesListener;
    private InputYesListener inputYesListener;
    private boolean editable = false;

    public DownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initData() {
        if (titleText != null) {
            titleView.setText(titleText);
        }

        if (messageText != null) {
            messageView.setText(messageText);
        }

        if (messageImage != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(messageImage);
        }

        if (editable == true) {
            messageView.setVisibility(View.GONE);
            editText.setHint(messageText);
            editText.setVisibility(View.VISIBLE);
        }

        // Unlike the other texts, labels are set even when null. An unset yesText or noText
        // therefore replaces the layout text with empty text.
        yesButton.setText(yesText);
        noButton.setText(noText);
        yesButton.setVisibility(visibility);
        dividerView.setVisibility(visibility);
        yesButton.setTextColor(Color.parseColor(yesTextColor));
    }

    private void initEvent() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null || inputYesListener != null) {
                    // Each listener belongs to one mode: edit mode calls only inputYesListener,
                    // and normal mode only yesListener. A tap when only the other listener is set
                    // does nothing.
                    if (editable && inputYesListener != null) {
                        inputYesListener.onYesOnclick(editText.getText().toString().trim());
                    } else if (!editable && yesListener != null) {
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
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        dividerView = findViewById(R.id.vv);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        progressTextView = findViewById(R.id.jd);
        imageView = findViewById(R.id.images);
        editText = findViewById(R.id.edit_number);
        progressBar=findViewById(R.id.progressBar1);

        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The maximum is read only here, so setProgressBarMax must be called before show to affect
        // the bar. The label in setProgressBar reads progressMax again on every call.
        progressBar.setMax(progressMax);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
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

    public void setEdit(boolean isEdit) {
        if (isEdit)
            editable = isEdit;
    }

    public void setMessage(String message) {
        // null passes this check, because "".equals(null) is false, and it clears the message.
        // Only an empty string keeps the previous message.
        if (!"".equals(message)) {
            this.messageText = message;
        }


    }

    public void setMessageImage(Bitmap message) {
        this.messageImage = message;
    }

    public void setNoOnclickListener(String no, NoListener noListener) {
        if (no != null) {
            this.noText = no;
        }
        this.noListener = noListener;
    }
    @SuppressLint("DefaultLocale")
    public void setProgressBar(int index) {
        if (progressBar != null){
            progressBar.setProgress(index);
            if (progressTextView!=null){
                String max = byteToMB(progressMax);
                String progres = byteToMB(index);
                progressTextView.setText(progres+"/"+max);
            }
        }

    }

    /**
     * At least 1073741824 bytes gives GB with one decimal, and at least 1048576 gives MB. Above
     * 1024 gives KB; anything else gives plain bytes. MB and KB drop the decimal above 100:
     * 157286400 gives "150 MB" and 51200 gives "50.0 KB". Exactly 1024 fails "> 1024" and prints
     * "1024 B".
     */
    private String byteToMB(long bytes){
        if (bytes >= 1024 * 1024 * 1024) {
            return String.format( "%.1f GB", (float) bytes / (1024 * 1024 * 1024));
        } else if (bytes >= 1024 * 1024) {
            return String.format((float) bytes/(1024*1024)>100?"%.0f MB":"%.1f MB", (float) bytes / (1024 * 1024));
        } else if (bytes > 1024) {
            return String.format((float) bytes/1024>100?"%.0f KB":"%.1f KB", (float) bytes / (1024));
        } else{
            return String.format("%d B", bytes);
        }
    }

    /**
     * Takes effect on the bar only if set before onCreate, but it changes the label total from the
     * next setProgressBar call onward.
     */
    public void setProgressBarMax(int max) {
        this.progressMax = max;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * Before onCreate only the field changes, and initData later applies it to both the button and
     * the divider. After onCreate the button updates at once, but the divider does not.
     */
    public void setVisable(int visability) {
        this.visibility = visability;
        if (yesButton != null)
            yesButton.setVisibility(visability);
    }

    public void setYesOnclickListener(String yes, YesListener yesListener) {
        if (yes != null) {
            this.yesText = yes;
        }
        this.yesListener = yesListener;
    }

    public void setYesTextColor(String color) {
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
