/*
 * Apache SSL socket factory whose sockets come from its own TLS context rather than the base
 * class's. That context is initialised with the platform's default managers. The layered
 * createSocket also checks the host name with the base class's verifier. createClient gives it an
 * empty key store and registers it for https on port 443.
 */
package info.vagon.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TrustingSslSocketFactory extends SSLSocketFactory{
    /**
     * Each factory instance gets its own context; getInstance can throw NoSuchAlgorithmException,
     * which the constructor declares.
     */
    SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("TLS");

    public TrustingSslSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);

        // the platform's default trust managers verify the server certificate
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket from this factory's own context.
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * Layers TLS over an already connected socket and checks the host name, as the base class does.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        // verify throws when the certificate does not match host, so a mismatched socket is never
        // returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
