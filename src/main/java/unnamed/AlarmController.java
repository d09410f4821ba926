package unnamed;

/** The push connection's keep-alive alarm. */
public class AlarmController {
    /** Arms, re-arms and cancels the keep-alive alarm. */
    public interface AlarmCallback {
        void cancel();

        void schedule(boolean force);

        boolean isScheduled();
    }
}
