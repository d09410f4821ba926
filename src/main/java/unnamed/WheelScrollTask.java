/*
 * Runs a fling on a WheelView step by step. Each run moves the wheel's total scroll by
 * velocity/100, cuts the speed by 20 and sends message 1000 to the wheel's handler. Once the speed
 * is 20 or less, it cancels the wheel's future work and sends message 2000 instead. On a
 * non-looping wheel, going past the first or last item clamps the scroll and sets the velocity to
 * 40 or -40, so it moves back.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    private final float initialVelocity;
    private final WheelView wheelView;
    /**
     * This marker value means the first run has not happened yet; run then replaces it with the
     * starting velocity.
     */
    private float velocity = 2.14748365E9f;

    public WheelScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
    }

    @Override
    public final void run() {
        float itemHeight;
        float f2;
        float f4;
        // The first run caps the speed at 2000, for example 3500 becomes 2000 and -3500 becomes
        // -2000.
        if (velocity == 2.14748365E9f) {
            if (Math.abs(initialVelocity) > 2000.0f) {
                this.velocity = initialVelocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0f && Math.abs(velocity) <= 20.0f) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Example: velocity 2000 gives a step of 20, so the total scroll drops by 20 and velocity
        // becomes 1980.
        int i2 = (int) (velocity / 100.0f);
        WheelView mWheelView = wheelView;
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - ((float) i2));
        if (!wheelView.isLoop()) {
            float f5 = (float) i2;
            itemHeight = wheelView.getItemHeight();
            f2 = (-wheelView.getInitPosition()) * itemHeight;
            f4 = ((float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())) * itemHeight;
            double d = itemHeight * 0.25;
            if (((double) wheelView.getTotalScrollY()) - d < ((double) f2)) {
                f2 = wheelView.getTotalScrollY() + f5;
            } else if (((double) wheelView.getTotalScrollY()) + d > ((double) f4)) {
                f4 = wheelView.getTotalScrollY() + f5;
            }
            // Past the top limit, the scroll is clamped and velocity set to 40; past the bottom
            // limit, it is set to -40.
            if (wheelView.getTotalScrollY() <= f2) {
                velocity = 40.0f;
                wheelView.setTotalScrollY((int) f2);
            } else if (wheelView.getTotalScrollY() >= f4) {
                wheelView.setTotalScrollY((int) f4);
                velocity = -40.0f;
            }
        }
        if (velocity < 0.0f) {
            velocity += 20.0f;
        } else {
            velocity -= 20.0f;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
