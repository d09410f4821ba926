/*
 * Makes a view draggable inside the rectangle of another view. attachDragListener installs a
 * DragTouchListener on the target and gives it the bounds view and the platform touch slop. The
 * listener tracks the finger from the press and moves the view with layout() while it drags,
 * clamping it to the bounds. On release it writes the final position into the view's layout
 * params, which must be FrameLayout.LayoutParams, so a later layout pass keeps the view there. An
 * optional TouchListener sees every event after this handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragHelper {

    public static void attachDragListener(View target, View boundsTarget, ClickableView.TouchListener listener) {
        final ViewConfiguration vc = ViewConfiguration.get(target.getContext());
        final DragTouchListener touchListener = new DragTouchListener(boundsTarget, vc.getScaledTouchSlop());
        touchListener.setListener(listener);

        target.setOnTouchListener(touchListener);
    }

    public static class DragTouchListener implements View.OnTouchListener {
        private int touchSlop;
        private float downX = 0.0F;
        private float downY = 0.0F;
        private View dragTarget;
        private boolean dragged;
        private ClickableView.TouchListener listener;
        /**
         * The last position computed while dragging, in the coordinates of the dragged view's
         * parent; the release branch reuses left and top as margins.
         */
        private int left;
        private int top;
        private int right;
        private int bottom;

        public DragTouchListener(View view, int touchSlop) {
            this.dragTarget = view;
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int rawX;
            int rawY;
            int currentY;

            // Action values 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE;
            // cancel and any other action only reach the listener call below.
            switch (event.getAction()) {
                case 0:
                    // The press point is kept in view-relative coordinates, and each later move
                    // measures its offset from it, not from the previous move.
                    downX = event.getX();
                    downY = event.getY();
                    dragged = false;
                    break;
                case 1:
                    // Only a gesture that actually moved the view is committed; a plain tap leaves
                    // the layout params untouched.
                    if (dragged) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        // Zeroing the right and bottom margins leaves the left and top margins as
                        // the only position, matching where layout() put the view during the drag.
                        layoutParams.gravity = 8388611;
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;

                        v.setLayoutParams(layoutParams);
                    }
                    break;
                case 2:
                    float changedX = event.getX() - downX;
                    float changedY = event.getY() - downY;

                    // Offsets below the touch slop on both axes are treated as jitter; once either
                    // axis reaches it, every later move in the gesture repositions the view.
                    if (Math.abs(changedX) >= touchSlop || Math.abs(changedY) >= touchSlop) {
                        left = (int) (((float) v.getLeft()) + changedX);
                        right = left + v.getWidth();
                        top = (int) (((float) v.getTop()) + changedY);
                        bottom = top + v.getHeight();

                        // Keep the dragged view inside the bounds of the container view
                        rawX = dragTarget.getLeft();
                        rawY = dragTarget.getRight();
                        int rawY2 = dragTarget.getTop();
                        currentY = dragTarget.getBottom();
                        // Example: bounds left 0, view left 100 and width 50, and a finger moved
                        // by -120 give left -20, which is clamped to left 0 and right 50. Right
                        // and bottom are checked after left and top, so a view wider or taller
                        // than the bounds ends up aligned to the right or bottom edge.
                        if (left < rawX) {
                            left = rawX;
                            right = rawX + v.getWidth();
                        }
                        if (right > rawY) {
                            right = rawY;
                            left = rawY - v.getWidth();
                        }
                        if (top < rawY2) {
                            top = rawY2;
                            bottom = rawY2 + v.getHeight();
                        }
                        if (bottom > currentY) {
                            bottom = currentY;
                            top = currentY - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        dragged = true;
                    }
                    break;
            }

            // The listener is told of every event, including down and up, after this class has
            // updated the position.
            ClickableView.TouchListener touchListener = listener;
            if (touchListener != null) {
                touchListener.onTouchMove(event);
            }
            // Returning true only after a drag consumes the rest of that gesture, so the view's
            // own touch handling still gets presses that never moved past the slop.
            return dragged;
        }

        public void setListener(ClickableView.TouchListener touchListener) {
            this.listener = touchListener;
        }
    }
}
