/*
 * Installs itself once as the default uncaught-exception handler and remembers the handler it
 * replaced. On a crash it logs through SdkLoggerHolder's logger, twice when reporting is enabled,
 * and then passes the crash to the replaced handler, if there was one.
 */
package unnamed;

/**
 * crash捕获器
 */
public class MobCrashHandler implements Thread.UncaughtExceptionHandler {

  private static boolean reportingEnabled;
  private static boolean installed;
  private static Thread.UncaughtExceptionHandler previousHandler;

  private MobCrashHandler() {
  }

  public static void enableReporting() {
    reportingEnabled = true;
  }

  public static void disableReporting() {
    reportingEnabled = false;
  }

  public static void install() {
    if (!installed) {
      previousHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new MobCrashHandler());
      installed = true;
    }
  }

  /**
   * Setting the flag without installing makes every later install() call do nothing.
   */
  public static void markInstalled() {
    installed = true;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable crash) {
    if (reportingEnabled) {
      SdkLoggerHolder.getLogger().reportCrash(crash);
    }
    SdkLoggerHolder.getLogger().onCrash(crash);

    Thread.UncaughtExceptionHandler h = previousHandler;
    if (h != null) {
      h.uncaughtException(thread, crash);
    }
  }

}
