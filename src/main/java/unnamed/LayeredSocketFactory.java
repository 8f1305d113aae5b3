/*
 * Extends the connection socket factory contract with createLayeredSocket, which takes an existing
 * socket plus a target host and port and returns a socket. The other three methods restate
 * connectSocket, createSocket and isSecure from ConnectionSocketFactory, each configured through
 * HttpParams.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpParams;

public interface LayeredSocketFactory extends ConnectionSocketFactory {

    Socket createLayeredSocket(
            Socket socket,
            String target,
            int port,
            HttpParams params)
            throws IOException, UnknownHostException;


    @Override
    Socket connectSocket(Socket sock, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params)
            throws IOException, UnknownHostException, ConnectTimeoutException;

    @Override
    Socket createSocket(HttpParams params) throws IOException;

    @Override
    boolean isSecure(Socket sock) throws IllegalArgumentException;

}
