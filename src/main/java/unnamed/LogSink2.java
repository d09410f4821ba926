/*
 * Log sink interface whose Android implementation forwards debug, verbose and error messages, each
 * with a throwable, to android.util.Log.
 */
package unnamed;

import android.util.Log;

public interface LogSink2 {

    class AndroidLogSink implements LogSink2 {
        public void debug(String tag, String message, Throwable t) {
            Log.d(tag, message, t);
        }

        public void verbose(String tag, String message, Throwable t) {
            Log.v(tag, message, t);
        }

        public void error(String tag, String message, Throwable t) {
            Log.e(tag, message, t);
        }
    }
}
