package unnamed;

import android.os.Build;

import com.google.gson.Gson;

/** The common part of every game-centre account request: app, SDK and device. */
public class CommonParams {
    private final String app_id = GameSdk.getAppId();
    private final String sdk_ver = GameSdk.getBuildTime();
    private final String os_ver = Build.VERSION.RELEASE;
    private final String model = Build.MODEL;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
