package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands download snapshots to a listener on a small pool of single-thread executors. Snapshots of
 * one download always go to the same executor, so they arrive in the order they were sent.
 */
public class MessageHandler {
    private final ExecutorService[] executors;
    private final FileDownloadDispatcher.MessageListener listener;

    public MessageHandler(int poolCount, FileDownloadDispatcher.MessageListener listener) {
        this.listener = listener;
        this.executors = new ExecutorService[poolCount];
        for (int i = 0; i < poolCount; i++) {
            final String name = "Flow-" + i;
            executors[i] = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
        }
    }

    public void handle(final MessageSnapshot snapshot) {
        int index = Math.floorMod(snapshot.getId(), executors.length);
        executors[index].execute(() -> listener.onMessage(snapshot));
    }
}
