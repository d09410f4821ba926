/*
 * Records the current thread's stack trace into a shared static field and later reports part of it
 * as a monitoring event, at most once per configured interval. captureCallStack must run before
 * the uploader does, or formatCallStack finds no trace and run reports nothing.
 * scheduleCallStackUpload hands a new instance to the job scheduler. run then checks the config
 * switch and the interval stored in SharedPreferences, formats the trace up to the configured
 * depth (default 4), reports it and stores the current time as the new last-upload timestamp.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class CallStackUploader implements Runnable {

    public final Context appContext;


    public CallStackUploader(Context context) {
        appContext = context;
    }

    @Override
    public void run() {
        if (CallStackUploader.canUploadCallStack(appContext)) {
            PushConfig config = PushConfig.getInstance(appContext);
            String callStack = CallStackUploader.getCallStackString(
                    config.getInt(com.xiaomi.xmpush.thrift.g.AggregationSdkMonitorDepth.a(), 4));
            if (!TextUtils.isEmpty(callStack)) {
                MonitorStats.report(appContext, "monitor_upload", "call_stack", 1L, callStack);
                CallStackUploader.uploadCallStack(appContext);
            }
        }
    }

    /**
     * Shared by every instance and overwritten by each captureCallStack call; null until the first
     * successful capture.
     */
    public static StackTraceElement[] callStack;

    private static String formatCallStack(int maxDepth) {
        // The first four frames are skipped, so a trace of four or fewer frames yields an empty
        // string; for 10 frames and maxDepth 4, indices 4 to 7 are kept.
        if (callStack == null || callStack.length <= 4) {
            return "";
        }
        List<String> lines = new ArrayList<String>();
        try {
            int start = 4;
            for (int i = start; i < callStack.length && i < maxDepth + start; i++) {
                lines.add(callStack[i].toString());
            }
            return lines.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean shouldUploadCallStack(Context context) {
        PushConfig pushConfig = PushConfig.getInstance(context);
        boolean enabled = pushConfig.getBoolean(
                com.xiaomi.xmpush.thrift.g.AggregationSdkMonitorSwitch.a(), false);
        if (!enabled) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("mipush_extra", 0);
        long currentTime = System.currentTimeMillis();
        long lastUploadTime = sp.getLong("last_upload_call_stack_timestamp", 0);
        // The interval comes from config, defaults to 86400, is never below 60 and is compared
        // directly with the elapsed milliseconds; with no stored timestamp the elapsed time is the
        // whole current time, so the first check passes.
        int frequency = Math.max(60, pushConfig.getInt(
                com.xiaomi.xmpush.thrift.g.AggregationSdkMonitorFrequency.a(), 86400));
        return Math.abs(currentTime - lastUploadTime) >= frequency;
    }

    public static void uploadCallStack(Context context) {
        recordUploadTimestamp(context);
    }

    private static void recordUploadTimestamp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mipush_extra", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("last_upload_call_stack_timestamp", System.currentTimeMillis());
        editor.commit();
    }

    public static void captureCallStack() {
        try {
            Thread thread = Thread.currentThread();
            callStack = Thread.getAllStackTraces().get(thread);
        } catch (Throwable ignored) {
        }
    }

    public static boolean canUploadCallStack(Context context) {
        return shouldUploadCallStack(context);
    }

    public static String getCallStackString(int maxDepth) {
        return formatCallStack(maxDepth);
    }

    public static void scheduleCallStackUpload(Context context) {
        MiPushJobScheduler scheduler = MiPushJobScheduler.getInstance(context);
        scheduler.schedule(new CallStackUploader(context), 20);
    }
}
