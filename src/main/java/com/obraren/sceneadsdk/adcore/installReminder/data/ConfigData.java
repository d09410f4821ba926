package com.obraren.sceneadsdk.adcore.installReminder.data;

/** 安装提醒的配置（ConfigFetcher 从服务端取来）；调用方不读其中的字段 */
public class ConfigData {
}
