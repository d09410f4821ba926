/*
 * Adapts a response held as a map to the HttpResponseSource interface, reading the status from the
 * "code" entry, headers from the "headers" entry and the body from the "body" entry. A fromCache
 * flag, false unless given to the second constructor, is reported to callers as an extra "apc"
 * header.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds response data.
 */
public class HttpResponseData implements HttpResponseSource {

    private HashMap<String, Object> responseMap;
    private boolean fromCache;

    public HttpResponseData(HashMap<String, Object> responseMap) {
        this.responseMap = responseMap;
        this.fromCache = false;
    }

    /**
     * Falls back to "{}" when there is no map or no "body" key, and encodes with the platform
     * default charset.
     */
    private byte[] getBodyBytes() {
        String bodyStr = "{}";
        if (responseMap != null && responseMap.containsKey("body")) {
            bodyStr = (String) responseMap.get("body");
        }

        return bodyStr.getBytes();
    }

    @Override
    public Map<String, List<String>> getHeaders() throws IOException {
        Map<String, List<String>> headers = new HashMap<>();
        List<String> apcList = new ArrayList<>();
        // The flag becomes "true" or "false"; a response header also named "apc" is put later and
        // replaces it.
        apcList.add(String.valueOf(fromCache));
        headers.put("apc", apcList);

        if (responseMap != null && responseMap.containsKey("headers")) {
            HashMap<String, Object> headersMap = (HashMap<String, Object>) responseMap.get("headers");
            if (headersMap != null) {
                for (Map.Entry<String, Object> entry : headersMap.entrySet()) {
                    // A single String value is wrapped in a one-element list, a List value is
                    // stored as it is, and a value of any other type is dropped.
                    if (entry.getValue() instanceof String) {
                        List<String> stringList = new ArrayList<>();
                        stringList.add((String) entry.getValue());
                        headers.put(entry.getKey(), stringList);
                    } else if (entry.getValue() instanceof List) {
                        headers.put(entry.getKey(), (List<String>) entry.getValue());
                    }
                }
            }
        }

        return headers;
    }

    @Override
    public int getResponseCode() throws IOException {
        // A map that is null gives -1; a map with no "code" entry makes the cast unbox null and
        // throw NullPointerException.
        if (responseMap == null) {
            return -1;
        }
        return (int) responseMap.get("code");
    }

    public HashMap<String, Object> getResponseMap() {
        return responseMap;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(getBodyBytes());
    }

    /**
     * Error and normal streams carry the same body bytes, each call giving a new stream positioned
     * at the start.
     */
    @Override
    public InputStream getErrorStream() throws IOException {
        return new ByteArrayInputStream(getBodyBytes());
    }

    public HttpResponseData(HashMap<String, Object> responseMap, boolean fromCache) {
        this.responseMap = responseMap;
        this.fromCache = fromCache;
    }
}
