package unnamed;

import java.util.List;

/**
 * Contract for a tree item exposing its children and expanded state.
 */
public interface Expandable<T> {
    List<T> getChildren();

    int getChildCount();

    boolean isExpanded();

    void setExpanded(boolean state);
}
