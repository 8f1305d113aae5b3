/*
 * Declares how to keep an ordered, index-addressed list of Apache HttpClient request interceptors:
 * append or insert at an index, count, look up, clear, remove by class, and replace from a list.
 */
package unnamed;

import java.util.List;

import org.apache.http.HttpRequestInterceptor;

public interface InterceptorRegistry {

    public void addRequestInterceptor(final HttpRequestInterceptor interceptor);

    public void addRequestInterceptor(final HttpRequestInterceptor interceptor, int index);

    public int getRequestInterceptorCount();

    public HttpRequestInterceptor getRequestInterceptor(int index);

    public void clearRequestInterceptors();

    public void removeRequestInterceptorByClass(Class<? extends HttpRequestInterceptor> clazz);

    public void setInterceptors(final List<?> list);

}
