/*
 * Process-wide registry that finds feature services by ARouter path and caches each lookup. Each
 * typed getter decodes a route path and calls getProvider. For IOSFunctionService,
 * IToolWebFunctionService, ILAFunctionService and IForceUpgradeService, a null result is replaced
 * by an inert implementation whose methods do nothing. The other getters return the provider as
 * found, possibly null. The alias methods near the end only forward to those getters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IEcpmService;
import com.obraren.tool.router.service.IForceUpgradeService;
import com.obraren.tool.router.service.ILAFunctionService;
import com.obraren.tool.router.service.ILaunchModuleService;
import com.obraren.tool.router.service.IOSFunctionService;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.router.service.IToolDeskTopService;
import com.obraren.tool.router.service.IToolHiService;
import com.obraren.tool.router.service.IToolWebFunctionService;
import com.obraren.tools.arouter.IPushService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public class ServiceRouter {

    /**
     * Cache keyed by route path. A navigation that returned null is stored too, so containsKey is
     * true for that path afterwards and the null is returned again without retrying.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    /**
     * volatile makes the fully constructed router visible to threads that read it without entering
     * the synchronized block.
     */
    private static volatile ServiceRouter instance;

    /**
     * Double-checked locking: the outer check skips the lock once the router exists, and the inner
     * check stops two threads that both saw null from creating two routers.
     */
    public static ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public IOSFunctionService getIosFunctionService() {
        // With nothing registered, a new no-op stub is built on every call, so callers can use the
        // result without a null check; isInitialized returning false is how they can tell it is a
        // stub.
        IOSFunctionService service = this.getProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        return new IOSFunctionService() {
            @Override
            public void init(Context context) {
            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void init(Application application, String appId, String appKey, String appSecret, boolean oaidEnable, int maxRecordNumber, String pixelsUrl) {
            }

            @Override
            public void setEnabled(boolean enabled) {

            }

            @Override
            public void registerCallbacks(Application app) {

            }
        };
    }

    @Nullable
    public IPushService getPushService() {
        // Unlike the getters that have stubs, this one and the other plain getters pass through
        // null when the route has no provider, so callers must check the result.
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public ILaunchModuleService getLaunchModuleService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IEcpmService getEcpmService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolDeskTopService getToolDeskTopService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolConfigService getToolConfigService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolWebFunctionService getToolWebFunctionService() {
        IToolWebFunctionService service = this.getProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }

        // Web function stub: init and launchWebView do nothing, so a request to open a web view is
        // silently dropped.
        return new IToolWebFunctionService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void launchWebView(Context context) {

            }
        };
    }
    @Nullable
    public ILAFunctionService getLaFunctionService() {
        ILAFunctionService service = this.getProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }

        // ILAFunctionService stub: it accepts init, enable and callback calls without storing
        // anything, so a callback set here is never invoked.
        return new ILAFunctionService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void init(Application application, String appId, @NotNull String activityId, @NotNull String activityKey, boolean isDebug, int pageBackgroundSource) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void setLAEnabled(boolean enabled) {

            }

            @Override
            public void setOpenCallback(@NotNull Function3<? super Context, ? super Intent, ? super String, Unit> callback) {

            }

        };
    }

    @Nullable
    public IForceUpgradeService getForceUpgradeService() {
        IForceUpgradeService service = this.getProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }

        // IForceUpgradeService stub: checkUpgrade never calls its callback, and cancelUpgrade has
        // nothing to cancel.
        return new IForceUpgradeService() {

            @Override
            public void init(Context context) {

            }

            @Override
            public void checkUpgrade(Context activity, Callback2 callback) {

            }

            @Override
            public void cancelUpgrade() {

            }
        };
    }

    /** 应用配置与第三方 key 都由工具配置服务给出 */
    public IToolConfigService getAppConfig() {
        return getToolConfigService();
    }

    public IToolConfigService getThirdPartyKeys() {
        return getToolConfigService();
    }

    /**
     * getStatService and getLaunchService share the caching and fallbacks of the getters they
     * call, so getLaunchService never returns null while getStatService can.
     */
    public IStatisticsService getStatService() {
        return getStatisticsService();
    }

    public ILAFunctionService getLaunchService() {
        return getLaFunctionService();
    }

    public IToolHiService getHiService() {
        return getToolHiService();
    }

    @Nullable
    public IStatisticsService getStatisticsService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolHiService getToolHiService() {
        return this.getProvider(StringDecoder.decode(""));
    }

    /**
     * A null or empty path gives null, and a cached path returns its stored value, which may be
     * null; otherwise ARouter builds and navigates the path. The cast to T is unchecked, so a
     * provider of the wrong type fails with ClassCastException at the caller's assignment, not
     * here.
     */
    public <T extends IProvider> T getProvider(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (this.providers.containsKey(path)) {
            return (T) this.providers.get(path);
        }

        T provider = null;
        try {
            // For a provider route, ARouter's navigation returns the provider instance, or null
            // when no route matches.
            provider = (T) ARouter.getInstance().build(path).navigation();
            this.providers.put(path, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provider;
    }

}
