package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class RemoteServiceHelper extends RemoteServiceBase {

    public RemoteServiceHelper(Context context) {
        super(context);
    }

    /**
     * Failures are reported to ErrorReporter rather than thrown, and a null ComponentName, meaning
     * no service was started, is ignored, so callers always go on to build the bind intent.
     */
    private void startRemoteService() {
        try {
            Intent i = new Intent();
            i.setClassName(ObfuscatedStrings.get(0x8a), ObfuscatedStrings.get(0x8b));
            i.setAction(ObfuscatedStrings.get(0x8d));
            i.putExtra(ObfuscatedStrings.get(0x8e), packageName);
            i.putExtra(ObfuscatedStrings.get(0x8f), true);
            ComponentName cn = context.startService(i);
            if (null != cn) {
                return;
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * getPackageInfo throws when the package is absent, and any exception here is read as not
     * installed.
     */
    private boolean isPackageInstalled() {
        boolean installed = false;
        try {
            context.getPackageManager().getPackageInfo(ObfuscatedStrings.get(0x8a), 0);
            installed = true;
        } catch (Exception e) {
        }
        return installed;
    }

    @Override
    public ServiceBindResult createBindResult(IBinder binder) {
        ServiceBindResult wrapper = new ServiceBindResult();
        wrapper.bound = bindRemoteService(ObfuscatedStrings.get(0x45), binder, ObfuscatedStrings.get(0x91), 3);
        wrapper.installed = isPackageInstalled();
        return wrapper;
    }

    @Override
    public Intent createServiceIntent() {
        // Starting the service is attempted before the bind intent is built.
        startRemoteService();
        Intent intent = new Intent();
        intent.setClassName(ObfuscatedStrings.get(0x8a), ObfuscatedStrings.get(0x8c));
        intent.setAction(ObfuscatedStrings.get(0x90));
        intent.putExtra(ObfuscatedStrings.get(0x8e), packageName);
        return intent;
    }
}
