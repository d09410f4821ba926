package unnamed;

import com.obraren.sceneadsdk.base.utils.device.Machine;

/**
 * Whether the device has a connected network.
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        return Machine.isNetworkOK(AppContextHolder.getInstance().getContext());
    }
}
