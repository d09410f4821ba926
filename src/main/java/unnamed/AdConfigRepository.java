/*
 * Fetches advertising configuration through a ConfigRequestController and parses each JSON
 * response into a bean with fastjson before handing it to the caller's listener. Position configs
 * take the longest path: the response is parsed, position-level fields are copied onto every
 * nested ad and bid item, the callback is served, and the result is then stored in SceneCacheStore
 * under the position id. When a position request fails, that cached copy is served instead and
 * flagged as local. An error code and message are reported only if no cached copy exists.
 * High-eCPM configs are enriched the same way, with each pool item acting as its own position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PreLoadBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigRepository {

    /**
     * 配置数据分发器，主要充当"配置请求调度中心"的角色，由其管理所有的配置请求及其回调
     */
    private static volatile AdConfigRepository instance = null;
    private static final String sPrefix = StringDecoder.decode("");

    private ConfigRequestController apiClient;
    private Context appContext;

    private AdConfigRepository(Context context) {
        // Only the application context is kept, so the process-wide singleton does not hold on to
        // an activity passed in by the first caller.
        appContext = context.getApplicationContext();
        apiClient = new ConfigRequestController(appContext);
        initDefaults();
    }

    /**
     * Each success and error item acts as its own position. Its pool id becomes both the cp and v
     * position ids and its pool name becomes the position name. These must be set before
     * applyItemConfig reads them to stamp the item's ad and bid configs, and the product id is
     * null for all of them. The listener receives the parsed bean even when parsing gave null.
     */
    private void handleHighEcpmConfig(final ICommonRequestListener listener, JSONObject response) {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmPositionConfigBean != null) {
            if (highEcpmPositionConfigBean.successPositionConfigs != null) {
                for (HighEcpmPositionConfigBean.SuccessPositionConfigItem positionConfigBean : highEcpmPositionConfigBean.successPositionConfigs) {
                    positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                    positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                    positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                    applyItemConfig(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
                    applyItemConfig(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
                }
            }
            if (highEcpmPositionConfigBean.errorPositionConfigs != null) {
                for (HighEcpmPositionConfigBean.ErrorPositionConfigItem positionConfigBean : highEcpmPositionConfigBean.errorPositionConfigs) {
                    positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                    positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                    positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                    applyItemConfig(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
                    applyItemConfig(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
                }
            }
        }
        listener.onSuccess(highEcpmPositionConfigBean);
    }


    /**
     * 获取数据管理实例
     */
    public static AdConfigRepository getInstance(Context context) {
        // Double-checked locking on the volatile field: the first check keeps the common path free
        // of locking, and the second, inside the lock, stops two racing threads from each building
        // an instance. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (AdConfigRepository.class) {
                if (instance == null) {
                    instance = new AdConfigRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * A cached config for the position takes priority over the error: it is flagged as local and
     * goes through the normal dispatch, so the caller sees success. Without a cache the code is
     * -1. A QuavafenServerError supplies its own code and a prefixed message, and a ParseError has
     * every stack frame appended to its message, each preceded by a string from StringDecoder.
     */
    private void handleConfigError(String positionId, String adProductId, ConfigCallback callback, VolleyError error) {
        PositionConfigBean tempPositionBean = SceneCacheStore.getPositionConfig(positionId);
        if (tempPositionBean != null) {
            tempPositionBean.setLocalCacheConfig(true);
            dispatchConfig(adProductId, positionId, callback, tempPositionBean);
            return;
        }
        int errorCode = -1;
        String msg = error.getMessage();
        if (error instanceof QuavafenServerError) {
            msg = StringDecoder.decode("") + msg;
            errorCode = ((QuavafenServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                sb.append(StringDecoder.decode("")).append(element.toString());
            }
            msg += sb.toString();
        }
        if (callback != null) {
            callback.onFailure(errorCode, msg);
        }
    }

    /**
     * The callback is served before the cache write, and the write happens even without a
     * callback. In that case dispatchConfig returns early, so the cached items have not been
     * stamped by applyItemConfig.
     */
    private void handleConfigResponse(String adProductId, String positionId, ConfigCallback callback, JSONObject response) {
        PositionConfigBean positionConfigBean = null;
        if (response != null) {
            positionConfigBean = JSON.parseObject(response.toString(), PositionConfigBean.class);
            positionConfigBean.setLocalCacheConfig(false);
        }
        dispatchConfig(adProductId, positionId, callback, positionConfigBean);
        SceneCacheStore.savePositionConfig(positionId, positionConfigBean);
    }

    /**
     * A null bean fails with -1. An empty bean is settled by the branch below. Any other bean has
     * its ad and bid items stamped before onSuccess, so the callback always sees complete items.
     */
    private void dispatchConfig(String adProductId, String positionId, ConfigCallback callback, PositionConfigBean positionConfigBean) {
        if (callback == null) {
            return;
        }
        if (positionConfigBean == null) {
            callback.onFailure(-1, StringDecoder.decode(""));
        } else if (positionConfigBean.isEmpty()) {
            // 空配置但带有策略id时仍按成功回调
            if (!TextUtils.isEmpty(positionConfigBean.getStgId())) {
                callback.onSuccess(positionConfigBean);
            } else {
                callback.onFailure(-1, StringDecoder.decode(""));
            }
        } else {
            applyItemConfig(adProductId, positionId, positionConfigBean, positionConfigBean.getAdConfig());
            applyItemConfig(adProductId, positionId, positionConfigBean, positionConfigBean.getBidConfigs());
            callback.onSuccess(positionConfigBean);
        }
    }

    /**
     * Copies the parent's identifiers, strategy, crowd, module, type, eCPM limit and mute flag
     * onto each item, so an item carries everything it needs without its parent. The parent's show
     * limit becomes the item's max show count. Product and position ids come from the arguments
     * rather than the parent, and a null list is skipped.
     */
    private void applyItemConfig(String adProductId, String positionId, PositionConfigBean positionConfig, ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs) {
        if (bidConfigs == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem config : bidConfigs) {
            config.setVAdPosId(positionConfig.getVAdPosId());
            config.setVadPosName(positionConfig.getVadPosName());
            config.setAdProductID(adProductId);
            config.setAdPositionID(positionId);
            config.setStgId(positionConfig.getStgId());
            config.setStgName(positionConfig.getStgName());
            config.setCrowdId(positionConfig.getCrowdId());
            config.setModuleId(positionConfig.getModuleId());
            config.setModuleName(positionConfig.getModuleName());
            config.setCpAdPosId(positionConfig.getCpAdPosId());
            config.setAdPosName(positionConfig.getAdPosName());
            config.setAdPositionType(positionConfig.getAdPositionType());
            config.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            config.setMaxShowCount(positionConfig.getShowLimit());
            config.setEcpmLimit(positionConfig.getEcpmLimit());
            config.setMuted(positionConfig.getMuted());
        }
    }

    private void initDefaults() {
    }

    /**
     * 拉取广告相关配置
     */
    public void fetchConfigBean(final ICommonRequestListener<ConfigBean> listener) {
        // The parsed ConfigBean is passed on without a null check, and a request error is reduced
        // to its message.
        apiClient.requestWithFlags(response -> {
                    ConfigBean configBean = JSON.parseObject(response.toString(), ConfigBean.class);
                    listener.onSuccess(configBean);
                },
                error -> listener.onFail(error.getMessage()));
    }

    /**
     * 拉取指定广告位在adproduct中的配置
     */
    public void fetchPositionConfig(final String adProductId, final String positionId, final ConfigCallback callback) {
        // Success refreshes the cached copy for positionId, and failure falls back to it.
        apiClient.requestWithParam(positionId,
                response -> handleConfigResponse(adProductId, positionId, callback, response),
                error -> handleConfigError(positionId, adProductId, callback, error));
    }

    /**
     * 拉取高ecpm相关配置
     */
    public void fetchHighEcpmConfig(final ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        apiClient.requestWithDeviceInfo(response -> handleHighEcpmConfig(listener, response),
                error -> listener.onFail(error.getMessage()));
    }

    /**
     * 拉取广告产品id映射到广告位的配置
     */
    public void fetchProdIdMappings(final ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        apiClient.requestSupportGroup(response -> {
            // A response without the array is reported the same way as a failed request: onFail
            // with a null message.
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                listener.onFail(null);
            } else {
                listener.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> listener.onFail(null));
    }

    /**
     * 拉取预加载配置
     */
    public void fetchPreLoadConfig(final ICommonRequestListener<PreLoadBean> listener) {
        apiClient.requestWithEmptyPayload(response -> {
                    final PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
                    // Unlike the other fetches, a null parse result becomes a failure instead of a
                    // null success.
                    if (preLoadBean == null) {
                        listener.onFail(StringDecoder.decode(""));
                        return;
                    }
                    listener.onSuccess(preLoadBean);
                },
                error -> listener.onFail(error.getMessage()));
    }

    public void fetchExtraConfig(final ICommonRequestListener<AdEcpmResponse> listener) {
        apiClient.requestDefault(response -> {
                    // The parsed result goes straight to onSuccess, null included.
                    final AdEcpmResponse adEcpmResponse = JSON.parseObject(response.toString(), AdEcpmResponse.class);
                    listener.onSuccess(adEcpmResponse);
                },
                error -> listener.onFail(error.getMessage()));
    }

    /**
     * 获取全局配置
     */
    public void fetchGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener) {
        apiClient.requestConfig(response -> {
            GlobalConfigBean globalConfigBean = JSON.parseObject(response.toString(), GlobalConfigBean.class);
            listener.onSuccess(globalConfigBean);
        }, error -> listener.onFail(error.getMessage()));
    }
}
