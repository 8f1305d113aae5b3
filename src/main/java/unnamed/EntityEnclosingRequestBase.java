/*
 * Adds an HttpEntity body to HttpRequestBase and reports whether the request asks for a
 * 100-continue handshake.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.CloneUtils;

public abstract class EntityEnclosingRequestBase extends HttpRequestBase implements HttpEntityEnclosingRequest {

    private HttpEntity entity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EntityEnclosingRequestBase clone =
                (EntityEnclosingRequestBase) super.clone();
        // The entity is cloned through CloneUtils so the copy does not share the body; when it is
        // null the clone keeps what super.clone copied.
        if (this.entity != null) {
            clone.entity = (HttpEntity) CloneUtils.clone(this.entity);
        }
        return clone;
    }

    @Override
    public boolean expectContinue() {
        Header expect = getFirstHeader("Expect");
        // Only the first Expect header counts, compared case-insensitively; no header gives false.
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(final HttpEntity entity) {
        this.entity = entity;
    }

}
