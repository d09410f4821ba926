/*
 * Wraps a NativeAd as ad info, copying its title, package name, icon URL and source type once at
 * construction; a null ad leaves them unset.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public class NativeAdItem extends BaseAdInfo<NativeAd<?>> {

    /**
     * getSourceType returns this copy, so later changes to the ad are not seen.
     */
    private String sourceType;

    public NativeAdItem(NativeAd<?> object) {
        super(object);
        if (object != null) {
            this.title = object.getTitle();
            this.packageName = object.getPackageName();
            this.iconUrl = object.getIconUrl();
            this.sourceType = object.getSourceType();
        }
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }
}
