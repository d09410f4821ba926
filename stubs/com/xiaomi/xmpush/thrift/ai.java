// Stand-in for Xiaomi MiPush's thrift packet `ai` (MiPush SDK, not served; obfuscated setters as the callers use
// them): its id, whether it wants an ack, app id, type, package/category, payload and extras.
package com.xiaomi.xmpush.thrift;

import java.util.HashMap;
import java.util.Map;

public class ai {
    public String id;
    public boolean requireAck;
    public String appId;
    public String type;
    public String category;
    public byte[] payload;
    public Map<String, String> extra;

    public ai() {
    }

    public ai(String id, boolean requireAck) {
        this.id = id;
        this.requireAck = requireAck;
    }

    public ai b(String appId) {
        this.appId = appId;
        return this;
    }

    public ai c(String type) {
        this.type = type;
        return this;
    }

    public ai a(String category) {
        this.category = category;
        return this;
    }

    public ai a(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public ai a(Map<String, String> extra) {
        this.extra = extra;
        return this;
    }

    public Map<String, String> i() {
        return extra;
    }
}
