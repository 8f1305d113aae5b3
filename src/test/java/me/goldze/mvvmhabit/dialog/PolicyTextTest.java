/*
 * Checks, once with Chinese and once with English resources, that the policy text still has both
 * document titles at the exact character offsets PolicyDialog links. An edit to either translation
 * that moves a title fails here.
 */
package me.goldze.mvvmhabit.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * PolicyDialog puts its two links on fixed character ranges of str_other_t24 (25-31 and 32-38 in
 * Chinese, 115-130 and 134-148 in English): the texts must keep the two titles there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PolicyTextTest {

    @Test
    @Config(qualifiers = "zh")
    public void chineseTextHasTheTitlesWherePolicyDialogLinksThem() {
        String text = context().getString(R.string.str_other_t24);
        // substring(25, 31) is six characters: the four-character title plus its two book-title
        // brackets, so the brackets fall inside the linked range.
        assertEquals("《用户协议》", text.substring(25, 31));
        assertEquals("《隐私政策》", text.substring(32, 38));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishTextHasTheTitlesWherePolicyDialogLinksThem() {
        String text = context().getString(R.string.str_other_t24);
        // The range 115-130 is fifteen characters for a fourteen-character title, so trim()
        // removes the one extra space at either end. The second range, 134-148, has to match
        // exactly.
        assertEquals("User Agreement", text.substring(115, 130).trim());
        assertEquals("Privacy Policy", text.substring(134, 148));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
