/*
 * Adds nothing to ContentListBase, so it behaves exactly as its parent.
 */
package unnamed;

public class DefaultContentAdapter extends ContentListBase {
}
