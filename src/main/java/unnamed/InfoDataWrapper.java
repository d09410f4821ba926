/*
 * Exposes an InfoData item through both ContentInfo and InfoData, forwarding every getter and the
 * impression callback unchanged to the wrapped instance. Only onClick adds behaviour: after the
 * wrapped item handles the click, SensorsDataAutoTrackHelper records it as a view click.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.content.ContentType;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;

import java.util.List;

public class InfoDataWrapper implements ContentInfo, InfoData {

    /**
     * Set once at construction and read by every method, so it must not be null; later changes to
     * the wrapped item show through the wrapper.
     */
    private final InfoData data;

    public InfoDataWrapper(InfoData data) {
        this.data = data;
    }

    @Override
    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    @Override
    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return data.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return data.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return data.getCommentCount();
    }

    @Override
    public long getHotCount() {
        return data.getHotCount();
    }

    @Override
    public String getHotImage() {
        return data.getHotImage();
    }

    @Override
    public String getHotTitle() {
        return data.getHotTitle();
    }

    @Override
    public List<String> getImages() {
        return data.getImages();
    }

    @Override
    public InfoType getInfoType() {
        return data.getInfoType();
    }

    @Override
    public String getLabel() {
        return data.getLabel();
    }

    @Override
    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public ContentType getType() {
        return data.getType();
    }

    @Override
    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    @Override
    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    @Override
    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    @Override
    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped handler runs first and tracking second, so an exception from the item's own
        // handler means the click is not tracked.
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions are forwarded without any tracking; this wrapper records only clicks.
        data.onImpression(view);
    }
}
