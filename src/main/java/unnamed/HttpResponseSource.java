package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * An HTTP response as the network code reads it: headers, status code, body and error body.
 */
public interface HttpResponseSource {
    Map<String, List<String>> getHeaders() throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream() throws IOException;
}
