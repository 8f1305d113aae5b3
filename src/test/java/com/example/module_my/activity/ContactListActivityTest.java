package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;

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

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * Inviting a signer from the phone's address book (ContactListActivity, opened by the contract
 * screens with codes 1201 and the contract id): the contacts are listed by pinyin, and sharing to
 * one tells the server to invite that number to the contract.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactListActivityTest {
    static {
        SignServer.shared();
    }

    /** The phone's address book: contacts with a name and a phone number. */
    public static class PhoneBook extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{rows.size() + 1, values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                    values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void listsContactsByPinyinAndInvitesOneToTheContract() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        ServerState.Contract contract = state.createContract(user.getUser().getId(), "采购合同", null, 0);
        addContact("张三", "+86 139 0000 1111");
        addContact("李四", "13900002222");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra("codes", "1201").putExtra("contractId", contract.id);
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class, intent).setup();
        ContactListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        // LISI before ZHANGSAN; the number without its country code and spaces
        assertTrue(texts(list.getChildAt(0)).contains("李四"));
        assertTrue(texts(list.getChildAt(1)).contains("张三"));
        assertTrue(texts(list.getChildAt(1)).contains("13900001111"));

        list.getChildAt(1).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        ((RadioButton) share.findViewById(me.goldze.mvvmhabit.R.id.btn1)).setChecked(true);
        share.findViewById(me.goldze.mvvmhabit.R.id.yes).performClick();
        await(() -> invited(state, contract.id) != null);
        assertEquals("13900001111", invited(state, contract.id));
        controller.pause().stop().destroy();
    }

    private static void addContact(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
    }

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
