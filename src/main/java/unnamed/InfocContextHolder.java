package unnamed;

import android.content.Context;

/** The context the infoc SDK was started with. */
public final class InfocContextHolder {
    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }
}
