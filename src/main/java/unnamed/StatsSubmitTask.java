/*
 * Runnable that stores a context, tag and payload, then passes them with a null fourth argument to
 * DeviceInfoUtil.submitStats.
 */
package unnamed;

import android.content.Context;

public final class StatsSubmitTask implements Runnable {
  public final Context context;
  public final String tag;
  public final String payload;
  
  public StatsSubmitTask(Context context, String tag, String payload) {
    this.context = context;
    this.tag = tag;
    this.payload = payload;
  }
  
  @Override
  public void run() {
    DeviceInfoUtil.submitStats(context, tag, payload, null);
  }
}
