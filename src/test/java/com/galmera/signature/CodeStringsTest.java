/*
 * Reads the app's real resources through Robolectric to check rules that code elsewhere relies on.
 * A placeholder text must match what a view model compares with. Each format string must keep
 * every argument its callers pass. A raw resource must sit at a fixed number.
 */
package com.galmera.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules the code puts on the texts and ids it reads from res.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CodeStringsTest {

    /** ProfileStViewModel treats a field as not linked only when it reads "未绑定" (or "Not linked"). */
    @Test
    public void notLinkedPlaceholderIsTheTextProfileStViewModelComparesWith() {
        assertEquals("未绑定", context().getString(R.string.str_my_t352));
    }

    /** Every argument the callers pass in String.format shows up in the text (none is dropped). */
    @Test
    public void formatStringsShowEveryArgumentTheirCallersPass() {
        // Each row holds a string resource id followed by the arguments, all as strings, that its
        // caller passes.
        Object[][] cases = {
                // ContractFaceVerifyPermissionListener: own share and the other parties' share
                {R.string.str_contract_t134, "2.5", "3.0"},
                {R.string.str_contract_t135, "2.5", "4", "7.0"},
                {R.string.str_contract_t172, "2.5", "1.0"},
                {R.string.str_contract_t76, "9"},
                {R.string.str_contract_t85, "甲公司"},
                {R.string.str_contract_t86, "张三@乙公司"},
                {R.string.str_contract_t124_4, "3"},
                {R.string.str_my_t175, "17"},
                {R.string.str_my_t336, "13800000000"},
                {R.string.str_home_t33_1, "1"},
        };
        for (Object[] c : cases) {
            // Copies every element but the first into the format arguments.
            Object[] args = new Object[c.length - 1];
            System.arraycopy(c, 1, args, 0, args.length);
            String text = String.format(context().getString((Integer) c[0]), args);
            for (Object a : args) {
                // String.format silently ignores surplus arguments, so checking each one in the
                // output is what catches a text that dropped a specifier.
                assertTrue(text + " lacks " + a, text.contains((String) a));
            }
            // No '%' may survive formatting, so a leftover specifier fails here, and so would a
            // text that shows a literal percent sign.
            assertFalse(text, text.contains("%"));
        }
    }

    /** AppApplication names the push sound by its number, AliPushInitializer by R.raw.speak_ding. */
    @Test
    public void pushSoundNumberIsSpeakDing() {
        // The fixed number must equal the generated id; any resource change that renumbers
        // speak_ding breaks this line.
        assertEquals(2131755018, R.raw.speak_ding);
        // Resolves the number itself back to its entry name, independent of the R constant.
        assertEquals("speak_ding", context().getResources().getResourceEntryName(2131755018));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
