/*
 * Reads device, locale, SIM operator and app package values from Android APIs, each in its own
 * static method. Each method catches failures and returns a fallback instead of throwing:
 * "PARAM_ERROR" for the build and ID strings, 0 for the numeric values, and an empty string or
 * null for the language. The methods share no state, so they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 用于处理设备参数
 */
public final class DeviceInfo3 {

    public static String getAndroidId(Context context) {
        try {
            // A null context throws here and is caught, giving "PARAM_ERROR"; a setting that is
            // not found returns null rather than the fallback.
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return "PARAM_ERROR";
    }

    public static String getModel() {
        String model = "PARAM_ERROR";
        try {
            model = Build.MODEL;
        } catch (Exception e) {
        }
        return model;
    }

    public static String getLanguage(Context context) {
        if (context == null)
            return null;

        String languages = "";
        try {
            // Only the language code of the configuration's locale is kept, not the country; if
            // anything in this chain throws, the empty string set above is returned.
            languages = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
        }
        return languages;
    }

    public static short getMcc(Context context) {
        if (context == null)
            return 0;
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The operator string is the MCC followed by the MNC, so for "12345" this method
            // returns 123.
            String networkOp = telephonyManager.getSimOperator();
            if (networkOp != null && networkOp.length() >= 3) {
                // A non-digit prefix makes parseShort throw NumberFormatException, which the catch
                // below turns into 0.
                return Short.parseShort(networkOp.substring(0, 3));
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static short getMnc(Context context) {
        // There is no null check here; a null context throws inside the try and yields 0.
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOp = telephonyManager.getSimOperator();
            if (networkOp != null && networkOp.length() >= 5) {
                // Only characters 3 and 4 are read: "12345" gives 45, "123456" also gives 45, and
                // "12301" gives 1 because parsing drops the leading zero.
                return Short.parseShort(networkOp.substring(3, 5));
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            if (context == null)
                return 0;
            // Flag 0 requests no extra package data; a missing package throws
            // NameNotFoundException, which is printed and turned into 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getOsVersion() {
        String osVersion = "PARAM_ERROR";
        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return osVersion;
    }

    public static int getSdkInt() {
        int osVersion = 0;
        try {
            osVersion = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
        return osVersion;
    }

    public static String getBrand() {
        String brand = "PARAM_ERROR";
        try {
            brand = Build.BRAND;
        } catch (Exception e) {
        }
        return brand;
    }

}
