/*
 * An HttpRequestBase whose method is always GET, built empty, from a URI, or from a string.
 */
package unnamed;

import java.net.URI;
import org.apache.http.client.methods.HttpRequestBase;

public class GetRequest extends HttpRequestBase {

    public GetRequest() {
        super();
    }

    public GetRequest(URI uri) {
        super();
        setURI(uri);
    }

    public GetRequest(String uri) {
        super();
        // URI.create throws IllegalArgumentException on a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
