package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;
import com.obraren.content.model.ContentConfig;

/** One item of Baidu's content feed, with the content position it was loaded for. */
public class BaiduInfoData implements InfoData {
    public final IBasicCPUData data;
    private ContentConfig contentConfig;

    public BaiduInfoData(IBasicCPUData data) {
        this.data = data;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        this.contentConfig = contentConfig;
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
    public java.util.List<String> getImages() {
        return data.getImages();
    }

    @Override
    public InfoType getInfoType() {
        return null; // the content kinds have no values in the code
    }

    @Override
    public String getLabel() {
        return data.getLabel();
    }

    @Override
    public java.util.List<String> getSmallImages() {
        return data.getSmallImages();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public com.obraren.content.ContentType getType() {
        return null; // the content kinds have no values in the code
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
    public void onClick(android.view.View view) {
        data.onClick(view);
    }

    @Override
    public void onImpression(android.view.View view) {
        data.onImpression(view);
    }
}
