/*
 * Tests SignatureHttpClient, the update checker's HTTP client, over real HTTP against a SignServer
 * at AppConfig.BASE_URL. The server helper makes sure something is listening there before each
 * test, starting a server on the URL's port when nothing answers. One test sends a version query
 * and expects the callback to receive readable JSON; the other uploads a package with PUT,
 * downloads it into a temporary directory, and checks the callback order, the reported total and
 * the saved bytes. Callbacks write into lists that await polls.
 */
package com.galmera.signature.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;
import unnamed.AppConfig;

/** The update check's HTTP client: the version answer arrives decrypted, and the new package is saved to the given file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureHttpClientTest {

    /** Makes sure a server stand-in answers at AppConfig's base URL (this sandbox may have read it earlier). */
    private static synchronized void server() {
        // shared() comes first; the probe below then shows whether a server already answers on the
        // base URL's port.
        SignServer.shared();
        // Any HTTP response, even an error status, means the port is taken, so the method returns;
        // only an IOException (nothing listening) makes it start a server on the port of BASE_URL.
        // The method is synchronized so two callers cannot both start one.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BASE_URL + "oss/-/-").build()).execute()) {
            return;
        } catch (java.io.IOException nobodyThere) {
            new SignServer().listen(URI.create(AppConfig.BASE_URL).getPort());
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The result of until is not checked here; the assertions after each await show whether
        // the wait succeeded.
        com.galmera.signature.ui.StartPath.until(done);
    }

    @Test
    public void versionCheckAnswerIsDecrypted() throws Exception {
        server();
        // Both callbacks append to the same list, so await ends on success or on error, and the
        // size check proves exactly one callback came.
        List<String> got = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", 1);
        new SignatureHttpClient().asyncGet(AppConfig.BASE_URL + "logService/log/getNewestAppVersion", params,
                new IUpdateHttpService.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        got.add(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        got.add("error " + throwable);
                    }
                });
        await(() -> !got.isEmpty());
        assertEquals(1, got.size());
        JsonObject answer = JsonParser.parseString(got.get(0)).getAsJsonObject();
        // The 20000 code and the appVersion field can only be read if the result parsed as JSON,
        // which is what shows it arrived decrypted.
        assertEquals(20000, answer.get("code").getAsInt());
        assertTrue(answer.getAsJsonObject("data").has("appVersion"));
    }

    @Test
    public void downloadSavesTheFileAndReportsProgress() throws Exception {
        server();
        // The bytes run 0 to 250 over and over, so a dropped, repeated or shifted chunk changes
        // the content that assertArrayEquals compares.
        byte[] apk = new byte[50000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i % 251);
        }
        // The PUT stores the package at the path the download reads; the 200 check stops the test
        // early if the upload was not taken.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BASE_URL + "oss/feedback/app/latest.apk")
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), apk)).build()).execute()) {
            assertEquals(200, r.code());
        }
        File dir = Files.createTempDirectory("update").toFile();
        List<String> events = new ArrayList<>();
        File[] saved = new File[1];
        new SignatureHttpClient().download(AppConfig.BASE_URL + "oss/feedback/app/latest.apk", dir.getPath(), "new.apk",
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        events.add("progress " + total);
                    }

                    @Override
                    public void onSuccess(File file) {
                        saved[0] = file;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        events.add("error " + throwable);
                    }
                });
        // The wait ends on a saved file or on any "error" event, so a failed download does not
        // wait for the poll to time out.
        await(() -> saved[0] != null || events.stream().anyMatch(e -> e.startsWith("error")));
        // The event list is the failure message, so an error's text shows up when no file was
        // saved.
        assertNotNull(events.toString(), saved[0]);
        assertEquals("start", events.get(0));
        // Some progress event must report the full 50000 bytes as its total.
        assertTrue(events.contains("progress " + apk.length));
        assertEquals(new File(dir, "new.apk"), saved[0]);
        assertArrayEquals(apk, Files.readAllBytes(saved[0].toPath()));
    }
}
