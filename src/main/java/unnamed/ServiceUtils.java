/*
 * Reports whether any installed service handles the given action, by querying the package manager
 * with an intent that carries only the action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** 本机是否有服务响应这个 action */
public class ServiceUtils {

    public static boolean checkService(Context context, String action) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
        } catch (Exception e) {
            // Any lookup failure counts as no service.
            return false;
        }
    }
}
