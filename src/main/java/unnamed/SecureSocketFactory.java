/*
 * Deprecated socket-factory contract. It re-declares the HttpParams-based socket creation,
 * connection and isSecure methods of ConnectionSocketFactory. It adds createLayeredSocket, which
 * takes an existing socket along with a host, a port and an autoClose flag.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpParams;

@Deprecated
public interface SecureSocketFactory extends ConnectionSocketFactory {
    @Override
    Socket createSocket(HttpParams params) throws IOException;

    @Override
    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException;

    @Override
    boolean isSecure(Socket socket) throws IllegalArgumentException;

    Socket createLayeredSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException;
}
