// Stands in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not
// served on Maven Central), with the member the generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

public class CompoundButtonBindingAdapter {
    /** Checks or unchecks the button unless it already is, so that no change is reported for nothing. */
    @BindingAdapter("android:checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
