/*
 * Builds an AlertDialog, without showing it, whose message is the given TextView's current text
 * and whose cancelability comes from one flag.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's waiting dialogs.
 */
public class DialogUtils {

    /**
     * A waiting dialog that shows the text of content; cancelable says whether back or a touch
     * outside closes it. It is built, not shown: the caller shows and dismisses it.
     */
    public static AlertDialog showIndeterminateProgressDialog(Context context, TextView content, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(content.getText())
                .setCancelable(cancelable)
                .create();
        // The builder's flag covers the back key, and outside touches are set apart here, so both
        // follow cancelable. The message was copied once, so later edits to content don't reach
        // the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
