/*
 * Process-wide singleton that routes download message snapshots to one registered listener, either
 * at once on the calling thread or through a MessageHandler built for that listener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class FileDownloadDispatcher {

    /**
     * Both fields are volatile because setListener and dispatch may run on different threads;
     * until setListener gets a non-null listener, dispatch drops every snapshot.
     */
    private volatile MessageListener listener;

    private volatile MessageHandler messageHandler;


    public static FileDownloadDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final FileDownloadDispatcher INSTANCE = new FileDownloadDispatcher();

        public static FileDownloadDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        // Snapshots that flow directly go straight to the listener, the rest through the handler.
        if (!(snapshot instanceof IFlowDirectly)) {
            if (messageHandler != null) {
                messageHandler.handle(snapshot);
            }
            return;
        }

        if (listener != null) {
            listener.onMessage(snapshot);
        }
    }

    public void setListener(final MessageListener listener) {
        this.listener = listener;
        if (listener == null) { // release
            messageHandler = null;
        } else { // instantiate
            // Each new listener gets a fresh handler, so the handler and listener always change
            // together.
            messageHandler = new MessageHandler(5, listener);
        }
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot snapshot);
    }

}
