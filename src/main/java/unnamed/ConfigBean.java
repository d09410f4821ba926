/*
 * Plain holder of reporting config, with public fields that may stay null: a list of keys, a
 * sample rate, and a nested Switches group of rates, flags, counts and event names.
 */
package unnamed;

import java.util.List;

/** 广告服务端的上报配置：必报的事件、抽样比例与开关 */
public class ConfigBean {
    public List<String> allowedKeys;
    public Integer sampleRate;
    public Switches switches;

    public static class Switches {
        public Double winRate;
        public boolean remoteSwitchEnabled;
        public boolean remoteFlagEnabled;
        public int pendingCount;
        public int retryCount;
        public int maxCount;
        public List<String> events;
    }
}
