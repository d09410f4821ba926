/*
 * Keeps one process-wide context wrapper that owns a background HandlerThread and a TimeoutHandler
 * on its looper. Construction starts the thread, initialises the SDK with the base context and
 * posts message 101 after one second. Timeouts post message 102 after ten seconds. Listeners are
 * kept without duplicates and receive string messages through notifyListeners. register wires the
 * shared instance and its callback into the receiver helpers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BackgroundContextWrapper extends ContextWrapper {
    private Handler handler;

    private HandlerThread handlerThread;

    private int mode;

    public List listeners;

    private boolean initialized;

    private static BackgroundContextWrapper instance;

    private boolean started;

    private ConnectionCallback callback;

    private void scheduleTimeout() {
        handler.sendEmptyMessageDelayed(102, 10000L);
    }

    public static void triggerTimeout(final BackgroundContextWrapper checker) {
        checker.scheduleTimeout();
    }

    /**
     * Registers with EventManager on every call, even when the flag is already set.
     */
    private void markInitialized() {
        if (!initialized) {
            initialized = true;
        }
        EventManager.getInstance().register(this);
    }

    public static void triggerInit(final BackgroundContextWrapper instance) {
        instance.markInitialized();
    }

    private BackgroundContextWrapper(Context base) {
        super(base);
        callback = new DefaultConnectionCallback(this);
        listeners = new ArrayList();
        started = false;
        initialized = false;
        handlerThread = new HandlerThread("metoknlp_app");
        handlerThread.start();
        // The handler runs on the background thread, so the delayed messages are handled off the
        // caller's thread.
        handler = new TimeoutHandler(this, handlerThread.getLooper());
        SdkInitializer2.initSdk(base);
        handler.sendEmptyMessageDelayed(101, 1000L);
    }

    public static BackgroundContextWrapper getInstance(Context context) {
        if (instance == null) {
            // The first caller's context becomes the base; contexts passed to later calls are
            // ignored.
            instance = new BackgroundContextWrapper(context);
        }
        return instance;
    }

    public static BackgroundContextWrapper peekInstance() {
        if(instance == null) {
            return null;
        } else {
            return instance;
        }
    }

    public void addListener(MessageListener listener, int i) {
        boolean hasListener = false;
        for(Iterator it = listeners.iterator(); it.hasNext();) {
            MessageListener tmpListener = (MessageListener)it.next();
            // Duplicates are found by identity, and mode changes only when a new listener is
            // added.
            if(tmpListener == listener)
                hasListener = true;
        }

        if(!hasListener) {
            mode = i;
            listeners.add(listener);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void register() {
        // Uses the static instance rather than this, so it needs getInstance to have run first.
        ReceiverHelper.setup(instance);
        ReceiverRegistry.attach(instance);
        ReceiverRegistry.getInstance().register(callback);
    }

    public Handler getHandler() {
        return handler;
    }

    public int getMode() {
        return mode;
    }

    public void release() {
        EventManager.getInstance().unregister();
    }

    public void notifyListeners(String message) {
        for(Iterator it = listeners.iterator(); it.hasNext();) {
            MessageListener listener = (MessageListener)it.next();
            // Null entries in the list are skipped.
            if(listener != null)
                listener.onMessage(message);
        }
    }
}
