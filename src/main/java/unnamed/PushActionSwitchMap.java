/*
 * Gives DISABLE_PUSH, ENABLE_PUSH and UPLOAD_TOKEN case numbers 1 to 3 by ordinal, for switch
 * dispatch.
 */
package unnamed;

/**
 * Ordinal lookup table for switches over {@link com.xiaomi.mipush.sdk.aj}.
 */
public class PushActionSwitchMap {
    public static final int[] $SwitchMap$com$xiaomi$mipush$sdk$aj = new int[com.xiaomi.mipush.sdk.aj.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is ignored, so its slot stays 0.
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$aj[com.xiaomi.mipush.sdk.aj.DISABLE_PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$aj[com.xiaomi.mipush.sdk.aj.ENABLE_PUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$aj[com.xiaomi.mipush.sdk.aj.UPLOAD_TOKEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
