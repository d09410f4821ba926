/*
 * Shrinks a splash ad view into a small floating window and leaves it in a corner of the screen.
 * One shared instance from getInstance holds the target size, margins, alignment and animation
 * duration. bind stores the ad, the view to move and a fallback screen size, then recomputes the
 * size. showInto then calls moveToContainer, which animates the view inside the decor view and at
 * the end re-parents it into a small container inside the anchor. clear drops the ad and view
 * references, so showInto returns null until bind is called again.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

public class SplashClickEyeManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile SplashClickEyeManager instance;
    private TTSplashAd splashAd;       //开屏广告
    private int clickEyeWidth;   //缩小区域的宽
    private int clickEyeHeight;  //缩小区域的高
    private static final String labelKey = StringDecoder.decode("");
    private int animDuration; //缩小动画的时长
    /**
     * Stored by setInteractive and read back by isInteractive; nothing else in this class reads
     * it.
     */
    private boolean interactive = false;
    /**
     * The view that gets moved, not the container it lands in: showInto passes it to
     * moveToContainer as adView.
     */
    private View anchorView;
    private int[] viewLocation = new int[2];
    /**
     * Size of the top view group recorded in bind; moveToContainer falls back to it when the decor
     * view still reports zero width or height.
     */
    private int viewWidth;
    private int viewHeight;

    //边距模式
    private static final int ALIGN_LEFT = 0;
    /**
     * Any alignment other than ALIGN_LEFT places the window at the right edge, with marginStart
     * measured from that side.
     */
    private static final int ALIGN_RIGHT = 1;
    private int marginStart;
    private int marginBottom;
    private int alignment;

    /**
     * splashAd is still null here, so updateSize takes its fallback branch; the defaults are right
     * alignment, 16 and 100 passed through PxUtils.dip2px for the margins, and a 300 ms animation.
     */
    private SplashClickEyeManager() {
        updateSize();
        marginStart = PxUtils.dip2px(16f);
        marginBottom = PxUtils.dip2px(100f);
        alignment = ALIGN_RIGHT;
        animDuration = 300;
    }

    /**
     * If the ad reports a size array, element 0 is the width and element 1 the height, both passed
     * through PxUtils.dip2px. Otherwise the width is 30% of the shorter screen side and the height
     * follows 16:9. Example: a shorter side of 1080 gives width round(324.0) = 324 and height 324
     * * 16 / 9 = 576, computed in integer arithmetic before Math.round.
     */
    private void updateSize() {
        int min = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            int widthDp = splashAd.getSplashClickEyeSizeToDp()[0];
            int heightDp = splashAd.getSplashClickEyeSizeToDp()[1];
            clickEyeWidth = PxUtils.dip2px(widthDp);
            clickEyeHeight = PxUtils.dip2px(heightDp);
        } else {
            this.clickEyeWidth = Math.round(min * 0.3f);
            this.clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        }
    }
    /**
     * Outer check skips locking once created; inner check stops two threads that both saw null
     * from each constructing an instance.
     */
    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    /**
     * interactive and the computed sizes are kept; only the ad and view references are released.
     */
    public void clear() {
        splashAd = null;
        anchorView = null;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Returns null without animating if adView or anchorView is null. Otherwise it returns
     * transitLayout at once, still empty; the layout is only filled and attached to anchorView
     * when the animation ends. Inside this method anchorView is the ViewGroup parameter, not the
     * field.
     */
    public ViewGroup moveToContainer(View adView, ViewGroup decorView, ViewGroup anchorView, ClickEyeCallback callback) {
        if (adView == null || anchorView == null) {
            return null;
        }

        // 1. 获取原位置
        final int[] outLoc = new int[2];
        // Captured before the view is moved, and used at the end to offset the final position.
        adView.getLocationOnScreen(outLoc);

        final Context sysCtx = anchorView.getContext();
        int srcW = adView.getWidth();
        int srcH = adView.getHeight();

        int decorWidth = decorView.getWidth();
        int decorHeight = decorView.getHeight();
        // A decor view that has not been laid out yet reports 0, so the size recorded in bind is
        // used instead.
        if (decorWidth == 0) {
            decorWidth = viewWidth;
        }
        if (decorHeight == 0) {
            decorHeight = viewHeight;
        }

        // Example: a 1080x1920 view shrinking to 324x576 gives a scale of 0.3 on both axes.
        float scaleX = (float) clickEyeWidth / (float) srcW;
        float scaleY = (float) clickEyeHeight / (float) srcH;


        // Targets are for the scaled view's top-left corner; e.g. right alignment with decor width
        // 1080 and window width 324 gives 1080 - marginStart - 324.
        float targetX = alignment == ALIGN_LEFT ? marginStart : decorWidth - marginStart - clickEyeWidth;
        float targetY = decorHeight - marginBottom - clickEyeHeight;


        // 2. 从原父容器移除
        TTSplashUtil.removeFromParent(adView);
        // 3. 加入到目标容器中
        FrameLayout.LayoutParams rawLp = new FrameLayout.LayoutParams(srcW, srcH);
        // The view keeps its full size in layout; shrinking comes only from the scale animation.
        decorView.addView(adView, rawLp);

        // 4. 准备中转容器（最终飞行实体）
        FrameLayout transitLayout = new FrameLayout(sysCtx);

        // A top-left pivot keeps that corner fixed while scaling, so x and y alone decide where
        // the shrunk view ends up.
        adView.setPivotX(0f);
        adView.setPivotY(0f);

        // 5. 动画
        adView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            // Reports the configured duration to the caller as the animation
                            // begins.
                            callback.onStart(getAnimDuration(SplashClickEyeManager.this));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Scale and position are reset before re-parenting, because the view will
                        // fill a container that is itself sized to the window.
                        TTSplashUtil.removeFromParent(adView);
                        adView.setScaleX(1f);
                        adView.setScaleY(1f);
                        adView.setX(0f);
                        adView.setY(0f);

                        // 2.5 还原到飞行实体
                        int[] extraOffsets = new int[2];
                        // The anchor's screen position converts the decor-based target into
                        // coordinates inside the anchor.
                        anchorView.getLocationOnScreen(extraOffsets);

                        // Translation is target minus anchor screen offset plus the view's
                        // original screen offset; e.g. targetX 700, anchor at x 0 and original x 0
                        // give 700.
                        float transitX = targetX - extraOffsets[0] + outLoc[0];
                        float transitY = targetY - extraOffsets[1] + outLoc[1];

                        // -1 is MATCH_PARENT for both dimensions, so the view fills transitLayout.
                        transitLayout.addView(adView, -1, -1);
                        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                                getClickEyeWidth(SplashClickEyeManager.this),
                                getClickEyeHeight(SplashClickEyeManager.this)
                        );
                        // transitLayout is sized exactly to the click-eye width and height.
                        anchorView.addView(transitLayout, fp);

                        transitLayout.setTranslationX(transitX);
                        transitLayout.setTranslationY(transitY);

                        // 3 动画结束回调
                        if (callback != null) {
                            // onEnd fires only after the view sits inside the anchor at its final
                            // translation.
                            callback.onEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        return transitLayout;
    }

    /**
     * Static accessors taking the instance; the animation listener reads the size through them.
     */
    public static int getClickEyeWidth(SplashClickEyeManager vr) {
        return vr.clickEyeWidth;
    }

    public static int getClickEyeHeight(SplashClickEyeManager vr) {
        return vr.clickEyeHeight;
    }

    public interface ClickEyeCallback {
        // 开始动画
        void onStart(int duration);

        // 动画结束
        void onEnd();
    }

    /**
     * Must run before showInto, which returns null while splashAd or the bound view is missing;
     * the size is recomputed because the ad can now report its own dimensions.
     */
    public void bind(TTSplashAd splashAd, View anchorView, View topViewGroup) {
        this.splashAd = splashAd;
        this.anchorView = anchorView;

        anchorView.getLocationOnScreen(viewLocation);
        this.viewWidth = topViewGroup.getWidth();
        this.viewHeight = topViewGroup.getHeight();

        updateSize();
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public static int getAnimDuration(SplashClickEyeManager vr) {
        return vr.animDuration;
    }

    /**
     * 进行动画效果
     */
    public ViewGroup showInto(ViewGroup decorView, ViewGroup anchor, SplashClickEyeManager.ClickEyeCallback callback) {
        // 1. 前置判空
        if (decorView == null
                || anchor == null
                || splashAd == null
                || anchorView == null
        ) {
            return null;
        }

        // The bound view from the field is the one animated; the anchor argument is where it
        // finally lands.
        return moveToContainer(anchorView, decorView, anchor, callback);
    }
}
