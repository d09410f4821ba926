/*
 * Once an activity is ready, covers its whole window with a GameGuideLayout. The layout uses the
 * SceneAdPath passed in the launching intent's extras, or a new SceneAdPath when none is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.GameGuideLayout;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class GameGuideShower implements ActivityCallback {

    public static final String EXTRA_AD_PATH = StringDecoder.decode("");

    @Override
    public void onActivityReady(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }

        SceneAdPath path = null;
        if (extras != null){
            Parcelable parcelable = extras.getParcelable(StringDecoder.decode(""));
            // An absent value, or a Parcelable of another type, is ignored and replaced by a
            // default path below.
            if (parcelable instanceof SceneAdPath) {
                path = (SceneAdPath) parcelable;
            }
        }

        if (path == null) {
            path = new SceneAdPath();
        }

        GameGuideLayout layout = new GameGuideLayout(activity, path);
        // Adding the layout to the decor view places it above the activity's own content at full
        // size.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
