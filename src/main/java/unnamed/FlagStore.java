/*
 * Holds two process-wide boolean flags in static fields with plain getters and setters; both start
 * false and live only in memory.
 */
package unnamed;

public class FlagStore {

    private static boolean secondaryFlag;
    private static boolean primaryFlag;

    public static void setPrimaryFlag(boolean flag) {
        FlagStore.primaryFlag = flag;
    }

    public static boolean getPrimaryFlag() {
        return FlagStore.primaryFlag;
    }

    public static boolean getSecondaryFlag() {
        return FlagStore.secondaryFlag;
    }

    public static void setSecondaryFlag(boolean flag) {
        FlagStore.secondaryFlag = flag;
    }

}
