/*
 * Passes a pending video ad and its listener from a caller to the video-playing activity through
 * one lazily created, process-wide instance. A caller stores both with setPending, then starts
 * VideoPlayAdActivity with startVideoAdActivity. takePending returns the pair and clears both
 * fields, so a second take yields a pair of nulls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.obraren.sceneadsdk.adcore.ad.vedio_ad.VideoPlayAd;
import com.obraren.sceneadsdk.adcore.ad.vedio_ad.VideoPlayAdActivity;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class VideoAdHolder {
    private volatile static VideoAdHolder INSTANCE;

    private volatile VideoPlayAd<?> currentVideoAd;
    private volatile IAdListener adListener;

    private VideoAdHolder() {
    }

    public static VideoAdHolder getInstance() {
        // This is double-checked locking. Because INSTANCE is volatile, the unlocked first check
        // can only see a fully constructed object, and the lock keeps two threads from both
        // creating one.
        if (INSTANCE == null) {
            synchronized (VideoAdHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoAdHolder();
                }
            }

        }
        return INSTANCE;
    }

    public void setPending(VideoPlayAd<?> videoPlayAd, IAdListener adListener) {
        this.adListener = adListener;
        currentVideoAd = videoPlayAd;
    }

    public Pair<VideoPlayAd<?>, IAdListener> takePending() {
        Pair<VideoPlayAd<?>,IAdListener> result = new Pair<>(currentVideoAd, adListener);
        currentVideoAd = null;
        adListener = null;
        return result;
    }

    public static void startVideoAdActivity(Context context){
        Intent intent = new Intent(context, VideoPlayAdActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity Context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
