/*
 * Shows ProtocolDialog in a Robolectric activity under the zh locale and answers it through a
 * recording AgreementCallback. One test clicks both links in the message and then agree, and
 * checks the order of the calls and the stored version and "first" flags. The other clicks
 * disagree, and checks that the dialog is removed and the activity finishes. Main-looper idling
 * after show and after dismiss lets the fragment transactions complete before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The splash's consent dialog, answered the way ShowActivity handles its answers: agree stores the
 * accepted version + 1 and "first", so the splash's check (newVersion < version) passes next time;
 * disagree closes the dialog and the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "zh")
public class ProtocolDialogTest {
    /**
     * JUnit creates a new instance for every test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void agreeStoresTheAcceptedVersionAndLinksOpenTheTwoTexts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpManager sp = SpManager.getInstance();
        // Agreeing stores 4, so the splash's check that newVersion is below the stored version
        // passes.
        int newVersion = 3;
        // A null dialog holder is fine here, because only onDisagree uses it and this test never
        // disagrees.
        ProtocolDialog dialog = show(activity, new Answers(activity, null) {
            @Override
            public void onAgree() {
                super.onAgree();
                sp.put("version", newVersion + 1);
                sp.put("first", true);
            }
        });
        TextView message = dialog.requireView().findViewById(R.id.message);
        // Clicking every clickable span in text order must call Agreement and then Agreement1. The
        // expected list checks exactly those two links.
        for (ClickableSpan link : ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)) {
            link.onClick(message);
        }
        // The dialog cannot be cancelled, so the user must answer with one of the two buttons.
        assertFalse(dialog.isCancelable());

        dialog.requireView().findViewById(R.id.yes).performClick();

        assertEquals(List.of("Agreement", "Agreement1", "onAgree"), calls);
        assertTrue(newVersion < sp.getInt("version", 0));
        assertTrue(sp.getBoolean("first", false));
    }

    @Test
    public void disagreeClosesTheDialogAndTheScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets Answers reach the dialog, which is only assigned after Answers
        // has been constructed.
        ProtocolDialog[] shown = new ProtocolDialog[1];
        shown[0] = show(activity, new Answers(activity, shown));

        shown[0].requireView().findViewById(R.id.no).performClick();
        // The dismiss is committed as a fragment transaction, which runs only when the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("onDisagree"), calls);
        assertFalse(shown[0].isAdded());
        assertTrue(activity.isFinishing());
    }

    private ProtocolDialog show(AppCompatActivity activity, ProtocolDialog.AgreementCallback answers) {
        ProtocolDialog dialog = new ProtocolDialog();
        dialog.onAgreementDialogCallback(answers);
        dialog.show(activity.getSupportFragmentManager(), "protoDialog");
        // Idling runs the pending show transaction; before that, getDialog would not yet be
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** Records the answers; disagree does what ShowActivity does. */
    private class Answers implements ProtocolDialog.AgreementCallback {
        private final AppCompatActivity activity;
        private final ProtocolDialog[] dialog;

        Answers(AppCompatActivity activity, ProtocolDialog[] dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onDisagree() {
            calls.add("onDisagree");
            // The dialog is dismissed only while the activity is alive. finish is called in every
            // case.
            if (!activity.isDestroyed()) {
                dialog[0].dismiss();
            }
            activity.finish();
        }

        @Override
        public void Agreement() {
            calls.add("Agreement");
        }

        @Override
        public void Agreement1() {
            calls.add("Agreement1");
        }

        @Override
        public void onAgree() {
            calls.add("onAgree");
        }
    }
}
