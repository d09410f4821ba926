/*
 * Plain mutable holder for one list item; position starts at -1 until assigned.
 */
package unnamed;

import java.util.List;

public final class ListItemData {
    public int position = -1;
    public String title;
    public String description;
    public List<String> tags;
}
