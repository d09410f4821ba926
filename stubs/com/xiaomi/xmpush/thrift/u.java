// Stand-in for Xiaomi MiPush's thrift notification settings `u` (MiPush SDK, not served; obfuscated getters as
// the callers use them): message id, topic, description, title, notify type and id, pass-through and extras.
package com.xiaomi.xmpush.thrift;

import java.util.Map;

public class u {
    public String messageId;
    public String topic;
    public String description;
    public String title;
    public int notifyType;
    public int notifyId;
    public int passThrough;
    public Map<String, String> extra;

    public String b() {
        return messageId;
    }

    public String f() {
        return topic;
    }

    public String j() {
        return description;
    }

    public String h() {
        return title;
    }

    public int l() {
        return notifyType;
    }

    public int q() {
        return notifyId;
    }

    public int o() {
        return passThrough;
    }

    public Map<String, String> s() {
        return extra;
    }
}
