/*
 * Pairs an Android View with the listener to run on its clicks. It also holds enabled and visible
 * flags, an optional touch listener and frame layout parameters, which other code sets and reads.
 * Only onClickView acts; the other members just store or return values.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClickableView {
    private View view;
    private ClickListener clickListener;
    /**
     * Both flags start true, while the touch listener and layout parameters stay null until their
     * setters run.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private TouchListener touchListener;
    private FrameLayout.LayoutParams layoutParams;

    public ClickableView(View view, ClickListener clickListener){
        this.view = view;
        this.clickListener = clickListener;
    }

    public View getView(){
        return view;
    }

    public void setTouchListener(TouchListener listener){
        this.touchListener = listener;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams){
        this.layoutParams = layoutParams;
    }

    @SensorsDataInstrumented
    public void onClickView(View view){
        // The click listener is not null-checked, so a ClickableView built with a null listener
        // throws here; if the listener throws, the analytics call below never runs.
        clickListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public boolean isVisible(){
        return visible;
    }

    public FrameLayout.LayoutParams getLayoutParams(){
        return layoutParams;
    }

    public TouchListener getTouchListener(){
        return touchListener;
    }

    public interface ClickListener{
        void onClick(View view);
    }

    public interface TouchListener{
        void onTouchDown(MotionEvent event);

        void onTouchMove(MotionEvent event);

        void onTouchUp();
    }
}
