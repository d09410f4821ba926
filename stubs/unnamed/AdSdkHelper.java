/*
 * Stand-in for the ad SDK's facade (SceneAdSdk of com.obraren.sceneadsdk, not served) under the renamed name the
 * callers use from package unnamed. This build has no MSA (OAID) SDK, so no device ids are ever reported, and the
 * SDK's switch that ToolConfigServiceImpl reads as "disable Android id" stays off.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.MdidInfo;

public class AdSdkHelper extends SceneAdSdk {

    /** The scene token a push message hands on for the next ad request. */
    private static String pendingToken;

    public static void setPendingToken(String token) {
        pendingToken = token;
    }

    public static MdidInfo getMdidInfo() {
        return null;
    }

    public static boolean isLoggedIn() {
        return false;
    }
}
