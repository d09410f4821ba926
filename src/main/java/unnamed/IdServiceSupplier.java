/*
 * Binds a remote service and reads three identifiers from its binder. createIntent names the
 * component to bind, and parseBinder, given the bound IBinder, records whether the expected local
 * interface is present. It then fills oaid, vaid and aaid through queryId calls with codes 1, 2
 * and 3, the last two with the package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public class IdServiceSupplier extends RemoteServiceBase {

    public IdServiceSupplier(Context context) {
        super(context);
    }

    @Override
    public RemoteServiceBase.ServiceBindResult parseBinder(IBinder service) {
        boolean available = false;

        if (service != null) {
            try {
                // A null service or any Throwable from the lookup leaves available false, and a
                // Throwable is also reported.
                available = service.queryLocalInterface(ObfuscatedStrings.get(117)) != null;
            } catch (Throwable e) {
                ErrorReporter.getInstance().report(e);
            }
        }

        RemoteServiceBase.ServiceBindResult result = new RemoteServiceBase.ServiceBindResult();
        result.available = available;

        // packageName falls back to the context's own package. If it stays empty, vaid and aaid
        // are null and only oaid is queried.
        if (TextUtils.isEmpty(packageName) && context != null) {
            packageName = context.getPackageName();
        }

        // oaid is queried even when service is null, with the binder passed on as given.
        result.oaid = queryId(ObfuscatedStrings.get(69), service,
                ObfuscatedStrings.get(117), 1);
        result.vaid = TextUtils.isEmpty(packageName) ? null :
                queryId( ObfuscatedStrings.get(70), service,
                        ObfuscatedStrings.get(117), 2, packageName);
        result.aaid = TextUtils.isEmpty(packageName) ? null :
                queryId( ObfuscatedStrings.get(75), service,
                        ObfuscatedStrings.get(117), 3, packageName);
        return result;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();

        intent.setClassName(ObfuscatedStrings.get(115), ObfuscatedStrings.get(116));
        return intent;
    }

}
