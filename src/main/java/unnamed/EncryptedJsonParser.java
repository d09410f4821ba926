/*
 * Turns a JSON object whose values are RSA-encrypted strings into readable data, either for a
 * debug log or as a map of string lists. Both public paths walk the top-level keys and pass each
 * non-empty value through decryptValue, which calls RSAUtils.decryptByPrivate with decryptKey.
 * Each decrypted value is then parsed as JSON. parseEncryptedConfigMap keeps four named fields per
 * key through parseStringList. logDecryptedConfig replaces each value with its decrypted object
 * and logs the whole tree, but only when NetworkFlags.isDebug() is true.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析加密json的配置解析类
 */
public class EncryptedJsonParser {

    /**
     * Decoded once when the class loads and shared by every decryptValue call.
     */
    private static final String decryptKey = StringDecoder.decode("");

    /**
     * 将加密配置解密为可读的JsonObject并打印（仅调试模式）
     * @param configString 加密的配置
     */
    public static void logDecryptedConfig(String configString) {
        if (!NetworkFlags.isDebug()) return;

        if (TextUtils.isEmpty(configString)) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        JSONObject jsonObjectRead;
        try {
            JSONObject jsonObject = new JSONObject(configString);

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String valueEncrypt = jsonObject.optString(key);
                if (!TextUtils.isEmpty(valueEncrypt)) {
                    String configStringEncrypt = decryptValue(valueEncrypt);
                    // A decrypted value that is not a JSON object throws JSONException, and the
                    // catch below then logs an empty object instead of a partial result.
                    jsonObject.put(key, new JSONObject(configStringEncrypt));
                }
            }

            jsonObjectRead = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObjectRead = new JSONObject();
        }

        String configStringRead = jsonObjectRead.toString();
        LogUtils.logi(null, StringDecoder.decode("") + configStringRead);
    }

    /**
     * 将配置转换为Map
     *
     * @param responseString key->加密的配置信息
     */
    public static Map<String, List<String>> parseEncryptedConfigMap(String responseString) {
        Map<String, List<String>> stringMap = new HashMap<>();

        if (TextUtils.isEmpty(responseString)) return stringMap;

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String valueEncrypt = jsonObject.optString(key);
                // Every key gets a list, even when its value is empty or decrypts to empty, so an
                // empty list marks a key with no usable config.
                List<String> strings = new ArrayList<>();
                if (!TextUtils.isEmpty(valueEncrypt)) {
                    String configString = decryptValue(valueEncrypt);
                    if (!TextUtils.isEmpty(configString)) {
                        //转成列表
                        strings.addAll(parseStringList(configString));
                    }
                }

                stringMap.put(key, strings);
            }
        } catch (JSONException e) {
            // A parse failure stops the loop but keeps the entries already added, so the returned
            // map may be partial.
            e.printStackTrace();
        }

        return stringMap;
    }

    public static String decryptValue(String valueEncrypt) {
        return RSAUtils.decryptByPrivate(valueEncrypt, decryptKey);
    }

    /**
     * 将字符串转换为列表
     *
     * @param configString 原始配置字符串
     */
    private static List<String> parseStringList(String configString) {
        List<String> stringList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(configString);
            // Missing fields default to an empty string, so the list holds exactly four entries in
            // fixed order (imei, osVersion, systemChannel, levelSystemChannel), unless the string
            // is not a JSON object, in which case it is empty.
            String imei = jsonObject.optString(StringDecoder.decode(""), "");
            String osVersion = jsonObject.optString(StringDecoder.decode(""), "");
            String systemChannel = jsonObject.optString(StringDecoder.decode(""), "");
            String levelSystemChannel = jsonObject.optString(StringDecoder.decode(""), "");
            stringList.add(imei);
            stringList.add(osVersion);
            stringList.add(systemChannel);
            stringList.add(levelSystemChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringList;
    }
}
