/*
 * Routes integer message codes to a WheelView on the thread that owns this Handler. MSG_INVALIDATE
 * redraws the wheel, MSG_FLING continues scrolling with the FLING action, and MSG_CHECK_POSITION
 * calls o0oOoooo. The no-argument Handler constructor binds to the constructing thread's Looper,
 * so that thread must have one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_CHECK_POSITION = 3000;
    private final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes other than the three constants fall through the switch and are ignored.
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_CHECK_POSITION:
                wheelView.o0oOoooo();
                break;
        }
    }
}
