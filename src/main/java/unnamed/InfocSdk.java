/*
 * Static entry point for queued reporting. init sets up the shared PacketBuilder with the schema
 * name, common values and version. It then stores the base context in InfocRuntime and
 * InfocContextHolder and, when allowed, starts automatic posting driven by broadcasts and an
 * hourly alarm. report wraps a table name and its values in an InfocRecord and hands it to the
 * InfocRuntime singleton, unless the runtime state is for_.CLOSED. Most other members are static
 * getters and setters over fields shared by the whole process.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.cm.base.infoc.for_.do_;
import com.cm.base.infoc.for_.for_;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.InputStream;

public class InfocSdk {
  private static boolean initialized = false;
  
  private static String SDK_VERSION = "3.0.1_s";
  
  private static boolean enabled = true;
  
  private static do_ uploadPolicy = do_.All;
  
  private static String processName = null;
  
  private static int sessionTimeout = 30;
  
  private static String onResumeAction = "sdk_onResume";
  
  private static String onPauseAction = "sdk_onPause";
  
  private static InfocListener listener;
  
  private static int retryCount = 7;
  
  public static String getSdkVersion() {
    return SDK_VERSION;
  }
  
  /**
   * Changes only InfocLog.debugEnabled. The enabled field read by isEnabled is written only by
   * init.
   */
  public static void setEnabled(boolean enabled) {
    InfocLog.debugEnabled = enabled;
  }
  
  public static do_ getUploadPolicy() {
    return uploadPolicy;
  }
  
  @Deprecated
  public static void reportLegacy(String tableName, String text, boolean signImmediate) {
    // StringEncoder turns the text into ContentValues, and then the call follows the same path as
    // report.
    ContentValues values = StringEncoder.encode(text);
    report(tableName, values, signImmediate);
  }
  
  public static for_ getInfocConfig() {
    return InfocRuntime.getInstance().state;
  }
  
  public static void setProcessName(String processName) {
    InfocSdk.processName = processName;
  }
  
  public static int getRetryCount() {
    return retryCount;
  }
  
  public static void setInputStream(InputStream stream) {
    InfocRuntime.getInstance().inputStream = stream;
  }
  
  public static void report(String tableName, ContentValues values, boolean signImmediate) {
    InfocRuntime runtime = InfocRuntime.getInstance();
    if (runtime.state == for_.CLOSED) {
      InfocLog.logDebug("上报被关闭");
      return;
    } 
    InfocLog.logDebug("上报数据：tableName:" + tableName);
    InfocRecord infocRecord = new InfocRecord();
    // The record type is 4 when signImmediate is set and 1 otherwise; values and tableName are
    // passed on as given.
    if (signImmediate) {
      infocRecord.type = 4;
    } else {
      infocRecord.type = 1;
    } 
    infocRecord.values = values;
    infocRecord.tableName = tableName;
    runtime.add(infocRecord);
  }
  
  public static boolean isEnabled() {
    return enabled;
  }
  
  public static void init(Application application, String tableName, ContentValues commonValues, int version, InfocListener infocListener) {
    // A null listener sets enabled to false. A non-null one is stored and leaves enabled
    // unchanged.
    if (infocListener == null) {
      enabled = false;
    } else {
      listener = infocListener;
    } 
    PacketBuilder builder = PacketBuilder.getInstance();
    builder.schemaName = tableName;
    builder.commonValues = commonValues;
    builder.versionCode = version;
    // The builder is flagged initialized only after its schema name, common values and version are
    // set.
    builder.initialized = true;
    InfocRuntime runtime = InfocRuntime.getInstance();
    runtime.context = application.getBaseContext();
    InfocContextHolder.setContext(application.getBaseContext());
    // Because the handler is created here, the auto-post setup runs at most once per runtime, even
    // if init is called again. It also needs a non-null context and autoPostEnabled.
    if (runtime.context != null && runtime.handler == null && runtime.autoPostEnabled) {
      runtime.handler = new Handler(runtime.context.getMainLooper());
      try {
        InfocLog.logDebug("initAutoPoster");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // One receiver, runtime.autoPostReceiver, is registered three times, with a separate
        // filter each for connectivity, locale and the timer action.
        runtime.context.registerReceiver(runtime.autoPostReceiver, intentFilter);
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        runtime.context.registerReceiver(runtime.autoPostReceiver, intentFilter);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
        runtime.context.registerReceiver(runtime.autoPostReceiver, intentFilter);
        // This intent carries the same timer action the receiver listens for, so the alarm below
        // wakes the receiver.
        Intent intent = new Intent();
        intent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
        Context applicationContext = runtime.context;
        // The two PushAutoTrackHelper calls surround PendingIntent.getBroadcast and are given the
        // same context, request code, intent and flags.
        PushAutoTrackHelper.hookIntentGetBroadcast(applicationContext, 0, intent, 0);
        PendingIntent pintent = PendingIntent.getBroadcast(applicationContext, 0, intent, 0);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pintent, applicationContext, 0, intent, 0);
        AlarmManager am = (AlarmManager)runtime.context.getSystemService("alarm");
        // Alarm type 1 is AlarmManager.RTC. The first broadcast comes 12000 ms after now and then
        // repeats every 3600000 ms, which is once an hour.
        if (am != null)
          am.setRepeating(1, System.currentTimeMillis() + 12000L, 3600000L, pintent); 
        runtime.startPoster();
      } catch (Exception exception) {
        // Any setup failure is reported, and init still goes on to register the lifecycle
        // callbacks.
        InfocLog.reportException(exception);
      } 
    } 
    // Runs on every init call, so calling init twice registers two SessionLifecycleCallbacks.
    application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());
  }
  
  public static boolean isInitialized() {
    return initialized;
  }
  
  public static int getSessionTimeout() {
    return sessionTimeout;
  }
  
  public static String getProcessName() {
    return processName;
  }
  
  public static InfocListener getListener() {
    return listener;
  }
}
