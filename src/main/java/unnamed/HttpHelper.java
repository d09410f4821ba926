/*
 * Sends a POST through one shared OkHttp client and reports asynchronously: onSuccess gets the
 * body text of a 2xx answer, onFailure gets the network error, an IOException carrying the status
 * for other codes, or any exception raised while reading.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The game centre's asynchronous POST: the answer body reaches the callback on OkHttp's thread. */
public class HttpHelper {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every call, so its connection pool and dispatcher threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onSuccess(String body);

        void onFailure(Throwable throwable);
    }

    public static void post(String url, Headers headers, RequestBody body, final Callback callback) {
        Request request = new Request.Builder().url(url).headers(headers).post(body).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        callback.onFailure(new IOException("HTTP " + response.code()));
                        return;
                    }
                    callback.onSuccess(response.body().string());
                } catch (Exception e) {
                    // An exception thrown by onSuccess itself also lands here, so a callback may
                    // see onSuccess followed by onFailure.
                    callback.onFailure(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
