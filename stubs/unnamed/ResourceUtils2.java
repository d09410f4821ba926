/*
 * Stand-in for MobTech's resource helper (ResHelper of com.mob.tools, not served) under the name the callers use:
 * looks resources up by name in the app's package.
 */
package unnamed;

import android.content.Context;

public class ResourceUtils2 {

    public static int getIdRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
