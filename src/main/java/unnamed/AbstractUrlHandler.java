package unnamed;

import android.content.Context;

/** One handler of the push/ad URLs (JSON commands): says whether it is on for a URL and handles it. */
public abstract class AbstractUrlHandler {

    public boolean isSupported(Context context, String url) {
        return true;
    }

    public boolean handleUrl(Context context, String url) {
        return false;
    }
}
