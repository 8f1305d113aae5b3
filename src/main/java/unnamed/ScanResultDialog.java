/*
 * Shows a name from the KeyBean and waits for cancel or confirm. Confirm starts a screen found by
 * class name with four extras taken from the same KeyBean; both buttons dismiss the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.module_home.R;

import me.goldze.mvvmhabit.bean.KeyBean;

/**
 * Scan type 5 (a face check asked for from the PC side): shows who the check is for and, on
 * confirm, starts the face liveness screen in its PC mode with the scan's description, user id and
 * token, as the PC face authorisation screen does.
 */
public class ScanResultDialog extends Dialog {
    private static final int PC_OPERATION_TYPE = 12345678;
    private final Activity activity;
    private final KeyBean keyBean;

    /**
     * activity starts the next screen; context only builds the dialog with the MyDialog theme.
     */
    public ScanResultDialog(Activity activity, Context context, KeyBean keyBean) {
        super(context, R.style.MyDialog);
        this.activity = activity;
        this.keyBean = keyBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_result);
        TextView name = findViewById(R.id.scan_result_name);
        // Only a null real name falls back to the nick name; an empty one shows an empty line, and
        // both null show nothing.
        String who = keyBean.getRealName() != null ? keyBean.getRealName() : keyBean.getNickName();
        name.setText(who == null ? "" : who);
        findViewById(R.id.scan_result_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.scan_result_confirm).setOnClickListener(v -> {
            try {
                // Resolved at run time by name: if the class isn't in the app, the exception is
                // printed, nothing starts, and the dialog still closes.
                Class<?> clazz = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity");
                Intent intent = new Intent(activity, clazz);
                intent.putExtra("type", PC_OPERATION_TYPE);
                // The "" + prefix makes each extra a String whatever the getter returns; a null
                // getter gives the text "null".
                intent.putExtra("tableType", "" + keyBean.getDescription());
                intent.putExtra("operatorId", "" + keyBean.getuId());
                intent.putExtra("pcToken", "" + keyBean.getToken());
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            dismiss();
        });
    }
}
