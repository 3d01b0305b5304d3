/*
 * Contract for objects that check whether a TLS socket is one they handle, set it up for a host
 * and protocol list, and read back the protocol it selected.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    public boolean isSupported();

    boolean matchesSocket( SSLSocket sslSocket);

    void configureSocket( SSLSocket sslSocket, String hostname,  List protocols, ConnectionOptions connectionOptions)
            throws NoSuchMethodException;

    String getSelectedProtocol( SSLSocket sSLSocket)
            throws  NoSuchMethodException;
}
