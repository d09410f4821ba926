/*
 * Network controller for reporting. requestUrl fires a request built on BaseNetController's
 * request builder and only logs on success, with no failure handler attached. Event reports skip
 * the network here and go to AnalyticsTrackerManager.track, either on the caller's thread through
 * sendReport or on a CommonCachedExecutors thread through reportInBackground.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;

import org.json.JSONObject;

public class ReportNetController extends BaseNetController {

    public ReportNetController(Context mContext) {
        super(mContext);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }


    public void requestUrl(String url) {
        this.requestBuilder().Url(url).Method(0).Json(null).Success(resultObject -> {
            LogUtils.logi(null, StringDecoder.decode(""));
        }).build().request();

    }

    public void reportInBackground(String eventName, JSONObject jsonObject) {
        // The JSONObject is handed to another thread as is, so the caller should not change it
        // after this call.
        CommonCachedExecutors.runInThread(() -> postReport(eventName, jsonObject));
    }

    private void postReport(String eventName, JSONObject jsonObject) {
        sendReport(eventName, jsonObject);
    }

    public void sendReport(String eventName, JSONObject jsonObject) {
        AnalyticsTrackerManager.getInstance(mContext).track(eventName, jsonObject);
    }
}
