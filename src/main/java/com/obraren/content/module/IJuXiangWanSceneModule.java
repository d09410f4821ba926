/*
 * Declares the JuXiangWan scene module contract: a listener, the label to show and the start call.
 * It also provides DefaultModule, whose methods only log a not-supported message.
 */
package com.obraren.content.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.obraren.content.ContentLog;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends IContentModule {

    /** 设置事件监听*/
    void setListener(JuXiangWanListener listener);

    /** 设置展示的模块*/
    void setShowModule(JuXiangWanLabel label);

    /**
     * 启动SDK
     * @param activity Activity
     * @param sceneConfig 场景配置，包含placeId
     */
    void startSdk(Activity activity, SceneConfig sceneConfig);

    /**
     * Every method ignores its arguments and only passes ERROR_MSG to ContentLog.notSupport, so a
     * listener given here is never stored and never receives onSuccess or onError.
     */
    @Keep
    final class DefaultModule extends BaseDefaultModule implements IJuXiangWanSceneModule {

        private final static String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void setListener(JuXiangWanListener listener) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            ContentLog.notSupport(ERROR_MSG);
        }
    }
}
