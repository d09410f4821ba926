package unnamed;

import android.content.Context;

/** The context and user id the content platforms are asked with. */
public final class UserIdProvider {
    public static Context getContext() {
        return SceneAdSdk.getSafeApplication();
    }

    public static String getCustomUserId() {
        return AppPrefs.getUserId(getContext());
    }
}
