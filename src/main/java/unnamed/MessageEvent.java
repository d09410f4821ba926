package unnamed;

/** EventBus event of the push message list: what happened and its data. */
public class MessageEvent {
    public final int type;
    public final Object data;

    public MessageEvent(int type) {
        this(type, null);
    }

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
