package unnamed;

public class LoggerHolder {
  private static Logger6 logger = new DefaultLogger2();

  public static void setLogger(Logger6 custom) {
    logger = custom;
  }

  public static Logger6 getLogger() {
    return logger;
  }
}
