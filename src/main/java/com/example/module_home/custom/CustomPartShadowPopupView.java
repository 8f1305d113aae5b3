/*
 * Shows a partial-shadow popup with a five-button radio group, opening with the button at
 * checkedIndex already selected. When the user picks another button, the handler reports that
 * button's position (0 to 4) to the listener and closes the popup. The change handler calls
 * listener directly, so setListeners must be called before the user can make a choice.
 */
package com.example.module_home.custom;

import android.content.Context;
import android.util.Log;
import android.widget.RadioGroup;

import com.example.module_home.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CustomPartShadowPopupView extends PartShadowPopupView {
    /**
     * Must lie between 0 and 4, because onCreate uses it as an index into buttonIds; any other
     * value throws ArrayIndexOutOfBoundsException there.
     */
    int checkedIndex=0;
    /**
     * The order of this array defines the mapping from index to button; for example, index 2
     * selects btn3.
     */
    Integer[] buttonIds=new Integer[]{R.id.btn1,R.id.btn2,R.id.btn3,R.id.btn4,R.id.btn5};

    public CustomPartShadowPopupView(Context context,int checkedIndex) {
        super(context);
        this.checkedIndex=checkedIndex;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup group=findViewById(R.id.group);
        // The initial check is made before the change listener is attached, so the preset
        // selection neither reports a choice nor closes the popup.
        group.check(buttonIds[checkedIndex]);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each id maps back to its position in buttonIds; tapping btn4, for example,
                // reports 3.
                if (checkedId==R.id.btn1){
                    listener.OnListener(0);
                }else if (checkedId==R.id.btn2){
                    listener.OnListener(1);
                }else if (checkedId==R.id.btn3){
                    listener.OnListener(2);
                }else if (checkedId==R.id.btn4){
                    listener.OnListener(3);
                }else if (checkedId==R.id.btn5){
                    listener.OnListener(4);
                }
                // This runs on every change, even for an id matching none of the five buttons, in
                // which case nothing is reported.
                dismiss();
            }
        });

    }
    public interface OnButtonSelectListener{
        void OnListener(int index);

    }
    private OnButtonSelectListener listener;
    public void setListeners(OnButtonSelectListener listener){
        this.listener=listener;

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Logged at error level under the tag "tag" purely to trace the show and dismiss
        // lifecycle.
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }


}
