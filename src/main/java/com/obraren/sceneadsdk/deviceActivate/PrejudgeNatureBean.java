/*
 * Public-field data holder.
 */
package com.obraren.sceneadsdk.deviceActivate;

/** 归因预判结果：渠道与是否自然量（服务端 JSON 按字段名解析） */
public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
    public int attributionType;
    public boolean isAttributionSuccess;
    /**
     * Boxed, so unlike the other flags it can be null when unset.
     */
    public Boolean isLogicNature;

    /**
     * Reads only isNatureChannel; isLogicNature plays no part in the result.
     */
    public boolean isNature() {
        return isNatureChannel;
    }
}
