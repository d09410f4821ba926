/*
 * A client runs requests with a typed callback and cancels them by tag or all together.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 发请求的客户端
 */
public interface RequestChain {
    <T> RequestChain execute(RequestParams request, IResponse<T> iResponse);

    void cancel(String tag);

    void cancelAll();
}
