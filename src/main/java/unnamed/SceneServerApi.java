/*
 * Wraps the server endpoints. Each method builds a URL with ReportPayloadBuilder.buildHostUrl from
 * a path given by StringDecoder, sends a GET or POST through ApiRequestBuilder, and hands the
 * parsed result to the caller's IResponse. fetchSettings instead stores a returned value in
 * AdParamsHelper, and it skips the request once a non-zero value is stored. reportDeviceInfo posts
 * device environment flags, and reportEvent passes a JSON event through RequestSigner before
 * posting it. One instance is shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.net.NetUtil;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.response.IResponse;

import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class SceneServerApi {

    private static SceneServerApi instance;

    private SceneServerApi() { }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static SceneServerApi getInstance(){
        if (instance == null) {
            synchronized (SceneServerApi.class) {
                if (instance == null) {
                    instance = new SceneServerApi();
                }
            }
        }
        return instance;
    }

    /**
     * Only requested while no value has been stored yet.
     */
    public void fetchSettings() {
        // Any non-zero stored value ends the call. So if the server returns 0, or omits the key, a
        // later call requests again; for example, a stored value of 1700 stops all further
        // requests.
        long lastTime = AdParamsHelper.getLongParam(StringDecoder.decode(""));
        if(lastTime != 0){
            return;
        }
        String urlStr = ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""));

        ApiRequestBuilder.get(urlStr).execute(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String msg) {
                // Failures are only logged and nothing is stored, so the next call repeats the
                // request.
                DebugLogUtils.logDebugWithTag(StringDecoder.decode(""), msg);
            }

            @Override
            public void onSuccess(JSONObject response) {
                if(response.containsKey(StringDecoder.decode(""))){
                    long showTime = response.getLong(StringDecoder.decode(""));
                    AdParamsHelper.putLongParam(StringDecoder.decode(""), showTime);
                }
            }

        });
    }

    public void reportDeviceInfo(Context context, IResponse<Object> iResponse){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // The SIM counts as usable only when the manager exists and its state is neither unknown
        // nor absent; other states, such as a locked SIM, count as usable.
        boolean canUseSim = telephonyManager != null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;

        Random random = new Random();

        ApiRequestBuilder.post(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), NetUtil.isVPN() ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), Machine.isOpenUsbDebug(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .addParam(StringDecoder.decode(""), canUseSim ? StringDecoder.decode("") : StringDecoder.decode(""))
                .execute(iResponse);
    }

    public void reportEvent(boolean isEnd, String videoId, boolean refresh, IResponse<Object> iResponse){
        // The fields go into a JSON object whose text is passed to RequestSigner.signRequestBody,
        // and that result is the only parameter posted.
        org.json.JSONObject eventObj = new org.json.JSONObject();
        try {
            eventObj.put(StringDecoder.decode(""), videoId);
            eventObj.put(StringDecoder.decode(""), isEnd);
            eventObj.put(StringDecoder.decode(""), System.currentTimeMillis());
            // A refresh value of true is sent as 0, and false is sent as 1.
            eventObj.put(StringDecoder.decode(""), refresh ? 0 : 1);
            String sign = RequestSigner.signRequestBody(eventObj.toString());
            ApiRequestBuilder.post(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode("")))
                    .addParam(StringDecoder.decode(""), sign)
                    .execute(iResponse);
        } catch (JSONException e) {
            // If a JSONException occurs, the request is skipped and iResponse is never called, so
            // the caller gets neither success nor failure.
            e.printStackTrace();
        }
    }

    public void fetchStatus(IResponse<Boolean> iResponse){
        ApiRequestBuilder.get(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode("")))
                .execute(iResponse);
    }

    public void fetchGroups(IResponse<List<GroupInfoBean>> iResponse){
        String urlStr = ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""));
        ApiRequestBuilder.get(urlStr).execute(iResponse);
    }

    /**
     * @param url appended to the request path
     */
    public void fetchDetail(String url, IResponse<JSONObject> iResponse){
        // The caller's url is concatenated directly onto the decoded path, with no separator
        // added, before buildHostUrl runs.
        ApiRequestBuilder.get(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode("") + url)).execute(iResponse);
    }

    public void reportUserInfo(IResponse iResponse){
        // Sends the version code from the tool config service, which is looked up through
        // ServiceRouter at call time.
        ApiRequestBuilder.post(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getVersionCode()).execute(iResponse);
    }

    public void fetchConfigData(IResponse<JSONObject> iResponse){
        String urlStr = ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""));

        ApiRequestBuilder.get(urlStr).execute(iResponse);
    }

    public void fetchSwitch(IResponse<Boolean> response){
        ApiRequestBuilder.get(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).execute(response);
    }
}
