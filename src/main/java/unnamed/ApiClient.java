/*
 * Lazy singleton that sends the push module's two requests through ApiRequestBuilder. Each request
 * goes to a URL that ReportPayloadBuilder builds from a decoded path. Results are delivered to the
 * caller's IResponse.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

/** The push module's server calls: the push switch for a channel and the message statistics. */
public class ApiClient {
    private static volatile ApiClient instance;

    /**
     * The context argument is not used; the builder's shared client takes the application from
     * AppContextHolder.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * After destroy, the next getInstance call builds a new instance.
     */
    public static void destroy() {
        instance = null;
    }

    public void queryPushConfig(int pushChannel, IResponse<String> callback) {
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(StringDecoder.decode("")))
                .param("pushChannel", pushChannel)
                .execute(callback);
    }

    public void sendMessageStat(int requestTimes, String serverId, IResponse<Object> callback) {
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(StringDecoder.decode("")))
                .param("requestTimes", requestTimes)
                .param("serverId", serverId)
                .execute(callback);
    }
}
