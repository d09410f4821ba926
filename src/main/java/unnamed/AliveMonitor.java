/*
 * Polls keyguard lock state and network availability on the main looper and turns changes between
 * samples into calls on listeners and receivers. A message with what 1 is one sampling tick. It
 * compares the new sample with screenOn and networkAvailable, posts message 2, 3 or 4 to the same
 * handler for each transition, stores the sample as the new baseline and schedules the next tick
 * after checkIntervalMs. The constructor sends no message, so polling begins only when a what 1
 * message reaches handler. Messages 2, 3 and 4 use the online, offlineReady and idleMode flags to
 * drop repeated notifications for the same transition.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import c.m.DeviceStateSource;

/* Monitors network availability and keyguard state,
 * notifies listeners/receivers on state changes. */
public class AliveMonitor {

    private static final String TAG = "ALIVE2." + AliveMonitor.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    public static AliveMonitor instance;

    public DeviceStateSource presenceSource;
    /**
     * Both lists are iterated by handleMessage on the main looper thread; null entries are skipped
     * there, and listeners are called before receivers.
     */
    public final List<StateListener> listeners = new ArrayList<StateListener>(4);
    public final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>(4);

    public MonitorHandler handler = new MonitorHandler();
    /**
     * Tick period in milliseconds; half of it is also the minimum gap between two samples that get
     * compared for transitions.
     */
    public int checkIntervalMs = 500;

    public Context context;

    public KeyguardManager keyguardManager;

    public long lastCheckMillis;
    /**
     * online, offlineReady and idleMode are guard flags for messages 2, 4 and 3, not a copy of the
     * sampled state; screenOn and networkAvailable hold the previous sample.
     */
    public boolean online;
    public boolean idleMode;
    public boolean offlineReady;
    public boolean screenOn;
    public boolean networkAvailable;
    public long checkCount = 0;
    public long lastKeyguardTime = 0;
    public long lastOnlineTime = 0;
    public long lastIdleTime = 0;
    public long lastUnlockTime = 0;
    public long lastScreenOffTime = 0;
    public long lastSleepTime = 0;


    /**
     * Seeds the baseline so the first tick compares against the state at construction. With no
     * network all three guard flags start false; with network and an unlocked keyguard all three
     * start true; with network but a locked keyguard only idleMode starts false.
     */
    public AliveMonitor(Context context) {
        this.context = context;

        try {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            screenOn = !keyguardManager.isKeyguardLocked();
        } catch (Exception e) {
            // Any failure getting or querying the KeyguardManager, including a null service,
            // treats the device as unlocked.
            screenOn = true;
        }

        networkAvailable = isNetworkAvailable(context);

        if (!networkAvailable) {
            online = false;
            offlineReady = false;
            idleMode = false;
        } else if (screenOn) {
            online = true;
            offlineReady = true;
            idleMode = true;
        } else {
            online = true;
            offlineReady = true;
            idleMode = false;
        }

        lastCheckMillis = System.currentTimeMillis();
    }


    public final boolean isNetworkAvailable(Context context) {
        // Compares by reference with Boolean.TRUE, so both a null and a false result from
        // checkNetwork count as unavailable.
        return ConnectivityHelper.instance.checkNetwork(context) == Boolean.TRUE;
    }


    @SuppressLint("HandlerLeak")
    public class MonitorHandler extends Handler {

