package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.obraren.content.model.ContentConfig;

/** One item of Baidu's content feed, with the content position it was loaded for. */
public class BaiduInfoData extends InfoDataWrapper {
    public final IBasicCPUData data;
    private ContentConfig contentConfig;

    public BaiduInfoData(IBasicCPUData data) {
        super(data);
        this.data = data;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        this.contentConfig = contentConfig;
    }
}
