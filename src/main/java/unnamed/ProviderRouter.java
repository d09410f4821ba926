/*
 * Lazily created singleton that resolves ARouter providers by path and caches each result in a
 * HashMap. A path therefore triggers ARouter navigation only until a lookup completes without an
 * exception. getWeatherService is a typed shortcut for one fixed path.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.arouter.IWeatherService;

import java.util.HashMap;

public class ProviderRouter {
    private static volatile ProviderRouter instance;

    private HashMap<String, IProvider> providerCache = new HashMap<>();

    public static ProviderRouter getInstance() {
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public IWeatherService getWeatherService() {
        return getProvider(StringDecoder.decode(""));
    }

    /**
     * Returns null for an empty path. A cached entry is returned without navigating again, and a
     * null navigation result is cached as well. An exception is printed and yields null with
     * nothing cached, so the next call tries again.
     */
    public <T extends IProvider> T getProvider(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (providerCache.containsKey(url)) {
            return (T) providerCache.get(url);
        }

        T provider = null;
        try {
            Object navigation = ARouter.getInstance().build(url).navigation();
            provider = (T) navigation;
            providerCache.put(url, (IProvider) provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provider;
    }
}
