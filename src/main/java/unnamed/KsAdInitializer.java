/*
 * Initializes the Kuaishou ad SDK once through a lazily created singleton, using the app id,
 * notifications on, and a debug flag taken from NetworkFlags. A failed init is retried at most
 * twice. The retry counter is never reset, so later calls after those retries make a single
 * attempt each.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 快手SDK初始化
 */

public final class KsAdInitializer {

    private volatile static KsAdInitializer instance;
    public volatile boolean initialized = false;
    private int initRetries = 0;

    private KsAdInitializer() {
    }

    public static KsAdInitializer getInstance() {
        if (instance == null) {
            synchronized (KsAdInitializer.class) {
                if (instance == null) {
                    instance = new KsAdInitializer();
                }
            }
        }
        return instance;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void init(@NonNull Context context) {
        if (initialized) return;
        // The SDK's return value becomes the flag, so a success makes any later init call return
        // at once.
        initialized = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(AppGlobals.KS_APP_ID)
                .showNotification(true)
                .debug(NetworkFlags.isEnabled())
                .build());

        if (!initialized && initRetries < 2) {
            initRetries++;
            init(context);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
