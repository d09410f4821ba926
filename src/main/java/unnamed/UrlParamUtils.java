/*
 * Sets query parameters on a url string, rewriting values already present in place and appending
 * the rest through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * url处理工具类
 */
public class UrlParamUtils {

    /**
     * 更新、添加url请求中的参数
     *
     * @param url    链接地址
     * @param params 新参数
     * @return 修改后的链接地址
     */
    public static String addOrReplaceParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> addMap = new HashMap<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = p.getKey();
            // A key whose value is missing or empty counts as absent and is queued for appending
            // instead of being replaced.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                addMap.put(key, p.getValue());
            } else {
                url = replaceParam(url, key, p.getValue());
            }
        }
        if (addMap.size() > 0) {
            // The url is parsed again here so the builder keeps the replacements made in the loop.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : addMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * 替换url参数
     *
     * @param url        链接
     * @param key        参数键
     * @param replaceStr 参数值
     */
    private static String replaceParam(String url, String key, String replaceStr) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // Pattern.quote and Matcher.quoteReplacement make regex metacharacters in the key and
            // $ or \ in the value literal; a null value becomes the text "null" through
            // String.valueOf.
            return url.replaceAll(StringDecoder.decode("") + Pattern.quote(key) + StringDecoder.decode(""), key + StringDecoder.decode("") + Matcher.quoteReplacement(String.valueOf(replaceStr)));
        }
        return url;
    }
}
