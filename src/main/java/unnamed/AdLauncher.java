/*
 * Static helpers that open ad-related screens by looking up a service through ModuleService and
 * delegating the launch to it, passing the caller's context and SceneAdPath through unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ITuiaAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

public class AdLauncher {


    /**
     * 加载推啊广告
     */
    public static void launchTuiaAd(Context originActivity, String adUnitId, int width, SceneAdPath adPath) {
        final ITuiaAdService service = ModuleService.getService(ITuiaAdService.class);
        service.launchTuia(originActivity, adUnitId, width, adPath);
    }


    /**
     * 加载成语答题页面
     */
    public static void launchIdiomAnswer2(Context context, @NonNull SceneAdPath path) {
        final Intent params = new Intent();
        // The path is the only extra on this intent, stored under a key produced by StringDecoder.
        params.putExtra(StringDecoder.getInstance(""), path);
        final ISupportService service = ModuleService.getService(ISupportService.class);
        service.launchIdiomAnswer(context, params);
    }
}
