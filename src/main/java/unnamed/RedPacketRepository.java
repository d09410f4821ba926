/*
 * Eager singleton whose three calls each build a JSON body and pass it to one private request,
 * which POSTs it to the base host. Responses are parsed with fastjson into BaoQuGameResponse and
 * handed with the listener to NetRequestNotify; a failure passes the error message instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝趣游戏的服务端请求：游戏配置（退出确认开关）、游戏奖励、玩过的游戏上报。
 * 主机是广告层的设定（NetSeverUtils）；各接口的路径不在第一次提交里，请求都发到主机本身，由请求体区分。
 */
public class RedPacketRepository {

    private static final RedPacketRepository INSTANCE = new RedPacketRepository();

    public static RedPacketRepository getInstance() {
        return INSTANCE;
    }

    public void requestGameConfig(ICommonRequestListener<BaoQuGameResponse> listener) {
        // The config request sends an empty JSON object, {}.
        request(new JSONObject(), listener);
    }

    public void requestGameReward(String positionId, String requestKey, ICommonRequestListener<BaoQuGameResponse> listener) {
        JSONObject body = new JSONObject();
        try {
            // Android's org.json removes a key whose value is null, so a null positionId or
            // requestKey is simply left out of the body.
            body.put("positionId", positionId);
            body.put("requestKey", requestKey);
        } catch (JSONException ignored) {
        }
        request(body, listener);
    }

    public void reportGamePlay(String gameId) {
        JSONObject body = new JSONObject();
        try {
            body.put("gameId", gameId);
        } catch (JSONException ignored) {
        }
        // No listener is given, so the play report's answer is not used here.
        request(body, null);
    }

    private void request(JSONObject body, ICommonRequestListener<BaoQuGameResponse> listener) {
        // A new request is built and sent on every call.
        NetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                .Url(NetSeverUtils.getBaseHost())
                .Json(body)
                .Method(Request.Method.POST)
                .Success(response -> NetRequestNotify.success(listener,
                        JSON.parseObject(response.toString(), BaoQuGameResponse.class)))
                .Fail(error -> NetRequestNotify.error(listener, error.getMessage()))
                .build().request();
    }
}
