package unnamed;

/** Holds the status callback that CallbackRunnable reports to. */
public class CallbackHolder {
    public StatusCallback callback;
}
