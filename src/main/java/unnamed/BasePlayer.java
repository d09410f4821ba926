package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A video player the wallpaper renderer draws from ({@link MediaPlayerWrapper} plays through MediaPlayer):
 * its source, whether it is prepared, and who hears of the video's size.
 */
public abstract class BasePlayer {

    public interface VideoSizeListener {
        void onSizeChanged(int width, int height);
    }

    protected String dataSource;

    protected boolean prepared;

    protected VideoSizeListener videoSizeListener;

    public abstract void start4();

    public abstract void pause3();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void reset2();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void stop2();

    public abstract void release3();

    public abstract long getDuration();

    public abstract void prepare();

    public abstract boolean isPrepared();

    public abstract boolean isPlaying2();
}
