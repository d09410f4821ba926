/*
 * Static factories and helpers for Android view animations, mixing the older view-animation API
 * (AnimationSet with translate, scale and alpha animations) with property animators
 * (ObjectAnimator, AnimatorSet, ValueAnimator). The create* methods return unstarted objects for
 * the caller to attach or pass on, while shakeView, animateViewHeight and animateTextView start at
 * once on the given view. The property animators built with a null target only act once a target
 * is supplied, as LayoutTransition does for the animators given to setLayoutTransitionAnimators.
 * animateTextView reuses two interpolators kept in static fields across calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimUtils {
    //禁止实例化
    public AnimUtils() {
        // Public yet always throws, so any new AnimUtils() compiles but fails at runtime.
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    //弹球效果的插补器
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    //加速效果的插补器
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    //超过目标值后再回到目标值的回弹效果插补器
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        // RELATIVE_TO_SELF values are fractions of the view's own size: Y runs from 1.0, one full
        // height below its place, to 0.0 over 250 ms, so the view slides up into position while X
        // stays at 0.
        Animation animation = new TranslateAnimation(
              TranslateAnimation.RELATIVE_TO_SELF, 0.00f, TranslateAnimation.RELATIVE_TO_SELF, 0.00f,
              TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(250);
        set.addAnimation(animation);
        return set;


    }

    public static Animator createExitAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Targets are null and the property names come from StringDecoder, so the set does nothing
        // until a target is assigned; the first value runs 0 to -200 and the second 1 to 0, both
        // at the animators' default duration.
        Animator primaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0.0F, -200.0F);
        Animator secondaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 1.0F, 0.0F);

        animatorSet.playTogether(primaryAnimator, secondaryAnimator);
        return animatorSet;

    }

    public static void shakeView(View view) {
        // Moves 0 to -5 px on X; one play plus 3 repeats in REVERSE mode gives out, back, out,
        // back, about 400 ms in all, ending at the starting offset.
        Animation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(shake);
    }

    public static Animator createExitAnimatorAlt() {
        AnimatorSet animatorSet = new AnimatorSet();

        // Builds the same values as createExitAnimator: null targets, 0 to -200 and 1 to 0 played
        // together.
        Animator primaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0.0F, -200.0F);
        Animator secondaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 1.0F, 0.0F);

        animatorSet.playTogether(primaryAnimator, secondaryAnimator);
        return animatorSet;

    }


    //缩放并淡入动画
    public static AnimationSet createScaleFadeInAnimation(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);

        Animation fade = new AlphaAnimation(0.0F, 1.0F);
        // Scales from 80% to 100% around the view's centre, since both pivots are 0.5 of its own
        // size.
        ScaleAnimation zoom = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        // The fade ends at 100 ms while the zoom runs on to 150 ms, so the view is fully opaque
        // before it reaches full size.
        fade.setDuration(100);
        zoom.setDuration(150);

        animationSet.addAnimation(fade);
        animationSet.addAnimation(zoom);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;

    }

    public static void animateViewHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener animatorListener) {

        // Read once at call time, so every frame interpolates from the height the view had then,
        // not from its current height.
        final int startHeight = view.getHeight();

        //值从1渐变到100，然后根据渐变的百分比来动态地设置View的高度
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // evaluate the percent ratio, then use the int evaluator to evaluate the height
                float fraction = ((int) animation.getAnimatedValue()) / 100f;

                IntEvaluator evaluator = new IntEvaluator();
                // Example: animated value 50 gives fraction 0.5, and from 100 px to 300 px the
                // height becomes 100 + 0.5 × 200 = 200; because the value starts at 1, the first
                // frame is already 1% of the way.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, targetHeight);
                // Changing LayoutParams.height in place does not by itself cause a new measure and
                // layout pass, so one is requested on every frame.
                view.requestLayout();

            }

        });

        if (animatorListener != null) {
            // Attached before start, so the caller's listener also receives the start callback.
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    //放大动画
    public static AnimationSet createZoomAnimation(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);

        Animation fade = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation zoom = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        // The scale grows from half size to full size around the centre over 3 s on a bouncing
        // curve.
        zoom.setDuration(3000);
        // Asks to keep the end scale once finished and not to apply the start scale before the
        // animation begins.
        zoom.setFillAfter(true);
        zoom.setFillBefore(false);
        zoom.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(zoom);

        return animationSet;

    }

    //缩小并淡出动画
    public static AnimationSet createScaleFadeOutAnimation(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);

        Animation fade = new AlphaAnimation(1.0F, 0.0F);
        // Mirror of createScaleFadeInAnimation: alpha falls 1 to 0 by 100 ms and scale shrinks
        // 100% to 80% by 150 ms, so the view is transparent before the shrink ends.
        ScaleAnimation zoom = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        fade.setDuration(100);
        zoom.setDuration(150);

        animationSet.addAnimation(fade);
        animationSet.addAnimation(zoom);
        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;

    }

    public static Animator createEnterAnimator() {

        AnimatorSet animatorSet = new AnimatorSet();

        // Null targets again; the first value moves from 200 to 0 and the second from 0 to 1.
        Animator primaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 200F, 0F);
        Animator secondaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0F, 1F);

        animatorSet.playTogether(primaryAnimator, secondaryAnimator);
        return animatorSet;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {

        AnimationSet animationSet = new AnimationSet(context, null);
        // Y goes from 0 to 1.0 of the view's own height over 250 ms, the reverse of
        // createSlideUpAnimation; with fillAfter left unset the view shows back in place when it
        // ends.
        Animation animation = new TranslateAnimation(
              TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
              TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 1.0F
        );
        animation.setDuration(250);
        animationSet.addAnimation(animation);

        return animationSet;
    }

    public static void animateTextView(final TextView textView, final AnimatorListenerAdapter animatorListenerAdapter) {

        AnimatorSet animatorSet = new AnimatorSet();

        // First phase: 0 to 360 over 250 ms on the shared accelerating curve.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0, 360);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1f);
        pairedAnimator.setDuration(250);
        pairedAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1f);
        listenedAnimator.setDuration(250);
        listenedAnimator.setInterpolator(overshootInterpolator);

        // The caller's adapter sits on a second-phase animator, so its end callback fires when the
        // whole sequence finishes.
        listenedAnimator.addListener(animatorListenerAdapter);

        // The paired and listened animators start together only after leadAnimator ends, so the
        // sequence takes about 500 ms.
        animatorSet.play(pairedAnimator).with(listenedAnimator).after(leadAnimator);
        animatorSet.start();

    }

    public static Animator createReverseEnterAnimator() {
        AnimatorSet set = new AnimatorSet();

        // Like createEnterAnimator but the first value starts at -200, so its ranges exactly
        // reverse createExitAnimator's 0 to -200 and 1 to 0.
        Animator primaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""),
              -200f, 0f);
        Animator secondaryAnimator = ObjectAnimator.ofFloat(null, StringDecoder.decode(""),
              0f, 1f);
        set.playTogether(primaryAnimator, secondaryAnimator);

        return set;
    }

    /**
     * 获取Activity Transition 跳转动画
     */
    public static Bundle makeTransitionBundle(Activity activity, View view, String transitionName) {
        // With a null view no pair is added and the transition is requested with no shared
        // elements.
        List<Pair<View, String>> viewPairList = new ArrayList<>();
        if (view != null) {
            // transitionName is the shared-element name the target activity's view must also carry
            // for the two views to be matched.
            viewPairList.add(Pair.create(view, transitionName));
        }

        Pair[] pairs = viewPairList.toArray(new Pair[viewPairList.size()]);
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle();

    }

    //调用这个设置布局动画
    public static void setLayoutTransitionAnimators(ViewGroup viewGroup, Animator appearingAnimator,
                                                    Animator disappearingAnimator) {

        // A fresh LayoutTransition replaces any earlier one on viewGroup.
        LayoutTransition layoutTransition = new LayoutTransition();
        // Milliseconds: 100 for siblings moving to make room, 800 for the appearing child.
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 100);
        layoutTransition.setDuration(LayoutTransition.APPEARING, 800);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);

        // The disappearing animator is given the transition's DISAPPEARING duration, which this
        // code leaves at the LayoutTransition default.
        disappearingAnimator.setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator);
        // All three start delays are zeroed so the phases begin together instead of being
        // staggered by the default delays.
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        viewGroup.setLayoutTransition(layoutTransition);
    }


}
