package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Takes the pending records out under the lock and hands them on with the context.
 */
public final class EventFlushTask extends MessageDispatcher.MessageTask {

    public final Context context;

    @Override
    public void execute() {
        ArrayList traffic;
        // Copy and clear run under one lock, so no record added in between is lost or saved twice.
        // Saving runs outside the lock to keep it short.
        synchronized (TrafficRecorder.getLock()) {
            traffic = new ArrayList<>(TrafficRecorder.getPendingTraffic());
            TrafficRecorder.getPendingTraffic().clear();
        }
        TrafficRecorder.saveTraffic(context, traffic);
    }

    public EventFlushTask(Context context) {
        this.context = context;
    }
}
