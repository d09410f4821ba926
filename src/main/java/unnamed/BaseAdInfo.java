package unnamed;

/** Common fields of an ad shown in a list, filled by each kind from the object it wraps. */
public abstract class BaseAdInfo<T> {
    protected final T source;
    protected String id;
    protected String name;
    protected String value;
    protected String code;
    protected String extra;
    protected String title;
    protected String packageName;
    protected String iconUrl;

    public BaseAdInfo(T source) {
        this.source = source;
    }

    /** The kind of ad; each kind that has one says it. */
    public String getType() {
        return null;
    }

    /** The ad platform it comes from; each kind that knows it says it. */
    public String getSourceType() {
        return null;
    }
}
