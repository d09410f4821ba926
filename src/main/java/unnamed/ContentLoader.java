/*
 * Fetches a content configuration by config id over the network and hands it to a content module
 * chosen by two things: the type of the params object set on this loader and the platform string
 * in the response. Callers chain the setters (params, config id, activity) and then call
 * requestConfig. The network controller calls back onResponse or onErrorResponse on this same
 * object. Only one params field exists, so whichever of setVideoParams, setInfoParams or
 * setNovelParams ran last decides the path. Request failures and unsupported platforms both end in
 * the params listener's onLoadedError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.content.ContentListener;
import com.obraren.content.ContentLog;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.ContentConfigPlatform;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.ICsjModule;
import com.obraren.content.module.ICsjNovelModule;
import com.obraren.content.module.IKsModule;
import com.obraren.content.module.IXiaomanNovelModule;
import com.obraren.content.module.Module;
import com.obraren.content.network.ContentNetworkController;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoParams;

public class ContentLoader implements Response.Listener<ContentConfig>, Response.ErrorListener {
    private final ContentNetworkController networkController;
    private final Context appContext;
    /**
     * Holds a NovelParams, VideoParams or InfoParams; its runtime type selects both the dispatch
     * branch in onResponse and the listener used for errors. If none was set, onResponse does
     * nothing and errors reach no listener.
     */
    private Object params;
    private String configId;
    /**
     * Passed to novel and video modules; info modules receive appContext instead. Nothing here
     * checks it for null.
     */
    private Activity activity;
    public ContentLoader(Context context) {
        this.networkController = new ContentNetworkController(context);
        // Only the application context is kept, and it is what info modules are given.
        this.appContext = context.getApplicationContext();
    }

    public ContentLoader setVideoParams(VideoParams params) {
        this.params = params;
        return this;
    }

    public ContentLoader setInfoParams(InfoParams params) {
        this.params = params;
        return this;
    }

    public ContentLoader setConfigId(String configId) {
        this.configId = configId;
        return this;
    }

    public ContentLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    public ContentLoader setNovelParams(NovelParams novelParams) {
        this.params = novelParams;
        return this;
    }

    /**
     * configId, params and, for novels or videos, activity should be set before this call. The
     * loader registers itself as both success and failure callback, and the request goes through
     * requestAfterLogin.
     */
    public void requestConfig() {
        networkController.getContentConfig(configId)
                         .success(this)
                         .fail(this)
                         .requestAfterLogin();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error is replaced by a fixed message; otherwise the error's own message is
        // forwarded, and that message can itself be null.
        String msg = error == null? "\u7cfb\u7edf\u9519\u8bef" : error.getMessage();
        ContentListener listener = null;
        // The listener is taken from whichever params type is held, so errors reach the caller
        // that supplied the current params.
        if (params instanceof NovelParams) {
            listener = ((NovelParams) params).getListener();
        } else if (params instanceof VideoParams) {
            listener = ((VideoParams) params).getListener();
        } else if (params instanceof InfoParams){
            listener = ((InfoParams) params).getListener();
        }
        if (listener != null) {
            listener.onLoadedError(msg);
        }
    }

    @Override
    public void onResponse(ContentConfig content) {
        // Each check below is written as constant.equals(platform), so a null platform falls to
        // the unsupported branch instead of throwing.
        String platform = content.platform;
        if (params instanceof NovelParams) {
            NovelParams novelParams = (NovelParams) this.params;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ContentLog.d("\u5c0f\u6ee1\u5c0f\u8bf4 : " + platform);
                Module.get(IXiaomanNovelModule.class).loadNovel(activity, novelParams, content);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)){
                ContentLog.d("\u7a7f\u5c71\u7532\u5c0f\u8bf4 : " + platform);
                Module.get(ICsjNovelModule.class).loadNovel(activity, novelParams, content);
            } else {
                String error = "\u5c0f\u8bf4\u6682\u4e0d\u652f\u6301 : " + platform + "\u5e73\u53f0";
                ContentLog.notSupport(error);

                // An unsupported platform is wrapped in a VolleyError so it reaches the listener
                // through the same path as a network failure.
                onErrorResponse(new VolleyError(error));
            }
        } else if (params instanceof VideoParams) {
            VideoParams videoParams = (VideoParams) params;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ContentLog.d("\u7a7f\u5c71\u7532\u5c0f\u89c6\u5c4f : " + platform);
                Module.get(ICsjModule.class).loadVideo(activity, videoParams, content);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)){
                ContentLog.d("\u5feb\u624b\u5c0f\u89c6\u5c4f : " + platform);
                Module.get(IKsModule.class).loadVideo(activity, videoParams, content);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)){
                ContentLog.d("\u5feb\u624b\u76f4\u64ad\u7535\u5546 : " + platform);
                // The live-commerce platform goes to the same loadVideo call as the short-video
                // platform of that module; only the content config passed along can tell them
                // apart.
                Module.get(IKsModule.class).loadVideo(activity, videoParams, content);
            }  else {
                String error = "\u89c6\u9891\u6682\u4e0d\u652f\u6301 : " + platform + "\u5e73\u53f0";
                ContentLog.notSupport(error);

                onErrorResponse(new VolleyError(error));
            }
        } else if (params instanceof InfoParams) {
            InfoParams infoParams = (InfoParams) params;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentLog.d("\u767e\u5ea6\u8d44\u8baf : " + platform);
                // Info modules get the application context, not the activity, unlike the novel and
                // video branches.
                Module.get(IBaiduModule.class).loadInfo(appContext, infoParams, content);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ContentLog.d("\u7a7f\u5c71\u7532\u8d44\u8baf : " + platform);
                Module.get(ICsjModule.class).loadInfo(appContext, infoParams, content);
            } else {
                String error = "\u8d44\u8baf\u6682\u4e0d\u652f\u6301 : " + platform + "\u5e73\u53f0";
                ContentLog.notSupport(error);

                onErrorResponse(new VolleyError(error));
            }
        }
    }
}
