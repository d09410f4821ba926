package unnamed;

/** AdConfig2 的一项：AdConfigController 从返回的列表逐项填入 */
public class AdConfigItem {

    private String id;
    private String name;
    private String type;
    private String code;
    private String iconUrl;
    private String linkUrl;
    private String extra;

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
}
