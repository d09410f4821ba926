/*
 * Callback contract handing over the activity that has just resumed.
 */
package unnamed;

import android.app.Activity;

public interface ActivityResumeListener {

    void onActivityResume(Activity activity);
}
