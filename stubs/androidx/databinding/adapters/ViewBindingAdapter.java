// Stands in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, not served on
// Maven Central), with the member the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapter {
    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
