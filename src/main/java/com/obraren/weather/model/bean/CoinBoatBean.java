/*
 * Mutable holder for one floating coin entry: activity id, entrance type, display flags, icon
 * animation URL, jump type and URL, sort position, a nested PropertyBean of red-packet counters,
 * and a remark. Both classes are plain getters and setters with no logic. Unset fields keep Java
 * defaults: null for strings and property, 0 for ints, and false for both booleans.
 */
package com.obraren.weather.model.bean;

/**
 * 金币浮窗model
 */
public class CoinBoatBean {
    /**
     * 活动入口
     */
    private String activityId;

    /**
     * 入口类型
     */
    private int entranceType;

    /**
     * 是否能浮窗展示
     */
    private boolean canFloat;

    /**
     * 是否隐藏
     */
    private boolean hide;

    /**
     * 红包 Icon json 动画地址
     */
    private String iconJsonUrl;

    /**
     * 跳转类型
     */
    private String jumpType;

    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 排序位置
     */
    private int position;

    /**
     * 入口属性
     */
    private PropertyBean property;

    /**
     * 说明
     */
    private String remark;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    /**
     * The boolean getters use the is prefix (isCanFloat, isHide), which JavaBeans-style mappers
     * read as the properties canFloat and hide.
     */
    public boolean isCanFloat() {
        return canFloat;
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getIconJsonUrl() {
        return iconJsonUrl;
    }

    public void setIconJsonUrl(String iconJsonUrl) {
        this.iconJsonUrl = iconJsonUrl;
    }

    /**
     * Jump type is kept as a String, unlike the int entranceType, so no numeric check applies to
     * it.
     */
    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Position is stored as given; nothing here sorts entries or rejects duplicate positions.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this bean; it is
     * null until set.
     */
    public PropertyBean getProperty() {
        return property;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * As a static nested class it holds no reference to an enclosing CoinBoatBean and can be
     * created on its own.
     */
    public static class PropertyBean {
        /**
         * 红包 id
         */
        private String adId;

        /**
         * 倒计时
         */
        private int countDownTime;

        /**
         * 默认 json 动画地址
         */
        private String defaultIconJsonUrl;

        /**
         * 红包运行状态
         */
        private int redPacketRunStatus;

        /**
         * 剩余开启次数
         */
        private int remainingCount;

        /**
         * 总次数
         */
        private int totalTimeCount;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        /**
         * countDownTime is an int here, while CoinBoatReceiverBean keeps its countdown as a long;
         * the code gives no unit.
         */
        public int getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getDefaultIconJsonUrl() {
            return defaultIconJsonUrl;
        }

        public void setDefaultIconJsonUrl(String defaultIconJsonUrl) {
            this.defaultIconJsonUrl = defaultIconJsonUrl;
        }

        public int getRedPacketRunStatus() {
            return redPacketRunStatus;
        }

        public void setRedPacketRunStatus(int redPacketRunStatus) {
            this.redPacketRunStatus = redPacketRunStatus;
        }

        /**
         * remainingCount and totalTimeCount are stored independently; nothing keeps remaining at
         * or below total.
         */
        public int getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public int getTotalTimeCount() {
            return totalTimeCount;
        }

        public void setTotalTimeCount(int totalTimeCount) {
            this.totalTimeCount = totalTimeCount;
        }
    }
}
