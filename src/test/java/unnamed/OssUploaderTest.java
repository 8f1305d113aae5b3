/*
 * Uploads through OssUploader to SignServer's object storage and then fetches the URL built from
 * the same bucket, prefix, date, name and suffix. The test checks that the bytes and content type
 * come back as sent. A file that does not exist is reported as a failure, and nothing is stored
 * under its URL. server() makes sure something is answering at AppConfig.BASE_URL before each
 * upload.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;

/** Pictures (avatar, face photo, certificates, feedback) go to the object store; the URL callers build from the same parts serves them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssUploaderTest {

    /** Makes sure a server stand-in answers at AppConfig's base URL (this sandbox may have read it earlier). */
    private static synchronized void server() {
        // Getting the shared instance may already start a listener. The probe below then checks
        // whether the base URL actually answers.
        SignServer.shared();
        // Any HTTP response, even an error status, means a server is listening. Only a connection
        // failure leads to starting a new one.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BASE_URL + "oss/-/-").build()).execute()) {
            return;
        } catch (java.io.IOException nobodyThere) {
            // The new server listens on the port taken from BASE_URL, so the uploader's configured
            // address reaches it.
            new SignServer().listen(URI.create(AppConfig.BASE_URL).getPort());
        }
    }

    /**
     * Returns the single result message from one upload. The polling wait ends as soon as any
     * result is recorded, and the assertion then requires exactly one.
     */
    private static String upload(int type, String date, String name, String suffix, String path) throws Exception {
        List<String> results = new ArrayList<>();
        OssUploader uploader = new OssUploader(RuntimeEnvironment.getApplication());
        uploader.initOSSClient();
        uploader.beginupload(RuntimeEnvironment.getApplication(), type, date, name, suffix, path);
        uploader.setProgressCallback((size, result) -> results.add(result));
        com.galmera.signature.ui.StartPath.until(() -> !results.isEmpty());
        assertEquals("one report per upload", 1, results.size());
        return results.get(0);
    }

    @Test
    public void uploadedPictureIsServedAtTheBuiltUrl() throws Exception {
        server();
        File file = File.createTempFile("pic", ".jpg");
        byte[] bytes = new byte[30000];
        // Gives a repeating, non-constant byte pattern: each value is i*31+7 truncated to a byte.
        // A mix-up or truncation on the way back would fail the array comparison.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        Files.write(file.toPath(), bytes);

        assertEquals("上传成功", upload(4, "2026-01-02", "20260102_101010_123", ".jpg", file.getAbsolutePath()));

        // The URL is built as the bucket URL for type 4, then pathPrefix, then the date folder,
        // then name plus suffix. This must match where the uploader stored the file.
        String url = OssUploader.bucketUrl(4) + OssUploader.pathPrefix + "2026-01-02/20260102_101010_123.jpg";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("image/jpeg", r.header("Content-Type"));
            assertArrayEquals(bytes, r.body().bytes());
        }
    }

    @Test
    public void missingFileIsReportedAsFailureAndNothingStored() throws Exception {
        server();
        // The uploader is expected to report its failure message for a path that does not exist,
        // not to throw.
        assertEquals("上传失败", upload(1, "2026-01-02", "gone", ".jpg", "/no/such/file.jpg"));
        String url = OssUploader.bucketUrl(1) + OssUploader.pathPrefix + "2026-01-02/gone.jpg";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The failed upload must leave nothing behind at the URL it would have used.
            assertEquals(404, r.code());
        }
    }
}
