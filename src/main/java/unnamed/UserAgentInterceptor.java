/*
 * Adds a User-Agent header to an outgoing Apache HttpClient request, taken from the request's own
 * parameters, unless the request already has that header.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public class UserAgentInterceptor implements HttpRequestInterceptor {
    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        if (request == null) {
            throw new IllegalArgumentException("HTTP request may not be null");
        } else if (!request.containsHeader("User-Agent")) {
            // Reads the user agent from the request's HttpParams. When none is set, no header is
            // added.
            String userAgent = HttpProtocolParams.getUserAgent(request.getParams());
            if (userAgent != null) {
                request.addHeader("User-Agent", userAgent);
            }
        }
    }
}
