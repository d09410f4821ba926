package com.obraren.sceneadsdk.adcore.ad.data;

/** 预加载配置（服务端下发；调用方只判断是否拿到） */
public class PreLoadBean {
}
