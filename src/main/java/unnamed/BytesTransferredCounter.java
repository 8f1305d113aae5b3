/*
 * Keeps a running byte total for HttpTransportMetrics. Callers can add to it, overwrite it or
 * reset it to zero.
 */
package unnamed;

import org.apache.http.io.HttpTransportMetrics;

public class BytesTransferredCounter implements HttpTransportMetrics {
    private long bytesTransferred = 0;

    @Override
    public long getBytesTransferred() {
        return this.bytesTransferred;
    }

    public void incrementBytesTransferred(long bytesTransferred) {
        // Adds without any range check, so a negative argument lowers the total.
        this.bytesTransferred += bytesTransferred;
    }

    public void setBytesTransferred(long bytesTransferred) {
        this.bytesTransferred = bytesTransferred;
    }

    @Override
    public void reset() {
        this.bytesTransferred = 0;
    }
}
