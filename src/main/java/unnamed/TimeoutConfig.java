/*
 * Deprecated app-wide holder for connect, read and write timeout values. It is created lazily in
 * getInstance with double-checked locking, and values never set read as 0. The setters return the
 * shared instance so calls can be chained.
 */
package unnamed;

@Deprecated
public class TimeoutConfig implements DownloadCallbackExt {

  private static TimeoutConfig instance;
  private int connectTimeout;
  private int readTimeout;
  private int writeTimeout;

  private TimeoutConfig() {

  }

  public static TimeoutConfig getInstance() {
    if (instance == null) {
      synchronized (TimeoutConfig.class) {
        if (instance == null) {
          instance = new TimeoutConfig();
        }
      }
    }
    return instance;
  }

  public int getWriteTimeout() {
    return writeTimeout;
  }

  /**
   * Returns the shared instance rather than this; they are the same object when reached through
   * getInstance, the only caller of the private constructor.
   */
  public TimeoutConfig setConnectTimeout(int connectTimeout) {
    this.connectTimeout = connectTimeout;
    return instance;
  }

  public TimeoutConfig setReadTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
    return instance;
  }

  public TimeoutConfig setWriteTimeout(int writeTimeout) {
    this.writeTimeout = writeTimeout;
    return instance;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }
}
