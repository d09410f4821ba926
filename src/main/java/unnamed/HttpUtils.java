/*
 * Sends a JSON POST on the calling thread through one shared OkHttp client and returns the answer
 * body as text, throwing IOException for a network failure or a non-2xx status.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The game centre's blocking JSON POST: returns the answer body. */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String post(String url, Map<String, String> headers, String json) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(HttpHelper.JSON, json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // Try-with-resources closes the response on both the error path and the success path,
        // after the body string has been read.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
