package unnamed;

public class LoggerHolder {
  private static GameKeyValueStore logger = new MemoryKeyValueStore();

  public static void setLogger(GameKeyValueStore custom) {
    logger = custom;
  }

  public static GameKeyValueStore getLogger() {
    return logger;
  }
}
