/*
 * Tests a view for whether it can scroll and whether it is at an edge.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean isScrollable(View view);

    boolean isAtEdge(View view);
}
