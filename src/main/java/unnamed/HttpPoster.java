/*
 * Sends a map of string pairs as a form-encoded POST body and logs each line of the reply.
 * openConnection prepares the connection, installing a socket factory from a freshly initialized
 * SSLContext for HTTPS and setting 3-second connect and read timeouts for every connection; post
 * then builds the body, writes it and reads the response. Failures while opening, writing or
 * reading propagate to the caller as exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPoster
{
    private static final String logTag = StringDecoder.decode("");
    private static final int TIMEOUT_MILLIS = 3000;

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException,
            KeyManagementException
    {
        URLConnection con = url.openConnection();
        if (con instanceof HttpsURLConnection) {
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(""));
            // An empty key manager array means no client certificate is offered; the null trust
            // manager argument makes SSLContext use the default trust managers.
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();
            final HttpsURLConnection conHttps = (HttpsURLConnection) con;
            conHttps.setSSLSocketFactory(socketFactory);
        }
        // Set timeouts so we can't hang on reads or connect forever.
        con.setConnectTimeout(TIMEOUT_MILLIS);
        con.setReadTimeout(TIMEOUT_MILLIS);

        return con;
    }

    public static void post(final Map<?, ?> params, final URL url) throws IOException,
            KeyManagementException, NoSuchAlgorithmException
    {
        URLConnection connection = null;

        connection = openConnection(url);
        final StringBuilder builder = new StringBuilder();
        // Pairs are joined with '&' in the map's key order, each side URL-encoded, e.g. {a="1",
        // b="x y"} gives a=1&b=x+y; a key or value that is not a String throws ClassCastException.
        for (final Iterator<?> iterator = params.keySet().iterator(); iterator.hasNext(); ) {
            if (builder.length() != 0) {
                builder.append('&');
            }
            final String key = (String) iterator.next();
            builder.append(URLEncoder.encode(key, StringDecoder.decode("")));
            builder.append('=');
            builder.append(URLEncoder.encode((String) params.get(key), StringDecoder.decode("")));
        }

        // Create the POST data post body.
        connection.setDoOutput(true);
        // setDoOutput must come before getOutputStream; on an HTTP connection it also makes the
        // request a POST.
        final OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());

        CrashReportLog.log(logTag, StringDecoder.decode(""));
        writer.write(builder.toString());
        writer.flush();
        writer.close();

        CrashReportLog.log(logTag, StringDecoder.decode(""));
        // getInputStream waits for the response; an HTTP error status makes it throw IOException.
        final BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        while ((line = in.readLine()) != null) {
            CrashReportLog.log(logTag, line);
        }
        in.close();
    }

}
