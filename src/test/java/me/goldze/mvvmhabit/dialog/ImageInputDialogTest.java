/*
 * Shows ImageInputDialog on an AppCompatActivity in input mode and checks its layout and both
 * buttons. The yes listener receives the field's text, which the test expects to be trimmed, and
 * the no listener here dismisses the dialog itself.
 */
package me.goldze.mvvmhabit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** The confirm dialog that screens open (`dialog.v` in their imports), with its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImageInputDialogTest {

    @Test
    public void inputModeShowsTheFieldAndHandsBackTheTrimmedText() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // R.style.MyDialog comes from mvvmhabit's resources, the same style the screens use.
        ImageInputDialog dialog = new ImageInputDialog(activity, R.style.MyDialog);
        dialog.setTitle("New folder");
        dialog.setMessage("Folder name");
        // setEdit(true) is what hides the message line and shows the edit field, as asserted
        // below.
        dialog.setEdit(true);
        AtomicReference<String> entered = new AtomicReference<>();
        dialog.onYesOnclickEditListener("Create", new ImageInputDialog.d() {
            @Override
            public void onYesOnclick(String text) {
                entered.set(text);
            }
        });
        // The no listener dismisses the dialog itself, which the final check relies on.
        dialog.setNoOnclickListener("Cancel", new ImageInputDialog.c() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Idling runs the work posted by show, so the views are laid out before they are read.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals("New folder", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // in input mode the message is the field's hint, not a text line
        assertEquals(View.GONE, dialog.findViewById(R.id.message).getVisibility());
        EditText field = dialog.findViewById(R.id.edit_number);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals("Folder name", field.getHint().toString());
        assertEquals("Create", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.no)).getText().toString());

        // Two leading spaces and one trailing space; the listener must receive "Leases 2026" with
        // both ends trimmed.
        field.setText("  Leases 2026 ");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("Leases 2026", entered.get());

        dialog.findViewById(R.id.no).performClick();
        assertTrue(!dialog.isShowing());
    }
}
