/*
 * Wraps another RequestBody and reports upload progress to a listener. Length and media type come
 * straight from the wrapped body. During writeTo the wrapped body writes through a counting sink.
 * That sink adds up each chunk's size and calls the listener with the running total and the total
 * length.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody requestBody;
    protected ProgressListener listener;
    protected CountingSink countingSink;

    /**
     * =============================定义一个上传进度监听器=============================
     */
    public interface ProgressListener {

        /**
         * 上传进度响应
         *
         * @param bytesWritten 上传字节数
         * @param contentLength 上传总字节数
         */
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    protected final class CountingSink extends ForwardingSink {

        /**
         * Starts at zero for each writeTo call, because a new CountingSink is created every time
         * the body is written.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {

            // The delegate write happens first, so the count and the progress callback only
            // advance after the bytes are handed on.
            super.write(source, byteCount);

            //计算已上传的字节
            bytesWritten += byteCount;
            //更新进度
            listener.onRequestProgress(bytesWritten, contentLength());
        }
    }

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        super();

        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // -1 marks the length as unknown to OkHttp and to the progress listener.
            return -1;
        }
    }

    @Override public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        // Wraps the real sink per write; buffering on top lets the wrapped body write in any size
        // while counting sees the flushed chunks.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);

        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
}
