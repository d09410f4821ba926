/*
 * Receives one log message along with its priority and tag.
 */
package unnamed;

public interface LogSink {

    void log(int priority, String tag, String msg);
}
