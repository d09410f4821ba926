/*
 * Binds a service and waits up to three seconds for its binder. It then converts the binder with
 * the request's asInterface and returns the string from call, unbinding in every case. A refused
 * bind, a timeout or any exception gives null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** 绑定提供标识的系统服务，连上后在其接口上取一次结果，再解绑 */
public class ServiceConnector<SERVICE> implements ServiceConnection {

    /** 把服务的 Binder 转成接口，再在接口上取结果 */
    public interface ConnectionRequest<SERVICE, RESULT> {
        SERVICE asInterface(IBinder binder);

        RESULT call(SERVICE service) throws Exception;
    }

    private final Context context;
    private final Intent intent;
    private final ConnectionRequest<SERVICE, String> request;
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IBinder binder;

    public ServiceConnector(Context context, Intent intent, ConnectionRequest<SERVICE, String> request) {
        this.context = context;
        this.intent = intent;
        this.request = request;
    }

    public String connect() {
        try {
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // The await result is ignored: after a timeout the binder is still null, so null is
            // returned. Connection callbacks arrive on the main thread, so callers should run this
            // method off that thread.
            connected.await(3, TimeUnit.SECONDS);
            IBinder service = binder;
            return service == null ? null : request.call(request.asInterface(service));
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Runs even when bindService returned false; the exception that follows is
                // swallowed.
                context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        // The latch opens only once, so a second connect on the same instance does not wait.
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
