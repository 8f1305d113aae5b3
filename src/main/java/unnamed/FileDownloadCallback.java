/*
 * Streams a response body to destFileDir/destFileName in 8 KiB chunks, creating the folder first,
 * and reports progress through postProgress after each chunk; the finished File is the result.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request callback that saves the answer's body as destFileDir/destFileName, reporting the
 * share written so far (0 to 1) and the total size as it goes.
 */
public abstract class FileDownloadCallback extends HttpRequestUtils.ResponseCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileDownloadCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        // contentLength is -1 when the size is unknown; the total > 0 check below then skips
        // progress, but the file is still written.
        long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long done = 0;
        // Both streams close even when a read or write throws, and the exception goes on to the
        // caller.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // Example: 8192 of 32768 bytes written posts 0.25; id is passed through
                    // untouched.
                    postProgress(done * 1.0f / total, total, id);
                }
            }
        }
        return file;
    }
}
