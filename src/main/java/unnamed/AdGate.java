/*
 * Exposes a few static state fields under many accessor names: the audit flag, the restricted
 * flag, the member and ad-free flags, the server switch and the suuid. Most accessors return one
 * field unchanged. isAdDisabled combines the audit, member and ad-free flags, and a whole group of
 * ad checks returns that combined value. isReady treats an unset switch as off, and the three id
 * getters share one string that its setter keeps non-null.
 */
package unnamed;

/**
 * 广告、审核模式与会员状态的开关
 * <p>
 * 默认：非审核、未受限、非会员，广告正常展示。
 * 审核/受限状态只由 SDK 初始化流程（隐私同意、服务端开关）改变；
 * 会员与免广告状态没有任何入口可以打开，只有同包内的测试可以直接给字段赋值。
 */
public class AdGate {

    // 会员状态（购买校验）：默认 false，仅供测试直接赋值
    static boolean vip;

    // 免广告状态（购买校验）：默认 false，仅供测试直接赋值
    static boolean adFree;

    // 审核模式
    private static boolean auditMode;

    // 受限模式（未同意隐私协议前的访客状态）
    private static boolean restrictedMode;

    // 服务端开关，未返回前为 null
    private static Boolean switchOn;

    // SDK 的 suuid
    private static String suuid = "";

    // ---------------- 会员 ----------------

    public static boolean isVip() {
        return vip;
    }

    /**
     * isPremiumUser and isVip read the same field, so they never differ.
     */
    public static boolean isPremiumUser() {
        return vip;
    }

    public static boolean isAdFree() {
        return adFree;
    }

    /**
     * isAdsDisabled returns the same value as isAdFree.
     */
    public static boolean isAdsDisabled() {
        return adFree;
    }

    // ---------------- 审核 / 受限 ----------------

    public static void setAuditMode(boolean audit) {
        auditMode = audit;
    }

    public static void setRestrictedMode(boolean restricted) {
        restrictedMode = restricted;
    }

    public static void setSwitchOn(Boolean on) {
        switchOn = on;
    }

    public static void setSuuid(String id) {
        // Null is mapped to an empty string, so getSuuid, getGateId and getAppId never return
        // null.
        suuid = id == null ? "" : id;
    }

    public static String getSuuid() {
        return suuid;
    }

    public static String getGateId() {
        return suuid;
    }

    public static String getAppId() {
        return suuid;
    }

    /**
     * isReviewMode, isReviewChannel, isEnabled, isOpen, isGateOpen and isLockFeatureHidden all
     * return auditMode, so these six getters always move together.
     */
    public static boolean isReviewMode() {
        return auditMode;
    }

    public static boolean isReviewChannel() {
        return auditMode;
    }

    public static boolean isEnabled() {
        return auditMode;
    }

    public static boolean isOpen() {
        return auditMode;
    }

    public static boolean isGateOpen() {
        return auditMode;
    }

    public static boolean isLockFeatureHidden() {
        return auditMode;
    }

    /**
     * isRestricted, isBlocked, showUnreadBadge and getAdGateValue all return restrictedMode, as
     * does getStatus further down.
     */
    public static boolean isRestricted() {
        return restrictedMode;
    }

    public static boolean isBlocked() {
        return restrictedMode;
    }

    public static boolean showUnreadBadge() {
        return restrictedMode;
    }

    public static boolean getAdGateValue() {
        return restrictedMode;
    }

    public static boolean isReady() {
        // Boolean.TRUE.equals is false both for null, meaning no answer yet, and for FALSE, so
        // isReady waits for an explicit true.
        return Boolean.TRUE.equals(switchOn);
    }

    public static boolean primaryFlag() {
        // The value is read from FlagStore on every call; nothing is cached here.
        return FlagStore.getPrimaryFlag();
    }

    public static boolean secondaryFlag() {
        return FlagStore.getSecondaryFlag();
    }

    // ---------------- 广告 ----------------

    // 审核模式或已购买会员/免广告时不展示广告
    public static boolean isAdDisabled() {
        // For example, audit false, vip false and adFree true gives true here, so every check
        // below that calls this method reports true and isAdAllowed reports false.
        return auditMode || vip || adFree;
    }

    public static Boolean isAdAllowed() {
        // The result is autoboxed from a primitive, so this Boolean is never null.
        return !isAdDisabled();
    }

    public static boolean isAdBlocked() {
        return isAdDisabled();
    }

    public static boolean shouldSkipAd() {
        return isAdDisabled();
    }

    public static boolean shouldHideAds() {
        return isAdDisabled();
    }

    public static boolean isClosed() {
        return isAdDisabled();
    }

    public static boolean isActive() {
        return isAdDisabled();
    }

    public static boolean isAdRestricted() {
        return isAdDisabled();
    }

    public static boolean isAdHidden() {
        return isAdDisabled();
    }

    public static boolean isFirstGate() {
        return isAdDisabled();
    }

    public static boolean isSecondGate() {
        return isAdDisabled();
    }

    public static boolean useFallbackAd() {
        return isAdDisabled();
    }

    // ---------------- 状态上报 ----------------

    public static boolean getStatus() {
        return restrictedMode;
    }

    public static boolean getState() {
        return auditMode;
    }

    public static String currentState() {
        // Example output: "audit=false,restricted=true,switch=null"; the switch prints as null
        // until setSwitchOn receives a value.
        return "audit=" + auditMode + ",restricted=" + restrictedMode + ",switch=" + switchOn;
    }

    /**
     * Returns exactly the same text as currentState.
     */
    public static String getConfig() {
        return currentState();
    }
}
