package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * Abstraction over one HTTP request. Set the method and headers first, then call execute, then
 * read the status, headers and body.
 */
public interface HttpConnection {


    /**
     * Interface fields are implicitly public, static and final, so these are shared constants.
     */
    static final int FLAG_OFF = 0;
    static final int FLAG_ON = 1;

    /**
     * Sets the request method to a given method.
     */
    boolean setRequestMethod(String method) throws ProtocolException;

    /**
     * Add a request header.
     */
    void addHeader(final String field, final String newValue);

    /**
     * Sets the range header from the given value and start offset.
     */
    boolean setRangeHeader(String  fileName, long start);

    /**
     * Actually perform the method.
     */
    void execute() throws IOException;

    /** Disconnect.*/
    void disconnect();

    /**
     * Returns the response headers
     * @return Response headers
     */
    Map<String, List<String>> getResponseHeaders();

    /**
     * Returns the {@link Map} of HTTP header fields to {@link List}
     * values which will be sent in the request.
     *
     * @return {@link Map} of request headers
     */
    Map<String, List<String>> getRequestHeaders();

    /**
     * Returns the InputSteam from the connection
     *
     * @return InputStream from the connection
     */
    InputStream getInputStream() throws IOException;

    /**
     * Returns the status code for the HTTP call
     *
     * @return The status code returned from the HTTP call
     */
    int getResponseCode() throws IOException;

    /**
     * Returns the header value based on the key
     *
     * @param key
     * @return Value of the header field
     */
    String getHeaderField(String key);

}
