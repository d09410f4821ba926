/*
 * Loads the ad configuration. It first tries a JSON file in the SDK storage directory, then falls
 * back to an asset file, parsing either with Gson. A null result means neither source gave a
 * usable parse.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.google.gson.Gson;

import java.io.File;

public class AdConfigLoader {

    /**
     * Returns null when there is no storage directory, when the file text is empty, or when Gson
     * throws. The path is the directory with a trailing separator, followed by the fixed file
     * name.
     */
    private static CmGameAdConfig loadExternalAdConfig() {
        File extDataDir = GameStorageUtils.getStorageDir(GameSdk.getContext());
        if (extDataDir == null) {
            return null;
        }

        String jsonStr = FileUtils.readFile(GamePathUtils.withTrailingSeparator(extDataDir.getPath())
                + "cmgamenet_ad_config.json");
        if (TextUtils.isEmpty(jsonStr)) {
            Log.d("gamesdk_AdPool", "external data empty");
            return null;
        }
        try {
            return new Gson().fromJson(jsonStr, CmGameAdConfig.class);
        } catch (Exception e) {
            Log.e("gamesdk_AdPool", "parse external data error", e);
            return null;
        }
    }

    public static CmGameAdConfig getAdConfig() {
        //先读取已保存的配置，存在则直接返回
        CmGameAdConfig saveConfig = loadExternalAdConfig();
        // The saved config is used only when its ad config list is non-empty; a file that parses
        // to an empty list falls through to the asset file.
        if (saveConfig != null && saveConfig.getAdConfig() != null && saveConfig.getAdConfig().size() > 0) {
            Log.d("gamesdk_AdPool", "getAdConfig from saved data");
            return saveConfig;
        }

        //外部存储获取失败改为从assets文件夹获取
        String jsonStr = AssetReader.readAssetFile(GameSdk.getContext(), "");
        if (TextUtils.isEmpty(jsonStr)) {
            Log.d("gamesdk_AdPool", "getAdConfig asset file data not found");
            return null;
        }

        try {
            // The asset result is returned without the non-empty list check applied to the saved
            // config.
            CmGameAdConfig adConfig = new Gson().fromJson(jsonStr, CmGameAdConfig.class);
            Log.d("gamesdk_AdPool", "getAdConfig assets data " + adConfig);
            return adConfig;
        } catch (Exception e) {
            Log.e("gamesdk_AdPool", "getAdConfig parse assets data error", e);
            return null;
        }
    }


}
