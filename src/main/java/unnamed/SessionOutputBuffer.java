/*
 * Contract for buffered HTTP session output: raw bytes go out through the write overloads, text
 * through writeLine, flush pushes out buffered data, and getMetrics reports transfer metrics.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

public interface SessionOutputBuffer {

    void write(byte[] b) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

    void write(int b) throws IOException;

    void writeLine(String s) throws IOException;

    void writeLine(CharArrayBuffer buffer) throws IOException;

    void flush() throws IOException;

    HttpTransportMetrics getMetrics();

}
