/*
 * Lazily creates one shared loader that fetches preload settings by GET from a fixed URL. It
 * parses the JSON reply into a PreloadConfig and hands either that object or the failure message
 * to the caller's listener through NetRequestNotify.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.obraren.sceneadsdk.adcore.predownload.PreloadConfig;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class PreloadConfigLoader {
    private static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed loader
     * to other threads.
     */
    private static volatile PreloadConfigLoader instance = null;

    /**
     * Built when the singleton is constructed, so the base host is read once and later host
     * changes do not reach this URL.
     */
    private String configUrl = NetSeverUtils.getBaseHost() + StringDecoder.decode("")
            + StringDecoder.decode("");

    private PreloadConfigLoader() {
    }

    public static PreloadConfigLoader getInstance() {
        if (instance == null) {
            synchronized (PreloadConfigLoader.class) {
                if (instance == null) {
                    instance = new PreloadConfigLoader();
                }
            }
        }
        return instance;
    }

    private static String getDefaultText() {
        return StringDecoder.decode("");
    }

    /**
     * The listener is reached only through NetRequestNotify, with the parsed config on success, or
     * on failure with the exception message, which may be null.
     */
    public void requestConfig(Context context, ICommonRequestListener<PreloadConfig> listener) {
        NetRequest.requestBuilder(context)
                .Url(configUrl)
                .Method(Request.Method.GET)
                .Success(object -> {
                    LogUtils.logi(null, StringDecoder.decode("") + object.toString());

                    final PreloadConfig config = PreloadConfig.parseJson(object);
                    LogUtils.logi(null, StringDecoder.decode("") + config);
                    NetRequestNotify.success(listener, config);
                })
                .Fail(e -> NetRequestNotify.error(listener, e.getMessage()))
                .build().request();
    }
}
