/*
 * Singleton that turns callback-based Android location updates into a blocking call. The caller
 * queues a start message for a handler thread and then waits on this object's monitor until a fix
 * arrives, every provider it tries times out or fails, or an error occurs. The handler tries the
 * GPS path first and, after gpsIntervalSec seconds, moves to the network path, which after
 * networkIntervalSec seconds stops updates and wakes the caller. A fix from the listener is stored
 * both for the caller and as a cache, and calls within 5 seconds of the last fix receive a copy of
 * that cached fix. Fetches run under the class lock, and the interval fields and pendingLocation
 * are shared between the calling thread and the handler thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 定位助手
 */
@SuppressLint("MissingPermission")
public class LocationHelper2 {

    /**
     * Message codes handled by the handler callback: start requesting, drop to network only, and
     * stop and wake the caller.
     */
    private static final int MSG_START = 0;
    private static final int MSG_NETWORK_FALLBACK = 1;
    private static final int MSG_STOP = 2;

    private LocationManager locationManager;

    private int gpsIntervalSec;
    private int networkIntervalSec;

    /**
     * Any throwable inside a handler step is logged and the waiting caller is woken, so a failed
     * step ends the wait with whatever result is stored.
     */
    private Handler handler = StatUtils.createHandlerWithCallback("T-lct",
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        switch (msg.what) {
                        case MSG_START:
                            handleStart(LocationHelper2.this);
                            break;
                        case MSG_NETWORK_FALLBACK:
                            handleNetworkFallback(LocationHelper2.this);
                            break;
                        case MSG_STOP:
                            handleStop(LocationHelper2.this);
                            break;
                        default:
                            // nothing
                        }
                    } catch (Throwable e) {
                        ErrorReporter.getLogger().logError(e);
                        signalFromHandler(LocationHelper2.this);
                    }
                    return false;
                }
            });

    /**
     * The first fix ends the whole request: updates are removed and the pending fallback and stop
     * messages are cancelled so no later timeout fires, then the caller is woken in finally even
     * if storing the fix failed.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                getLocationManager(LocationHelper2.this).removeUpdates(this);
                handler.removeMessages(MSG_NETWORK_FALLBACK);
                handler.removeMessages(MSG_STOP);
                // Two separate copies, so the result handed to the caller and the cached fix are
                // different objects.
                setPendingLocation(LocationHelper2.this, new Location(location));
                setCachedLocation(LocationHelper2.this, new Location(location));
                setLastFixTime(LocationHelper2.this, System.currentTimeMillis());
            } catch (Throwable e) {
                ErrorReporter.getLogger().logError(e);
            } finally {
                signalFromHandler(LocationHelper2.this);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private static LocationHelper2 instance;

    /** 上次获取到的位置 */
    private Location cachedLocation;
    /** 上次获取到位置的时间 */
    private long lastFixTime;

    /** 缓存位置的有效时长，超过5s就重新获取位置 */
    private static final int TIMEOUT_MS = 5000;

    private LocationHelper2() {
    }

    /**
     * Result slot written by the listener on the handler thread and read, then cleared, by
     * fetchLocation after its wait returns.
     */
    private Location pendingLocation;

    /**
     * Lazily creates the single instance with a second null check inside the class lock, so
     * threads racing here construct it once.
     */
    public static LocationHelper2 getInstance() {
        if (instance == null) {
            synchronized (LocationHelper2.class) {
                if (instance == null)
                    instance = new LocationHelper2();
            }
        }
        return instance;
    }

    /**
     * An interval of 0 disables a provider; GPS is preferred when both are usable. For example,
     * gpsIntervalSec 0 and networkIntervalSec 5 with network enabled go straight to
     * requestNetworkUpdates, while no usable provider wakes the caller at once with no fix.
     */
    private void requestLocationUpdates() {
        boolean gpsEnabled = 0 != gpsIntervalSec, networkEnabled = 0 != networkIntervalSec;
        if (null == locationManager) {
            notifyWaiters();
        } else if (gpsEnabled && locationManager.isProviderEnabled("gps")) {
            requestGpsUpdates();
        } else if (networkEnabled && locationManager.isProviderEnabled("network")) {
            requestNetworkUpdates();
        } else {
            notifyWaiters();
        }
    }

    /**
     * notifyAll requires the monitor. Because fetchLocation holds it from queuing MSG_START until
     * wait() releases it, this notify cannot run before the caller is waiting.
     */
    private void notifyWaiters() {
        try {
            synchronized (this) {
                notifyAll();
            }
        } catch (Throwable e) {
            ErrorReporter.getLogger().logError(e);
        }
    }

    /**
     * Requests updates through a reflected method taking a provider name, a long of 1000, a float
     * of 0 and the listener, with both strings looked up in StringTable. A positive interval
     * schedules the stop after interval × 1000 ms, for example 3 gives 3000 ms. A zero or negative
     * interval schedules no stop, so only a fix ends the wait. A failed request stops immediately.
     */
    private void requestNetworkUpdates() {
        try {
            ReflectionHelper.invokeMethod(locationManager, StringTable.get(124),
                    new Object[] { StringTable.get(123), 1000, 0,
                            locationListener },
                    new Class[] { String.class, long.class, float.class, LocationListener.class });
            if (0 < networkIntervalSec) {
                handler.sendEmptyMessageDelayed(MSG_STOP, 1000 * networkIntervalSec);
            }
        } catch (Throwable e) {
            ErrorReporter.getLogger().logWarning(e);
            handler.sendEmptyMessage(MSG_STOP);
        }
    }

    /**
     * Wakes the caller without setting pendingLocation, so the caller sees no fix unless it falls
     * back to the last known location.
     */
    private void stopUpdates() {
        if (null != locationManager) {
            locationManager.removeUpdates(locationListener);
        }
        notifyWaiters();
    }

    /**
     * Same reflective request as the network path but with another StringTable provider name. A
     * positive interval schedules the network fallback instead of a stop, and failure triggers
     * that fallback at once.
     */
    private void requestGpsUpdates() {
        try {
            ReflectionHelper.invokeMethod(locationManager, StringTable.get(124),
                    new Object[] { StringTable.get(122), 1000, 0,
                            locationListener },
                    new Class[] { String.class, long.class, float.class, LocationListener.class });
            if (0 < gpsIntervalSec) {
                handler.sendEmptyMessageDelayed(MSG_NETWORK_FALLBACK, 1000 * gpsIntervalSec);
            }
        } catch (Throwable e) {
            ErrorReporter.getLogger().logWarning(e);
            handler.sendEmptyMessage(MSG_NETWORK_FALLBACK);
        }
    }

    /**
     * Removes the first provider's updates before trying network. A network interval of 0 or a
     * disabled network provider wakes the caller with no fix.
     */
    private void requestNetworkOnly() {
        if (null != locationManager) {
            locationManager.removeUpdates(locationListener);
            if (0 != networkIntervalSec
                    && locationManager.isProviderEnabled("network")) {
                requestNetworkUpdates();
            } else {
                notifyWaiters();
            }
        }
    }

    /**
     * Two reflected lookups with different provider names; the second runs only if the first
     * returns null. Errors are logged as warnings and yield null.
     */
    private Location getLastKnownLocation() {
        Location loc;
        loc = null;
        try {
            loc = (Location) ReflectionHelper.invokeMethod(locationManager, StringTable.get(121), StringTable.get(122));
            if (null == loc) {
                loc = (Location) ReflectionHelper.invokeMethod(locationManager, StringTable.get(121), StringTable.get(123));
            }
        } catch (Throwable e) {
            ErrorReporter.getLogger().logWarning(e);
        }
        return loc;
    }

    /**
     * Returns a copy only when not forced, a fix exists and it is at most TIMEOUT_MS old. For
     * example, a fix taken at t is reused at t+5000 ms but not at t+5001 ms.
     */
    private Location getCachedLocation(boolean forceRefresh) {
        if (!forceRefresh && null != cachedLocation
                && System.currentTimeMillis() - lastFixTime <= TIMEOUT_MS) {
            return new Location(cachedLocation);
        } else {
            return null;
        }
    }

    /**
     * 获取当前位置
     * 
     * @param gpsIntervalSec     GPS定位等待秒数，0-本次不使用GPS
     * @param networkIntervalSec 网络定位等待秒数，0-本次不使用网络定位
     * @param isFallback         未定位到时是否使用最后已知位置
     * @return 位置，获取失败时为null
     */
    public Location getLocationWithOptions(Context context, int gpsIntervalSec, int networkIntervalSec,
            boolean isFallback) {
        return getLocationWithCache(context, gpsIntervalSec, networkIntervalSec, isFallback, false);
    }

    /**
     * 获取当前位置
     * 
     * @param forceLocation 为true时不使用缓存的位置
     */
    public Location getLocationWithCache(Context context, int gpsIntervalSec, int networkIntervalSec, boolean isFallback,
            boolean forceLocation) {
        // Checks the cache, takes the class lock, then checks again, so threads that queued behind
        // a running fetch reuse its fresh fix instead of starting another request.
        Location location = getCachedLocation(forceLocation);
        if (null == location) {
            synchronized (LocationHelper2.class) {
                location = getCachedLocation(forceLocation);
                if (null == location) {
                    location = fetchLocation(context, gpsIntervalSec, networkIntervalSec, isFallback);
                }
            }
        }
        return location;
    }

    /**
     * Traces to getLocationWithOptions(context, 0, 0, true). With both intervals 0,
     * requestLocationUpdates wakes the caller immediately, so the result is the cache or the last
     * known location.
     */
    public Location getLocation(Context context) {
        return getLocationByInterval(context, 0);
    }

    /**
     * Always allows fallback to the last known location.
     */
    public Location getFreshLocation(Context context, int gpsIntervalSec, int networkIntervalSec) {
        return getLocationWithOptions(context, gpsIntervalSec, networkIntervalSec, true);
    }

    /**
     * The interval drives only the GPS path; the network path is disabled because its interval is
     * 0.
     */
    public Location getLocationByInterval(Context context, int locationIntervalSec) {
        return getFreshLocation(context, locationIntervalSec, 0);
    }

    /**
     * Returns null without the fine-location permission or a LocationManager. The intervals are
     * stored in fields because the handler reads them after this thread starts waiting.
     */
    private Location fetchLocation(Context context, int gpsIntervalSec, int networkIntervalSec, boolean isFallback) {
        Location location = null;
        try {
            ActivityStack activityStack = ActivityStack.getInstance(context);
            if (!activityStack.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return null;
            }
            this.gpsIntervalSec = gpsIntervalSec;
            this.networkIntervalSec = networkIntervalSec;
            if (null == locationManager) {
                locationManager = (LocationManager) activityStack.getSystemService(Context.LOCATION_SERVICE);
            }
            if (null == locationManager)
                return null;
            // Holding the monitor while queuing the 50 ms-delayed start means every wake-up path
            // (fix, stop, fallback failure, error) has to wait for this thread to enter wait().
            synchronized (this) {
                handler.sendEmptyMessageDelayed(MSG_START, 50);
                // 等待定位结果或超时
                wait();
            }
            // The last known location is used only when no fix arrived and the caller asked for
            // fallback.
            if (null == pendingLocation && isFallback) {
                pendingLocation = getLastKnownLocation();
            }
            if (null == pendingLocation) {
                return null;
            }
            // The fallback result is cached too, so it is also served to calls within the next 5
            // seconds.
            cachedLocation = new Location(pendingLocation);
            lastFixTime = System.currentTimeMillis();
            location = new Location(pendingLocation);
        } catch (Throwable e) {
            // Returns the location built so far, which is null unless the final copy was made.
            ErrorReporter.getLogger().logError(e);
            return location;
        }
        // Cleared so the next fetch cannot mistake this result for a new fix.
        pendingLocation = null;
        return location;
    }

    /**
     * These static helpers forward to private members; the handler callback and the listener call
     * them with the outer instance.
     */
    public static void handleStop(LocationHelper2 locationHelper2) {
        locationHelper2.stopUpdates();
    }

    public static void handleStart(LocationHelper2 locationHelper2) {
        locationHelper2.requestLocationUpdates();
    }

    public static void handleNetworkFallback(LocationHelper2 locationHelper2) {
        locationHelper2.requestNetworkOnly();
    }

    /**
     * Setters return the value they stored.
     */
    public static long setLastFixTime(LocationHelper2 locationHelper2, long currentTimeMillis) {
        locationHelper2.lastFixTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static Location setCachedLocation(LocationHelper2 locationHelper2, Location location) {
        locationHelper2.cachedLocation = location;
        return location;
    }

    public static LocationManager getLocationManager(LocationHelper2 locationHelper2) {
        return locationHelper2.locationManager;
    }

    public static Location setPendingLocation(LocationHelper2 locationHelper2, Location location) {
        locationHelper2.pendingLocation = location;
        return location;
    }

    public static void signalFromHandler(LocationHelper2 locationHelper2) {
        locationHelper2.notifyWaiters();
    }
}
