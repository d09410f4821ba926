/*
 * Wraps an Android MediaPlayer so that start, pause, stop, reset, release and source preparation
 * run as messages on a dedicated HandlerThread, in the order they are posted. prepare posts the
 * source message, and the asynchronous preparation ends in onPrepared, which sets the shared
 * prepared flag and posts a start, so playback begins on its own. On completion the player is
 * rewound and started again. Surface, display, volume and duration calls go to the player directly
 * on the caller's thread. The prepared flag and data source are fields inherited from BasePlayer.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public class MediaPlayerWrapper extends BasePlayer {

    private MediaPlayer mediaPlayer;

    /**
     * These are only message what codes, and each value just needs to be distinct for the switch
     * in PlayerHandler.
     */
    private static final int MSG_SET_SOURCE = 2;
    private static final int MSG_STOP = 4;
    private static final int MSG_START = 8;
    private static final int MSG_PAUSE = 16;
    private static final int MSG_RELEASE = 32;
    private static final int MSG_SEEK_START = 64;
    private static final int MSG_RESET = 128;

    private Handler handler;

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            // Start is posted rather than called, so it runs on the handler thread after the
            // prepared flag that MSG_START checks is already set.
            getHandler(MediaPlayerWrapper.this).sendEmptyMessage(MSG_START);
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Posted so the seek and restart are serialized with any pause or stop queued around
            // them.
            getHandler(MediaPlayerWrapper.this).sendEmptyMessage(MSG_SEEK_START);
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false lets MediaPlayer go on to call the completion listener, which here
            // triggers a rewind and restart.
            return false;
        }
    };

    private HandlerThread handlerThread;

    public MediaPlayerWrapper() {
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        // The thread is started first because getLooper returns null for a thread that is not
        // alive.
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onSizeChanged(width, height);
                }
            }
        });
    }


    @Override
    public void start4() {
        // This is queued, and on the handler thread it does nothing until preparation has
        // finished.
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void pause3() {
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder h) {
        mediaPlayer.setDisplay(h);
    }

    @Override
    public void reset2() {
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void stop2() {
        handler.sendEmptyMessage(MSG_STOP);
    }


    @Override
    public void release3() {
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void prepare() {
        // With no data source, nothing is queued and the prepared flag keeps its value.
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        handler.sendEmptyMessage(MSG_SET_SOURCE);
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPlaying2() {
        boolean playing = false;
        // Guarded by the prepared flag and wrapped in a catch because isPlaying can throw when the
        // player is in an unsuitable state.
        if (mediaPlayer != null && isPrepared()) {
            try {
                playing = mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return playing;
    }


    public class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_SOURCE:
                    if (getPlayer(MediaPlayerWrapper.this) != null) {
                        try {
                            getPlayer(MediaPlayerWrapper.this).setDataSource(dataSource);
                            getPlayer(MediaPlayerWrapper.this).prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_STOP:
                    if (getPlayer(MediaPlayerWrapper.this) != null && getPlayer(MediaPlayerWrapper.this).isPlaying()) {
                        getPlayer(MediaPlayerWrapper.this).stop();
                    }
                    break;
                case MSG_PAUSE:
                    if (getPlayer(MediaPlayerWrapper.this) != null && getPlayer(MediaPlayerWrapper.this).isPlaying()) {
                        getPlayer(MediaPlayerWrapper.this).pause();
                    }
                    break;
                case MSG_START:
                    // A start that arrives before onPrepared is ignored, but onPrepared posts a
                    // fresh one, so an early start4 still takes effect.
                    if (getPlayer(MediaPlayerWrapper.this) != null && isPrepared()) {
                        getPlayer(MediaPlayerWrapper.this).start();
                    }
                    break;
                case MSG_RELEASE:
                    if (getPlayer(MediaPlayerWrapper.this) != null) {
                        getPlayer(MediaPlayerWrapper.this).release();
                        // Clearing prepared makes isPlaying2 and MSG_START treat the player as not
                        // ready from here on.
                        prepared = false;
                    }
                    break;
                case MSG_SEEK_START:
                    if (getPlayer(MediaPlayerWrapper.this) != null) {
                        try {
                            getPlayer(MediaPlayerWrapper.this).seekTo(0);
                            getPlayer(MediaPlayerWrapper.this).start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_RESET:
                    if (getPlayer(MediaPlayerWrapper.this) != null) {
                        try {
                            // isPlaying2 is used because it checks prepared first. After reset the
                            // flag is cleared, so prepare must be called again before starting.
                            if (isPlaying2()) {
                                getPlayer(MediaPlayerWrapper.this).stop();
                            }
                            getPlayer(MediaPlayerWrapper.this).reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepared = false;
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * These static accessors let the listeners and the inner handler reach the wrapper's handler
     * and player.
     */
    public static Handler getHandler(MediaPlayerWrapper p) {
        return p.handler;
    }

    public static MediaPlayer getPlayer(MediaPlayerWrapper p) {
        return p.mediaPlayer;
    }
}
