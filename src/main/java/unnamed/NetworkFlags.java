/*
 * Holds one static switch that isEnabled, isDebug and isDebugMode all return and that gates
 * isTargetChannel.
 */
package unnamed;

public class NetworkFlags {
    private static boolean enabled = false;

    /**
     * When enabled, it checks the cached channel first; only if that is empty does it test the
     * test host URL in net mode 0, or the regular host URL in any other mode.
     */
    public static boolean isTargetChannel() {
        if (enabled) {

            String src = CachedChannelStore.getCachedChannel();
            if (!src.isEmpty()) {
                return src.contains(StringDecoder.decode(""));
            }
            String src1 = ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0 ? ServiceRouter.getInstance().getToolConfigService().getTestHostUrl() : ServiceRouter.getInstance().getToolConfigService().getHostUrl();
            return src1.contains(StringDecoder.decode(""));
        } else {
            return false;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugMode() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        NetworkFlags.enabled = enabled;
    }
}
