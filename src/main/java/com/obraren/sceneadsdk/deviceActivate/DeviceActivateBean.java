/*
 * Plain data holder with public fields added to the inherited attribution fields; all values keep
 * Java defaults until assigned.
 */
package com.obraren.sceneadsdk.deviceActivate;

import java.util.List;

/** 设备激活结果：归因结果之外还带停服公告、注销状态与自定义事件白名单 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public SecondaryAttributionBean secondaryAttribution;
    public int status;
    public List<String> customizeCodeList;
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    /**
     * Boxed Long, so an absent time can be null rather than 0.
     */
    public Long applyCancelTime;
}
