/*
 * Checks that values written through one InfoPreferences on the "Information" store are read by a
 * later instance on the same store, and that unset or cleared values fall back to their defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "Information" preferences that every screen opens anew: values written by one are read by the next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoPreferencesTest {

    @Test
    public void valuesAreSharedAcrossInstancesAndDefaultsHold() {
        Application app = RuntimeEnvironment.getApplication();
        InfoPreferences login = new InfoPreferences(app, "Information");
        // On a fresh store the phone reads as an empty string and the permission flag reads as
        // true.
        assertEquals("", login.getPhone());
        assertTrue(login.getPhone_state_permis());

        login.setToken("token-1");
        login.setCpyposition(2);
        // Setting null clears the phone rather than storing it; the assertion below shows the
        // default coming back.
        login.setPhone(null);

        // A second instance on the same Application and name sees everything the first one wrote.
        InfoPreferences later = new InfoPreferences(app, "Information");
        assertEquals("token-1", later.getToken());
        assertEquals(2, later.getCpyposition());
        // a cleared phone reads back as its default
        assertEquals("", later.getPhone());
    }
}
