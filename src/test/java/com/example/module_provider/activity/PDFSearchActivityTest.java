/*
 * Drives PDFSearchActivity against a fake media store registered under the "media" authority. The
 * fake reads the extension from the query's selection and returns the _data paths of the matching
 * files. Each test creates real 2048-byte files in the cache dir with chosen modified times, adds
 * an external dir and grants all-files access before the screen starts. The first test checks
 * newest-first order, the one-pick rule and the result intent. The second holds the query on a
 * latch to show that "done" pressed mid-scan closes with RESULT_CANCELED.
 */
package com.example.module_provider.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_provider.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking a local document: the documents the media store knows are listed newest first, only one
 * may be ticked, and "done" hands the ticked one back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PDFSearchActivityTest {

    /** The device's media store: the files it has indexed, found by the extension in the query. */
    public static class MediaStoreFiles extends ContentProvider {
        /**
         * The files the provider can return; tests fill this list before registering the provider.
         */
        public final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Takes the text between the first "'%" and the last single quote: for a selection
            // ending in LIKE '%.pdf' this gives ".pdf".
            String ext = selection.substring(selection.indexOf("'%") + 2, selection.lastIndexOf('\''));
            MatrixCursor c = new MatrixCursor(projection);
            for (File f : files) {
                // Matching is by file-name suffix, so each query returns only the files with that
                // extension.
                if (f.getName().endsWith(ext)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Only the _data column carries a value, the file's path; every other
                        // projected column is null.
                        row[i] = "_data".equals(projection[i]) ? f.getPath() : null;
                    }
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes 2048 zero bytes, so the fileSize extra has a known value, and sets the modified time
     * that decides the list order.
     */
    public static File file(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        f.setLastModified(modified);
        return f;
    }

    private static void nextFrame() {
        // idleFor advances the looper clock by 100 ms, so tasks posted with a short delay also
        // run, unlike a plain idle.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void onlyOneDocumentIsPickedAndHandedBack() throws Exception {
        File dir = BaseApplication.getBaseInstance().getCacheDir();
        MediaStoreFiles store = new MediaStoreFiles();
        store.files.add(file(dir, "租赁合同.pdf", 1_600_000_000_000L));
        // The .docx file is newer than the .pdf, so it must come first even though its extension
        // differs.
        File newest = file(dir, "报价单.docx", 1_700_000_000_000L);
        store.files.add(newest);
        ShadowContentResolver.registerProviderInternal("media", store);
        // a device with shared storage, on which the user granted all-files access
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(BaseApplication.getBaseInstance()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        Activity screen = Robolectric.buildActivity(PDFSearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_pdf);
        // Waits for both items and both laid-out child views, since the next steps read and click
        // getChildAt.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("报价单.docx", ((TextView) list.getChildAt(0).findViewById(R.id.file_name)).getText().toString());

        list.getChildAt(0).performClick();
        nextFrame();
        // A second tick while one is already ticked must be refused; the toast text str_other_t9
        // is the sign of that.
        list.getChildAt(1).performClick();
        nextFrame();
        assertEquals(screen.getString(R.string.str_other_t9), ShadowToast.getTextOfLatestToast());
        TextView done = screen.findViewById(R.id.tv_right);
        // The done button's label still counts a single pick.
        assertEquals(String.format(screen.getString(R.string.str_home_t33_1), "1"), done.getText().toString());

        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(newest.getPath(), shadowOf(screen).getResultIntent().getStringExtra("filePath"));
        // The result carries the ticked file's path and its size, 2048 bytes from the file helper.
        assertEquals(2048L, shadowOf(screen).getResultIntent().getLongExtra("fileSize", 0));
    }

    @Test
    public void doneBeforeTheSearchEndsClosesWithoutAPick() throws Exception {
        CountDownLatch slowScan = new CountDownLatch(1);
        // This subclass blocks every query until the latch is released, so the scan is still
        // running while the user acts.
        MediaStoreFiles store = new MediaStoreFiles() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                try {
                    slowScan.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.query(uri, projection, selection, args, sort);
            }
        };
        store.files.add(file(BaseApplication.getBaseInstance().getCacheDir(), "租赁合同.pdf", 1_600_000_000_000L));
        ShadowContentResolver.registerProviderInternal("media", store);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(BaseApplication.getBaseInstance()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(PDFSearchActivity.class).setup().get();
        try {
            // the user does not wait for the search: back closes the loading dialog, then "done"
            ShadowDialog.getLatestDialog().onBackPressed();
            screen.findViewById(R.id.tv_right).performClick();
            // With nothing picked, "done" finishes the screen with RESULT_CANCELED.
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        } finally {
            // Releasing the latch in finally frees the blocked scan even if an assertion failed,
            // so it ends within this test.
            slowScan.countDown();
            RecyclerView list = screen.findViewById(R.id.rv_pdf);
            await(() -> list.getAdapter() != null); // the search then ends on its own
        }
    }
}
