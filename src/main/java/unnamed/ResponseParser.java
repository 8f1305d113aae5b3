/*
 * Contract for parsing a response into a T, failing with IOException or HttpException.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;

public interface ResponseParser<T extends org.apache.http.n> {

    T parse() throws IOException, HttpException;
}
