/*
 * Opens DeductionRulesActivity under Robolectric and checks what its base activity sets up. The
 * content view's first child must carry a DeductionRulesBindingBase binding whose root and backs
 * field are the views actually shown, whose view model is set, and whose layout shows the title
 * string. The application's AppManager must report this activity as current. Clicking backs must
 * then finish it. findText supports the title check by searching the inflated view tree.
 */
package com.example.module_my.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeductionRulesBindingBase;

/** A screen of the first commit opened through BaseActivity, its binding and its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeductionRulesActivityTest {

    @Test
    public void opensWithItsBoundLayoutAndTheBackViewClosesIt() {
        DeductionRulesActivity activity = Robolectric.buildActivity(DeductionRulesActivity.class).setup().get();
        // Idling the main looper runs work posted during creation before any view is inspected, so
        // the checks see the finished layout.
        ShadowLooper.idleMainLooper();

        // BaseActivity set activity_deduction_rules as the content through data binding
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        assertTrue(binding instanceof DeductionRulesBindingBase);
        assertSame(root, binding.getRoot());
        DeductionRulesBindingBase rules = (DeductionRulesBindingBase) binding;
        // The binding's backs field and the view found by id must be the same object, not merely
        // equal.
        assertSame(activity.findViewById(R.id.backs), rules.backs);
        // the view model that initViewModel made is the binding's variable
        assertNotNull(rules.getViewModel());
        assertNotNull(findText(root, activity.getString(R.string.deduction_rules_title)));
        // BaseApplication tracks the open screen
        assertSame(activity, AppManager.getAppManager().currentActivity());

        // initData wired the back view to finish()
        rules.backs.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks the subtree depth-first and returns the first TextView whose text matches exactly, or
     * null when none does. contentEquals compares against the CharSequence, so a styled text still
     * matches plain content.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
