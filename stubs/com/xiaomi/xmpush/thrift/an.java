// Stand-in for Xiaomi MiPush's thrift push message `an` (MiPush SDK, not served; obfuscated getters as the callers
// use them): id, alias, topic, user account, category and its payload.
package com.xiaomi.xmpush.thrift;

public class an {
    public String id;
    public String alias;
    public String topic;
    public String userAccount;
    public String category;
    public Payload payload;

    /** The message's payload: its content (f). */
    public static class Payload {
        public String content;

        public String f() {
            return content;
        }
    }

    public String c() {
        return id;
    }

    public String j() {
        return alias;
    }

    public String h() {
        return topic;
    }

    public String r() {
        return userAccount;
    }

    public String p() {
        return category;
    }

    public Payload l() {
        return payload;
    }
}
