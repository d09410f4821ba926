/*
 * Holds a lazily created list of items plus an expanded flag, giving an Expandable its children
 * and open state. The list stays null until add, insertItem or setItems supplies one, so the
 * lookup and removal methods check for null and return false, -1 or null instead of failing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableItemList<T> implements Expandable<T> {
    public List<T> items;
    public boolean expanded = false;

    public void add(T object) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(object);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public boolean removeItem(T object) {
        return items != null && items.remove(object);
    }

    /**
     * Keeps the caller's list itself, so later changes through either reference are seen by both.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean removeAt(int i) {
        if (items != null && i >= 0 && i < items.size()) {
            items.remove(i);
            return true;
        }
        return false;
    }

    public int indexOfItem(T object) {
        return items != null ? items.indexOf(object) : -1;
    }

    public T getItem(int position) {
        if (!hasItems() || position >= items.size()) return null;
        return items.get(position);
    }

    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    @Override
    public List<T> getChildren() {
        return items;
    }

    public boolean containsItem(T item) {
        return items != null && items.contains(item);
    }

    public void insertItem(int index, T item) {
        // Bad indexes and a null list both fall back to appending: with three items, insertItem(3,
        // x) and insertItem(-1, x) both put x at the end.
        if (items != null && index >= 0 && index < items.size()) {
            items.add(index, item);
        } else {
            add(item);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
