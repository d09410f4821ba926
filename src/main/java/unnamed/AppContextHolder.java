/*
 * Keeps one process-wide Context in a public static field and an Application on a single eager
 * instance; setContext writes that static field, so getContext and direct reads of the field
 * return the same value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    // 全局持有的context

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /** The same context reached through an instance, with the application beside it. */
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /**
     * Null until setApplication is called.
     */
    private Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
