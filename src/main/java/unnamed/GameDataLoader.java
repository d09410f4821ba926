/*
 * Loads game SDK data from JSON with Gson. It prefers a file saved in the SDK's storage directory
 * and falls back to a bundled asset with a different name. The fallback is used when the saved
 * file is absent, empty or unparsable, or yields no entries. Three public getters follow this
 * path: game info, classify tabs and quit recommendations. Four private loaders are split by
 * source (storage file or asset) and by target (a Class, or a generic Type for lists). Each of
 * them returns null instead of throwing and logs why. Every call rereads and reparses the files,
 * since nothing is cached.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class GameDataLoader {

    public static CmGameSdkInfo getGameSdkInfo() {
        return loadGameSdkInfo();
    }

    /**
     * A TypeToken subclass keeps the list's element type at runtime, which a Class object cannot
     * carry. That is why the Type-based loaders are used here.
     */
    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> getQuitRecommendList() {
        List<CmQuitRecommendInfo.QuitRecommendItemBean> quitRecommendBeans = loadSavedFileDataWithType("cmgamenet_quit_recommend_info.json", new TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>>() {
        }.getType());
        // An empty list counts as missing, so the asset is used in that case too. The asset result
        // itself may still be null or empty.
        if (quitRecommendBeans != null && quitRecommendBeans.size() > 0) {
            Log.d("gamesdk_GameData", "QuitRecommendInfo from net file " + quitRecommendBeans);
            return quitRecommendBeans;
        }
        return loadAssetsDataWithType("cmgamesdk_quit_recommend_info.json", new TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>>() {
        }.getType());
    }

    /**
     * Reads the named asset through AssetReader. It returns null when the text is empty or
     * missing, or when Gson throws. It can also return null when Gson parses the text to null, for
     * example the literal JSON null.
     */
    private static <DataBean> DataBean loadAssetsDataWithType(String assetsFileName, Type type) {
        String dataJson = AssetReader.readAssetFile(GameSdk.getContext(), assetsFileName);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d("gamesdk_GameData", "DataFromAssets2 Assets file data not found fileName: " + assetsFileName);
            return null;
        }
        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, type);
            Log.d("gamesdk_GameData", "DataFromAssets2 assets data " + data);
            if (data == null) {
                Log.e("gamesdk_GameData", "DataFromAssets2 data is null fileName: " + assetsFileName + " dataJson: " + dataJson);
            }
            return data;
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "DataFromAssets2 parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e("gamesdk_GameData", "DataFromAssets2 parse assets CmGameClassifyInfo data error", e);
            return null;
        }
    }

    /**
     * A saved file counts only if it parses and has a non-empty game list. Otherwise
     * cmgamesdkinfo.json from assets is returned, even if that turns out null.
     */
    private static CmGameSdkInfo loadGameSdkInfo() {
        CmGameSdkInfo gameInfo = loadSavedFileData("cmgamenetinfo.json", CmGameSdkInfo.class);
        if (gameInfo != null) {
            if (gameInfo.getGameList() == null || gameInfo.getGameList().size() <= 0) {
                Log.d("gamesdk_GameData", "GameInfo from net file gameList is null");
            } else {
                Log.d("gamesdk_GameData", "GameInfo from net file " + gameInfo);
                return gameInfo;
            }
        }
        return loadAssetsData("cmgamesdkinfo.json", CmGameSdkInfo.class);
    }

    /**
     * Joins the storage directory path, passed through GamePathUtils.withTrailingSeparator, with
     * filename. It returns null when there is no storage directory, the file reads as empty, or
     * parsing fails.
     */
    private static <DataBean> DataBean loadSavedFileData(String filename, Class<DataBean> dataBeanClass) {
        File file = GameStorageUtils.getStorageDir(GameSdk.getContext());
        if (file == null){
            return null;
        }
        String externalFilePath = GamePathUtils.withTrailingSeparator(file.getPath()) + filename;
        String dataJson = FileUtils.readFile(externalFilePath);
        // TextUtils.isEmpty treats both null and "" as no data, so an unreadable file and an empty
        // one take the same path.
        if (TextUtils.isEmpty(dataJson)) {
            Log.d("gamesdk_GameData", "GameInfoFromSavedFile external data empty fileName: " + externalFilePath);
            return null;
        }
        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, dataBeanClass);
            Log.d("gamesdk_GameData", "GameInfoFromSavedFile assets data " + data);
            if (data == null) {
                Log.e("gamesdk_GameData", "GameInfoFromSavedFile data is null fileName: " + externalFilePath + " dataJson: " + dataJson);
            }
            return data;
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "GameInfoFromSavedFile parse external data error dataJson: " + dataJson);
            Log.e("gamesdk_GameData", "GameInfoFromSavedFile parse external data error", e);
            return null;
        }
    }

    /**
     * Class-based counterpart of loadAssetsDataWithType, for beans that are not generic; its null
     * results are the same.
     */
    private static <DataBean> DataBean loadAssetsData(String fileName, Class<DataBean> dataBeanClass) {
        String dataJson = AssetReader.readAssetFile(GameSdk.getContext(), fileName);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d("gamesdk_GameData", "DataFromAssets Assets file data not found fileName: " + fileName);
            return null;
        }
        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, dataBeanClass);
            Log.d("gamesdk_GameData", "DataFromAssets assets data " + data);
            if (data == null) {
                Log.e("gamesdk_GameData", "DataFromAssets data is null fileName: " + fileName + " dataJson: " + dataJson);
            }
            return data;
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error", e);
            return null;
        }
    }

    /**
     * Same rule as game info, applied to the tabs list. A saved file with no tabs falls back to
     * cmgamesdk_classify_tabs.json.
     */
    public static CmGameClassifyTabsInfo getClassifyTabsInfo() {
        CmGameClassifyTabsInfo info = loadSavedFileData("cmgamenet_classify_info.json", CmGameClassifyTabsInfo.class);
        if (info != null) {
            if (info.getTabs() == null || info.getTabs().size() <= 0) {
                Log.d("gamesdk_GameData", "GameClassifyInfo from net file gameList is null");
            } else {
                Log.d("gamesdk_GameData", "GameClassifyInfo from net file " + info);
                return info;
            }
        }
        return loadAssetsData("cmgamesdk_classify_tabs.json", CmGameClassifyTabsInfo.class);
    }

    /**
     * Type-based version of loadSavedFileData, used for generic list targets. Same path building
     * and null results.
     */
    private static <DataBean> DataBean loadSavedFileDataWithType(String filename, Type type) {
        File file = GameStorageUtils.getStorageDir(GameSdk.getContext());
        if (file == null){
            return null;
        }
        String externalFilePath = GamePathUtils.withTrailingSeparator(file.getPath()) + filename;
        String dataJson = FileUtils.readFile(externalFilePath);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d("gamesdk_GameData", "GameInfoFromSavedFile2 external data empty fileName: " + externalFilePath);
            return null;
        }
        try {
            Gson gson = new Gson();
            DataBean data = gson.fromJson(dataJson, type);
            Log.d("gamesdk_GameData", "GameInfoFromSavedFile2 assets data " + data);
            if (data == null) {
                Log.e("gamesdk_GameData", "GameInfoFromSavedFile2 data is null fileName: " + externalFilePath + " dataJson: " + dataJson);
            }
            return data;
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "GameInfoFromSavedFile2 parse external data error dataJson: " + dataJson);
            Log.e("gamesdk_GameData", "GameInfoFromSavedFile2 parse external data error", e);
            return null;
        }
    }

}
