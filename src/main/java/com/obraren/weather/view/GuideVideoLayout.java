/*
 * Runs a timed guide overlay. show makes the layout clickable, starts a chain of full turns on a
 * light image and, after 5000 ms, hides the layout and notifies the VideoCallback. The rotation
 * and the hide timer run independently; both use 5000 ms, so the overlay disappears about when the
 * first turn ends.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public class GuideVideoLayout extends RelativeLayout {

    private ObjectAnimator animator;

    private VideoCallback callback;

    public GuideVideoLayout(Context context) {
        this(context, null);
    }

    public GuideVideoLayout(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    public GuideVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each pass builds a new ObjectAnimator from 0 to 360 over 5000 ms, on the property named by
     * the decoded string. Its end listener calls this method again, so turns follow one another,
     * and the field holds the latest animator.
     */
    private void rotateLight(ImageView ivLight) {
        animator = ObjectAnimator.ofFloat(ivLight, StringDecoder.decode(""),
                0f, 360f);
        animator.setDuration(5000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Start the next rotation as soon as this one ends
                rotateLight(ivLight);
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void show() {
        // Being clickable makes the overlay consume touches, so they don't reach views underneath
        // while the guide shows.
        setClickable(true);
        rotateLight(findViewById(R.id.iv_light));
        // Example: show at t=0 starts the first turn. At t=5000 ms this hides the layout and calls
        // onDismiss if a callback was set.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideVideoLayout.this.setVisibility(GONE);
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        }, 5000);
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public interface VideoCallback {
        void onShow();

        void onDismiss();
    }
}
