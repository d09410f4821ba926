/*
 * Shows a reward dialog and loads a reward video behind it, telling the caller through
 * AdCallback.onBackPressed when the flow should end. show() stores the callback, reads today's
 * show count to pick analytics events, opens the dialog, marks the show and posts the ad load to
 * the main thread. The ad listener records each status in adState and acts on states 1, 4 and 5
 * only after the dialog is dismissed, while state 7 ends the flow at any time. Dismissal runs
 * checkAndShowVideo, which applies the same rule to whatever state arrived earlier. destroy()
 * closes the dialog and cancels the ad.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obraren.ad.AutoHandleVideoAd;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.weather.PhoneMoneyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

public class RewardVideoPresenter implements AdController {

    private final Activity activity;
    private AutoHandleVideoAd videoAd;
    private SceneAdRequest adRequest;
    private AdCallback callback;
    private int adState;
    private boolean dialogDismissed = false;
    private PhoneMoneyDialog dialog;
    private String firstRunDate;
    private String today;
    private long lastShowTime;
    private static final int RETRY_DELAY_MS = 1500;

    public RewardVideoPresenter(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * The load is posted to the main thread, so it runs after show() has opened the dialog.
     */
    private void loadVideoAsync(String request){
        ThreadUtils.runOnMainThread(() -> loadAndShowVideo(request));
    }

    private void loadAndShowVideo(String adPosition) {
        // One AutoHandleVideoAd is reused across calls, but each call builds a fresh request and
        // stores it so later showAd calls use the latest one.
        if (videoAd == null){
            videoAd = new AutoHandleVideoAd(activity);
        }
        SceneAdPath path = new SceneAdPath(MyContent.decode(""), MyContent.decode(""));
        adRequest = new SceneAdRequest(adPosition, path);
        try {
            videoAd.loadAd(adRequest, new AutoHandleVideoAd.FeedAdLoadStatus() {
                @Override
                public void onStatusChanged(int i) {
                    adState = i;
                    // State 7 ends the flow even while the dialog is still open.
                    if (adState == 7){
                        notifyBackPressed();
                    }
                    // Only react to the ad once the user has closed the dialog
                    if (dialogDismissed){
                        if (adState == 1){
                            videoAd.showAd(activity, adRequest);
                        }
                        if (adState == 4 || adState == 5){
                            notifyBackPressed();
                        }
                    }
                }
            });
            // This first showAd runs right after loadAd, before any status arrives and whether or
            // not the dialog is closed.
            videoAd.showAd(activity, adRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void notifyBackPressed() {
        if (callback != null) {
            callback.onBackPressed();
        }
    }

    /**
     * The listener ignores states 1, 4 and 5 until the dialog is dismissed, so this re-applies
     * them once. Example: status 1 arrives while the dialog is open and nothing happens; on
     * dismiss adState is 1, so showAd runs.
     */
    private void checkAndShowVideo() {
        if (AppPrefs.isVideoEnabled(AppContextHolder.getInstance().getContext())) {
            if (this.adState == 1) {
                this.videoAd.showAd(this.activity, this.adRequest);
            }
            // Only states 4 and 5 get past these checks and notify the callback.
            final int n = this.adState;
            if (n != 4) {
                if (n != 5) {
                    return;
                }
            }
            this.notifyBackPressed();
        }
        else if (this.callback != null) {
            this.callback.onBackPressed();
        }
    }

    @Override
    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (videoAd != null){
            videoAd.cancel();
        }
    }

    public void openEntrance(){
        // The target is the stored URL followed by a prefix and the path's activity entrance.
        String entranceUrl = AppPrefs.getEntranceUrl(activity);
        SceneAdPath path = new SceneAdPath(MyContent.decode(""), MyContent.decode(""));
        String activityEntrance = MyContent.decode("") + path.getActivityEntrance();
        RouteNavigator.navigate(entranceUrl + activityEntrance, activity);
    }

    public void openAlternateEntrance(){
        String entranceUrl = AppPrefs.getAlternateEntranceUrl(activity);
        SceneAdPath path = new SceneAdPath(MyContent.decode(""), MyContent.decode(""));
        String activityEntrance = MyContent.decode("") + path.getActivityEntrance();
        RouteNavigator.navigate(entranceUrl + activityEntrance, activity);
    }

    @Override
    public void show(final AdCallback callback) {
        // Stored first so the ad listener and checkAndShowVideo can reach the caller.
        this.callback = callback;

        firstRunDate = AppPrefs.getFirstRunDate(this.activity);

        today = new SimpleDateFormat(MyContent.decode("")).format(new Date(System.currentTimeMillis()));
        long lastShowTime = AppPrefs.getLastShowTime(this.activity);
        long dif = System.currentTimeMillis() - lastShowTime;
        long intervalMS = AppPrefs.getShowInterval(this.activity);
        Boolean adAllowed = AdGate.isAdAllowed();

        if (firstRunDate.equals(MyContent.decode("")) && dif > intervalMS){
            adAllowed.booleanValue();
        }
        // Held in a final local so the dialog listener later tracks the same branch as the event
        // here.
        final int count = AppPrefs.getShowCount(this.activity, today);
        Log.d(MyContent.decode(""), MyContent.decode("") + count);
        Log.d(MyContent.decode(""), MyContent.decode(""));

        if (count > 0){
            Analytics.trackSimpleEvent(MyContent.decode(""));
        } else {
            Analytics.trackSimpleEvent(MyContent.decode(""));
        }

        dialog = new PhoneMoneyDialog(activity, new PhoneMoneyDialog.DialogListener() {
            @Override
            public void dismiss() {
                if (count > 0){
                    Analytics.trackScreen(MyContent.decode(""));
                } else {
                    Analytics.trackScreen(MyContent.decode(""));
                }
                // Set before checkAndShowVideo so statuses arriving later are handled by the ad
                // listener itself.
                dialogDismissed = true;
                checkAndShowVideo();
            }

            @Override
            public void onTake() {
                Log.d(MyContent.decode(""), MyContent.decode("") + count);
                dialog.dismiss();
            }
        });
        dialog.show();
        AppPrefs.markShown(AppContextHolder.getInstance().getContext());
        // Queued only after the dialog is shown and the show is recorded.
        loadVideoAsync(MyContent.decode(""));
    }
}
