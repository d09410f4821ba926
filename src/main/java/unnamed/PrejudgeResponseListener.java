/*
 * Handles a successful prejudge response from requestActivateInfo. The JSON is parsed into a
 * PrejudgeNatureBean and the raw attribution event is reported. Then either a custom controller
 * decides logic nature, or the result goes to applyPrejudgeResult.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import org.json.JSONObject;

public class PrejudgeResponseListener implements Response.Listener<JSONObject>{

    public final AttributionManager manager;

    public PrejudgeResponseListener(AttributionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
        PrejudgeNatureBean activateBean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
        // The parsed JSON carries no status here, so success is set to 200; dispatchPrejudgeResult
        // reads this code.
        activateBean.code = 200;
        String channel = activateBean.activityChannel;
        boolean isNature = activateBean.isNatureChannel;
        manager.reportAttributionEvent(StringDecoder.decode(""), channel, isNature, activateBean.attributionType, activateBean.isAttributionSuccess);
        if (SceneAdSdk.getAdParams().getCustomAttributionController() != null) {
            SceneAdSdk.getAdParams().getCustomAttributionController().check(activateBean, new PrejudgeAttributionCallback(this, activateBean));
        } else {
            // With no controller there is no verdict, so null is passed and the server's channel
            // flag decides.
            manager.applyPrejudgeResult(activateBean, null);
        }
    }
}
