/*
 * Adapts a SecureSocketFactory to the LayeredSocketFactory interface: the base wrapper receives
 * the same factory, and createSocket over an existing socket goes straight to createLayeredSocket.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
class LayeredSocketFactoryAdapter extends SocketFactoryWrapperBase implements
        LayeredSocketFactory {

    /**
     * Stored with its SecureSocketFactory type so createLayeredSocket can be called without a
     * cast.
     */
    private final SecureSocketFactory socketFactory;

    LayeredSocketFactoryAdapter(final SecureSocketFactory socketFactory){
        super(socketFactory);
        this.socketFactory = socketFactory;
    }

    @Override
    public Socket createSocket(Socket socket,
                               String target,
                               int port,
                               boolean autoClose) throws IOException,
            UnknownHostException {
        // The existing socket, target host, port and autoClose flag are passed through unchanged.
        return this.socketFactory.createLayeredSocket(socket, target, port, autoClose);
    }
}
