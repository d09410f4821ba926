package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 绑定微信信息
 */
public class WxBindNetController extends BaseNetController {

    private static final String API_BIND = StringDecoder.decode("");

    public WxBindNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String controller, String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), controller, funName);
    }

    /**
     * 绑定
     */
    public void bindWx(String headImgUrl,
                       String nickName,
                       String openId,
                       String unionId,
                       Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(""), headImgUrl);
            jsonBody.put(StringDecoder.decode(""), nickName);
            jsonBody.put(StringDecoder.decode(""), openId);
            jsonBody.put(StringDecoder.decode(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getUrl(API_BIND))
                .Json(jsonBody)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

}
