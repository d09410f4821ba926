package unnamed;

/** One key/value parameter of an ad request URL. */
public class AdRequestItem {
    private final String key;
    private final String value;

    public AdRequestItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
