/*
 * Opens the scene SDK's user feedback page from any context through FunctionEntrance.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.support.functions.FunctionEntrance;

/**
 * 打开用户反馈页（场景 SDK 的反馈页）。
 */
public class FeedbackLauncher {

    public static void openFeedback(Context context) {
        FunctionEntrance.launchUserFeedBackActivity(context);
    }
}
