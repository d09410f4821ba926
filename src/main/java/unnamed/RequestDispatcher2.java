package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * Hands built requests to a client: enqueue to the default one (VolleyHttpClient, as ApiRequestBuilder uses),
 * enqueueWith to the given one; each answers the client that took the request.
 */
public final class RequestDispatcher2 {
    private static volatile RequestDispatcher2 instance;

    private RequestChain client;

    public static RequestDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (RequestDispatcher2.class) {
                if (instance == null) {
                    instance = new RequestDispatcher2();
                }
            }
        }
        return instance;
    }

    public <T> RequestChain enqueue(RequestParams request, IResponse<T> response) {
        return enqueueWith(getClient(), request, response);
    }

    public <T> RequestChain enqueueWith(RequestChain chain, RequestParams request, IResponse<T> response) {
        return chain.execute(request, response);
    }

    private synchronized RequestChain getClient() {
        if (client == null) {
            client = new VolleyHttpClient(AppContextHolder.getInstance().getApplication());
        }
        return client;
    }
}
