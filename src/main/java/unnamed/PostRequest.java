/*
 * HTTP POST request that can carry an entity; String constructor parses via URI.create.
 */
package unnamed;

import java.net.URI;

public class PostRequest extends EntityEnclosingRequestBase {

    public PostRequest() {
        super();
    }

    public PostRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public PostRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
