package com.obraren.sceneadsdk.base.wx;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.web.CompletionHandlerWrapper;

import unnamed.StringDecoder;

public class DefaultWxLoginListener implements IWxLoginResultCallback {

    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        this.mCompletionHandler = completionHandler;
    }

    private void sendResult(WxBindResult result) {
        if (mCompletionHandler != null) {
            mCompletionHandler.complete(JSON.toJSONString(result));
        }
    }

    @Override
    public void onLoginFail(String message) {
        LogUtils.loge(null, StringDecoder.decode("") + message);

        if (mCompletionHandler != null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(message);
            wxBindResult.setData(null);

            mCompletionHandler.complete(JSON.toJSONString(wxBindResult));
        }
    }

    @Override
    public void onLoginSuccess(WxUserInfo userInfo) {
        if (ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback() != null && userInfo != null) {
            WxBindManager.getInstance().bindWeChatInfoToAccount(userInfo, this::sendResult);
        }
    }
}