        public MonitorHandler() {
            // Bound to the main looper, so every message, and every listener and receiver call it
            // makes, runs on the main thread whichever thread built the monitor.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            int msgWhat = msg.what;

            if (msgWhat == 1) {
                // Scheduled check tick
                long lastKeyguardElapsedDiv = 300000; // 5 minutes
                if (TimeThrottle.instance.isElapsed(lastKeyguardTime, lastKeyguardElapsedDiv)) {
                    lastKeyguardTime = System.currentTimeMillis();
                }
                checkCount++;

                try {
                    long currentCheckMillis = System.currentTimeMillis();

                    boolean isOnline = false;
                    boolean isScreenOn = screenOn;
                    try {
                        // If the keyguard query throws, the previous screenOn value is kept, so no
                        // screen transition is detected on that tick.
                        isScreenOn = !keyguardManager.isKeyguardLocked();
                    } catch (Exception ex){
                        // keep prior state
                    }
                    try {
                        keyguardManager.isKeyguardLocked(); // result unused
                    } catch (Exception ex){
                        // ignore
                    }

                    isOnline = isNetworkAvailable(context);

                    long deltaMs = currentCheckMillis - lastCheckMillis;
                    // Integer division: with the default 500 ms, a sample taken at least 250 ms
                    // after the previous one is compared; a shorter gap only advances the
                    // baseline.
                    boolean stateChanged = deltaMs >= checkIntervalMs / 2;
                    if (stateChanged) {
                        boolean connReady = false;
                        boolean onlineStateOk = false;
                        boolean idleStateOk = false;
                        boolean anyChange = false;

                        long timeDivGeneric = 300000;
                        if (TimeThrottle.instance.isElapsed(lastSleepTime, timeDivGeneric)) {
                            lastSleepTime = System.currentTimeMillis();
                        }

                        // Network absent in the previous sample and present now; message 4 is
                        // queued and runs only after this tick has finished.
                        if (!networkAvailable && isOnline) {
                            handler.sendEmptyMessage(4); // offline ready transition
                            connReady = true;
                            anyChange = true;
                        }

                        // Network present in the previous sample and absent now leads to message
                        // 2.
                        if (networkAvailable && !isOnline) {
                            handler.sendEmptyMessage(2);
                            onlineStateOk = true;
                            anyChange = true;
                        }

                        // Keyguard went from locked to unlocked; message 3 follows.
                        if (!screenOn && isScreenOn) {
                            handler.sendEmptyMessage(3);
                            idleStateOk = true;
                            anyChange = true;
                        }

                        if (screenOn && !isScreenOn) {
                            // On locking, idleMode is cleared here directly, with no notification,
                            // so the guard in message 3 lets the next unlock through.
                            idleMode = false;
                        }

                        if ((networkAvailable != isOnline)) {
                            anyChange = true;
                        }
                        if (!onlineStateOk && !connReady && !idleStateOk) {
                            long idleTimeDiv = 300000;
                            if (TimeThrottle.instance.isElapsed(lastIdleTime, idleTimeDiv)) {
                                lastIdleTime = System.currentTimeMillis();
                            }
                        }
                        if (!anyChange) {
                            long unlockTimeDiv = 300000;
                            if (TimeThrottle.instance.isElapsed(lastUnlockTime, unlockTimeDiv)) {
                                lastUnlockTime = System.currentTimeMillis();
                            }
                        }
                    } else {
                        long screenOffTimeDiv = 300000;
                        if (TimeThrottle.instance.isElapsed(lastScreenOffTime, screenOffTimeDiv)) {
                            lastScreenOffTime = System.currentTimeMillis();
                        }
                    }

                    if (checkCount >= 100) {
                        checkCount = 0;
                    }

                    // The baseline advances on every tick, including ticks where the comparison
                    // above was skipped.
                    screenOn = isScreenOn;
                    networkAvailable = isOnline;
                    lastCheckMillis = currentCheckMillis;

                    long onlineTimeDiv = 300000;
                    if (TimeThrottle.instance.isElapsed(lastOnlineTime, onlineTimeDiv)) {
                        lastOnlineTime = System.currentTimeMillis();
                    }
                } catch (Exception ex){
                    // swallow
                }

                // Each tick queues the next one, so a second what 1 message sent from outside
                // would run a second, parallel chain of ticks.
                sendEmptyMessageDelayed(1, checkIntervalMs);
                return;
            } else if (msgWhat == 2) {
                // The state written at the end of this branch, online true with offlineReady and
                // idleMode false, marks a loss already reported, and a repeated message 2 returns
                // here. Example: starting from network and a locked keyguard (true, true, false),
                // a network drop passes this guard, notifies, and leaves (true, false, false).
                if (online && !offlineReady && !idleMode) {
                    return;
                }
                for (StateListener l : listeners) {
                    if (l != null) {
                        l.onOffline();
                    }
                }
                for (BroadcastReceiver recv : receivers) {
                    if (recv != null) {
                        // Receivers are invoked directly with a fresh Intent carrying only this
                        // action string, not through a system broadcast.
                        recv.onReceive(context, new Intent("sof")); // went offline
                    }
                }
                online = true;
                offlineReady = false;
                idleMode = false;
            } else if (msgWhat == 3) {
                // Skipped while idleMode is set; the tick clears it on locking, so one
                // notification goes out per lock and unlock cycle.
                if (idleMode) {
                    return;
                }
                for (StateListener l : listeners) {
                    if (l != null) {
                        l.onIdle();
                    }
                }
                for (BroadcastReceiver recv : receivers) {
                    if (recv != null) {
                        recv.onReceive(context, new Intent("usp")); // screen on
                    }
                }
                online = false;
                idleMode = true;
            } else if (msgWhat == 4) {
                // After message 2 clears offlineReady, the next return of the network passes this
                // guard once and sets it again.
                if (offlineReady) {
                    return;
                }
                for (StateListener l : listeners) {
                    if (l != null) {
                        l.onOfflineReady();
                    }
                }
                for (BroadcastReceiver recv : receivers) {
                    if (recv != null) {
                        recv.onReceive(context, new Intent("son")); // network came online
                    }
                }
                online = false;
                offlineReady = true;
            }
        }
    }

    /**
     * Callbacks made by the handler: onOfflineReady from message 4 when the network reappears,
     * onOffline from message 2 when it is lost, and onIdle from message 3 when the keyguard
     * unlocks.
     */
    public interface StateListener {

        void onOfflineReady();

        void onOffline();

        void onIdle();
    }
}
