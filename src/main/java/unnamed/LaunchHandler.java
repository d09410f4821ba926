/*
 * Declares a linkable handler that keeps a next handler and returns a boolean from a launch
 * attempt.
 */
package unnamed;

import android.content.Context;

public interface LaunchHandler {

     LaunchHandler getNextLaunchHandle();

     void setNextLaunchHandle(LaunchHandler handler);

     boolean doLaunch(Context context, String schemeContent);
}
