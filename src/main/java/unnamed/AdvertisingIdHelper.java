/*
 * Resolves the advertising id once and caches it in a static field, using double-checked locking
 * so that concurrent callers query the identifier service only while the cache is empty. A freshly
 * fetched id is saved under "google_aid" in the store's preferences. When the lookup fails or
 * returns nothing, the saved value is used instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdHelper {
    public static volatile String googleAdId;

    public static String getAdvertisingId(Context context, ConfigStore storage) {
        if (TextUtils.isEmpty(googleAdId)) {
            synchronized (AdvertisingIdHelper.class) {
                String adId = null;
                if (TextUtils.isEmpty(googleAdId)) {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (idInfo != null) {
                            adId = idInfo.getId();
                        }
                    }
                    catch (Throwable e) {
                        // These two errors mean the identifier library is not on the classpath, so
                        // they are swallowed quietly; any other failure is printed.
                        if (!(e instanceof ClassNotFoundException) && !(e instanceof NoClassDefFoundError)) {
                            e.printStackTrace();
                        }
                    }

                    // Fall back to the stored id, otherwise remember the fresh one
                    if (TextUtils.isEmpty(adId)) {
                        adId = storage.prefs.getString("google_aid", null);
                    } else if (!TextUtils.equals(storage.prefs.getString("google_aid", null), adId) && !TextUtils.isEmpty(adId) && context != null) {
                        storage.prefs.edit().putString("google_aid", adId).apply();
                    }

                    // If both the fresh and the saved id are empty, the cache stays empty and the
                    // next call retries the lookup.
                    googleAdId = adId;
                }
            }
        }
        return googleAdId;
    }
}
