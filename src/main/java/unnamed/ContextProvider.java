package unnamed;

import android.content.Context;

import com.quavafen.template.application.YourApplication;

/** The application context, for code that has none at hand. */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return YourApplication.getInstance();
    }
}
