/*
 * Contract of the Tuia ad module; generateTuiaFoxAdSource returns a plain Object, so callers must
 * cast it themselves.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/** 推啊广告模块的服务：它的广告源（模块登记到 ModuleService 时才有） */
public interface ITuiaAdService {
    Object generateTuiaFoxAdSource();

    /** 打开推啊广告页 */
    void launchTuia(Context context, String adUnitId, int width, SceneAdPath adPath);
}
