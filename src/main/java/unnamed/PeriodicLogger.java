/*
 * Keeps a repeating job alive through a ScheduledTask taken from CacheManager. Each tick flushes
 * analytics, reports an event, reruns the SDK's initialization checks and writes a timestamped log
 * line. All log text passes through writeLog, which prints to logcat in debug builds and also
 * appends to a local file when the ad params allow it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public class PeriodicLogger {

    private static Timer timer;
    /**
     * 25 minutes, or 1,500,000 ms, passed to schedule alongside the period.
     */
    private final static int MAX_DELAY_MS = 25 * 60 * 1000;
    /**
     * 5 minutes, or 300,000 ms.
     */
    private final static int PERIOD_MS = 5 * 60 * 1000;
    private static ScheduledTask scheduler;
    private static final String LOG_FILE_NAME = StringDecoder.decode("");

    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(date);
    }

    public static void startScheduler() {
        // A later call reuses the cached scheduler and cancels the job under tag 4 before
        // scheduling it again under the same tag. Only the first call fetches it from
        // CacheManager.
        if (scheduler != null) {
            scheduler.cancel(4);
        } else {
            scheduler = CacheManager.getInstance(SceneAdSdk.getSafeApplication())
                    .getCache(StringDecoder.decode(""));
        }

        // 马上打印一条
        PeriodicLogger.writeLog(getCurrentTime() + StringDecoder.decode(""));

        scheduler.schedule(4, PERIOD_MS, MAX_DELAY_MS, true, new ScheduledTask.Callback() {
            @Override
            public void onTick(int tag) {
                Application context = SceneAdSdk.getSafeApplication();
                // Without an application, the tick skips flushing, reporting and initialization
                // but still writes its log line.
                if (context != null) {
                    AnalyticsTrackerManager.getInstance(context).flush();

                    JSONObject params = new JSONObject();
                    AdStatisticsReporter.reportEvent(StringDecoder.decode(""), params);
                    initialize(context);
                }
                PeriodicLogger.log(getCurrentTime() + StringDecoder.decode(""));
            }
        });
    }

    public static void log(String message) {
        writeLog(message);
    }

    private static void writeLog(String messge) {
        if (SceneAdSdk.isDebug2()) {
            Log.i(StringDecoder.decode(""), messge);
        }
        // Null ad params turn file logging off, so only the debug logcat line can appear.
        boolean writeLog = SceneAdSdk.getAdParams() != null && SceneAdSdk.getAdParams().isCanWriteLogFile();
        if (writeLog) {
            LogUtils.saveLocal(LOG_FILE_NAME).writeContent(messge);
        }
    }

    public static void initialize(Context context) {
        initializeInternal(context);
    }

    private static void initializeInternal(Context context) {
        NetSdkInitializer.check(context);
        SceneAdSdk.requestXmoss();
    }
}
