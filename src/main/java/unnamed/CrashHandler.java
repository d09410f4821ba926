/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each crash into
 * a properties-style report file in a directory under external storage. report() fills the shared
 * reportProperties with package, Build, storage, memory and caller-added custom entries, adds the
 * exception's message and stack traces, and saveReport() writes them through storeProperties. The
 * interaction mode decides whether a toast is shown, whether the previous handler receives the
 * crash or the process is killed, and how sendPendingReports() treats saved files. install() must
 * run first, because it stores the context and the handler it replaces.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tool.statistics.R;
import com.obraren.tool.statistics.internal.crashreport.CrashReportDialog;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final int MAX_REPORT_COUNT = 5;
    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String KEY_VERSION_NAME = StringDecoder.decode("");
    private static final String KEY_VERSION_CODE = StringDecoder.decode("");
    private static final String KEY_EXTRA_INFO = StringDecoder.decode("");
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    private static final String KEY_FILES_DIR = StringDecoder.decode("");
    private static final String KEY_MODEL = StringDecoder.decode("");
    private static final String KEY_OS_VERSION = StringDecoder.decode("");
    private static final String KEY_BOARD = StringDecoder.decode("");
    private static final String KEY_BRAND = StringDecoder.decode("");
    private static final String KEY_DEVICE = StringDecoder.decode("");
    private static final String KEY_DISPLAY = StringDecoder.decode("");
    private static final String KEY_FINGERPRINT = StringDecoder.decode("");
    private static final String KEY_HOST = StringDecoder.decode("");
    private static final String KEY_BUILD_ID = StringDecoder.decode("");
    private static final String KEY_PHONE_MODEL = StringDecoder.decode("");
    private static final String KEY_PRODUCT = StringDecoder.decode("");
    private static final String KEY_TAGS = StringDecoder.decode("");
    private static final String KEY_BUILD_TIME = StringDecoder.decode("");
    private static final String KEY_BUILD_TYPE = StringDecoder.decode("");
    private static final String KEY_USER = StringDecoder.decode("");
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode("");
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode("");
    private static final String KEY_CUSTOM_INFO = StringDecoder.decode("");
    private static final String KEY_STACK_TRACE = StringDecoder.decode("");
    private static final String CRASH_MARKER_1 = StringDecoder.decode("");
    private static final String CRASH_MARKER_2 = StringDecoder.decode("");
    private static final String CRASH_MARKER_3 = StringDecoder.decode("");
    private static final String KEY_DEVICE_ID = StringDecoder.decode("");
    private static final String KEY_DENSITY = StringDecoder.decode("");
    private static final String KEY_MAX_MEMORY = StringDecoder.decode("");
    public static final String DEFAULT_ENCODING = StringDecoder.decode("");
    /**
     * Key that reportSilently() sets; saveReport() only checks whether it is present and then adds
     * FILE_PREFIX to the file name.
     */
    public static final String KEY_CRASH_FLAG = StringDecoder.decode("");
    /**
     * Marks report files written while KEY_CRASH_FLAG was set; allHavePrefix() tests for it when
     * sendPendingReports() decides how to act.
     */
    public static final String FILE_PREFIX = StringDecoder.decode("");
    public static final String FILE_SUFFIX = StringDecoder.decode("");
    public static final String EXTRA_CRASH_INFO = StringDecoder.decode("");
    /**
     * Static, so every instance shares it; postReport() builds its URL from it, so setReportUri()
     * must be called before any post.
     */
    private static Uri reportUri;
    /**
     * Lazily created by getInstance(); the public constructor still allows other instances that do
     * not share this one's state.
     */
    private static CrashHandler instance;
    private Context context;
    /**
     * Reused for every report and never cleared, so keys from an earlier report, such as
     * KEY_CRASH_FLAG, stay in place for later ones.
     */
    private Properties reportProperties = new Properties();
    public Map<String, String> customInfo = new HashMap<>();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    /**
     * Cached by getReportDir() after its first call, so the directory path is built only once per
     * instance.
     */
    private String reportDirPath = null;
    /**
     * Set by saveReport() from the stack trace text and reset by report() before each save; when
     * either flag is true, report() skips onCrashReported().
     */
    private boolean hasCrashMarkers = false;
    private boolean hasOtherCrashMarker = false;

    /**
     * Static accessor so the anonymous toast thread in report() can read the extras Bundle of the
     * enclosing handler.
     */
    public static Bundle getExtras(CrashHandler handler) {
        return handler.extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public CrashHandler() {
    }

    /**
     * Builds the path from the external storage root plus three decoded segments and creates the
     * directories if they are missing. The mkdirs result is not checked, so on failure the path is
     * still returned and the later write fails inside saveReport()'s catch.
     */
    private String getReportDir() {
        if (this.reportDirPath == null) {
            this.reportDirPath = Environment.getExternalStorageDirectory() + StringDecoder.decode("");
            this.reportDirPath = this.reportDirPath + StringDecoder.decode("");
            this.reportDirPath = this.reportDirPath + StringDecoder.decode("");
            File f = new File(this.reportDirPath);
            if (!f.exists()) {
                f.mkdirs();
            }
        }

        return this.reportDirPath;
    }

    /**
     * The name is dir + optional FILE_PREFIX + decoded piece + current millis + FILE_SUFFIX; with
     * now = 12345 and no flag it is dir + piece + "12345" + suffix. The stream opens in append
     * mode, so two reports in the same millisecond share one file. Returns null on any exception.
     */
    private String saveReport() {
        try {
            StringBuilder filename = new StringBuilder();
            CrashReportLog.debug(LOG_TAG, StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            String isSent = this.reportProperties.getProperty(KEY_CRASH_FLAG);
            filename.append(this.getReportDir());
            if (isSent != null) {
                filename.append(FILE_PREFIX);
            }

            filename.append(StringDecoder.decode(""));
            filename.append(now);
            filename.append(FILE_SUFFIX);
            File file = new File(filename.toString());
            FileOutputStream trace = new FileOutputStream(file, true);
            CrashReportLog.info(LOG_TAG, filename.toString(), this);
            // KEY_STACK_TRACE must already be present, because report() stores it before calling
            // here; a missing trace would throw and take the catch path.
            String stacktrace = this.reportProperties.getProperty(KEY_STACK_TRACE);
            // The marker flags are computed before the rewrite below, so they reflect the stack
            // trace exactly as report() stored it.
            if (stacktrace.contains(CRASH_MARKER_1) && stacktrace.contains(CRASH_MARKER_2)) {
                this.hasCrashMarkers = true;
            } else if (stacktrace.contains(CRASH_MARKER_3)) {
                this.hasOtherCrashMarker = true;
            }

            // Applies a decoded regular expression to the whole trace, replaces each match with a
            // newline, and stores the result back before the properties are written.
            stacktrace = stacktrace.replaceAll(StringDecoder.decode(""), "\n");
            this.reportProperties.setProperty(KEY_STACK_TRACE, stacktrace);
            // storeProperties() flushes its writer but does not close the stream, which is why
            // flush and close follow here.
            this.storeProperties(trace, this.reportProperties);
            trace.flush();
            trace.close();
            return filename.toString();
        } catch (Exception e) {
            CrashReportLog.error(LOG_TAG, StringDecoder.decode(""), e);
            return null;
        }
    }

    /**
     * The loop body lives in the for-update clause: each entry adds key + decoded separator +
     * value + "\n" to the result. For {a=1} that gives "a" + separator + "1\n". Order follows
     * HashMap iteration order, and an empty map yields "".
     */
    private String formatCustomInfo() {
        String result = "";
        Map.Entry entry;
        for (Iterator iterator = this.customInfo.entrySet().iterator(); iterator.hasNext(); result = result + (String) entry.getKey() + StringDecoder.decode("")
                + (String) entry.getValue() + "\n") {
            entry = (Map.Entry) iterator.next();
        }

        return result;
    }

    /**
     * The toast uses the handler's stored context, not the context parameter. The file reads here
     * discard their results.
     */
    private void showCrashTip(final Context context, String fileName) {
        FileUtils.readFile(fileName);
        FileUtils.getFileName(fileName);
        (new Thread() {
            public void run() {
                Looper.prepare();
                Toast.makeText(CrashHandler.getContext(CrashHandler.this), R.string.crash_tip, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }).start();
    }

    /**
     * Adds three fixed entries to the given properties, then posts them all to reportUri through
     * HttpPoster; IO and TLS setup failures propagate to the caller.
     */
    private static void postReport(Context context, Properties reportProperties) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        reportProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        reportProperties.put(StringDecoder.decode(""), "");
        reportProperties.put(StringDecoder.decode(""), StringDecoder.decode(""));
        final URL reportUrl = new URL(reportUri.toString());
        CrashReportLog.debug(LOG_TAG, StringDecoder.decode("") + reportUrl.toString());
        HttpPoster.post(reportProperties, reportUrl);
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * Free bytes on the data partition: available blocks × block size, e.g. 1000 × 4096 =
     * 4,096,000. Both operands are widened to long before multiplying, so large volumes do not
     * overflow int.
     */
    public static long getAvailableStorage() {
        StatFs memoryInfo = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) memoryInfo.getBlockSize();
        long availableBlocks = (long) memoryInfo.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Fills reportProperties with app and device fields. Any exception is logged and ends
     * collection early, leaving the keys written so far in place.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);

            String versionName;
            String versionCode;
            if (info != null) {
                versionName = info.versionName == null ? StringDecoder.decode("") : info.versionName;
                versionCode = String.valueOf(info.versionCode);
                this.reportProperties.put(KEY_VERSION_NAME, versionName);
                this.reportProperties.put(KEY_VERSION_CODE, versionCode);
            } else {
                // The unconditional put of the real package name just below replaces this value in
                // both branches.
                this.reportProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(""));
            }

            this.reportProperties.put(KEY_PACKAGE_NAME, context.getPackageName());
            this.reportProperties.put(KEY_MODEL, Build.MODEL);
            this.reportProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.reportProperties.put(KEY_BOARD, Build.BOARD);
            this.reportProperties.put(KEY_BRAND, Build.BRAND);
            this.reportProperties.put(KEY_DEVICE, Build.DEVICE);
            this.reportProperties.put(KEY_DISPLAY, Build.DISPLAY);
            this.reportProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.reportProperties.put(KEY_HOST, Build.HOST);
            this.reportProperties.put(KEY_BUILD_ID, Build.ID);
            this.reportProperties.put(KEY_PHONE_MODEL, Build.MODEL);
            int appVersionCode = AppUtils.getAppVersionCode();
            // The product entry is Build.PRODUCT, two decoded pieces, then the version code from
            // AppUtils.
            this.reportProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + appVersionCode);
            this.reportProperties.put(KEY_TAGS, Build.TAGS);
            this.reportProperties.put(KEY_BUILD_TIME, "" + Build.TIME);
            this.reportProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            this.reportProperties.put(KEY_USER, Build.USER);
            this.reportProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            this.reportProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            this.reportProperties.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // Uses the handler's stored context rather than the parameter; the memory description
            // is stored under KEY_DEVICE_ID, with a decoded fallback when it is null.
            MemoryMonitor memoryMonitor = new MemoryMonitor(this.context);
            String deviceId = memoryMonitor.describeMemory();
            if (deviceId != null) {
                this.reportProperties.put(KEY_DEVICE_ID, deviceId);
            } else {
                this.reportProperties.put(KEY_DEVICE_ID, StringDecoder.decode(""));
            }

            this.reportProperties.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // Converts bytes to megabytes by integer division, e.g. 268435456 / 1024 / 1024 = 256,
            // before appending a decoded suffix.
            long maxMemorySize = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
            this.reportProperties.put(KEY_MAX_MEMORY, Integer.toString((int) maxMemorySize) + StringDecoder.decode(""));
        } catch (Exception e) {
            CrashReportLog.error(LOG_TAG, StringDecoder.decode(""), e);
        }

    }

    /**
     * Static setter used by ReportSenderThread; it returns the context it stored.
     */
    public static Context assignContext(CrashHandler handler, Context context) {
        handler.context = context;
        return context;
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    /**
     * Static bridge that lets the inner thread call the private showCrashTip().
     */
    public static void dispatchCrashTip(CrashHandler handler, Context context, String fileName) {
        handler.showCrashTip(context, fileName);
    }

    /**
     * Total bytes on the data partition: block count × block size, widened to long like
     * getAvailableStorage().
     */
    public static long getTotalStorage() {
        StatFs memoryInfo = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) memoryInfo.getBlockSize();
        long blockCount = (long) memoryInfo.getBlockCount();
        return blockCount * blockSize;
    }

    /**
     * The flag stays in reportProperties after this call, so later reports in any mode also get
     * FILE_PREFIX.
     */
    public void reportSilently(Throwable reported) {
        this.reportProperties.put(KEY_CRASH_FLAG, StringDecoder.decode(""));
        this.report(reported, ReportingInteractionMode.SILENT);
    }

    /**
     * Deletes each file that listReportFiles() returns; it does nothing when that method returns
     * null, for example before a context is set.
     */
    public void deleteReports() {
        String[] reportFiles = this.listReportFiles();
        if (reportFiles != null) {
            for (String filename : reportFiles) {
                (new File(this.getReportDir(), filename)).delete();
            }
        }

    }

    public void reportWithDefaultMode(Throwable reported) {
        this.report(reported, this.interactionMode);
    }

    /**
     * Writes a decoded header, the current date, then one key=value line per entry in Hashtable
     * order. Keys and values are cast to String, so a non-String entry throws ClassCastException.
     * The writer is flushed but left open, so the caller owns closing the stream.
     */
    public synchronized void storeProperties(OutputStream os, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }

        // Reads the separator from a decoded system property and falls back to "\n" when that
        // property is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        StringBuilder buffer = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(""));
        writer.write(StringDecoder.decode(""));
        writer.write((new Date()).toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            buffer.append((String) entry.getKey());
            buffer.append('=');
            buffer.append((String) entry.getValue());
            buffer.append(lineSeparator);
            writer.write(buffer.toString());
            buffer.setLength(0);
        }

        writer.flush();
    }

    /**
     * Resource ids come from extras; Bundle.getInt returns 0 for a missing key, so the ticker,
     * title and text ids must all be present for getText to succeed. Only the icon has a default.
     */
    public void showNotification(String reportFileName) {
        String ns = StringDecoder.decode("");
        NotificationManager nm = (NotificationManager) this.context.getSystemService(ns);
        int icon = this.extras.containsKey(StringDecoder.decode(""))
                ? this.extras.getInt(StringDecoder.decode(""))
                : android.R.drawable.stat_notify_error;
        CharSequence tickerText = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
        long when = System.currentTimeMillis();
        CharSequence contentTitle = this.context.getText(this.extras
                .getInt(StringDecoder.decode("")));
        CharSequence contentText = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
        // Cancelling and posting with the same id means each new crash notification replaces the
        // previous one instead of stacking.
        nm.cancel(1008);
        int notificationId = 1008;
        Intent notificationIntent = new Intent(this.context, CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_CRASH_INFO, reportFileName);
        CrashReportLog.info(LOG_TAG, reportFileName, this);
        // The tracking helper calls surround the PendingIntent creation and the notify call, and
        // receive the same arguments as the real calls.
        PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, notificationIntent, 134217728);
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this.context, 0, notificationIntent, 134217728);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText)
                .setContentIntent(contentIntent).setWhen(when).setTicker(tickerText);
        Notification notification = builder.build();
        nm.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(nm, notificationId, notification);
    }

    /**
     * && binds tighter than ||, so SILENT and TOAST always start a sender thread, while
     * NOTIFICATION starts one only when every file has FILE_PREFIX. Otherwise NOTIFICATION posts a
     * notification for the last name in the array, whose order File.list() does not guarantee.
     */
    public void sendPendingReports() {
        String[] reportFiles = this.listReportFiles();
        if (reportFiles != null && reportFiles.length > 0) {
            boolean thereAreNewReports = this.allHavePrefix(reportFiles);
            if (this.interactionMode == ReportingInteractionMode.SILENT || this.interactionMode == ReportingInteractionMode.TOAST || this.interactionMode == ReportingInteractionMode.NOTIFICATION && thereAreNewReports) {
                if (this.interactionMode == ReportingInteractionMode.TOAST) {
                    Toast.makeText(this.context,
                            this.extras.getInt(StringDecoder.decode("")),
                            Toast.LENGTH_LONG).show();
                }

                (new ReportSenderThread()).start();
            } else if (this.interactionMode == ReportingInteractionMode.NOTIFICATION) {
                String filename = reportFiles[reportFiles.length - 1];
                // Goes through the singleton rather than this, so the singleton's context and
                // extras build the notification.
                getInstance().showNotification(filename);
            }

        }
    }

    /**
     * The previous handler is saved before replacing it, so restoreDefaultHandler() and the SILENT
     * path in uncaughtException() can hand the crash back to it.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Returns true for an empty array, since no name fails the check.
     */
    public boolean allHavePrefix(String[] fileList) {
        for (String tempFilename : fileList) {
            if (!tempFilename.startsWith(FILE_PREFIX)) {
                return false;
            }
        }

        return true;
    }

    public void addCustomInfo(String key, String value) {
        this.customInfo.put(key, value);
    }

    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }

    }

    /**
     * Returns null when no context is set yet or when File.list fails; otherwise it returns the
     * names in the report directory that end with a decoded suffix.
     */
    public String[] listReportFiles() {
        if (this.context == null) {
            return null;
        }

        File dir = new File(this.getReportDir());
        if (dir == null) {
            return null;
        }

        String[] list = dir.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name != null ? name.endsWith(StringDecoder.decode("")) : false;
            }
        });
        return list;
    }

    /**
     * A null mode falls back to the configured interactionMode, and a null throwable is replaced
     * by a new Exception, so the rest of the method can assume both are set.
     */
    public void report(Throwable e, ReportingInteractionMode reportingInteractionMode) {
        if (reportingInteractionMode == null) {
            reportingInteractionMode = this.interactionMode;
        }

        if (e == null) {
            e = new Exception(StringDecoder.decode(""));
        }

        // For TOAST the toast is shown from a fresh looper thread, because this often runs on a
        // crashing thread that cannot show UI itself.
        if (reportingInteractionMode == ReportingInteractionMode.TOAST) {
            (new Thread() {
                public void run() {
                    Looper.prepare();
                    Toast.makeText(CrashHandler.getContext(CrashHandler.this),
                            CrashHandler.getExtras(CrashHandler.this)
                                    .getInt(StringDecoder.decode("")),
                            Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }).start();
        }

        this.collectDeviceInfo(this.context);
        this.reportProperties.put(KEY_CUSTOM_INFO, this.formatCustomInfo());
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // getMessage() may be null; Writer.append then writes the text "null" in front of the
        // trace.
        String message = e.getMessage();
        printWriter.append(message);
        e.printStackTrace(printWriter);
        CrashReportLog.recordThrowable(e);
        Throwable cause = e.getCause();

        // printStackTrace already prints the "Caused by" chain, and this loop then appends each
        // cause's full trace again in order, e.g. for A caused by B caused by C it adds B's trace,
        // then C's.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        this.reportProperties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();
        this.hasCrashMarkers = false;
        this.hasOtherCrashMarker = false;
        String reportFile = this.saveReport();
        CrashReportLog.info(LOG_TAG, reportFile, this);
        // onCrashReported() runs only for SILENT or TOAST and only when neither marker was found;
        // NOTIFICATION takes no action here.
        if (!this.hasCrashMarkers && !this.hasOtherCrashMarker) {
            if (reportingInteractionMode != ReportingInteractionMode.SILENT
                    && reportingInteractionMode != ReportingInteractionMode.TOAST) {
                if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
                    ;
                }
            } else {
                this.onCrashReported(this.context, null);
            }

        }
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    /**
     * The previous handler is restored first, so a crash while reporting goes to it rather than
     * back here; exceptions from reporting are swallowed so shutdown still proceeds.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        try {
            this.restoreDefaultHandler();
            this.reportWithDefaultMode(exception);
        } catch (Exception ignored) {
            ;
        }

        // Give the toast time to be shown before the process goes down.
        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException interrupted) {
                CrashReportLog.error(LOG_TAG,
                        StringDecoder.decode(""),
                        interrupted);
            }
        }

        String who;
        // In SILENT mode the crash goes to the handler saved by install(), so one must have
        // existed at install time or this call throws.
        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(thread, exception);
        } else {
            who = StringDecoder.decode("");

            try {
                CharSequence cs = this.context.getPackageManager()
                        .getApplicationInfo(this.context.getPackageName(), 0)
                        .loadLabel(this.context.getPackageManager());
                who = cs.toString() + StringDecoder.decode("") + exception.getMessage();
                CrashReportLog.error(LOG_TAG, who, exception);
            } catch (PackageManager.NameNotFoundException notFound) {
                CrashReportLog.error(LOG_TAG, StringDecoder.decode(""), notFound);
            } finally {
                CrashReportLog.info(LOG_TAG, StringDecoder.decode("") + android.os.Process.myPid(), this);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }

    }

    /**
     * Empty hook called by report() after a SILENT or TOAST save; subclasses can override it, and
     * it receives a null filename here.
     */
    public void onCrashReported(Context context, String filename) {
    }

    /**
     * Worker started by sendPendingReports(); run() only shows the crash tip for fileName, which
     * stays null unless setFileName() is called before start().
     */
    public final class ReportSenderThread extends Thread {
        private String userTitle = null;
        private String fileName = null;

        public ReportSenderThread() {
        }

        /**
         * Sets the handler's context only when none is stored, so an existing context from
         * install() is kept.
         */
        public void attachContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.assignContext(CrashHandler.this, context);
            }

        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        /**
         * Any exception from showing the tip is caught and logged as a warning, so the thread ends
         * quietly.
         */
        public void run() {
            try {
                CrashHandler.dispatchCrashTip(CrashHandler.this, CrashHandler.getContext(CrashHandler.this), this.fileName);
            } catch (Exception e) {
                CrashReportLog.warn(StringDecoder.decode(""),
                        "", this);
            }

        }
    }
}
