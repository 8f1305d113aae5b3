/*
 * Checks that the about screen, once fully started, shows "v1.0" in its versionName view.
 */
package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.example.module_my.R;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The about screen shows the installed version that the package manager reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheInstalledVersion() {
        // setup() takes the activity through create, start and resume, so the version text is
        // already filled in when it is read.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.versionName)).getText().toString());
    }
}
