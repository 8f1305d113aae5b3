/*
 * OutputStream adapter that forwards every byte and flush to a SessionOutputBuffer. After close,
 * write throws IOException. close flushes the buffer once and does not close the buffer itself.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class SessionOutputStream extends OutputStream {
    private final SessionOutputBuffer sessionBuffer;
    private boolean closed = false;

    public SessionOutputStream(SessionOutputBuffer buffer) {
        if(buffer == null) {
            throw new IllegalArgumentException("Session output buffer may not be null");
        } else {
            this.sessionBuffer = buffer;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        // A null array throws NullPointerException at b.length.
        this.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if(this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else {
            // off and len are handed to the buffer without range checks here.
            this.sessionBuffer.write(b, off, len);
        }
    }

    @Override
    public void write(int b) throws IOException {
        if(this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else {
            this.sessionBuffer.write(b);
        }
    }

    @Override
    public void flush() throws IOException {
        this.sessionBuffer.flush();
    }

    @Override
    public void close() throws IOException {
        if(!this.closed) {
            // The flag is set before flushing, so a second close does nothing even if the first
            // flush threw.
            this.closed = true;
            this.sessionBuffer.flush();
        }
    }
}
