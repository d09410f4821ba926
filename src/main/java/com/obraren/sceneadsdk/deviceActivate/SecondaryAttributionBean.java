/*
 * Data holder with one public long field, which is 0 until assigned.
 */
package com.obraren.sceneadsdk.deviceActivate;

/** 二次归因信息 */
public class SecondaryAttributionBean {
    public long reCallTime;
}
