/*
 * Stores the latest label, received amount and duration on each update, then sends message code 1
 * to the notifier's handler. getPosition and getDuration return the stored values.
 */
package unnamed;

public class ProgressTracker implements ProgressListener {
    public final IpCallbackHost notifier;
    private long received;
    private String label;
    private long duration;

    private ProgressTracker(IpCallbackHost notifier) {
        this.notifier = notifier;
    }

    // Accessible constructor; the tag argument is ignored.
    public ProgressTracker(IpCallbackHost notifier, AccessTag tag) {
        this(notifier);
    }

    @Override
    public void update(String label, long received, long duration) {
        this.label = label;
        this.received = received;
        this.duration = duration;
        // The fields are assigned before the message is sent, so the handler's target can read the
        // new values through the getters.
        IpCallbackHost.getHandler(notifier).obtainMessage(1).sendToTarget();
    }
    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return received;
    }
}
