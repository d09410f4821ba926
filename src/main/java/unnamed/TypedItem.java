/*
 * Exposes one integer type per implementing item through getItemType.
 */
package unnamed;

public interface TypedItem {
  int getItemType();
}
