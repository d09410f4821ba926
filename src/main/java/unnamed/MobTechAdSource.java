/*
 * Ad source that reports a fixed source type string.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/** MobTech 广告源：默认随广告层一起登记 */
public class MobTechAdSource extends AdSource {
    @Override
    public String getSourceType() {
        return "MobTech";
    }
}
