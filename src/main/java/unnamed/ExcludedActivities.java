/*
 * Tells whether an activity is one of the launch, alias-main or ad-page screens; instanceof also
 * matches their subclasses.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.template.module.launch.AdPageActivity;
import com.quavafen.template.module.launch.AliasMainActivity;
import com.quavafen.template.module.launch.LaunchActivity;

/** 回到前台时不再展示开屏的页面：启动页和开屏页自身 */
public class ExcludedActivities {

    public static boolean isExcludedActivity(Activity activity) {
        return activity instanceof LaunchActivity
                || activity instanceof AliasMainActivity
                || activity instanceof AdPageActivity;
    }
}
