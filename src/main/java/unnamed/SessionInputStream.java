/*
 * Adapts an HTTP SessionInputBuffer to a java.io InputStream, passing reads to the buffer until
 * close is called.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.io.SessionInputBuffer;

public class SessionInputStream extends InputStream {

    private final SessionInputBuffer buffer;
    private boolean closed = false;

    public SessionInputStream(final SessionInputBuffer buffer) {
        super();
        // A null buffer is rejected here, and the field is final, so the read methods never see a
        // null buffer.
        if (buffer == null) {
            throw new IllegalArgumentException("Session input buffer may not be null");
        }
        this.buffer = buffer;
    }

    @Override
    public int available() throws IOException {
        int p = 0;
        // Only a SizedBuffer can report how many bytes it holds; any other buffer yields 0.
        if (this.buffer instanceof SizedBuffer) {
            p += ((SizedBuffer) this.buffer).length();
        }
        return p;
    }

    @Override
    public void close() throws IOException {
        // Closing only sets the flag and does not close the buffer. Later reads return -1, which
        // means end of stream.
        this.closed = true;
    }

    @Override
    public int read() throws IOException {
        if (this.closed) {
            return -1;
        }
        return this.buffer.read();
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        if (this.closed) {
            return -1;
        }
        return this.buffer.read(b, off, len);
    }

}
