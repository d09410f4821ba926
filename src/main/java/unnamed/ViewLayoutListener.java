/*
 * Callback given an item view with its adapter position and left and top coordinates.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener {
    void onItemViewLaidOut(int adapterPosition, int left, int top, View itemView);
}
