package unnamed;

import android.content.Context;

/**
 * Holds the context whose shared preferences PreferenceWriteTask writes to.
 */
public class PreferenceStore2 {
    private final Context context;

    public PreferenceStore2(Context context) {
        this.context = context;
    }

    public static Context getContext(PreferenceStore2 store) {
        return store.context;
    }
}
