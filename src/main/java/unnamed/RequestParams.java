/*
 * Holds one request's method code, URL, headers and params in final fields. The maps are stored by
 * reference, so later changes by whoever built them show through the getters.
 */
package unnamed;

import java.util.HashMap;

/**
 * 一次请求：方式(1 GET, 2 POST, 3 PUT, 4 DELETE)、地址、头与参数
 */
public class RequestParams {
    private final int method;
    private final String url;
    private final HashMap<String, String> headers;
    private final HashMap<String, Object> params;

    public RequestParams(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
