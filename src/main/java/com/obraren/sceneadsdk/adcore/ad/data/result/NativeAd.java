/*
 * Wraps one platform native ad object of type T together with a listener. Subclasses supply the
 * text, images and flags through the abstract getters and hook up click areas through doRegister.
 * When the platform reports a show or a click, they call notifyAdShow or notifyAdClick, which
 * reach the listener only while one is set.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.weather.R;

import java.util.Collections;
import java.util.List;

/** 一条信息流（原生）广告的素材，包着平台返回的广告对象；注册点击区域后由平台回调展示、点击 */
public abstract class NativeAd<T> {

    /**
     * The platform's object, stored as passed in.
     */
    protected T mNativeAdObj;

    /**
     * May be null, and setAdListener can replace it at any time; with a null listener,
     * notifications are dropped.
     */
    protected IAdListener mListener;

    protected List<String> mImageUrlList;

    public NativeAd(T nativeAdObj, @Nullable IAdListener listener) {
        this.mNativeAdObj = nativeAdObj;
        this.mListener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.mListener = listener;
    }

    public void registerView(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        doRegister(viewGroup, clickView);
    }

    public void registerView(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        doRegister(viewGroup, clickViews);
    }

    /** 平台只收一个点击区域时重写这个 */
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        // A single view is wrapped as a one-item list. Because the list overload calls back into
        // this one, a subclass must override at least one of the two, or the calls never end.
        doRegister(viewGroup, Collections.singletonList(clickView));
    }

    /** 平台收一组点击区域时重写这个 */
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        // An empty list registers nothing; with several views, only the first reaches the
        // single-view overload.
        if (!clickViews.isEmpty()) {
            doRegister(viewGroup, clickViews.get(0));
        }
    }

    protected void notifyAdShow() {
        if (mListener != null) {
            mListener.onAdShowed();
        }
    }

    protected void notifyAdClick() {
        if (mListener != null) {
            mListener.onAdClicked();
        }
    }

    public String getAdTagUrl() {
        return null;
    }

    /** 渲染器挂在广告容器上的 tag 的 key */
    public int getRenderTagKey() {
        return R.id.sceneadsdk_native_ad_render_tag;
    }

    /** 广告标识所在的那一层 */
    public ViewGroup getAdTagVG(ViewGroup adContainer) {
        // Finds the view with id sceneadsdk_native_ad_tag anywhere inside the container and
        // returns its parent. A null container, a missing tag view or a parent that is not a
        // ViewGroup gives null.
        View tag = adContainer != null ? adContainer.findViewById(R.id.sceneadsdk_native_ad_tag) : null;
        return tag != null && tag.getParent() instanceof ViewGroup ? (ViewGroup) tag.getParent() : null;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    /** 下载类广告要装的应用的包名；知道它的平台覆盖 */
    public String getPackageName() {
        return null;
    }

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract int getAdTag();

    public abstract View getAdvancedView();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    public abstract void unRegisterView();
}
