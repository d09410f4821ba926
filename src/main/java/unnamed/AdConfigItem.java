/*
 * Holds one entry of guide ad data and serves it through the InsideGuideDetail getters, each of
 * which reads one raw field under another name. The setters fill the raw fields; localPath is set
 * and read separately.
 */
package unnamed;

/** GuideAdConfig 的一项：AdConfigController 从返回的列表逐项填入 */
public class AdConfigItem implements com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail {

    /**
     * The raw fields have setters but no getters of the same name; they are read only through the
     * renamed getters below.
     */
    private String id;
    private String name;
    private String type;
    private String code;
    private String iconUrl;
    private String linkUrl;
    private String extra;
    /**
     * None of the raw-field setters touches this field; it stays null until setLocalPath is
     * called.
     */
    private String localPath;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** 引导安装（InsideGuideManager）读的：code 是应用包名，linkUrl 是安装包地址，iconUrl 是横幅图，id 是广告位，name 是统计事件名，type 是来源 */
    @Override
    public String getPackageName() {
        return code;
    }

    public String getUrl() {
        return linkUrl;
    }

    public String getBannerUrl() {
        return iconUrl;
    }

    public String getPlacement() {
        return id;
    }

    public String getEventName() {
        return name;
    }

    public String getSource() {
        return type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
