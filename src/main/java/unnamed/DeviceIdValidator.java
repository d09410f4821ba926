package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import kotlin.Pair;

/**
 * Checks a device id: (true, a replacement) when it is empty or all zeros (no real id), else (false, the id).
 * The replacement is stable for the device (from its build fingerprint).
 */
public class DeviceIdValidator {

    public static Pair<Boolean, String> validate(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || deviceId.replace("0", "").replace("-", "").isEmpty()) {
            String seed = Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
            return new Pair<>(true, UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
        }
        return new Pair<>(false, deviceId);
    }
}
