package unnamed;

import android.app.Application;

import com.quavafen.template.application.YourApplication;

/** The running application, for code that has no context at hand. */
public final class SafeApplicationProvider {
    private SafeApplicationProvider() {
    }

    public static Application getApplication() {
        return YourApplication.getInstance();
    }
}
