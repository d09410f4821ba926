package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

/** 直客广告的素材，交给 ZhikeAdContainer.bindMaterial 展示；调用方不读其中的字段 */
public class MaterialDto {
}
