package com.quavafen.template.scenead;

/** 注销账号前的提示页，广告 SDK 的参数里按类登记 */
public class BeforeLogoutHint {
}
