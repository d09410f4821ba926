/*
 * Fluent builder that gathers a method code, URL, headers and parameters, then hands them as one
 * RequestParams to RequestDispatcher2's shared instance. get stores method code 1 and getOrCreate
 * code 2; the header and parameter maps are created on first use, so either stays null if nothing
 * was added. execute queues a fresh request, while executeWith queues it on an existing
 * RequestChain.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilder2 implements StringKeyedStore, HttpRequestBuilder {
    private HashMap<String, String> headers;
    private HashMap<String, Object> params;
    private String url;
    private int method;

    @Override
    public  HttpRequestBuilder  addParam(String name, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // A later value for the same name replaces the earlier one; the same holds for headers.
        this.params.put(name, value);
        return this;
    }

    @Override
    public HttpRequestBuilder get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public  HttpRequestBuilder  addHeader(String name, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.put(name, value);
        return this;
    }

    @Override
    public HttpRequestBuilder  getOrCreate(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    @Override
    public  <T>  RequestChain  execute(IResponse<T> response) {
        // method stays 0 and url null if neither get nor getOrCreate was called first.
        RequestParams request = new RequestParams(method, url, headers, params);
        return RequestDispatcher2.getInstance()
                .enqueue(request, response);
    }

    /**
     * The last of get or getOrCreate wins, since both overwrite the same two fields.
     */
    private void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public <T> RequestChain executeWith(RequestChain chain, IResponse<T> response) {
        RequestParams request = new RequestParams(method, url, headers, params);
        return RequestDispatcher2.getInstance()
                .enqueueWith(chain, request, response);
    }
}
