/*
 * Builds a bubble popup attached to an anchor view from the custom_bubble_attach_popup layout, and
 * styles the bubble once in onCreate. Tapping the view with id tv closes it.
 */
package com.example.module_home.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.module_home.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {


    public CustomBubbleAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // Every size below goes through dp2px, so shadow, corner radius and arrow keep the same
        // physical size at any screen density; for example, 5 dp becomes 10 px at a density of 2.
        setBubbleBgColor(Color.parseColor("#FFFFFF"));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 5));
        setBubbleShadowColor(Color.parseColor("#DCDBD8"));

        setBubbleRadius(XPopupUtils.dp2px(getContext(), 3));
        setArrowWidth(XPopupUtils.dp2px(getContext(), 5));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 6));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 0));
        // The layout must contain a TextView with id tv, or findViewById returns null and the
        // listener call throws.
        TextView tv = findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
