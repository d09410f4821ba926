// Stand-in for Xiaomi MiPush's thrift meta info `t` (MiPush SDK, not served): the message's extra fields.
package com.xiaomi.xmpush.thrift;

import java.util.HashMap;
import java.util.Map;

public class t {
    public final Map<String, String> extra = new HashMap<>();

    public void a(String key, String value) {
        extra.put(key, value);
    }
}
