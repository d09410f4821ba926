/*
 * Immutable pairing of a source object with an event, both required non-null and printed by
 * toString.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

@Beta
public class SourceEvent {
    private final Object source;
    private final Object event;

    public SourceEvent(Object source, Object event) {
        // checkNotNull throws on null, so neither getter can ever return null.
        this.source = Preconditions.checkNotNull(source);
        this.event = Preconditions.checkNotNull(event);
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
