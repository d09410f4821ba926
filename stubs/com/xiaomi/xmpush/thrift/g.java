// Stand-in for Xiaomi MiPush's thrift config-key enum `g` (MiPush SDK, not served): each key's numeric id (a()).
package com.xiaomi.xmpush.thrift;

public enum g {
    AggregationSdkMonitorSwitch(1),
    AggregationSdkMonitorFrequency(2),
    AggregationSdkMonitorDepth(3);

    private final int id;

    g(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }
}
