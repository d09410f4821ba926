/*
 * Concrete subclass of ContentListBase that adds no fields or behavior of its own.
 */
package unnamed;

public class DefaultContentList extends ContentListBase {
}
