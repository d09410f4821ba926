/*
 * Ad source that never caches, treats no ad type as video, does nothing on init, and always
 * reports itself ready. Its type name is a decoded constant.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public class NonCacheableAdSource extends AdSource {
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean canCache(int type) {
        return false;
    }

    /**
     * Nothing is set up here, which is why isReady can return true right away.
     */
    @Override
    public void init(Context context, SceneAdParams params) {

    }

    @Override
    public boolean isVideoAd(int type) {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
