/*
 * Stand-in for the ad SDK's OAID request over the ShuMeng device-id SDK (not served): this build has no ShuMeng
 * SDK, so a request always ends in OnError with the "SDK missing" code.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class OaidRequester {

    public static final int ERROR_SDK_MISSING = -1;

    private final OaidCallback callback;

    public OaidRequester(OaidCallback callback) {
        this.callback = callback;
    }

    public void request(Context context, String appKey) {
        callback.OnError(ERROR_SDK_MISSING);
    }

    public interface OaidCallback {
        void OnError(int errCode);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
