/*
 * Adapts an HttpURLConnection to the HttpResponseSource interface by forwarding each call
 * unchanged to the wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * HttpURLConnection 的包装
 */

public class HttpUrlConnectionWrapper implements HttpResponseSource {

    private HttpURLConnection connection;

    public HttpUrlConnectionWrapper(HttpURLConnection httpURLConnection) {
        connection = httpURLConnection;
    }

    @Override
    public Map<String, List<String>> getHeaders() throws IOException {
        return connection.getHeaderFields();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // HttpURLConnection throws IOException here for error status codes; the body then comes
        // from getErrorStream, which may return null.
        return connection.getInputStream();
    }

    @Override
    public InputStream getErrorStream() throws IOException {
        return connection.getErrorStream();
    }
}
