/*
 * Holds a SynthesisCallback target and a text string through plain accessors, with no checks on
 * either value.
 */
package unnamed;

public class ConfigHolder {
    private SynthesisCallback target;
    private String text;

    /**
     * True only when the text is non-empty by StringUtils2.isEmpty.
     */
    public boolean hasText() {
        return !StringUtils2.isEmpty(this.text);
    }

    public void setTarget(SynthesisCallback synthesisCallback) {
        this.target = synthesisCallback;
    }

    public SynthesisCallback getTarget() {
        return this.target;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
