/*
 * Exercises the data-binding pieces the screens rely on: a hand-built binding over an inflated
 * layout, two-way text binding, ObservableArrayList change events and the click adapter's
 * throttle. FormBinding is shaped like generated code. Its dirty flags and the step order in
 * executeBindings mirror how generated bindings register for field changes and attach the text
 * watcher only on a full rebind. Scheduled rebinds run only when the test idles Robolectric's main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.module_my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/** The data-binding rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingRulesTest {

    @Test
    public void aboutUsBindingFindsItsLayoutViewsAndIsFoundFromItsRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with a null parent, so the root keeps the layout tag the binding reads.
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_about_us, null);

        // Built directly from the root rather than through DataBindingUtil, yet it still registers
        // itself there.
        AboutActivityBinding binding = new AboutActivityBinding(null, root);

        assertSame(root.findViewById(R.id.back), binding.back);
        assertSame(root.findViewById(R.id.versionName), binding.version);
        assertSame(root.findViewById(R.id.img_logo), binding.logo);
        assertSame(binding, DataBindingUtil.getBinding(root));
        // the layout tag is consumed once the views are bound
        assertNull(root.getTag());
    }

    @Test
    public void editTextAndObservableFieldFollowEachOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // Tags follow the binding convention: layout/<name>_0 on the root and binding_<n> on bound
        // views. mapBindings places the root in slot 0 and the EditText in slot 1.
        root.setTag("layout/form_0");
        EditText edit = new EditText(activity);
        edit.setTag("binding_1");
        root.addView(edit);
        activity.setContentView(root);
        ObservableField<String> email = new ObservableField<>("a@b.cn");

        FormBinding binding = new FormBinding(root);
        binding.setEmail(email);
        // Runs the first full rebind at once, which sets the text and attaches the watcher.
        binding.executePendingBindings();
        assertEquals("a@b.cn", edit.getText().toString());

        // model to view: the change schedules a rebind on the UI thread
        email.set("c@d.cn");
        // set() only schedules a rebind, so the view shows the old text until the looper runs.
        assertEquals("a@b.cn", edit.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c@d.cn", edit.getText().toString());

        // view to model, and the rebind it causes leaves the typed text alone
        edit.setText("typed@e.cn");
        // Typing fires the attached watcher, which writes the field at once, before any looper
        // run.
        assertEquals("typed@e.cn", email.get());
        shadowOf(Looper.getMainLooper()).idle();
        // The rebind scheduled by the field change sets the same text, so the typed value stays.
        assertEquals("typed@e.cn", edit.getText().toString());
        // and the echo of its own setText settles instead of looping
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void observableListTellsItsCallbackOfAddsAndRemoves() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        List<String> events = new ArrayList<>();
        // Only insert and remove events are expected for the calls below. The change and move
        // callbacks stay silent.
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {
                events.add("changed");
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int start, int count) {
                events.add("set " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int start, int count) {
                events.add("insert " + start + "+" + count);
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int from, int to, int count) {
                events.add("move");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int start, int count) {
                events.add("remove " + start + "+" + count);
            }
        });

        list.add("a");
        list.addAll(List.of("b", "c"));
        list.remove("b");
        // Removing an element that is not in the list changes nothing and sends no event.
        list.remove("missing");
        list.clear();

        // Trace: a is inserted at 0, then b and c at 1 as a range of 2. b is removed at index 1,
        // and clear removes the two left, a and c, from 0.
        assertEquals(List.of("insert 0+1", "insert 1+2", "remove 1+1", "remove 0+2"), events);
    }

    @Test
    public void clickCommandRunsOnEachClickUnlessThrottled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One counter per button, kept in an array so the lambdas can increment it.
        int[] runs = new int[2];
        Button plain = new Button(activity);
        Button throttled = new Button(activity);
        // The last argument switches throttling off here and on for the second button.
        ViewAdapter.onClickCommand(plain, new BindingCommand<>(() -> runs[0]++), false);
        ViewAdapter.onClickCommand(throttled, new BindingCommand<>(() -> runs[1]++), true);

        plain.performClick();
        plain.performClick();
        throttled.performClick();
        throttled.performClick();

        assertEquals(2, runs[0]);
        // The throttled command runs once because its second click follows the first at once and
        // is dropped.
        assertEquals(1, runs[1]);
    }

    /** Shaped as the generated two-way bindings of the tree (ActivityBindEmailBinding's e-mail field). */
    static class FormBinding extends ViewDataBinding {
        private final EditText emailEdit;
        private ObservableField<String> email;
        /**
         * Starts at -1 with every bit set, so the binding counts as pending until the first
         * executeBindings. Bit 0x1 marks a field change and 0x2 a full rebind.
         */
        private long dirtyFlags = -1;
        /**
         * Writes the view's text back into the field. While no field is bound, the edit is
         * dropped.
         */
        private final InverseBindingListener emailTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                if (email != null) {
                    email.set(TextViewBindingAdapter.getTextString(emailEdit));
                }
            }
        };

        FormBinding(View root) {
            // Two slots: slot 0 receives the tagged root, and slot 1 the view tagged binding_1.
            this(root, mapBindings(null, root, 2, null, null));
        }

        private FormBinding(View root, Object[] bindings) {
            // Reserves one local field id in the base class, used by the email registration.
            super(null, root, 1);
            emailEdit = (EditText) bindings[1];
            // Clears the marker tags once they have been read, matching the null root tag the
            // about-us test expects.
            emailEdit.setTag(null);
            ((View) bindings[0]).setTag(null);
            // Lets DataBindingUtil.getBinding find this binding from its root.
            setRootTag(root);
            // Marks a full rebind, so the watcher is attached on the first execute.
            invalidateAll();
        }

        void setEmail(ObservableField<String> email) {
            this.email = email;
            synchronized (this) {
                // Set under the same lock that executeBindings uses to read and clear the flags,
                // so the mark cannot be lost.
                dirtyFlags |= 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            // No variable can be set by id. setEmail is the only way to supply the field.
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        @Override
        protected void executeBindings() {
            long flags;
            synchronized (this) {
                // Copies and clears the flags in one step, so a change that arrives during the
                // update marks a new pass instead of being lost.
                flags = dirtyFlags;
                dirtyFlags = 0;
            }
            // Registers slot 0 for the current field's changes. Binding a different field replaces
            // the old registration.
            updateRegistration(0, email);
            // setText leaves the view alone when its text already matches, which is why the echo
            // of typed text settles instead of looping.
            TextViewBindingAdapter.setText(emailEdit, email != null ? email.get() : null);
            // Attaches the watcher only on a full rebind (0x2), so repeated field changes do not
            // add it again.
            if ((flags & 0x2L) != 0) {
                TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, emailTextWatcher);
            }
        }
    }
}
