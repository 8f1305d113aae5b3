package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Makes a SecureSocketFactory2 usable where a LayeredSocketFactory is required.
 */
@Deprecated
class LayeredSslSocketFactoryAdapter
extends SslSocketFactoryBase
implements LayeredSocketFactory
{
    private final SecureSocketFactory2 factory;

    /**
     * Creates a new factory adapter.
     *
     * @param factory the socket factory used for layered connections
     */
    LayeredSslSocketFactoryAdapter(final SecureSocketFactory2 factory)
    {
        // The same factory serves both the base class and layered sockets.
        super(factory);
        this.factory = factory;
    }

    // non-javadoc, see the interface
    @Override
    public Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port,
            final org.apache.http.params.HttpParams params
    ) throws IOException, UnknownHostException
    {
        // Wraps the already-connected socket for target and port. The params argument is ignored.
        return factory.createSocket(socket, target, port, true);
    }
}
