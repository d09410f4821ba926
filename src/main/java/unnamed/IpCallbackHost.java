package unnamed;

import android.os.Handler;

/**
 * Owner of the handler that the IP lookup and the progress tracker report to
 * (message 1: progress, message 3: the resolved IP).
 */
public class IpCallbackHost {

    private final Handler handler;

    public IpCallbackHost(Handler handler) {
        this.handler = handler;
    }

    public static Handler getHandler(IpCallbackHost host) {
        return host.handler;
    }
}
