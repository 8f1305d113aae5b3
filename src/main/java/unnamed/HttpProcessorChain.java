/*
 * Runs fixed, ordered lists of HTTP interceptors: process(request) calls each request interceptor
 * in array order with the same context, and process(response) does the same for the response
 * interceptors. Each constructor copies its inputs into private arrays once, and a null source
 * gives an empty array, which makes the matching process call do nothing. An exception from any
 * interceptor stops its loop and reaches the caller, so the later interceptors are skipped.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpResponseInterceptorList;

public final class HttpProcessorChain implements HttpProcessor {
    private final HttpRequestInterceptor[] requestInterceptors;
    private final HttpResponseInterceptor[] responseInterceptors;

    public HttpProcessorChain(HttpRequestInterceptor[] requestInterceptors, HttpResponseInterceptor[] responseInterceptors) {
        if (requestInterceptors != null) {
            int l = requestInterceptors.length;
            this.requestInterceptors = new HttpRequestInterceptor[l];
            // Copying element by element keeps the chain unaffected by later writes to the
            // caller's array.
            for (int i = 0; i < l; i++) {
                this.requestInterceptors[i] = requestInterceptors[i];
            }
        } else {
            this.requestInterceptors = new HttpRequestInterceptor[0];
        }
        if (responseInterceptors != null) {
            int l2 = responseInterceptors.length;
            this.responseInterceptors = new HttpResponseInterceptor[l2];
            for (int i2 = 0; i2 < l2; i2++) {
                this.responseInterceptors[i2] = responseInterceptors[i2];
            }
            // The early return is needed because responseInterceptors is final and may be assigned
            // only once.
            return;
        }
        this.responseInterceptors = new HttpResponseInterceptor[0];
    }

    public HttpProcessorChain(InterceptorRegistry requestRegistry, HttpResponseInterceptorList responseRegistry) {
        if (requestRegistry != null) {
            int l = requestRegistry.getRequestInterceptorCount();
            this.requestInterceptors = new HttpRequestInterceptor[l];
            for (int i = 0; i < l; i++) {
                // Interceptors are read by index at construction, so any added to either registry
                // afterward are not seen.
                this.requestInterceptors[i] = requestRegistry.getRequestInterceptor(i);
            }
        } else {
            this.requestInterceptors = new HttpRequestInterceptor[0];
        }
        if (responseRegistry != null) {
            int l2 = responseRegistry.getResponseInterceptorCount();
            this.responseInterceptors = new HttpResponseInterceptor[l2];
            for (int i2 = 0; i2 < l2; i2++) {
                this.responseInterceptors[i2] = responseRegistry.getResponseInterceptor(i2);
            }
            return;
        }
        this.responseInterceptors = new HttpResponseInterceptor[0];
    }

    public HttpProcessorChain(HttpRequestInterceptor[] requestInterceptors) {
        // Passing null for the other side leaves that side empty.
        this(requestInterceptors, null);
    }

    public HttpProcessorChain(HttpResponseInterceptor[] responseInterceptors) {
        this(null, responseInterceptors);
    }

    @Override
    public void process(HttpRequest request, HttpContext context) throws IOException, HttpException {
        for (int i = 0; i < this.requestInterceptors.length; i++) {
            this.requestInterceptors[i].process(request, context);
        }
    }

    @Override
    public void process(HttpResponse response, HttpContext context) throws IOException, HttpException {
        for (int i = 0; i < this.responseInterceptors.length; i++) {
            this.responseInterceptors[i].process(response, context);
        }
    }
}
