/*
 * Fetches the remote logging configuration and applies it to local state. fetchConfig builds a
 * JSON body from the task header, adds a fresh AES key and IV when encryption is enabled, and
 * posts it to a signed URL. The reply is decrypted with that key, or the request is retried as
 * plain text. A reply tagged "ss_app_log" has its "config" object dispatched, cached in the config
 * store and copied into SharedPreferences with range checks. Then a handler message is posted.
 * getFetchInterval reads back the stored interval, which falls back to six hours.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUpdater extends BaseTask {
    public ConfigUpdater(TaskContext context) {
        super(context);
        // The time of the last applied config is read from the same key that fetchConfig writes,
        // and is 0 when no config has ever been stored.
        lastFetchTime = context.configStore.sharedPref.getLong("app_log_last_config_time", 0L);
    }

    @Override
    public boolean fetchConfig() throws JSONException {
        TaskConfig tc = taskContext.taskConfig;
        TaskConfigStore cs = taskContext.configStore;
        JSONObject header = tc.getHeader();
        // With report mode 0 or no header, no request is sent and the method returns false without
        // touching stored settings.
        if (tc.getReportMode() == 0 || header == null) {
            return false;
        }
        JSONObject body = new JSONObject();
        body.put("magic_tag", "ss_app_log");
        body.put("header", header);
        body.put("_gen_time", System.currentTimeMillis());
        if (cs.settings.isEventFilterEnabled()) {
            body.put("event_filter", 1);
        }

        // 加密时用于aes加密的key、iv
        String[] keyiv = null;
        // On any generation failure, or when the encoded lengths differ from 32 and 16 characters,
        // keyiv becomes null and the body goes out without "key" and "iv".
        if (StatisticsSender.isEncryptionEnabled()) {
            keyiv = new String[2];
            try {
                KeyGenerator kgen = KeyGenerator.getInstance("AES");
                SecureRandom random = new SecureRandom();
                kgen.init(128, random);
                keyiv[0] =
                        ServiceUtils.encodeToString(kgen.generateKey().getEncoded());
                byte[] ivb = new byte[8];
                random.nextBytes(ivb);
                keyiv[1] = ServiceUtils.encodeToString(ivb);
                if (TextUtils.isEmpty(keyiv[0]) || keyiv[0].length() != 32
                        || TextUtils.isEmpty(keyiv[1]) || keyiv[1].length() != 16) {
                    keyiv = null;
                }
            } catch (Throwable e) {
                keyiv = null;
            }
        }

        if (keyiv != null) {
            body.put("key", keyiv[0]);
            body.put("iv", keyiv[1]);
        }

        Application app = taskContext.application;
        // The header is fetched again here as the query that RequestSigner uses to sign the base
        // URL.
        JSONObject query = tc.getHeader();
        String baseUrl = taskContext.getHostProvider().getBaseUrl();
        String url = RangersEvents.buildUrl(RequestSigner.sign(app, query, new StringBuilder(baseUrl), true),
                RangersEvents.DEFAULT_PATH);
        HashMap<String, String> header2 = RangersEvents.buildHeaders();
        String response = null;
        JSONObject json = null;
        try {
            byte[] bodyBytes = ServiceUtils.stringToBytes(body.toString());
            String key = body.optString("key");
            String iv = body.optString("iv");
            // Encryption is decided from the body itself, so a key dropped above leads straight to
            // the plain request.
            boolean regKey = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv);
            if (regKey) {
                byte[] answer =
                        StatisticsSender.getSender().postEncrypted(url, bodyBytes, header2);
                byte[] baseAnswer = null;
                if (answer != null) {
                    try {
                        Cipher ephemeral = Cipher.getInstance("AES/CBC/PKCS7PADDING");
                        // Each character of the key string becomes one byte, so the 32-character
                        // key gives a 32-byte (AES-256) key and the 16-character IV gives the
                        // 16-byte IV that CBC needs.
                        int n = key.length();
                        byte[] skey = new byte[n];
                        for (int i = 0; i < n; i++) {
                            skey[i] = (byte) key.charAt(i);
                        }
                        SecretKeySpec skeySpec = new SecretKeySpec(skey, "AES");
                        n = iv.length();
                        byte[] iv64 = new byte[n];
                        for (int i = 0; i < n; i++) {
                            iv64[i] = (byte) iv.charAt(i);
                        }
                        IvParameterSpec ivps = new IvParameterSpec(iv64);
                        ephemeral.init(Cipher.DECRYPT_MODE, skeySpec, ivps);
                        baseAnswer = ephemeral.doFinal(answer);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // If decryption throws, baseAnswer stays null and the raw reply bytes are read
                    // as text instead.
                    if (baseAnswer != null) {
                        response = new String(ServiceUtils.unwrap(baseAnswer));
                    } else {
                        response = new String(answer);
                    }
                } else {
                    // no encrypted answer, fall back to a plain request
                    regKey = false;
                }
            }
            // This request runs when no key was sent or the encrypted request returned null, so
            // one call can make two network requests.
            if (!regKey) {
                response = StatisticsSender.getSender().postPlain(url, bodyBytes, header2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long sessionInterval;
        long batchInterval;
        boolean bavLogCollect;
        long monitorRate;
        long abVersions;
        // A body that is not valid JSON leaves json null, which is then handled like a missing
        // reply.
        if (null != response) {
            try {
                json = new JSONObject(response);
                RangersEvents.handleConfigResponse(json);
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        // A reply counts only when its magic_tag echoes the one sent; otherwise config stays null.
        boolean shouldFetch = json != null && "ss_app_log".equals(
                json.optString("magic_tag", ""));
        JSONObject config = null;
        if (shouldFetch) {
            config = json.optJSONObject("config");
        }
        // The dispatch happens even with a null config, and its flag reports whether the new
        // config differs from the cached one.
        boolean equalsLocal =
                ConfigDiffer.isSame(config, cs.config);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.dispatchJson(!equalsLocal, config);
        // The settings below are changed only when a config object arrived; the method returns
        // true only on this path.
        if (config != null) {
            int flag =
                    config.optInt("forbid_report_phone_detail_info", -1);
            if (flag >= 0) {
                StatisticsSender.setForbidPhoneDetail(flag > 0);
            }
            if (LogUtil.debugEnabled) {
                LogUtil.logError(LogBuilder.create("setConfig, ").append(config.toString())
                                .toString(),
                        (Throwable) null);
            }
            // 实时更新设置
            cs.config = config;
            long curInterval = System.currentTimeMillis();
            SharedPreferences sp = cs.sharedPref;
            SharedPreferences.Editor ed = sp.edit();
            // Intervals arrive in seconds, must be 1 to 604800 (seven days), and are stored in
            // milliseconds; for example, 30 becomes 30000. Anything else removes the key.
            sessionInterval = config.optInt("session_interval", 0);
            if (sessionInterval > 0L && sessionInterval <= 604800L) {
                ed.putLong("session_interval", sessionInterval * 1000L);
            } else {
                ed.remove("session_interval");
            }

            batchInterval = config.optInt("batch_event_interval", 0);
            if (batchInterval > 0L && batchInterval <= 604800L) {
                ed.putLong("batch_event_interval", batchInterval * 1000L);
            } else {
                ed.remove("batch_event_interval");
            }

            int launchTimely = config.optInt("send_launch_timely", 0);
            // This value is stored unchanged as an int, with no unit conversion.
            if (launchTimely > 0 && launchTimely <= 604800L) {
                ed.putInt("send_launch_timely", launchTimely);
            } else {
                ed.remove("send_launch_timely");
            }

            abVersions = config.optInt("abtest_fetch_interval", 0);
            // The A/B fetch interval must be above 20 seconds, so a value of 20 removes the stored
            // key.
            if (abVersions > 20L && abVersions <= 604800L) {
                ed.putLong("abtest_fetch_interval", abVersions * 1000L);
            } else {
                ed.remove("abtest_fetch_interval");
            }

            // When the reply omits the flag, the local setting decides, and the result is also
            // cached in the store as 1 or 0.
            bavLogCollect = config.optBoolean("bav_log_collect",
                    cs.settings.isBavLogCollectEnabled());
            if (bavLogCollect) {
                ed.putBoolean("bav_log_collect", true);
            } else {
                ed.remove("bav_log_collect");
            }
            cs.bavLogCollect = bavLogCollect ? 1 : 0;
            shouldFetch = config.optBoolean("bav_ab_config", false);
            if (shouldFetch) {
                ed.putBoolean("bav_ab_config", true);
            } else {
                ed.remove("bav_ab_config");
            }

            JSONArray realtimeEvents = config.optJSONArray("real_time_events");
            if (realtimeEvents != null && realtimeEvents.length() > 0) {
                ed.putString("real_time_events", realtimeEvents.toString());
            } else {
                ed.remove("real_time_events");
            }
            // The cached event list is cleared because the stored value may have just changed.
            cs.realTimeEvents = null;

            monitorRate = config.optInt("bav_monitor_rate", 0);
            // The monitor rate is kept only within 1 to 100.
            if (monitorRate > 0L && monitorRate <= 100L) {
                ed.putInt("bav_monitor_rate", (int) monitorRate);
            } else {
                ed.remove("bav_monitor_rate");
            }

            int httpPort = config.optInt("http_monitor_port", 0);
            // A missing or non-positive port leaves any earlier stored port in place rather than
            // removing it.
            if (httpPort > 0) {
                ed.putInt("http_monitor_port", httpPort);
            }

            ed.putLong("app_log_last_config_time", curInterval);

            int forbidFlag = config.optInt("forbid_report_phone_detail_info", -1);
            if (forbidFlag >= 0) {
                ed.putBoolean("forbid_report_phone_detail_info", forbidFlag > 0);
            }

            // fetch interval in seconds, kept between 30 minutes and 48 hours, otherwise 6 hours
            long fetchInterval = config.optLong("fetch_interval", 21600L) * 1000L;
            ed.putLong("fetch_interval",
                    fetchInterval < 1800000L || fetchInterval > 172800000L ? 21600000L : fetchInterval);
            ed.apply();

            // apply() updates the in-memory preferences at once, so this read already sees the
            // flag written above.
            tc.forbidPhoneDetailInfo = cs.sharedPref.getBoolean("forbid_report_phone_detail_info", false);
            if (!tc.isSimSerialAllowed()) {
                tc.setDeviceValue("sim_serial_number", null);
            }

            // Removing pending messages first keeps only one message 13 queued per applied config.
            taskContext.handler.removeMessages(13);
            taskContext.handler.sendEmptyMessage(13);

            if (cs.settings.isEventFilterEnabled()) {
                // The keyword filter is rebuilt from the new config only while event filtering is
                // enabled.
                taskContext.keywordFilter =
                        AbstractKeywordFilter.create(taskContext.application, config);
            }
            return true;
        }

        return false;
    }

    @Override
    public long getFetchInterval() {
        // The stored value was already clamped by fetchConfig; before any config arrives the
        // default is six hours.
        SharedPreferences sp = taskContext.configStore.sharedPref;
        return sp.getLong("fetch_interval", 21600000L);
    }

    @Override
    public long[] getIntervals() {
        return TaskConstants.INTERVALS;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "configer";
    }
}
