/*
 * Drives the contact-invitation screen end to end under Robolectric against the shared stub
 * server. Setup installs an empty phone book provider under the contacts authority. The test logs
 * in, creates an enterprise, switches the session to it, caches the user data for that session and
 * seeds two contacts, then opens the screen. It checks how contacts are listed and that sharing to
 * one sends an SMS, and that the server records the invitation only after a successful sent-result
 * broadcast. The two helpers at the end read the server's invitation rows while holding the
 * state's lock.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.activity.user.UserSetActivityTest;
import com.galmera.signature.ui.StartPath;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;

/**
 * Inviting from the phone's address book (M13, ContactListActivity; adding members opens it with codes 607): the
 * contacts are listed by pinyin; sharing to one fetches the invitation link, sends it by SMS, and once the SMS is
 * sent the server records the enterprise invitation to that number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactListActivityTest {
    static {
        // Obtains the shared stub server when the class loads, before any setup or test method
        // runs.
        SignServer.shared();
    }

    /** The phone's address book: contacts with a name and a phone number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each row is {id, display name, number}, in the same order as the cursor columns that
         * query builds.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the list size before adding plus one: the first insert gets id 1 and
            // returns the given uri with "/1" appended, and the second gets id 2.
            rows.add(new Object[]{rows.size() + 1, values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                    values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection, arguments and sort order are ignored, and every row comes
            // back in insertion order (张三 first). So the 李四-first order the test expects must come
            // from the screen's own code, not from the provider.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (Object[] r : rows) {
                c.addRow(r);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Delete and update change nothing and report zero rows; the test only ever inserts.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
        // Registered after the singleton reset; each registration builds a new provider instance
        // with an empty row list, so every test starts with no contacts.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void listsContactsByPinyinAndInvitesOneToTheEnterpriseBySms() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        ServerState.Member member = state.addEnterprise(user.getUser().getId(), "邀请测试企业" + user.getUser().getId(), null, null);
        // the user switched to his enterprise: its token and the user data the server gives for it
        ServerState.Session session = state.toggle(state.session(user.getToken()), member.userEnterpriseId);
        // The enterprise session's token goes into the "Information" preferences, so the
        // repository call below fetches user data for that session.
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(session.token);
        // blockingFirst waits on this thread for the first emission, so the cache is filled before
        // the screen is built.
        String data = DataRepositoryProvider.provideDataRepository().getUserByToken().blockingFirst();
        CacheManager.INSTANCE.save(new Gson().fromJson(data, UserData.class), "signaTureInformation");
        // The first number carries a country code and spaces and the second is bare; the
        // assertions check that the first is shown as 13900001111.
        addContact("张三", "+86 139 0000 1111");
        addContact("李四", "13900002222");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup() builds the activity, so reading contacts is already allowed when
        // the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        // as adding members opens it (AddMemberViewModel.openContactList)
        Intent intent = new Intent(app, ContactListActivity.class).putExtra("codes", "607");
        // setup() takes the activity through create, start and resume and makes it visible in one
        // call.
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class, intent).setup();
        ContactListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        // The list is polled until both rows are bound, rather than checked right after setup.
        await(() -> list.getChildCount() == 2);
        // LISI before ZHANGSAN; the number without its country code and spaces
        assertTrue(texts(list.getChildAt(0)).contains("李四"));
        assertTrue(texts(list.getChildAt(1)).contains("张三"));
        assertTrue(texts(list.getChildAt(1)).contains("13900001111"));

        UserSetActivityTest.tap(activity, "张三");
        // The dialog opened by the tap is the latest one shown; its first radio option is checked
        // before 分享 is pressed.
        Dialog share = ShadowDialog.getLatestDialog();
        ((RadioButton) share.findViewById(me.goldze.mvvmhabit.R.id.btn1)).setChecked(true);
        TextView yes = share.findViewById(me.goldze.mvvmhabit.R.id.yes);
        assertEquals("分享", yes.getText().toString());
        yes.performClick();
        // the link from the server goes out by SMS, then the invitation text
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Waits until the shadow SMS manager has recorded a sent text.
        await(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals("13900001111", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(activity.getString(com.example.module_my.R.string.str_my_t195), sms.getLastSentTextMessageParams().getText());
        // The SMS alone records nothing on the server; the record waits for the sent-result
        // broadcast below.
        assertNull(invited(state, member.enterpriseId));
        // the radio reports the link sent: the server records the enterprise invitation
        app.sendOrderedBroadcast(new Intent("SMS_SEND_ACTION").setPackage(app.getPackageName()), null, null, null, Activity.RESULT_OK, null, null);
        // The invitation row's first column holds the enterprise id and its second column holds
        // the number.
        await(() -> invited(state, member.enterpriseId) != null);
        assertEquals("13900001111", invited(state, member.enterpriseId));
        // a second invitation, to 李四: its sent SMS records it once
        UserSetActivityTest.tap(activity, "李四");
        share = ShadowDialog.getLatestDialog();
        ((RadioButton) share.findViewById(me.goldze.mvvmhabit.R.id.btn1)).setChecked(true);
        ((TextView) share.findViewById(me.goldze.mvvmhabit.R.id.yes)).performClick();
        // The sent-message params still hold the first SMS, so the wait is on the destination
        // changing to the second number.
        await(() -> "13900002222".equals(sms.getLastSentTextMessageParams().getDestinationAddress()));
        // An ordered broadcast limited to the app's package with RESULT_OK, so the app's receiver
        // for SMS_SEND_ACTION sees a successful send.
        app.sendOrderedBroadcast(new Intent("SMS_SEND_ACTION").setPackage(app.getPackageName()), null, null, null, Activity.RESULT_OK, null, null);
        await(() -> invitations(state, "13900002222") > 0);
        // Two more seconds of main-looper time let any duplicate record arrive before the count
        // must be exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, invitations(state, "13900002222"));
        // Closes through the 返回 icon and waits until the activity is finishing; only then is the
        // controller driven to destroy.
        StartPath.closeBy(controller.get(), "返回");
        controller.pause().stop().destroy();
    }

    private static void addContact(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
    }

    /**
     * Counts the rows whose second column equals the number. The lock on state keeps the scan from
     * running while other code holding the same lock changes the list.
     */
    private static int invitations(ServerState state, String number) {
        synchronized (state) {
            int n = 0;
            for (String[] i : state.invitations) {
                n += i[1].equals(number) ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Returns the number in the first row whose first column equals the given id, or null when no
     * row matches; the test passes the enterprise id.
     */
    private static String invited(ServerState state, String contractId) {
        synchronized (state) {
            for (String[] i : state.invitations) {
                if (i[0].equals(contractId)) {
                    return i[1];
                }
            }
        }
        return null;
    }
}
