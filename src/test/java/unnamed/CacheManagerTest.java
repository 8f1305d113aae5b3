/*
 * Walks the cached user record through a save, a read, a swap to a blank record, a logout and an
 * outside clear of the backing preferences. ContextInitializer.init must run first so the cache
 * has a context to open its SharedPreferences with. The test reads through both INSTANCE and
 * instance and expects them to behave as one cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed-in user's data kept in SharedPreferences, as login, company change and logout use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    @Before
    public void setUp() {
        // Runs before each test. Without a context the cache cannot reach its preferences.
        ContextInitializer.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userIsSavedResetAndDeleted() {
        UserData user = new UserData();
        user.setToken("t-1");
        user.setNotReadInfo(3);
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        // Read through instance, not INSTANCE. The later assertSame shows both names reach the
        // same cached object.
        UserData read = CacheManager.instance.find("signaTureInformation", UserData.class);
        assertEquals("t-1", read.getToken());
        assertEquals(3, read.getNotReadInfo());
        // later calls give the same object (changes to it are seen) until a save or a delete replaces it
        read.setNotReadInfo(4);
        // assertSame shows that find returns the cached object itself, not a fresh copy on each
        // call.
        assertSame(read, CacheManager.INSTANCE.find("signaTureInformation", UserData.class));

        // changing company: the cached user is replaced by a blank one, which can still be read
        UserData blank = new UserData();
        // Only the style is set. The token and unread count stay at their defaults, null and 0,
        // which the reads below expect.
        blank.setComboPersonalStyle(-1);
        CacheManager.INSTANCE.deleteAlll(blank);
        read = CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
        assertNull(read.getToken());
        assertEquals(0, read.getNotReadInfo());

        // logout: nothing is left
        CacheManager.INSTANCE.deleteAll(UserData.class);
        // deleteAll by class leaves nothing, so find returns null rather than a blank object.
        assertNull(CacheManager.INSTANCE.find("signaTureInformation", UserData.class));

        // a store cleared behind its back (as between tests) leaves nothing either
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        // Clears the CacheManager preferences file in private mode. commit is synchronous, so the
        // clear is finished before the next find.
        RuntimeEnvironment.getApplication().getSharedPreferences("CacheManager", 0).edit().clear().commit();
        // Even right after a save, the in-memory object is not returned once the store behind it
        // is empty.
        assertNull(CacheManager.INSTANCE.find("signaTureInformation", UserData.class));
    }
}
