/*
 * Bundles what one image load needs: the source URI, the memory and disk cache keys, the target
 * ImageSize, the scale types, the downloader and an extra object. The scale type, the extra
 * object, the EXIF flag and the decoding options are taken from the display-options object at
 * construction. Decoding options are copied field by field into a fresh BitmapFactory.Options, so
 * later writes to either instance do not reach the other. Fields that exist only on newer API
 * levels are copied by separate @TargetApi methods, which are called only after an SDK_INT check.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageTaskOptions {
    private final ImageSize imageAware;
    private final boolean considerExifParams;
    private final BitmapFactory.Options decodingOptions;
    private final ImageDownloader downloader;
    private final Object extra;
    private final String memoryCacheKey;
    private final ImageScaleType scaleType;
    private final String uri;
    private final String diskCacheKey;
    private final ViewScaleType viewScaleType;

    @TargetApi(10)
    private void copyPreferQualityOverSpeed(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
    }

    /**
     * Copies a fixed list of fields, and any Options field not listed keeps its default in the
     * target. A null source throws NullPointerException on the first field read.
     */
    private void copyDecodingOptions(BitmapFactory.Options source, BitmapFactory.Options target) {

        target.inDensity = source.inDensity;
        target.inDither = source.inDither;
        target.inInputShareable = source.inInputShareable;
        target.inJustDecodeBounds = source.inJustDecodeBounds;
        target.inPreferredConfig = source.inPreferredConfig;
        target.inPurgeable = source.inPurgeable;
        target.inSampleSize = source.inSampleSize;
        target.inScaled = source.inScaled;
        target.inScreenDensity = source.inScreenDensity;
        target.inTargetDensity = source.inTargetDensity;
        // This is an array reference, so both Options objects share the same buffer rather than
        // each getting a copy.
        target.inTempStorage = source.inTempStorage;
        // Example: on API level 10 the quality flag is copied, but inBitmap and inMutable stay at
        // their defaults. From level 11 up, both optional groups are copied.
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 10) {
            copyPreferQualityOverSpeed(source, target);
        }

        if (apiLevel >= 11) {
            copyBitmapReuseOptions(source, target);
        }
    }

    @TargetApi(11)
    private void copyBitmapReuseOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inBitmap = source.inBitmap;
        target.inMutable = source.inMutable;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return this.decodingOptions;
    }

    public String getDiskCacheKey() {
        return this.diskCacheKey;
    }

    public ImageSize getImageAware() {
        return this.imageAware;
    }

    public String getMemoryCacheKey() {
        return this.memoryCacheKey;
    }

    public String getUri() {
        return this.uri;
    }

    public boolean shouldConsiderExifParams() {
        return this.considerExifParams;
    }

    public Object getExtra() {
        return this.extra;
    }

    public ImageScaleType getImageScaleType() {
        return this.scaleType;
    }

    public ImageDownloader getDownloader() {
        return this.downloader;
    }

    public ViewScaleType getViewScaleType() {
        return this.viewScaleType;
    }

    public ImageTaskOptions(String uri, String memoryCacheKey, String diskCacheKey, ImageSize imageAware, ViewScaleType viewScaleType, ImageDownloader downloader, ImageDisplayOptions imageDisplayOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.imageAware = imageAware;

        this.scaleType = imageDisplayOptions.getScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = imageDisplayOptions.getExtra();

        this.considerExifParams = imageDisplayOptions.isConsiderExifParams();
        // A fresh instance is built here instead of keeping the display options' own object, so
        // the two never alias.
        this.decodingOptions = new BitmapFactory.Options();
        copyDecodingOptions(imageDisplayOptions.getDecodingOptions(), this.decodingOptions);
    }
}
