/*
 * Covers the Home tab's photo and album buttons after a logged-in user's tab has finished loading.
 * The photo test registers a camera activity and grants permissions. It then checks that the
 * capture intent is started for a result and carries an output target. The album test writes two
 * JPEGs and hands them to the picture selector's result listener as the gallery would. It then
 * follows the started FileEditingActivity's fileId into SignServer's stored files and counts the
 * pages of the uploaded PDF.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.R;
import com.example.module_home.activity.FileEditingActivity;
import com.galmera.signature.ui.StartPath;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * H3: the Home tab's 拍照 opens the phone's camera with the file the photo is to go to; 相册's
 * pictures become a contract document.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomePhotoContractTest {
    static {
        // Obtains the shared SignServer before any request of these tests.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Drops the previous test's client singletons and view model factory.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void photoOnTheHomeTabOpensTheCamera() throws Exception {
        loggedIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Granting the permissions up front means no runtime permission request stands between the
        // click and the camera intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        // The buttons act only after the user has been read from the server, so the click waits
        // for that.
        HomeFragmentTest.awaitUserRead(activity);

        // the phone has a camera app
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes a package-manager query for
        // that intent find an activity.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        StartPath.withText(activity, activity.getString(R.string.str_home_btn_photo)).performClick();
        // The camera intent may start after later looper work, so the test waits until a
        // started-for-result intent is queued.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // EXTRA_OUTPUT carries the target the camera is to write the photo to.
        assertNotNull(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void albumPicturesOnTheHomeTabBecomeAContractDocument() throws Exception {
        loggedIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        HomeFragmentTest.awaitUserRead(activity);

        StartPath.withText(activity, activity.getString(R.string.str_home_btn_album)).performClick();
        // The album click opens the selector activity at once, without a wait.
        assertNotNull(StartPath.started(PictureSelectorSupporterActivity.class.getName()));
        // the gallery hands back the two pictures the user picked
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Writes two plain RGB JPEGs, 100×80 and 200×80, to the cache directory; LocalMedia only
        // needs their paths and names.
        for (int i = 1; i <= 2; i++) {
            File picture = new File(activity.getCacheDir(), "page" + i + ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(100 * i, 80, java.awt.image.BufferedImage.TYPE_INT_RGB),
                    "jpg", picture);
            LocalMedia media = new LocalMedia();
            media.setRealPath(picture.getPath());
            media.setFileName(picture.getName());
            picked.add(media);
        }
        // Calls the selector's result listener directly with the picked list, the step the gallery
        // takes when the user confirms.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        Intent[] editor = new Intent[1];
        await(() -> (editor[0] = StartPath.started(FileEditingActivity.class.getName())) != null);
        assertNotNull(editor[0]);
        // The editor is told its document came from the photo upload path.
        assertEquals("拍照上传", editor[0].getStringExtra("type"));
        // one document of both pictures, a page each
        File document = new File(activity.getCacheDir(), "document.pdf");
        // The uploaded file is read from SignServer's state by the fileId the editor got, and
        // written to disk because MuPDF opens documents by path.
        Files.write(document.toPath(), SignServer.shared().state().files.get(editor[0].getStringExtra("fileId")).bytes);
        // Two pictures give two pages, one per picture.
        assertEquals(2, com.artifex.mupdf.fitz.Document.openDocument(document.getPath()).countPages());
    }
}
