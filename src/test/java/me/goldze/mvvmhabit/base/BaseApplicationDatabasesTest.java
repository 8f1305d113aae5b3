/*
 * Writes to and reads from the Room tables BaseApplication opens, through app.d, app.e and
 * app.appDatabase. Each test uses the running application instance and checks one table: one row
 * per contract id with update and delete, function items filtered by a boolean, and signer history
 * matched by part or all of a phone number or email.
 */
package me.goldze.mvvmhabit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.HistoryHomeEntity;
import unnamed.HistoryRecord;
import unnamed.HomeItem;

/** The local tables the home list, the home functions and the add-signer screen keep. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationDatabasesTest {

    @Test
    public void hiddenContractIsKeptOncePerContractAndCanBeUpdatedAndDeleted() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, BaseApplication.getBaseInstance());
        // The second insert with the same contract id replaces the first: one row remains, holding
        // the later state "3".
        app.d.historyHomeDao().insertUser(new HistoryHomeEntity("c1", "2", 1000L));
        app.d.historyHomeDao().insertUser(new HistoryHomeEntity("c1", "3", 2000L));
        HistoryHomeEntity row = app.d.historyHomeDao().findByContractId("c1");
        assertEquals("3", row.getState());
        assertEquals(1, app.d.historyHomeDao().queryAll().size());

        // The row read back is changed and written with update; the date read afterwards must be
        // the new 5000.
        row.setDate(5000L);
        app.d.historyHomeDao().update(row);
        assertEquals(5000L, app.d.historyHomeDao().findByContractId("c1").getDate());
        app.d.historyHomeDao().delete(row);
        assertNull(app.d.historyHomeDao().findByContractId("c1"));
    }

    @Test
    public void homeFunctionsAreReadPerIdentity() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The two items differ in the boolean argument; queryAll(true) must return only "Seal",
        // the one built with true.
        app.e.notesHomeDao().insertUser(
                new HomeItem("p1", "Sign", null, "t", "/sign", 1, 0, false, 1L, 1),
                new HomeItem("e1", "Seal", null, "t", "/seal", 2, 0, true, 1L, 1));
        List<HomeItem> enterprise = app.e.notesHomeDao().queryAll(true);
        assertEquals(1, enterprise.size());
        assertEquals("Seal", enterprise.get(0).functionName);
        app.e.notesHomeDao().deleteAll();
        // After deleteAll, the false query must also be empty.
        assertEquals(0, app.e.notesHomeDao().queryAll(false).size());
    }

    @Test
    public void signerHistoryIsFoundByPartOfTheNumber() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.appDatabase.historyDao().insertUser(new HistoryRecord("u1", "13800000001", "10"),
                new HistoryRecord("u2", "a@b.cn", "20"));
        List<HistoryRecord> found = app.appDatabase.historyDao().findByPhoneOrEmail("0000");
        assertEquals(1, found.size());
        assertEquals("u1", found.get(0).getUserId());
        // findByNumber needs the full value and returns a single record.
        assertEquals("u2", app.appDatabase.historyDao().findByNumber("a@b.cn").getUserId());
    }
}
