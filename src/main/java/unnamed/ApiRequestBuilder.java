/*
 * Collects a method code, URL and optional parameters, then hands them as RequestParams to one
 * shared VolleyHttpClient, which returns a RequestChain and reports to the IResponse. create,
 * newRequest, post and request all use method code 2, and only get uses 1.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

/**
 * 请求构建：地址与参数，交给 VolleyHttpClient 以 JSON 发出
 */
public class ApiRequestBuilder {
    private static volatile RequestChain client;

    private final int method;
    private final String url;
    /**
     * Stays null until the first parameter is added, so a request without parameters passes null
     * params.
     */
    private HashMap<String, Object> params;

    private ApiRequestBuilder(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public static ApiRequestBuilder create(String url) {
        return new ApiRequestBuilder(2, url);
    }

    public static ApiRequestBuilder newRequest(String url) {
        return new ApiRequestBuilder(2, url);
    }

    public static ApiRequestBuilder post(String url) {
        return new ApiRequestBuilder(2, url);
    }

    public static ApiRequestBuilder request(String url) {
        return new ApiRequestBuilder(2, url);
    }

    public static ApiRequestBuilder get(String url) {
        return new ApiRequestBuilder(1, url);
    }

    public ApiRequestBuilder addParam(String name, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A repeated name replaces the earlier value.
        params.put(name, value);
        return this;
    }

    public ApiRequestBuilder param(String name, Object value) {
        return addParam(name, value);
    }

    public <T> RequestChain execute(IResponse<T> response) {
        // The third RequestParams argument is always null here.
        return getClient().execute(new RequestParams(method, url, null, params), response);
    }

    public <T> RequestChain request(IResponse<T> response) {
        return execute(response);
    }

    private static RequestChain getClient() {
        if (client == null) {
            synchronized (ApiRequestBuilder.class) {
                if (client == null) {
                    // Created on the first execute from the application in AppContextHolder;
                    // double-checked locking on the volatile field keeps it single for all
                    // builders.
                    client = new VolleyHttpClient(AppContextHolder.getInstance().getApplication());
                }
            }
        }
        return client;
    }
}
