/*
 * Base for feed-style native ad renderers. The constructor inflates the subclass's layout into a
 * detached container. setNativeDate then fills the subclass's views from the ad and registers the
 * click area. Views or ad fields that are null are skipped instead of failing.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

import java.util.List;

/**
 * 信息流样式的原生广告渲染：把子类给的布局填进容器，按子类给出的视图填标题、描述、图标、大图、按钮，
 * 并把点击区域交给广告注册。
 */
public abstract class BaseFeedRender implements INativeAdRender {

    protected final Context mContext;
    protected final ViewGroup mAdContainer;
    protected final ViewGroup mParent;
    protected boolean enableDownloadGuide;
    protected boolean wrapHeight;
    protected boolean displayMarquee;

    public BaseFeedRender(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
        // The container takes the parent's layout params but is not attached (false), so the
        // caller must add getAdContainer() itself.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        // Runs inside this constructor, before the subclass constructor body, so it cannot rely on
        // fields the subclass sets there.
        initBannerRender();
    }

    public abstract void initBannerRender();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        this.displayMarquee = displayMarquee;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        this.enableDownloadGuide = enableDownloadGuide;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
        loadImage(getIconIV(), nativeAd.getIconUrl());
        List<String> images = nativeAd.getImageUrlList();
        // Only the first image URL is shown; a null or empty list leaves the picture view
        // untouched.
        loadImage(getBannerIV(), images != null && !images.isEmpty() ? images.get(0) : null);
        View clickView = getClickView();
        // Without a click view, the ad is not registered for clicks.
        if (clickView != null) {
            nativeAd.registerView(mAdContainer, clickView);
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    private void loadImage(ImageView view, String url) {
        if (view != null && url != null) {
            Glide.with(mContext).load(url).into(view);
        }
    }
}
