package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * A factory that hands out the provided event listener for every call.
 */
public final class ForwardingEventListenerFactory implements EventListener.Factory {

    public final EventListener delegate;

    public ForwardingEventListenerFactory(EventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final EventListener create(Call call) {
        EventListener delegate = this.delegate;
        EventListener.oo0oooO(delegate, call);
        return delegate;
    }
}
