/*
 * Process-wide holder of two flags kept through a preferences helper named "attribution_switch".
 * getInstance builds it lazily with double-checked locking, and the volatile field makes other
 * threads see a fully built instance.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

/** 归因开关：是否仍在判定中、预判是否免登录；结果存本地 */
public class AttributionSwitch {
    private static volatile AttributionSwitch instance;
    private final SharePrefenceUtils prefs;

    private AttributionSwitch() {
        prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), "attribution_switch");
    }

    public static AttributionSwitch getInstance() {
        if (instance == null) {
            synchronized (AttributionSwitch.class) {
                if (instance == null) {
                    instance = new AttributionSwitch();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        // Reads true until update stores a value; loginNotRequired below reads false until then.
        return prefs.getBoolean("enabled", true);
    }

    public boolean isLoginNotRequired() {
        return prefs.getBoolean("loginNotRequired", false);
    }

    public void update(boolean enabled, boolean loginNotRequired) {
        prefs.putBoolean("enabled", enabled);
        prefs.putBoolean("loginNotRequired", loginNotRequired);
    }
}
