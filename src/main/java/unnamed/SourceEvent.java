package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.MoreObjects;

@Beta
public class SourceEvent {
    private final Object source;
    private final Object event;

    public SourceEvent(Object source, Object event) {
        this.source = Preconditions3.checkNotNull(source);
        this.event = Preconditions3.checkNotNull(event);
    }

    public Object getSource() {
        return this.source;
    }

    public Object getEvent() {
        return this.event;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("source", this.source).add("event", this.event).toString();
    }
}
