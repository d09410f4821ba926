/*
 * Reports consent to a callback: false at once when AdGate is off, otherwise a result after 5000
 * ms on the UI thread.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

public class ConsentChecker {
    public interface ConsentCallback {
        void call(boolean consented);
    }

    public static void checkConsent(final ConsentCallback callback) {
        if (!AdGate.isEnabled()) {
            callback.call(false);
            return;
        }
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Consent counts as given when the app is agreed or the secondary flag is false.
                if (AppInfo.isAgreed() || !FlagStore.getSecondaryFlag()) {
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        }, 5000);
    }
}
