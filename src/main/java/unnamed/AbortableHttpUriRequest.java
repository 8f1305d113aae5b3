/*
 * Describes an Apache HttpCore request that also exposes its method name and target URI and can be
 * aborted. The header, parameter, protocol-version and request-line members are redeclared from
 * HttpRequest with the same signatures, so an implementer satisfies both contracts at once.
 */
package unnamed;

import java.net.URI;

import org.apache.http.ProtocolVersion;

public interface AbortableHttpUriRequest
    extends org.apache.http.HttpRequest
{

    String getMethod();

    URI getURI();

    @Override
    void addHeader(String name, String value);

    @Override
    void addHeader(org.apache.http.Header header);

    @Override
    boolean containsHeader(String name);

    @Override
    org.apache.http.Header[] getAllHeaders();

    @Override
    org.apache.http.Header getFirstHeader(String name);

    @Override
    org.apache.http.Header[] getHeaders(String name);

    @Override
    org.apache.http.Header getLastHeader(String name);

    @Override
    org.apache.http.params.HttpParams getParams();

    @Override
    ProtocolVersion getProtocolVersion();

    @Override
    org.apache.http.RequestLine getRequestLine();

    @Override
    org.apache.http.HeaderIterator headerIterator();

    @Override
    org.apache.http.HeaderIterator headerIterator(String name);

    @Override
    void removeHeader(org.apache.http.Header header);

    @Override
    void removeHeaders(String name);

    @Override
    void setHeader(String name, String value);

    @Override
    void setHeader(org.apache.http.Header header);

    @Override
    void setHeaders(org.apache.http.Header[] headers);

    @Override
    void setParams(org.apache.http.params.HttpParams params);

    /**
     * Implementations may refuse to abort by throwing UnsupportedOperationException, so callers
     * should be ready for it.
     */
    void abort() throws UnsupportedOperationException;

    /**
     * Pairs with abort, letting callers check whether the request has been aborted.
     */
    boolean isAborted();

}
