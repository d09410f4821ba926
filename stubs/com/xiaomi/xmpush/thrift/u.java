// Stand-in for Xiaomi MiPush's thrift user/target `u` (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public class u {
}
