/*
 * Two public lists of pool entries, each a full PositionConfigBean plus a pool id and name. The
 * success and error item classes add nothing, so only an entry's class tells which list it belongs
 * to. Either list stays null when it is not set.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

/** 高价广告池的配置：拉取成功与失败的广告池，各自是一份广告位配置 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> successPositionConfigs;
    public List<ErrorPositionConfigItem> errorPositionConfigs;

    public static class PoolConfigItem extends PositionConfigBean {
        private String adPoolId;
        private String adPoolName;

        public String getAdPoolId() { return adPoolId; }
        public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
        public String getAdPoolName() { return adPoolName; }
        public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    }

    public static class SuccessPositionConfigItem extends PoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends PoolConfigItem {
    }
}
