package com.obraren.sceneadsdk.adcore.ad.loader.config;

/** 广告产品 id 对应的广告位 id */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
