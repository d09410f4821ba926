package com.obraren.sceneadsdk.adcore.ad.vedio_ad;

/**
 * 一条待播放的视频广告，T 是广告平台给的广告对象。VideoAdHolder 把它连同监听交给播放页。
 */
public class VideoPlayAd<T> {
}
