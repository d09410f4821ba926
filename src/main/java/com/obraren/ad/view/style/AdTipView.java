/*
 * Shows a hidden overlay with an HTML tip and an optional remote icon over the current top
 * activity for one ad. Callers store the ad id, tip markup and icon URL with setAdData, then call
 * showAfterDelay with an ad id. After 100 ms on the main thread, the tip is shown only if that id
 * matches the stored one. Showing posts an attach onto the top activity's content root, tagged
 * with the class name so the root holds at most one instance, and loads the icon asynchronously
 * with Glide.
 */
package com.obraren.ad.view.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.weather.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.NetworkFlags;
import unnamed.ThreadUtils;
import unnamed.StringDecoder;

public class AdTipView extends FrameLayout {
    private TextView tipText;
    private ImageView iconView;
    private final Context context;

    private String adId;
    private String tipHtml;
    private String iconUrl;

    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTipView(@NonNull Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the layout directly into this FrameLayout, so bindViews finds the tip and icon
        // views as its children.
        inflater.inflate(R.layout.business_common_ad_tip, this);

        bindViews();
        setVisibility(GONE);
    }

    /**
     * Attach this view as the last child of {@code actRoot} (the Activity's
     * {@code android:id/content} view), replacing any other view carrying the
     * same tag. If this view is already attached, this call is a no-op.
     */
    private void attachTo(View actRoot, String tag) {
        AdTipView oldExist = (AdTipView) actRoot.findViewWithTag(tag);
        if (oldExist != null) {
            // Already attached under this tag; adding again would fail because the view already
            // has a parent.
            if (oldExist == this) {
                return;
            }

            ((ViewGroup) actRoot).removeView(oldExist);
        }

        // The tag is set before adding so later lookups on this root find this instance and either
        // skip or replace it.
        setTag(tag);
        ((ViewGroup) actRoot).removeView(actRoot.findViewWithTag(tag));
        ((ViewGroup) actRoot).addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bringToFront();
    }

    private void showIfMatches(String toAdId) {
        // Hides unless tip markup exists and the requested id equals the stored one; with adId
        // "a1", a request for "a2" hides the view and attaches nothing.
        if (TextUtils.isEmpty(tipHtml) || TextUtils.isEmpty(toAdId) || !toAdId.equals(adId)) {
            setVisibility(GONE);
            return;
        }

        tipText.setText(Html.fromHtml(tipHtml));

        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            // The load is asynchronous, so the icon turns visible only when onResourceReady runs;
            // on failure the icon keeps its earlier state.
            Glide.with(context).load(iconUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (NetworkFlags.isEnabled()) {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    iconView.setImageDrawable(resource);
                    iconView.setVisibility(VISIBLE);
                }
            });
        }

        // The attach is posted, so it may happen after the visibility change below.
        attachToTopActivity();
        setVisibility(VISIBLE);
    }

    public void showAfterDelay(String toAdId) {
        // Fields are read when the delayed call runs, so a setAdData made within the 100 ms still
        // decides the match.
        ThreadUtils.postMainDelayed(() -> showIfMatches(toAdId), 100L);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Bind the ad data this tip refers to. Stores the ad id used to match
     * against later {@link #showAfterDelay(String)} calls.
     */
    public void setAdData(String adId, String tipText, String iconUrl) {
        this.adId = adId;
        this.tipHtml = tipText;
        this.iconUrl = iconUrl;
    }

    public void attachToTopActivity() {
        try {
            Activity topActivity = ActivityUtils.getTopActivity();
            View view = topActivity.findViewById(android.R.id.content);
            String key = this.getClass().getName();
            if (view instanceof ViewGroup) {
                // Posting defers the add to the root's message queue, so it runs on the UI thread
                // after current work.
                view.post(() -> attachTo(view, key));
            }
        } catch (Exception e) {
            Map<String, Throwable> extra = new HashMap<>();
            extra.put(StringDecoder.decode(""), e);
            e.printStackTrace();
        }
    }

    private void bindViews() {
        tipText = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }
}
