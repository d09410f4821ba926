package unnamed;

import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

/**
 * 请求构建：地址与参数，交给 VolleyHttpClient 以 JSON 发出
 */
public class RequestBuilder3 {
    private static volatile RequestChain client;

    private final int method;
    private final String url;
    private HashMap<String, Object> params;

    private RequestBuilder3(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public static RequestBuilder3 create(String url) {
        return new RequestBuilder3(2, url);
    }

    public static RequestBuilder3 newRequest(String url) {
        return new RequestBuilder3(2, url);
    }

    public static RequestBuilder3 post(String url) {
        return new RequestBuilder3(2, url);
    }

    public static RequestBuilder3 request(String url) {
        return new RequestBuilder3(2, url);
    }

    public static RequestBuilder3 get(String url) {
        return new RequestBuilder3(1, url);
    }

    public RequestBuilder3 addParam(String name, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(name, value);
        return this;
    }

    public RequestBuilder3 param(String name, Object value) {
        return addParam(name, value);
    }

    public <T> RequestChain execute(IResponse<T> response) {
        return getClient().execute(new RequestParams(method, url, null, params), response);
    }

    public <T> RequestChain request(IResponse<T> response) {
        return execute(response);
    }

    private static RequestChain getClient() {
        if (client == null) {
            synchronized (RequestBuilder3.class) {
                if (client == null) {
                    client = new VolleyHttpClient(AppContextHolder.getInstance().getApplication());
                }
            }
        }
        return client;
    }
}
