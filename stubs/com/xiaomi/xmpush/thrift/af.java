// Stand-in for Xiaomi MiPush's thrift push message `af` (MiPush SDK, not served): a message with its meta info.
package com.xiaomi.xmpush.thrift;

public class af {
    public t h_3;

    public t m() {
        if (h_3 == null) h_3 = new t();
        return h_3;
    }
}
