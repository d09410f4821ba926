/*
 * Sorts views by the ViewTag in each view's tag, higher priority first; a view without a ViewTag
 * makes the casts fail.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public class ViewTagComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        ViewTag lhsViewTag = (ViewTag) ((View) o1).getTag();
        ViewTag rhsViewTag = (ViewTag) ((View) o2).getTag();
        if (lhsViewTag.priority > rhsViewTag.priority) {
            return -1;
        }
        // For equal priorities, a smaller area gives -1: 10x10 (100) against 5x30 (150) returns
        // -1.
        return (lhsViewTag.priority != rhsViewTag.priority || lhsViewTag.width * lhsViewTag.height >= rhsViewTag.width * rhsViewTag.height) ? 0 : -1;
    }

    public ViewTagComparator(com.bytedance.applog.u0 u) {}
}
