package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

/** 直客广告的投放计划，按包名记在 ZhikeDownloadManager 里；调用方不读其中的字段 */
public class AdPlanDto {
}
