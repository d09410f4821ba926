// Stand-in for Xiaomi MiPush's thrift enum `d` of collected-info kinds (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public enum d {DeviceBaseInfo, WIFI, ActivityActiveTimeStamp}
