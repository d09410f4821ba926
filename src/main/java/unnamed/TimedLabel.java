/*
 * Holds a label and a long timestamp set once in the constructor, exposed only through getters.
 */
package unnamed;

public class TimedLabel {
    private String label;
    private long timestamp;

    public TimedLabel(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
