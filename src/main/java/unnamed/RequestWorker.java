package unnamed;

/** One HTTP request of the TTS SDK's client: its tag, and whether it was cancelled or has finished. */
public class RequestWorker {
    private volatile boolean cancelled;
    private volatile boolean finished;
    private Object tag;

    public boolean isStopped() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public Object getResult() {
        return tag;
    }

    public void setArgument(Object tag) {
        this.tag = tag;
    }

    /** A request that finished can't be cancelled. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!finished) {
            cancelled = true;
        }
        return cancelled;
    }
}
