// Stand-in for Xiaomi MiPush's thrift config-type enum `h` (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public enum h {MISC_CONFIG, PLUGIN_CONFIG}
