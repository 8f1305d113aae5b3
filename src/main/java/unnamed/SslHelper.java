/*
 * Builds TLS settings from the platform's default trust store. It finds the X509 trust manager,
 * wraps it in a TLS SSLContext, and returns that context's socket factory together with the same
 * trust manager, because OkHttp's builder takes the two as a pair. Any security setup failure is
 * rethrown as an unchecked IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings an OkHttpClient is built with: a socket factory and the trust manager behind
 * it, which checks servers against the system's trusted certificates.
 */
public class SslHelper {

    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used. A factory with none makes the method throw
            // instead of returning a half-filled SslParams.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509 trust manager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is offered. A null SecureRandom lets the
            // context pick its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.sslSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
