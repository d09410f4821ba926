/*
 * Pairs a text with an int code; for code 3 and text "abc", toString gives "(3)abc".
 */
package unnamed;

public class LabeledValue {
    public String text;
    public int code;

    @Override
    public String toString() {
        return "(" + code + ")" + text;
    }
}
