/*
 * Shows a centered dialog with two buttons and forwards their clicks to a caller-supplied
 * DialogListener. The layout and window size are set up in onCreate, so they take effect when the
 * dialog is first shown. The listener may be set before or after that, and clicks that arrive
 * while it is null are ignored.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import unnamed.DensityUtils;

public class TimeOutDialog extends Dialog implements View.OnClickListener {


    /** 上下文 */
    private Context context;

    /** 事件监听 */
    private DialogListener listener;


    /**
     * 构造
     */
    public TimeOutDialog(Context context) {
        // Passes the DefaultDialog theme to Dialog, and keeps the context so initView can inflate
        // the layout with it.
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    /**
     * 视图
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_out, null);
        this.setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the display width converted to dip, minus 40, then converted back to
        // pixels, which leaves a margin of about 20 dip on each side; the height follows the
        // content.
        params.width = DensityUtils.dip2px(
                getContext(), DensityUtils.px2dip(getContext(), DensityUtils.getDisplayWidth(getContext())) - 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 重新采集
        Button buttonRecollect = (Button) view.findViewById(R.id.btn_dialog_recollect);
        buttonRecollect.setOnClickListener(this);
        // 返回
        Button buttonReturn = (Button) view.findViewById(R.id.btn_dialog_return);
        buttonReturn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and neither branch dismisses the dialog, so closing it is
        // up to the listener.
        int id = v.getId();
        if (id == R.id.btn_dialog_recollect) {
            if (listener != null) {
                listener.onRecollect();
            }
        } else if (id == R.id.btn_dialog_return) {
            if (listener != null) {
                listener.onReturn();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 设置回调事件
     */
    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        /**
         * 重新采集回调
         */
        void onRecollect();

        /**
         * 返回回调
         */
        void onReturn();
    }

}
