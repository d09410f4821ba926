/*
 * Wraps an ad loader together with the elapsed-realtime moment it was cached, so that cached
 * loaders can be ordered by preference and checked for expiry. The only way to build one is
 * create, which stamps the current time and also pushes it into the loader. compareTo returns a
 * negative value for the loader that should be used first. isExpired measures the time since
 * caching against the loader's own expiry setting, which is given in minutes.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public class CachedAdLoader implements Comparable<CachedAdLoader> {
    /**
     * 缓存加载器
     */
    public final AdLoader loader;
    /**
     * 缓存时间戳
     */
    private final long cacheTimeMillis;

    private CachedAdLoader(AdLoader loader, long cacheTimeMillis) {
        this.loader = loader;
        this.cacheTimeMillis = cacheTimeMillis;
        // Mirrors the same stamp into the loader, so the loader and this wrapper agree on the
        // cache time.
        loader.setCacheTime(cacheTimeMillis);
    }

    public static CachedAdLoader create(AdLoader loader) {
        return new CachedAdLoader(loader, SystemClock.elapsedRealtime());
    }

    private boolean isTopPriority(AdLoader adLoader) {
        // Priority 0 counts as top priority. A null loader is never top.
        return adLoader != null && adLoader.getPriorityS() == 0;
    }

    /**
     * @param o 比较对象
     * @return 1：loader 大于 o
     */
    @Override
    public int compareTo(CachedAdLoader o) {
        AdLoader lhs = this.loader;
        AdLoader rhs = o.loader;
        // The same loader instance is always equal to itself, which keeps the ordering consistent.
        if (lhs == rhs) {
            return 0;
        }

        // 广告代码共享池特别处理，cpm更高的广告，优先使用
        if (lhs.isAdCodeSharePoolCache() && rhs.isAdCodeSharePoolCache()) {
            // Higher ecpm sorts first. Equal ecpm falls through to the next rule.
            if (lhs.getEcpm() > rhs.getEcpm()) {
                return -1;
            } else if (lhs.getEcpm() < rhs.getEcpm()) {
                return 1;
            }
        }

        // 高ecpm缓存特别处理，cpm更高的广告，优先使用
        if (lhs.isHighEcpmPoolCache() && rhs.isHighEcpmPoolCache()) {
            if (lhs.getEcpm() > rhs.getEcpm()) {
                return -1;
            } else if (lhs.getEcpm() < rhs.getEcpm()) {
                return 1;
            }
        }

        boolean lhsTop = isTopPriority(lhs);
        boolean rhsTop = isTopPriority(rhs);
        // If either side is top priority, ecpm decides before priority does. For example, lhs with
        // priority 0 and ecpm 5 against rhs with priority 3 and ecpm 8 returns 1, so rhs comes
        // first.
        if ((lhsTop || rhsTop) && lhs.getEcpm() != rhs.getEcpm()) {
            return lhs.getEcpm() > rhs.getEcpm() ? -1 : 1;
        }
        // Otherwise a lower priority value comes first, then a lower weight.
        if (lhs.getPriorityS() < rhs.getPriorityS()) {
            return -1;
        } else if (lhs.getPriorityS() > rhs.getPriorityS()) {
            return 1;
        }
        if (lhs.getWeightL() < rhs.getWeightL()) {
            return -1;
        } else if (lhs.getWeightL() > rhs.getWeightL()) {
            return 1;
        }

        // Final tie-break. Two distinct loaders with equal hash codes still compare as 0.
        return Integer.compare(lhs.hashCode(), rhs.hashCode());
    }

    /**
     * 缓存是否到期
     *
     * @return true：到期，false：未到期
     */
    public boolean isExpired() {
        // The expiry time is in minutes. For example, 30 gives 1,800,000 ms. elapsedRealtime is
        // not affected by changes to the wall clock.
        return SystemClock.elapsedRealtime() - cacheTimeMillis >= loader.getCacheExpireTime() * 60L * 1000;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + loader.getPriorityS()
                + StringDecoder.decode("") + loader.getWeightL()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getSource().getSourceType()
                + StringDecoder.decode("") + loader.getEcpm()
                + '}'
                + StringDecoder.decode("")
                + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getNormalCacheKey())
                + StringDecoder.decode("");
    }

}
