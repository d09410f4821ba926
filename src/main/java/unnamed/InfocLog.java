/*
 * Logging and error-reporting helpers gated by a shared debug switch. Log output goes to logcat
 * under one tag. In debug mode, reportError also sends each message as a record through the
 * runtime, with a process-wide counter capping how many are sent. reportException formats a stack
 * trace and passes it on to reportError.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Process;
import android.util.Log;

import com.cm.base.infoc.config.InfocConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具包
 */
public final class InfocLog {
  /**
   * 调试开关，如果开启调试日志将会输出较为详细的日志
   */
  public static boolean debugEnabled = false;

  /**
   * Counts the records sent by reportError; it only rises and is never reset.
   */
  private static int errorCount = 0;

  /**
   * In debug mode this throws once the SDK is initialized and only logs before that. Outside debug
   * mode it does nothing.
   */
  public static void logErrorAssert(String msg) {
    if (debugEnabled) {
      if (InfocSdk.isInitialized()) {
        throw new RuntimeException(msg);
      }
      Log.e("infoc_log", msg);
    }
  }

  public static void logDebug(String msg) {
    if (debugEnabled) {
      Log.d("infoc_log", msg);
    }
  }

  /**
   * Outside debug mode the message only goes to logcat. In debug mode the check lets counts 0
   * through 10 pass, so at most 11 records are sent. Nothing is sent while the config is CLOSED.
   */
  public static void reportError(String errorMsg) {
    if (!debugEnabled) {
      Log.e("infoc_log", errorMsg);
      return;
    }

    if (InfocSdk.getInfocConfig() == InfocConfig.CLOSED || errorCount > 10) {
      return;
    }
    ContentValues cv = new ContentValues();
    cv.put("err_code", 0);
    cv.put("msg", errorMsg);
    InfocRecord record = new InfocRecord();
    record.type = 6;
    record.tableId = "85";
    record.values = cv;
    InfocRuntime.getInstance().report(record);
    errorCount++;
  }

  public static void reportException(Exception e) {
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    // fillInStackTrace records the trace at this call, replacing the trace from where the
    // exception was thrown.
    e.fillInStackTrace().printStackTrace(printWriter);
    reportError(writer.toString());
  }

  public static void logWithPid(String msg) {
    if (debugEnabled) {
      Log.e("infoc_log", msg + "   PID:" + Process.myPid() + " TID:" + Process.myTid());
    }
  }
}
