/*
 * Implements the content API. Construction sends a "content_init" statistics request. Both scene
 * launches go through one lazily created DefaultSceneApi. Each load call builds a new
 * ContentLoader, sets the content id and params, and ends with requestConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.content.ContentApi;
import com.obraren.content.info.InfoParams;
import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoParams;

public final class ContentApiImpl implements ContentApi {

    /**
     * Created on the first scene launch and reused for every later launch on this instance.
     */
    private SceneApi sceneApi;

    public ContentApiImpl() {
        // 初始化统计
        ContentStatistics.newRequest("content_init")
                .request();
    }

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String sceneId) {
        if (sceneApi == null) {
            sceneApi = new DefaultSceneApi();
        }

        return sceneApi.launchJuXiangWan(sceneId);
    }


    @Override
    public SceneXiaomanApi launchXiaoman(String sceneId) {
        if (sceneApi == null) {
            sceneApi = new DefaultSceneApi();
        }

        return sceneApi.launchXiaoman(sceneId);
    }

    @Override
    public void load(Context context, InfoParams params) {
        // The info load passes only a Context and never calls setActivity, unlike the video and
        // novel loads.
        new ContentLoader(context)
                .setConfigId(params == null ? null : params.getContentId())
                .setInfoParams(params)
                .requestConfig();
    }

    /**
     * Preloading does no separate work: it runs the same info load, passing the Activity as the
     * Context.
     */
    @Override
    public void preloadInfo(Activity activity, InfoParams params) {
        // 直接调用集成的方法
        load(activity, params);
    }

    @Override
    public void load(Activity activity, VideoParams params) {
        // With null params the config id becomes null and the null params are still handed to the
        // loader.
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(params == null ? null : params.getContentId())
                .setVideoParams(params)
                .requestConfig();
    }


    @Override
    public void load(Activity activity, NovelParams params) {
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(params == null ? null : params.getContentId())
                .setNovelParams(params)
                .requestConfig();
    }
}
