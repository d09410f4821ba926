/*
 * Supplies binding details for a remote service. The intent targets the component named by
 * StringTable entries 84 and 85, and binding waits up to 3000 ms. buildBinding reads five values
 * from the returned binder into a ServiceBindResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class RemoteServiceSource extends RemoteServiceBase {
    public RemoteServiceSource(Context context) {
        super(context);
    }

    @Override
    public ServiceBindResult buildBinding(IBinder binder) {
        String sourceId = StringTable.get(86);
        ServiceBindResult result = new ServiceBindResult();
        result.oaid = readString(StringTable.get(69), binder, sourceId, 1);
        result.vaid = readString(StringTable.get(70), binder, sourceId, 4, packageName);
        result.udid = readString(StringTable.get(71), binder, sourceId, 2);
        result.aaid = readString(StringTable.get(75), binder, sourceId, 5, packageName);
        // Any nonzero int returned by call 3 counts as supported.
        result.supported = (readInt(StringTable.get(74), binder, sourceId, 3) != 0);
        return result;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringTable.get(84), StringTable.get(85));
        return intent;
    }

    @Override
    public long getTimeoutMillis() {
        return 3000;
    }
}
