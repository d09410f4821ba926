package com.obraren.sceneadsdk.adcore.ad.loader;

/** 一个广告源的加载器 */
public abstract class AdLoader {
}
