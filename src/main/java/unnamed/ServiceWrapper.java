/*
 * Backs a MobACService: it exposes a binder whose remote calls go to RemoteCallHandler's shared
 * instance, initializes service-side components from the service's application context, and passes
 * start and unbind callbacks back to methods on the service itself.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.mob.MobACService;

public class ServiceWrapper
{
    /**
     * Created once per wrapper; each callRemote returns whatever the shared handler produces for
     * the payload.
     */
    private final AidlInterfaceStub binder = new AidlInterfaceStub()
    {
        @Override public AidlPayload callRemote(AidlPayload data)
                throws RemoteException {
            return RemoteCallHandler.getInstance().handle(data);
        }
    };

    private MobACService service;

    public ServiceWrapper(MobACService service)
    {
        this.service = service;
    }

    public void initService()
    {
        try
        {
            ServiceInitializer.init(service.getApplicationContext());
        }
        catch (Throwable t)
        {
            // Failures during init are logged, not thrown, so the service still comes up.
            MobadsLogger.getInstance().logError(t);
        }
    }

    public IBinder getBinder()
    {
        return binder;
    }

    public int onStartCommand(Intent intent, int flag, int id)
    {
        // The service's result is returned unchanged as the start mode.
        return service.oo0oooO(intent, flag, id);
    }

    public boolean onUnbind(Intent intent)
    {
        return service.oo0o0000(intent);
    }
}
