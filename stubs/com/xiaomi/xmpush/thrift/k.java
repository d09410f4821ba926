// Stand-in for Xiaomi MiPush's thrift record `k` of one collected item (MiPush SDK, not served): its content, its
// time and its kind.
package com.xiaomi.xmpush.thrift;

public class k {
    public String content;
    public long collectedAt;
    public d type;

    public k a(String content) {
        this.content = content;
        return this;
    }

    public k a(long collectedAt) {
        this.collectedAt = collectedAt;
        return this;
    }

    public k a(d type) {
        this.type = type;
        return this;
    }
}
