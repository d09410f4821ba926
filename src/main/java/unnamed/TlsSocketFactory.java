/*
 * Gives Apache HttpClient a socket factory whose TLS context trusts the certificates in the
 * supplied trust store. The context gets trust managers from the platform's default
 * TrustManagerFactory algorithm and no key managers, so it presents no client certificate. Layered
 * sockets are wrapped with this context and then checked by the factory's hostname verifier, which
 * useStrictHostnameVerifier can switch to strict matching.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Created before the constructor body runs, which then initialises it; getInstance can throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    public SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
    {
        super(truststore);

        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(truststore);
        final TrustManager[] array = trustManagerFactory.getTrustManagers();
        this.sslContext.init(null, array, new SecureRandom());
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException, UnknownHostException {
        // Wraps an already connected socket; the verifier check that follows throws on a name
        // mismatch, so such a socket is not returned.
        final SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    public void useStrictHostnameVerifier() {
        super.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket, and no hostname check happens on this path.
        return this.sslContext.getSocketFactory().createSocket();
    }
}
