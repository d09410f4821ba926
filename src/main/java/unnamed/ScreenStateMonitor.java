/*
 * Tracks whether the default display is on or off and turns each change into a local broadcast.
 * After the screen turns on, it also checks the keyguard until the device is unlocked. init
 * registers a display listener on the main looper, and onDisplayChanged forwards to onDisplayOn or
 * onDisplayOff. The isPolling flag gates both: onDisplayOff sets it and broadcasts, while
 * onDisplayOn clears it, schedules keyguardPoller after 500 ms and broadcasts. The poller runs
 * again every 500 ms while the device is locked and sends one broadcast once it is unlocked.
 */
package unnamed;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenStateMonitor {
    public static Application application;
    /**
     * This handler is created when the class loads, on that thread's looper; the poller and the
     * on/off methods post to it, not to the main-looper handler made in init.
     */
    private static Handler handler = new Handler();
    private static KeyguardManager keyguardManager;
    private static boolean isPolling;
    private static Display display;
    private static DisplayManager.DisplayListener displayListener;

    public static Runnable keyguardPoller = new Runnable() {
        public void run() {
            KeyguardManager km = getKeyguardManager();
            // While the keyguard reports locked, the runnable posts itself again 500 ms later;
            // once unlocked it logs, removes any pending copy of itself and broadcasts once.
            if (km.isKeyguardLocked()) {//是否锁屏屏幕//判断手机是否解锁
                // reschedule itself;
                getHandler().postDelayed(this, 500);
            } else {
                ScreenStateMonitor.logMessage(StringDecoder.decode(""));
                getHandler().removeCallbacks(ScreenStateMonitor.keyguardPoller);
                sendBroadcastAction(StringDecoder.decode(""));
            }
        }
    };

    public static void init(Application app) {
        // Below API 20 nothing is set up, so application and keyguardManager stay null;
        // Display.getState needs API 20.
        if (Build.VERSION.SDK_INT < 20) return;
        application = app;
        keyguardManager = (KeyguardManager) app.getSystemService(StringDecoder.decode(""));
        DisplayManager displayManager = (DisplayManager) app.getSystemService(StringDecoder.decode(""));
        // Display id 0 is the default display.
        display = displayManager.getDisplay(0);
        Handler handler = new Handler(Looper.getMainLooper());

        // On a repeated init the existing listener is unregistered first, so it is never
        // registered twice.
        if (displayListener != null) {
            displayManager.unregisterDisplayListener(displayListener);  //反注册展示的监听
        } else {
            createDisplayListener();
        }

        displayManager.registerDisplayListener(displayListener, handler);   //注册展示的监听
    }

    public static KeyguardManager getKeyguardManager() {
        return keyguardManager;
    }

    private static void logDebug(String log) {
        LogUtils.logi(StringDecoder.decode(""), log);//记录Log
    }

    private static void startPolling() {
        // Repeated off events are ignored until an on event clears the flag.
        if (isPolling) {
            return;
        }
        isPolling = true;
        logDebug(StringDecoder.decode(""));
        broadcast(StringDecoder.decode(""));
        // Removes any pending keyguard check, so turning the screen off cancels an unlock check
        // that has not finished.
        handler.removeCallbacks(keyguardPoller);
    }

    private static void createDisplayListener() {
        displayListener = new DisplayManager.DisplayListener() {
            public void onDisplayAdded(int displayId) {
            }

            public void onDisplayRemoved(int displayId) {
            }

            public void onDisplayChanged(int displayId) {
                if (Build.VERSION.SDK_INT >= 20) {
                    // States other than on or off, such as doze, trigger nothing.
                    if (getDisplay().getState() == Display.STATE_ON) {
                        onDisplayOn();
                    } else if (getDisplay().getState() == Display.STATE_OFF) {
                        onDisplayOff();
                    }
                }
            }
        };
    }

    public static void sendBroadcastAction(String action) {
        broadcast(action);
    }

    private static void broadcast(String action) {
        // Delivers within this app's process only; init must already have set application.
        LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(action));//发送广播
    }

    public static void logMessage(String log) {
        logDebug(log);
    }

    private static String timestamp() {
        Date date = new Date();
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);//格式化
    }

    public static void onDisplayOn() {
        // screen on: poll the keyguard until it is unlocked
        stopPolling();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Display getDisplay() {
        return display;
    }

    public static void onDisplayOff() {
        // screen off: stop the keyguard poller
        startPolling();
    }


    private static void stopPolling() {
        // An on event with no earlier off event does nothing.
        if (!isPolling) {
            return;
        }
        logDebug(StringDecoder.decode(""));
        // The first keyguard check runs 500 ms after the screen turns on.
        handler.postDelayed(keyguardPoller, 500);
        broadcast(StringDecoder.decode(""));//发送广播
        isPolling = false;
    }

}
