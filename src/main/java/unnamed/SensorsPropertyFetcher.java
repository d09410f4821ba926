/*
 * Singleton that issues two requests through ApiRequestBuilder to URLs built by
 * ReportPayloadBuilder. fetch hands the result to the caller's callback, while report discards a
 * success and logs a failure.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

/** Asks the server for the common properties the analytics events carry, and reports the day's properties once. */
public class SensorsPropertyFetcher {
    private static volatile SensorsPropertyFetcher instance;
    private final Context context;

    private SensorsPropertyFetcher(Context context) {
        this.context = context;
    }

    public static SensorsPropertyFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorsPropertyFetcher.class) {
                if (instance == null) {
                    // The application context is stored, so an Activity passed in is not retained
                    // by the singleton.
                    instance = new SensorsPropertyFetcher(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void fetch(IResponse<JSONObject> callback) {
        // The path comes from StringDecoder and is turned into a full URL by ReportPayloadBuilder
        // before the request runs.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(StringDecoder.decode(""))).execute(callback);
    }

    public void report() {
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(StringDecoder.decode("")))
                .execute(new IResponse<Object>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure is only logged; nothing retries it or notifies a caller.
                        DebugLog2.logDebug(code + msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }
                });
    }
}
