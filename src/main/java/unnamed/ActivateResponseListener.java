/*
 * Handles a successful device-info response, the success path of requestPrejudgeNature. The JSON
 * is parsed into a DeviceActivateBean and the raw attribution event is reported. Then either a
 * custom attribution controller decides logic nature, or the result goes straight to the manager.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

import org.json.JSONObject;

public class ActivateResponseListener implements Response.Listener<JSONObject>{

    public final AttributionManager manager;

    public ActivateResponseListener(AttributionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
        DeviceActivateBean activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
        // The parsed JSON carries no status here, so success is set to 200; dispatchPrejudgeResult
        // reads this code.
        activateBean.code = 200;
        String channel = activateBean.activityChannel;
        boolean isNature = activateBean.isNatureChannel;
        manager.reportAttributionEvent(StringDecoder.decode(""), channel, isNature, activateBean.attributionType, activateBean.isAttributionSuccess);
        if (SceneAdSdk.getAdParams().getCustomAttributionController() != null) {
            SceneAdSdk.getAdParams().getCustomAttributionController().check(activateBean, new ActivateAttributionCallback(this, activateBean));
        } else {
            // With no controller there is no logic-nature verdict, so null is passed and the
            // server's channel flag decides.
            manager.handleActivateResult(activateBean, null);
        }
    }
}
