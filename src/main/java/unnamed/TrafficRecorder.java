/*
 * Collects per-app network byte counts in memory and writes them in batches to a SQLite table
 * named traffic. recordTraffic accepts a sample only inside one fixed package and for other
 * packages. It tags the sample with the cached network type, inflates its bytes by a per-network
 * factor, and merges it into the shared pending list under sLock. The first sample into an empty
 * list posts an EventFlushTask five seconds later. saveTraffic writes a given batch in one
 * transaction guarded by TrafficDbHelper.lock.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrafficRecorder {
    private static MessageDispatcher sWorker = new MessageDispatcher(true);
    /**
     * -1 means unknown; filled lazily or by initNetworkType, and recordTraffic does not refresh it
     * once set.
     */
    private static int sNetworkType = -1;
    private static final Object sLock = new Object();
    /**
     * Each call on the list is synchronized, but iterating it, as mergeTraffic does, relies on
     * holding sLock, which getLock exposes.
     */
    private static List<TrafficRecord> sPending = Collections.synchronizedList(new ArrayList<>());
    private static String sSubscriberId = "";
    private static TrafficDbHelper sDbHelper = null;

    /**
     * Inserts every record in one transaction. If anything throws before setTransactionSuccessful,
     * endTransaction rolls the whole batch back, and a SQLiteException is only logged.
     */
    private static void saveToDatabase(Context context, List<TrafficRecord> records) {
        try {
            SQLiteDatabase database;
            synchronized (TrafficDbHelper.lock) {
                database = getDbHelper(context).getWritableDatabase();
                database.beginTransaction();
                try {
                    for (TrafficRecord record : records) {
                        ContentValues values = new ContentValues();
                        values.put("package_name", record.packageName);
                        values.put("message_ts", record.messageTs);
                        values.put("network_type", record.networkType);
                        values.put("bytes", record.bytes);
                        values.put("rcv", record.rcv);
                        values.put("imsi", record.imsi);
                        database.insert("traffic", null, values);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } catch (SQLiteException e) {
            MiPushLog.logError(e);
        }
    }

    /**
     * Returns the ConnectivityManager type of the active network, e.g. 0 for mobile. It returns -1
     * when there is no manager, no active network, or any exception.
     */
    private static int getActiveNetworkType(Context context) {
        try {
            ConnectivityManager m = (ConnectivityManager) context.getSystemService("connectivity");
            if (m == null) {
                return -1;
            }
            NetworkInfo aInfo = m.getActiveNetworkInfo();
            if (aInfo == null) {
                return -1;
            }
            return aInfo.getType();
        } catch (Exception e) {
            return -1;
        }
    }

    public static void initNetworkType(Context context) {
        sNetworkType = getActiveNetworkType(context);
    }

    public static List getPendingTraffic() {
        return sPending;
    }

    /**
     * Runs under sLock in recordTraffic: adds the bytes to the first pending record that matches,
     * otherwise appends the new record.
     */
    private static void mergeTraffic(TrafficRecord record) {
        for (TrafficRecord pd : sPending) {
            if (pd.matches(record)) {
                pd.bytes += record.bytes;
                return;
            }
        }
        sPending.add(record);
    }

    private static TrafficDbHelper getDbHelper(Context context) {
        if (sDbHelper != null) return sDbHelper;
        sDbHelper = new TrafficDbHelper(context);
        return sDbHelper;
    }

    public static void saveTraffic(Context context, List records) {

        saveToDatabase(context, records);

    }

    private static int getNetworkType(Context context) {
        if (sNetworkType == -1) {
            sNetworkType = getActiveNetworkType(context);
        }
        return sNetworkType;
    }

    /**
     * Adds 30% on mobile (type 0) and 10% on any other type, truncated: 1000 bytes gives 1300 or
     * 1100, and 15 bytes on mobile gives 19.
     */
    private static long estimateBytes(int networkType, long bytes) {
        if (networkType == 0) return (bytes * 13) / 10L;
        return (11 * bytes) / 10L;
    }

    public static void recordTraffic(Context context, String packageName, long bytes, boolean received, long messageTs) {

        // Accepted only when running in one fixed package and the reported package is a different,
        // non-empty one.
        if (context == null ||
                TextUtils.isEmpty(packageName) ||
                !"com.xiaomi.xmsf".equals(context.getPackageName()) ||
                "com.xiaomi.xmsf".equals(packageName))
            return;

        final int networkType = getNetworkType(context);

        if (-1 == networkType) return;

        boolean isFirstMessage;
        synchronized (sLock) {
            // Read inside the lock so only the call that fills an empty list schedules the flush.
            isFirstMessage = sPending.isEmpty();
            // The subscriber ID is fetched only for mobile samples; others get an empty imsi,
            // which still counts in matching.
            TrafficRecord tr = new TrafficRecord(packageName, messageTs, networkType, received ? 1 : 0, networkType == 0 ? getSubscriberId(context) : "", estimateBytes(networkType, bytes));
            mergeTraffic(tr);
        }
        if (isFirstMessage) {
            sWorker.postDelayed(new EventFlushTask(context), 5000L);
        }
        return;
    }

    /**
     * Byte count in UTF-8, e.g. 3 for "abc" and 2 for "é", with the default charset as a fallback.
     */
    public static int utf8Length(String s) {
        try {
            return s.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException unused) {
            return s.getBytes().length;
        }
    }

    public static Object getLock() {
        return sLock;
    }

    /**
     * Synchronized on the class; a non-empty ID is cached for the process, while an empty or
     * failed lookup is retried next call.
     */
    private static synchronized String getSubscriberId(Context context) {
        if (!TextUtils.isEmpty(sSubscriberId)) {
            return sSubscriberId;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                sSubscriberId = telephonyManager.getSubscriberId();
            }
        } catch (Exception e) {
        }
        return sSubscriberId;
    }

    public static class TrafficRecord {
        public long bytes = 0;
        public String imsi = "";
        public long messageTs = 0;
        public int networkType = -1;
        public String packageName = "";
        public int rcv = -1;

        public TrafficRecord(String pkg, long ts, int net, int rcv, String imsi, long bytes) {
            this.packageName = pkg;
            this.messageTs = ts;
            this.networkType = net;
            this.rcv = rcv;
            this.imsi = imsi;
            this.bytes = bytes;
        }

        /**
         * Same package, imsi, network type and direction, with timestamps at most 5000 ms apart:
         * 10000 and 14800 match, 10000 and 15001 do not.
         */
        public boolean matches(TrafficRecord trafficRecord) {
            return TextUtils.equals(trafficRecord.packageName, this.packageName) &&
                    TextUtils.equals(trafficRecord.imsi, this.imsi) &&
                    trafficRecord.networkType == this.networkType &&
                    trafficRecord.rcv == this.rcv &&
                    Math.abs(trafficRecord.messageTs - this.messageTs) <= 5000L;
        }
    }

}
