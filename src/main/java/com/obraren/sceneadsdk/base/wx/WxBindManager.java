package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.SceneAdSdk;
import unnamed.StringDecoder;

public class WxBindManager {

    private final WxBindNetController mNetController;
    private static WxBindManager sInstance;
    private boolean mIsWxBind;

    public WxBindManager(Context mContext) {
        mNetController = new WxBindNetController(mContext);
        // 初始化默认未绑定
        mIsWxBind = false;
    }

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(SceneAdSdk.getSafeApplication());
        }
        return sInstance;
    }

    private void handleBindResponse(Response.Listener<WxBindResult> listener, JSONObject response) {
        LogUtils.logi(null, StringDecoder.decode("") + response);
        WxBindResult wxBindResult = JSON.parseObject(response.toString(), WxBindResult.class);

        if (wxBindResult != null && wxBindResult.getCode() == 0) {
            wxBindResult.setSuccess(true);
            mIsWxBind = true;
        }

        if (listener != null) {
            listener.onResponse(wxBindResult);
        }
    }

    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> listener) {
        if (userInfo == null) {
            if (listener != null) {
                WxBindResult wxBindResult = new WxBindResult();
                wxBindResult.setCode(-1);
                wxBindResult.setMsg(StringDecoder.decode(""));
                wxBindResult.setSuccess(false);

                listener.onResponse(wxBindResult);
            }
            return;
        }
        if (mIsWxBind) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(StringDecoder.decode(""));
            wxBindResult.setSuccess(false);

            if (listener != null) {
                listener.onResponse(wxBindResult);
            }
            return;
        }

        mNetController.bindWx(userInfo.getIconUrl(),
                userInfo.getNickName(),
                userInfo.getOpenId(),
                userInfo.getUnionId(),
                jsonObject -> handleBindResponse(listener, jsonObject),
                error -> {
                    if (listener != null) {
                        WxBindResult wxBindResult = new WxBindResult();
                        wxBindResult.setSuccess(false);

                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            wxBindResult.setCode(response.statusCode);
                        }
                        if (wxBindResult.getCode() == 0) {
                            // 没有状态码时固定返回-1
                            wxBindResult.setCode(-1);
                        }
                        wxBindResult.setMsg(error.getMessage());

                        listener.onResponse(wxBindResult);
                    }
                    LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
                });
    }

    /**
     * 微信是否绑定
     */
    public boolean isWxBind() {
        return mIsWxBind;
    }
}
