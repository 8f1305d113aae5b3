/*
 * Logs a fresh user in, caches it, and drives FeedbackActivity through two submissions. First a
 * contact that fails the device-side check is refused with a toast and nothing is sent. Then two
 * pictures are fed back through the PictureSelector result listener and a valid mobile is
 * submitted. The server stub's feedback list records each submission as a String array. That
 * record is checked for the user id, text and contact, and for two uploaded picture URLs whose
 * stored bytes identify each file.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static com.example.module_my.activity.user.UserSetActivityTest.tapMyRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * Feedback (M21, the My tab's 意见反馈): a contact that is neither an e-mail nor 11 digits is refused on the device;
 * a text with two pictures from the add tile and a valid mobile reaches the server under the user's id with its
 * contact and both pictures, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedbackActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        // Appending the user id makes this run's text distinct, so the stored record is the one
        // just sent.
        String text = "合同列表加载慢 " + user.getUser().getId();
        List<String[]> sent = SignServer.shared().state().feedback;
        // The size before submitting lets the refusal check prove that no record was added.
        int before = sent.size();

        FeedbackActivity activity = open(FeedbackActivity.class, tapMyRow(R.string.my_row_feedback));
        EditText content = activity.findViewById(R.id.contentEdit);
        EditText contact = activity.findViewById(R.id.contactEdit);
        content.setText(text);
        // "12345" is neither an e-mail nor 11 digits, so submitting it must stop on the device.
        contact.setText("12345");
        tap(activity, activity.getString(R.string.my_set_submit));
        assertEquals(activity.getString(R.string.str_my_t212), ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent.size());

        // the add tile opens the gallery, which hands back two pictures
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TextView add = StartPath.withText(activity, activity.getString(R.string.str_my_feedback_add_picture));
        ((View) add.getParent()).findViewById(R.id.image).performClick();
        assertNotNull(StartPath.started(PictureSelectorSupporterActivity.class.getName()));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"shot1.jpg", "shot2.jpg"}) {
            File picture = new File(activity.getCacheDir(), name);
            // The third byte of each file is the digit in its name: "shot1.jpg".charAt(4) is '1'
            // and "shot2.jpg" gives '2'. This lets the two uploaded objects be told apart later.
            Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) name.charAt(4), (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = new LocalMedia();
            media.setRealPath(picture.getPath());
            picked.add(media);
        }
        // The listener the activity registered with the selector is called directly with the two
        // files, as a completed pick would call it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        RecyclerView pictures = activity.findViewById(R.id.recyclerView);
        // Three children are expected: the two pictures plus the add tile.
        await(() -> pictures.getChildCount() == 3);
        assertEquals(3, pictures.getChildCount());

        contact.setText(mobile);
        tap(activity, activity.getString(R.string.my_set_submit));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String[] kept = sent.get(sent.size() - 1);
        // The record is compared by position: 0 is the user id, 1 the text, 3 the contact and 4 is
        // null. Position 2 holds the picture URLs joined by commas.
        assertArrayEquals(new String[]{user.getUser().getId(), text, mobile, null},
                new String[]{kept[0], kept[1], kept[3], kept[4]});
        String[] urls = kept[2].split(",");
        assertEquals(2, urls.length);
        java.util.Set<Byte> kinds = new java.util.HashSet<>();
        for (String url : urls) {
            // The part of each URL after "oss/" is the stored object's key, and its byte at index
            // 2 gives back '1' or '2'.
            kinds.add(SignServer.shared().state().object(url.substring(url.indexOf("oss/") + 4)).bytes[2]);
        }
        // A set is used, so upload order does not matter, but both pictures must be present.
        assertEquals(java.util.Set.of((byte) '1', (byte) '2'), kinds);
    }
}
