/*
 * Adapts a labeled image item to the NativeAd API. The item's image serves as both icon and the
 * single image URL, its label as both title and source, and values the item does not provide
 * return null, false or 0. Registering binds the click view on the item and notifies a show
 * straight away.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class WrappedNativeAd extends NativeAd<LabeledImageItem> {

    public WrappedNativeAd(LabeledImageItem adItem, @Nullable IAdListener adListener) {
        super(adItem, adListener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup vgTemp, @NonNull View clickView) {
        // Only the click view is handed to the item; the container is not touched, and the show
        // notification follows the bind.
        mNativeAdObj.bindView(clickView);
        notifyAdShow();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getImage();
    }

    @Override
    public List<String> getImageUrlList() {
        // A fresh one-element list on each call, holding the image even if it is null.
        List<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(mNativeAdObj.getImage());
        return imageUrlList;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    /**
     * Nothing is released here; registration only bound the click view on the item.
     */
    @Override
    public void unRegisterView() {
    }
}
