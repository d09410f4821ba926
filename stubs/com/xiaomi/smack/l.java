// Stand-in for Xiaomi MiPush's connection exception `l` (MiPush SDK's smack layer, not served).
package com.xiaomi.smack;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
