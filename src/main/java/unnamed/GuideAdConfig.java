/*
 * Holds one guide ad setting as public fields with getters, and the guide trigger modules read it.
 * GuideLifecycleModule accepts a config only when isAutoRefresh and isVisible are both true.
 * GuideStateModule needs isAutoRefresh and isEnabled. The fields are public, so they can be set
 * directly as well as through the two setters.
 */
package unnamed;

import java.util.List;

public final class GuideAdConfig {

    public int order;
    public boolean enabled;
    public String label;
    public boolean visible;
    public boolean cached;
    /**
     * May be null if never set, because the getter returns the field as it is.
     */
    public List<AdConfigItem> items;
    public boolean preload;
    /**
     * The unit is not fixed by this class. Callers must agree on it.
     */
    public int timeout;
    public boolean clickable;
    public boolean autoRefresh;
    public int retryCount;
    public String url;

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isCached() {
        return cached;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getLabel() {
        return label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrder() {
        return order;
    }

    public List<AdConfigItem> getItems() {
        return items;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isVisible() {
        return visible;
    }
}
