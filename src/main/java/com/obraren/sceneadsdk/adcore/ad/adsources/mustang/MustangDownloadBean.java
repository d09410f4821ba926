/*
 * A direct-ad download task that also carries the ad plan it came from. The url, app name and
 * package go to ZhikeDownloadBean, which keeps them together with the refresh time, and the plan
 * is fixed at construction.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.mustang;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;

/** AdDownloadManager 的一个下载任务：直客下载任务，另带它来自的投放计划 */
public class MustangDownloadBean extends ZhikeDownloadBean {
    /**
     * Never replaced after construction; it is null if the caller passes null, since nothing
     * checks it.
     */
    private final AdPlanDto adPlanDto;

    public MustangDownloadBean(String downloadUrl, String appName, String packageName, AdPlanDto adPlanDto) {
        super(downloadUrl, appName, packageName);
        this.adPlanDto = adPlanDto;
    }

    public AdPlanDto getAdPlanDto() {
        return adPlanDto;
    }
}
