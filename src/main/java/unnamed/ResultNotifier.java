/*
 * Stores the parsed message as the request's result, then wakes one thread waiting on its lock.
 */
package unnamed;

public class ResultNotifier implements MessageListener {
    public final SyncResultRequest owner;

    public ResultNotifier(SyncResultRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResultReceived(String content) {
        SyncResultRequest.setResult(owner, SyncResultRequest.parseResult(content));
        // notify needs this monitor held, and setting the result first lets the woken waiter read
        // it.
        synchronized (SyncResultRequest.getLock(owner)) {
            try {
                SyncResultRequest.getLock(owner).notify();
            } catch (Exception e) {
                MiPushLog.logException(e);
            }
        }
    }
}
