/*
 * One link in a ParamCollector chain that records whether a push service is available. When
 * ModuleService returns the empty IJPushService, only a suffixed primary key is added. Otherwise a
 * configured name is read with readStaticPair and added as a primary entry if it exists, and a
 * suffixed secondary key is added.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ModuleService;

public final class JPushInitTask extends ParamCollector {

    public JPushInitTask(ParamCollector next) {
        super(next);
    }


    @Override
    public String getKey() {
        return StringFog.decrypt("");
    }

    @Override
    public String getSuffix() {
        return StringFog.decrypt("");
    }

    @Override
    public String getKeyPrefix() {
        return StringFog.decrypt("");
    }

    @Override
    public void collect(Context context) {
        IJPushService pushService = ModuleService.getService(IJPushService.class);

        // No real push module is bundled
        if (pushService instanceof IJPushService.EmptyService) {
            addPrimaryWithSuffix(getKey());
            return;
        }

        AppVersionHelper.ConfigEntry entry = readStaticPair(StringFog.decrypt(""));
        // A missing entry skips only the primary entry; the secondary key is still added.
        if (entry != null) {
            addPrimaryEntry(getKey(), entry.name);
        }
        addSecondaryWithSuffix(getKeyPrefix());
    }

}
