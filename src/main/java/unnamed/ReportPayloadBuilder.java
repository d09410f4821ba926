/*
 * Picks API and host base URLs from the tool config service, letting a cached override win, and
 * assembles JSON reports of app, device, channel and identifier fields. The URL methods are gated
 * by NetworkFlags or by a caller-supplied flag. With the gate on, a non-empty cached URL is used;
 * otherwise net mode 0 picks the test URL and any other mode picks the production URL. With the
 * gate off, they always return the production URL. Both payload builders read the static channel
 * through getChannel, so a value must be passed to setChannel before a build for it to appear.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayloadBuilder {

    // Never returns null; an unset channel yields an empty string
    public static String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    /**
     * Process-wide state shared by setChannel, getChannel and both payload builders. It is null
     * until setChannel is first called.
     */
    private static String channel;

    /**
     * Appends path directly to the chosen base with no separator inserted. For example, with the
     * gate on, an empty cache and net mode 0, the result is the test API URL plus path; with net
     * mode 1 it is the production API URL plus path.
     */
    public static String buildApiUrl(String path) {
        if (NetworkFlags.isEnabled()) {
            // A non-empty cached URL takes precedence over the net-mode choice.
            String cachedUrl = CachedChannelStore.getCachedApiUrl();
            if (!cachedUrl.isEmpty()) {
                return cachedUrl + path;
            }
            return (ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0 ?
                    ServiceRouter.getInstance().getToolConfigService().getTestApiUrl() :
                    ServiceRouter.getInstance().getToolConfigService().getApiUrl()) + path;
        } else {
            return ServiceRouter.getInstance().getToolConfigService().getApiUrl() + path;
        }
    }

    /**
     * Uses the same selection as buildApiUrl, but the gate comes from the caller and the bare base
     * URL is returned with nothing appended.
     */
    public static String getApiHost(boolean debugEnabled) {
        if (debugEnabled) {
            String cachedUrl = CachedChannelStore.getCachedApiUrl();
            if (!cachedUrl.isEmpty()) {
                return cachedUrl;
            }
            return ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0 ?
                    ServiceRouter.getInstance().getToolConfigService().getTestApiUrl() :
                    ServiceRouter.getInstance().getToolConfigService().getApiUrl();
        } else {
            return ServiceRouter.getInstance().getToolConfigService().getApiUrl();
        }
    }

    /**
     * Mirrors getApiHost for the host base, reading its own cached host value and its own test and
     * production host URLs.
     */
    public static String getHost(boolean debugEnabled) {
        if (debugEnabled) {
            String cachedHost = CachedChannelStore.getCachedHostUrl();
            if (!cachedHost.isEmpty()) {
                return cachedHost;
            }
            return ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0 ?
                    ServiceRouter.getInstance().getToolConfigService().getTestHostUrl() :
                    ServiceRouter.getInstance().getToolConfigService().getHostUrl();
        } else {
            return ServiceRouter.getInstance().getToolConfigService().getHostUrl();
        }
    }

    /** 网络模式 0 为测试服 */
    public static boolean isTestServer() {
        return ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0;
    }

    /**
     * Produces the same string as buildApiUrl for the same state; only where the path is
     * concatenated differs.
     */
    public static String buildUrl(String path) {
        if (NetworkFlags.isEnabled()) {
            String cachedUrl = CachedChannelStore.getCachedApiUrl();
            if (!cachedUrl.isEmpty()) {
                return cachedUrl + path;
            }
            return ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0 ?
                    ServiceRouter.getInstance().getToolConfigService().getTestApiUrl() + path :
                    ServiceRouter.getInstance().getToolConfigService().getApiUrl() + path;
        } else {
            return ServiceRouter.getInstance().getToolConfigService().getApiUrl() + path;
        }
    }

    /**
     * Checks whether the host picked under the NetworkFlags gate contains a decoded marker
     * substring.
     */
    public static boolean hasDomain() {
        return getHost(NetworkFlags.isEnabled()).contains(StringDecoder.decode(""));
    }

    /**
     * Concatenates without adding a separator, so any needed slash must come from the host or the
     * path.
     */
    public static String buildHostUrl(String path) {
        return getHost(NetworkFlags.isEnabled()) + path;
    }

    /**
     * A null context returns an empty object instead of throwing. All puts share one try block, so
     * the first call that throws stops the filling. The partly filled object is still returned,
     * and every later field is absent from it.
     */
    public static JSONObject buildPayload(Context context) {
        JSONObject data = new JSONObject();
        if (context == null) return data;
        try {
            // Captured once so that the plain timestamp field and the signature input carry
            // exactly the same value.
            long timestamp = System.currentTimeMillis();
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId());
            // The Android ID goes into the object only in encrypted form, here and again as Base64
            // output with further decoded parameters. The raw ID is used only as signature input.
            data.put(StringDecoder.decode(""), AesCipher.getInstance().encryptDefault(DeviceIdHelper.getAndroidId(context), StringDecoder.decode("")));
            data.put(StringDecoder.decode(""), AesCipher.getInstance().encryptBase64(DeviceIdHelper.getAndroidId(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            data.put(StringDecoder.decode(""), timestamp);
            // The signature hashes the product id, the raw Android ID, the same timestamp and a
            // decoded key.
            data.put(StringDecoder.decode(""), encodeSignature(ServiceRouter.getInstance().getToolConfigService().getPrdId(), DeviceIdHelper.getAndroidId(context), timestamp, StringDecoder.decode("")));
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getSourceChannel());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getSubChannel());
            data.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            data.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            // The version code is stored twice, once as a number and once as its string form.
            data.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            data.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            data.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());
            data.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());
            data.put(StringDecoder.decode(""), DeviceInfo.getModel());
            data.put(StringDecoder.decode(""), DeviceInfo.getBrand());
            data.put(StringDecoder.decode(""), AdGate.isEnabled());
            // The channel read from the APK is stored under two keys. Further down, the value held
            // in the static channel field is stored as well.
            data.put(StringDecoder.decode(""), ApkChannelReader.getChannelName(context));
            data.put(StringDecoder.decode(""), ApkChannelReader.getChannelName(context));
            data.put(StringDecoder.decode(""), DeviceInfo.getModel());
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), getChannel());
            data.put(StringDecoder.decode(""), getChannel());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getOaid());
            data.put(StringDecoder.decode(""), DeviceInfo.getUserAgent(context));
            data.put(StringDecoder.decode(""), DeviceStateReader.read(context));
            // The ROM name and version are joined by a decoded separator into a single string
            // value.
            data.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            // The IMEI field is added only when a non-empty IMEI is returned, so it can be missing
            // from the payload.
            String imei = DeviceInfo.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                data.put(StringDecoder.decode(""), AesCipher.getInstance().encryptDefault(imei, StringDecoder.decode("")));
            }
            data.put(StringDecoder.decode(""), context.getPackageName());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getProductName());
            data.put(StringDecoder.decode(""), AdGate.getState());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getUserTag());
            data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getExtraParams());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Differs from buildPayload in three ways. It omits the Base64-encrypted Android ID and the
     * AdGate state, and it adds the optional IMEI field last, after the config fields. The
     * null-context and partial-object behavior is the same.
     */
    public static JSONObject buildPayloadLite(Context context) {
        JSONObject data = new JSONObject();
        if (context != null) {
            try {
                // As in buildPayload, one timestamp feeds both the timestamp field and the
                // signature.
                long timestamp = System.currentTimeMillis();
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId());
                data.put(StringDecoder.decode(""), AesCipher.getInstance().encryptDefault(DeviceIdHelper.getAndroidId(context), StringDecoder.decode("")));
                data.put(StringDecoder.decode(""), timestamp);
                data.put(StringDecoder.decode(""), encodeSignature(ServiceRouter.getInstance().getToolConfigService().getPrdId(), DeviceIdHelper.getAndroidId(context), timestamp, StringDecoder.decode("")));
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getSourceChannel());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getSubChannel());
                data.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                data.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                data.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                data.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                data.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());
                data.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());
                data.put(StringDecoder.decode(""), DeviceInfo.getModel());
                data.put(StringDecoder.decode(""), DeviceInfo.getBrand());
                data.put(StringDecoder.decode(""), AdGate.isEnabled());
                data.put(StringDecoder.decode(""), ApkChannelReader.getChannelName(context));
                data.put(StringDecoder.decode(""), ApkChannelReader.getChannelName(context));
                data.put(StringDecoder.decode(""), DeviceInfo.getModel());
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), getChannel());
                data.put(StringDecoder.decode(""), getChannel());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getOaid());
                data.put(StringDecoder.decode(""), DeviceInfo.getUserAgent(context));
                data.put(StringDecoder.decode(""), DeviceStateReader.read(context));
                data.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
                data.put(StringDecoder.decode(""), context.getPackageName());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getProductName());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getUserTag());
                data.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getExtraParams());

                // Placed after every other put, so the rest of the payload is already filled if
                // this lookup or the encryption throws.
                String imei = DeviceInfo.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    data.put(StringDecoder.decode(""), AesCipher.getInstance().encryptDefault(imei, StringDecoder.decode("")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    // URL-encodes the joined fields and hashes the result; null if the encoding is unsupported
    private static String encodeSignature(String prdId, String androidId, long timestamp, String key) {
        try {
            // The fields are joined in a fixed order: product id, Android ID, timestamp, key. Each
            // is preceded by a decoded separator, so reordering them or changing a separator
            // changes the resulting hash.
            String raw = StringDecoder.decode("") + prdId
                    + StringDecoder.decode("") + androidId
                    + StringDecoder.decode("") + timestamp
                    + StringDecoder.decode("") + key;
            // The hash is taken over the URL-encoded string rather than the raw joined string,
            // using a charset name that is itself decoded.
            return Md5Util.md5(URLEncoder.encode(raw, StringDecoder.decode("")));
        } catch (UnsupportedEncodingException e) {
            // On failure the error is logged and null is returned, so the signature field may be
            // stored as null.
            DebugLog2.logDebug(StringDecoder.decode("") + e);
            return null;
        }
    }

    /**
     * Accepts null or empty input; getChannel then reports an empty string.
     */
    public static void setChannel(String str) {
        channel = str;
    }
}
