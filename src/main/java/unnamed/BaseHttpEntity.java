/*
 * Abstract base for Apache HttpClient entities that stores the chunked flag and the
 * Content-Encoding and Content-Type headers. Subclasses supply the content stream, length,
 * repeatability, streaming state and writeTo. The String setters wrap a value in a BasicHeader
 * under the matching header name, and a null string clears the stored header.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public abstract class BaseHttpEntity implements HttpEntity {
    protected boolean chunked;
    protected Header contentEncoding;
    protected Header contentType;

    /**
     * Every field starts as false or null, so no content type or encoding is reported until a
     * setter runs.
     */
    protected BaseHttpEntity() {
    }

    @Override
    public Header getContentEncoding() {
        return this.contentEncoding;
    }

    @Override
    public Header getContentType() {
        return this.contentType;
    }

    @Override
    public boolean isChunked() {
        return this.chunked;
    }

    public void setChunked(boolean chunked) {
        this.chunked = chunked;
    }

    public void setContentEncoding(Header contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public void setContentType(Header contentType) {
        this.contentType = contentType;
    }

    public void setContentEncoding(String str) {
        // For example, passing "gzip" stores a header named Content-Encoding with value gzip.
        setContentEncoding(str != null ? new BasicHeader("Content-Encoding", str) : null);
    }

    public void setContentType(String str) {
        setContentType(str != null ? new BasicHeader("Content-Type", str) : null);
    }

    /**
     * Does nothing here, so calling it neither reads nor closes the content.
     */
    @Override
    @Deprecated
    public void consumeContent() throws IOException {
    }

    @Override
    public abstract InputStream getContent() throws IOException, IllegalStateException;

    @Override
    public abstract long getContentLength();

    @Override
    public abstract boolean isRepeatable();

    @Override
    public abstract boolean isStreaming();

    @Override
    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
