/*
 * Performs a blocking GET with 10-second connect and read timeouts and optional headers, returning
 * the whole body decoded as UTF-8, or null for a non-200 status or any exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A plain HTTP GET: the body of a 200 answer as text, else null. */
public final class HttpGetHelper {

    private HttpGetHelper() {
    }

    public static String fetchUrlContent(String url, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Any code other than 200, 204 and 206 included, gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Every failure, from a malformed URL to a read timeout, collapses into null, so
            // callers cannot tell an error from a non-200 answer.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
