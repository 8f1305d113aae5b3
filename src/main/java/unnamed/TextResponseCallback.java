/*
 * Reads the whole response body into one String, which closes the body, so callers of
 * HttpRequestUtils receive plain text.
 */
package unnamed;

import okhttp3.Response;

/** A request callback that gets the answer's body as text. */
public abstract class TextResponseCallback extends HttpRequestUtils.ResponseCallback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
