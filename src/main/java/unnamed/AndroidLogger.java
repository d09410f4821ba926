/*
 * Sends each message and exception to Android's verbose log under a tag that starts as "xiaomi"
 * and can be replaced.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements LoggerInterface {

    private String tag = "xiaomi";

    @Override
    public void log(String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void logException(String msg, Throwable throwable) {
        Log.v(tag, msg, throwable);
    }
}
