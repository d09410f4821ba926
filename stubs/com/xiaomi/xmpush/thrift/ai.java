// Stand-in for Xiaomi MiPush's thrift packet `ai` (MiPush SDK, not served).
package com.xiaomi.xmpush.thrift;

public class ai {
}
