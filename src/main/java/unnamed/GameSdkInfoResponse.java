/*
 * Gson response whose JSON "data" object becomes the SDK info; getSdkInfo returns null when that
 * key is absent.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

public class GameSdkInfoResponse extends ApiResponse {
    @SerializedName("data")
    private CmGameSdkInfo sdkInfo;

    public CmGameSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
