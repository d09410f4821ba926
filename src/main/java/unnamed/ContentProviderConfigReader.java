/*
 * Reads remote configuration by calling methods on a ContentProvider at a fixed URI and packs the
 * answers into a ServiceBindResult. Each value costs one provider call. callProvider performs the
 * call and reports errors, isSuccess checks for status 0 in the reply, and callProviderString
 * picks the result field or a fallback field. Failed calls leave the flag false and the strings
 * null.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Description: ContentProvider方式读取
 *
 */
public class ContentProviderConfigReader extends RemoteServiceBase {

    private Uri providerUri;

    public ContentProviderConfigReader(Context context) {
        super(context);
        providerUri = Uri.parse(ObfuscatedStrings.resolve(118));
    }

    @Override
    public ServiceBindResult readConfig() {
        // Four separate calls are made in sequence, so the values may reflect different moments of
        // the provider's state. valueB sends null as the argument, while valueA and valueC send
        // the inherited defaultValue.
        ServiceBindResult result = new ServiceBindResult();
        result.flag = fetchBooleanFlag();
        result.valueA = callProviderString(ObfuscatedStrings.resolve(102), defaultValue);
        result.valueB = callProviderString(ObfuscatedStrings.resolve(100), null);
        result.valueC = callProviderString(ObfuscatedStrings.resolve(101), defaultValue);
        return result;
    }

    /**
     * 调用远程Provider 方法
     */
    private String callProviderString(String which, String extra) {
        Bundle bundle = callProvider(which, extra);
        if (isSuccess(bundle)) {
            return bundle.getString(ObfuscatedStrings.resolve(122));
        }
        // When the status is not 0, the reply may still carry a value under a second key, and that
        // value is returned instead.
        if (bundle != null) {
            return bundle.getString(ObfuscatedStrings.resolve(123));
        }
        return null;
    }

    /**
     * 调用Provider 方法
     */
    private Bundle callProvider(String fetchKey, String extra) {
        Bundle bundle = null;
        try {
            // From API 17 an unstable client is used, so a crash of the provider's process
            // surfaces as an exception caught below instead of ending this process. API 11 to 16
            // calls through the resolver directly, and older versions get a null reply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client =
                        context.getContentResolver()
                                .acquireUnstableContentProviderClient(providerUri);
                bundle = client.call(fetchKey, extra, null);
                if (client != null) {
                    // API 24 replaced release with close.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.close();
                    } else {
                        client.release();
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                bundle = context.getContentResolver().call(providerUri, fetchKey, extra, null);
            }
        } catch (Throwable e) {
            // Any error, including an absent provider, is reported and leaves the reply null.
            ErrorReporter.getInstance().report(e);
        }
        return bundle;
    }

    /**
     * 调用结果是否成功
     */
    private boolean isSuccess(Bundle bundle) {
        try {
            // A missing status key reads as -1, so only an explicit 0 counts as success.
            if (bundle != null && bundle.getInt(ObfuscatedStrings.resolve(119), -1) == 0) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * 获取远程配置开关
     */
    private boolean fetchBooleanFlag() {
        Bundle bundle = callProvider(ObfuscatedStrings.resolve(120), null);
        if (isSuccess(bundle)) {
            // The flag defaults to true when the call succeeds but lacks the key, yet becomes
            // false when the call fails.
            return bundle.getBoolean(ObfuscatedStrings.resolve(121), true);
        }
        return false;
    }
}
