/*
 * Static helpers that read and write the credential charset stored under the
 * "http.auth.credential-charset" key of an HttpParams. Both reject a null params with
 * IllegalArgumentException.
 */
package unnamed;

import org.apache.http.params.HttpParams;

public final class CredentialCharsetParams {
    private CredentialCharsetParams() {
    }

    public static String getCredentialCharset(HttpParams params) {
        if (params == null) {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        } else {
            String charset = (String)params.getParameter("http.auth.credential-charset");
            // When no value is stored, returns the name of HttpCharsets.DEFAULT_CHARSET. A stored
            // value that is not a String fails the cast.
            return charset == null ? HttpCharsets.DEFAULT_CHARSET.name() : charset;
        }
    }

    public static void setCredentialCharset(HttpParams params, String charset) {
        if (params == null) {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        } else {
            // Stores charset exactly as given, including null.
            params.setParameter("http.auth.credential-charset", charset);
        }
    }
}
