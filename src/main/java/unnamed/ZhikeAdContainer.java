/*
 * Declares how an ad material is bound to a view container, shown in a display mode and destroyed.
 */
package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface ZhikeAdContainer {
    void bindMaterial(MaterialDto materialDto);

    void destroy();

    View getContainer();

    void setDisplayMode(int mode);
}
