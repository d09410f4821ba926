/*
 * Forwards log and error calls to up to two LogTarget instances, first and then second, and skips
 * any slot that is null.
 */
package unnamed;

public class CompositeLogger implements LogTarget {
    private LogTarget first = null;

    private LogTarget second = null;

    public CompositeLogger(LogTarget first, LogTarget second) {
        this.first = first;

        this.second = second;
    }

    @Override
    public void log(String message) {
        if (this.first != null)
            this.first.log(message);
        if (this.second != null)
            this.second.log(message);
    }

    @Override
    public void error(String message, Throwable t) {
        if (this.first != null)
            this.first.error(message, t);
        if (this.second != null)
            this.second.error(message, t);
    }

    /**
     * Debug messages are dropped here and never reach either target.
     */
    @Override
    public void debug(String message) {}
}
