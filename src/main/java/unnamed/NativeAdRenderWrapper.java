/*
 * Decorates an INativeAdRender so that its ad container ends up inside a NativeAdContainer. The
 * constructor moves the delegate's container into a new wrapper and, if the container had a
 * parent, adds the wrapper to that parent instead. Afterwards getAdContainer hands out the
 * wrapper, while each other method forwards straight to the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;

/**
 * Wraps the delegate's ad container in a NativeAdContainer placed at the same spot in the view tree.
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    /**
     * Render that receives every call except getAdContainer.
     */
    public final INativeAdRender delegate;
    /**
     * Outer container returned by getAdContainer; at construction its only child is the delegate's
     * container.
     */
    public final NativeAdContainer adContainerWrapper;

    public NativeAdRenderWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
        // The delegate's container must be non-null, and it is detached from its parent before
        // being added to the wrapper because an Android view can have only one parent.
        ViewGroup adContainer = delegate.getAdContainer();
        adContainerWrapper = new NativeAdContainer(adContainer.getContext());
        if (adContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) adContainer.getParent();
            parent.removeView(adContainer);
            // addView without an index appends the wrapper as the parent's last child and gives it
            // the parent's default layout params.
            parent.addView(adContainerWrapper);
        }
        adContainerWrapper.addView(adContainer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: a caller expecting a type that NativeAdContainer is not gets a
        // ClassCastException at the call site.
        return (T) adContainerWrapper;
    }

    @Override
    public int getAdContainerLayout() {
        // The layout id still comes from the delegate, even though the container returned above is
        // the wrapper.
        return delegate.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return delegate.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return delegate.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return delegate.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return delegate.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return delegate.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public TextView getDesTV() {
        return delegate.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return delegate.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        delegate.setDisplayMarquee(displayMarquee);
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        delegate.setEnableDownloadGuide(enableDownloadGuide);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // Ad data goes straight to the delegate, which binds it to its own views, now nested
        // inside the wrapper.
        delegate.setNativeDate(nativeAd);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        delegate.setWrapHeight(wrapHeight);
    }
}
