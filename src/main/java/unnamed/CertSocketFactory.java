/*
 * Builds TLS socket factories and Apache HttpClient instances whose trust comes from a supplied
 * KeyStore, such as one holding the single certificate loaded by loadKeyStoreFromCertificate. The
 * constructor turns that KeyStore into trust managers and a TLS SSLContext kept in sslContext;
 * both createSocket overrides draw sockets from this context instead of the parent's, and the
 * layered one also runs the inherited hostname verifier. createHttpClient registers such a factory
 * for https on port 443 beside plain http on 80, and setAsDefaultSslFactory installs the same
 * context for HttpsURLConnection. The static helpers print and swallow exceptions, returning null
 * or a fallback object.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class CertSocketFactory extends SSLSocketFactory {

    /**
     * Set once in the constructor; both overridden createSocket methods take their sockets from
     * it.
     */
    public SSLContext sslContext;

    public CertSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers validate server chains against the certificates in truststore; with
        // null, the default JSSE behaviour uses the system trust store instead.
        trustManagerFactory.init(truststore);
        sslContext = SSLContext.getInstance("TLS");
        // No key managers, so the context presents no client certificate; null randomness selects
        // the default SecureRandom.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    }

    public static KeyStore loadKeyStoreFromCertificate(InputStream cerInputStream) {
        Certificate cer = null;
        BufferedInputStream inputStream = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            inputStream = new BufferedInputStream(cerInputStream);
            // Reads one X.509 certificate; on a parse error cer stays null and the error is only
            // printed.
            cer = cf.generateCertificate(inputStream);
        } catch (CertificateException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    // Closing the buffered wrapper also closes the caller's stream.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) initialises an empty keystore, which must happen before any entry
            // can be set.
            keyStore.load(null, null);
            // Stores the certificate as a trusted entry under the alias ca.
            keyStore.setCertificateEntry("ca", cer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when KeyStore.getInstance fails; a later failure returns a keystore without
        // the entry.
        return keyStore;
    }

    public static SSLSocketFactory createDefaultSocketFactory() {
        SSLSocketFactory factory;
        try {
            // A null keystore reaches both the parent and the trust manager factory; if anything
            // throws, the library's stock factory from getSocketFactory is returned.
            factory = new CertSocketFactory(null);
        } catch (Throwable t) {
            t.printStackTrace();
            factory = getSocketFactory();
        }
        return factory;
    }

    public static DefaultHttpClient createHttpClient(KeyStore keyStore) {
        try {
            SSLSocketFactory factory = new CertSocketFactory(keyStore);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", factory, 443));

            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            // The thread-safe manager pools connections so one client can serve requests from
            // several threads.
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
            return new DefaultHttpClient(manager, params);
        } catch (Exception e) {
            // Any failure while building yields a plain default client using the library's own
            // https handling, not this class's trust.
            return new DefaultHttpClient();
        }
    }

    public static KeyStore createEmptyKeyStore() {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return keyStore;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // autoClose tells the new SSLSocket whether closing it also closes the wrapped socket.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws when host does not match the server certificate, so the socket is returned
        // only after the check passes.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    public void setAsDefaultSslFactory() {
        // Process-wide: applies to every HttpsURLConnection created afterwards that does not set
        // its own factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

}
