package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.UUID;

/** A TTS session of one context, with an id of its own. */
public class SessionInfo {
    private final WeakReference<Context> contextRef;
    private final String id = UUID.randomUUID().toString();

    public SessionInfo(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public String getId() {
        return id;
    }
}
