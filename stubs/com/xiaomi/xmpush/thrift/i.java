// Stand-in for Xiaomi MiPush's thrift config value-type enum `i` (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public enum i {INT, LONG, STRING, BOOLEAN}
