/*
 * An AdSource that only reports the source type it was given. Its init does nothing.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 没有实现的广告平台占位：记下平台名，永不就绪，它的加载器立即失败 */
public class PlaceholderAdSource extends AdSource {
    private final String sourceType;

    public PlaceholderAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Does nothing with the context or the params.
     */
    @Override
    public void init(Context context, SceneAdParams params) {
    }
}
