package com.obraren.content;

import android.app.Activity;
import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoParams;

/** The content layer's entry: loads information feeds, videos and novels, and opens the scenes. */
public interface ContentApi {
    SceneJuXiangWanApi launchJuXiangWan(String sceneId);

    SceneXiaomanApi launchXiaoman(String sceneId);

    void load(Context context, InfoParams params);

    void preloadInfo(Activity activity, InfoParams params);

    void load(Activity activity, VideoParams params);

    void load(Activity activity, NovelParams params);
}
