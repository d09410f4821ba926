// Stand-in for Xiaomi MiPush's push action enum `aj` (MiPush SDK, not served).
package com.xiaomi.mipush.sdk;

public enum aj {DISABLE_PUSH, ENABLE_PUSH, UPLOAD_TOKEN}
