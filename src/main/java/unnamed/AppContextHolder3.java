package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The global context holder reached through an instance; the context itself is the one
 * {@link AppContextHolder#context} holds, so both names give the same context.
 */
public class AppContextHolder3 extends AppContextHolder {

    private static final AppContextHolder3 INSTANCE = new AppContextHolder3();

    private Application application;

    private AppContextHolder3() {
    }

    public static AppContextHolder3 getInstance() {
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
