/*
 * Registers a receiver for package add and remove broadcasts and routes each one to a
 * PackageChangeListener by its action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/** Watches app installs and removals and tells a package listener. */
public final class EventParams {
    private EventParams() {
    }

    public interface PackageChangeListener {
        void onPackageStateChange(String packageName);

        void onPackageRemoved(String packageName);
    }

    public static BroadcastReceiver registerReceiver(Context context, final PackageChangeListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                // Package broadcasts carry a package: URI, whose scheme-specific part is the
                // package name. With no data, the listener receives null.
                String packageName = data == null ? null : data.getSchemeSpecificPart();
                // Only ACTION_PACKAGE_REMOVED goes to onPackageRemoved. ACTION_PACKAGE_ADDED, the
                // only other action in the filter, goes to onPackageStateChange.
                if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    listener.onPackageRemoved(packageName);
                } else {
                    listener.onPackageStateChange(packageName);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        // Returned so that the caller can unregister it; nothing here unregisters it.
        return receiver;
    }
}
