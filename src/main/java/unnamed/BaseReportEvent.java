package unnamed;

import org.json.JSONException;

/** A report event: its name, whether it is a behaviour ("bav") event, and its parameters as JSON text, built on demand. */
public abstract class BaseReportEvent {
    public final String eventName;
    public final boolean isBav;
    public String paramsJson;

    public BaseReportEvent(String eventName, boolean isBav, String paramsJson) {
        this.eventName = eventName;
        this.isBav = isBav;
        this.paramsJson = paramsJson;
    }

    /** Fills {@link #paramsJson} from the event's fields. */
    public abstract void buildParams() throws JSONException;
}
