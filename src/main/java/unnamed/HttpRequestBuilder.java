package unnamed;

import com.obraren.tool.network.response.IResponse;

/** A request being built (RequestBuilder2): parameters, headers, then sent on the default or a given client. */
public interface HttpRequestBuilder extends StoreEntry {
    HttpRequestBuilder addParam(String name, Object value);

    HttpRequestBuilder addHeader(String name, String value);

    <T> RequestChain execute(IResponse<T> response);

    <T> RequestChain executeWith(RequestChain chain, IResponse<T> response);
}
