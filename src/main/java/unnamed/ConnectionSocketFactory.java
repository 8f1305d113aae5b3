/*
 * Contract for making and connecting sockets under HttpParams settings: a socket from createSocket
 * can be handed to connectSocket with remote and local addresses, and isSecure reports on a socket
 * afterwards.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpParams;

public interface ConnectionSocketFactory {

    Socket createSocket(HttpParams params) throws IOException;

    Socket connectSocket(
            Socket sock,
            InetSocketAddress remoteAddress,
            InetSocketAddress localAddress,
            HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException;

    boolean isSecure(Socket sock) throws IllegalArgumentException;

}
