/*
 * White frame view for a native ad, with a vertical block holding the title and description in the
 * centre and a close label at the top end. setTotalCountdownTime starts a countdown that steps
 * once per second on that label. When the count reaches zero the label shows "×" and a click on it
 * reports onAdClosed to the listener. Attaching the view to a window reports onAdShowed.
 */
package com.obraren.sceneadsdk.csjmediationcore.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;

/** GroMore 自渲染广告的插屏式展示：广告标题、描述，倒计时结束后可关闭 */
public class NativeCSJMInteractionView extends FrameLayout {

    private final NativeAd<?> nativeAd;
    private final SimpleAdListener listener;
    private final TextView closeView;
    private int errorClickRate;
    /**
     * Seconds left before the close label works. The default of 0 allows closing at once, even
     * before setTotalCountdownTime is called.
     */
    private int countdown;

    public NativeCSJMInteractionView(Context context, boolean load, int adStyle, NativeAd<?> nativeAd, SimpleAdListener listener) {
        super(context);
        this.nativeAd = nativeAd;
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        TextView desc = new TextView(context);
        // With a null ad the two text views stay empty but are still added to the layout.
        if (nativeAd != null) {
            title.setText(nativeAd.getTitle());
            desc.setText(nativeAd.getDescription());
        }
        content.addView(title);
        content.addView(desc);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(context);
        // Clicks during the countdown are ignored. The listener is null-checked because the
        // constructor accepts null.
        closeView.setOnClickListener(v -> {
            if (countdown <= 0 && this.listener != null) {
                this.listener.onAdClosed();
            }
        });
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** 误点率（百分比） */
    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /** 关闭前的倒计时（秒） */
    public void setTotalCountdownTime(int seconds) {
        countdown = seconds;
        tick();
    }

    /**
     * Shows the remaining count, then posts itself again on this view one second later. For
     * example, starting at 3 the label reads 3, 2, 1 and then "×", and after that no further post
     * is made.
     */
    private void tick() {
        closeView.setText(countdown > 0 ? String.valueOf(countdown) : "×");
        if (countdown > 0) {
            postDelayed(() -> {
                countdown--;
                tick();
            }, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so adding the view to a window again reports another show.
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
