/*
 * Abstract base for URL builders: each holds a priority fixed at construction, may decline through
 * shouldBuild, and produces its URL in buildUrl, which may throw MalformedURLException.
 */
package unnamed;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.List;

/**
 * 构建链接的类
 **/
public abstract class AdUrlBuilder {

    private int priority;

    public AdUrlBuilder(int priority) {
        this.priority = priority;
    }

    /**
     * 是否需要构建该URL
     */
    public boolean shouldBuild(Context context, String adPositionId, List<AdRequestItem> requestItemList) {
        // By default every request is built; subclasses override this to skip.
        return true;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * 开始构建URL
     */
    public abstract String buildUrl(Context context, String adPositionId, List<AdRequestItem> requestItemList) throws MalformedURLException;

}
