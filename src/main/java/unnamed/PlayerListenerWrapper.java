/*
 * Wraps MediaPlayer so that client listeners can be attached after events have already fired. The
 * constructor registers one ListenerDispatcher with MediaPlayer for all five events, and the
 * overridden setters hand client listeners to that dispatcher instead. When an event arrives with
 * no client listener set, the dispatcher keeps only its latest occurrence. It delivers that event
 * as soon as a listener is set, then drops it. release() frees the player and then clears the
 * client listeners.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class PlayerListenerWrapper extends MediaPlayer {
    private final ListenerDispatcher listener = new ListenerDispatcher();

    public PlayerListenerWrapper() {
        // super is called because the overridden setters in this class would store the dispatcher
        // as a client listener rather than register it with MediaPlayer.
        super.setOnBufferingUpdateListener(this.listener);
        super.setOnCompletionListener(this.listener);
        super.setOnVideoSizeChangedListener(this.listener);
        super.setOnErrorListener(this.listener);
        super.setOnPreparedListener(this.listener);
    }

    @Override
    public void release() {
        // Listeners are cleared only after the player is released; pending events stay stored and
        // can still be replayed if a listener is set later.
        super.release();
        this.listener.release();
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        // Setting null stores null and keeps any pending buffering event for a later listener.
        this.listener.setBufferingListener(listener);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.listener.setCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.listener.setErrorListener(listener);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.listener.setPreparedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.listener.setVideoSizeListener(listener);
    }

    /**
     * 转发播放器回调；监听器尚未设置时暂存最近一次事件，设置后立即补发
     */
    public static final class ListenerDispatcher implements OnBufferingUpdateListener, OnPreparedListener, OnCompletionListener, OnVideoSizeChangedListener, OnErrorListener {
        private OnVideoSizeChangedListener videoSizeListener;
        /**
         * One reusable event object per kind; each new unhandled event overwrites its fields, so
         * only the most recent one survives.
         */
        private PlayerListenerWrapper.VideoSizeEvent pendingVideoSize;
        private OnBufferingUpdateListener bufferingListener;
        private PlayerListenerWrapper.BufferingEvent pendingBuffering;
        private OnErrorListener errorListener;
        private PlayerListenerWrapper.ErrorEvent pendingError;
        private OnPreparedListener preparedListener;
        private PlayerListenerWrapper.PlayerEvent pendingPrepared;
        private OnCompletionListener completionListener;
        private PlayerListenerWrapper.PlayerEvent pendingCompletion;

        private ListenerDispatcher() {
        }

        final void setVideoSizeListener(OnVideoSizeChangedListener listener) {
            this.dispatchVideoSize(listener);
        }

        /**
         * Replays the stored event once, with its original player, width and height, only when
         * both a pending event and a non-null listener exist. The pending slot is then cleared so
         * the event is never delivered twice.
         */
        private void dispatchVideoSize(OnVideoSizeChangedListener listener) {
            this.videoSizeListener = listener;
            if(this.pendingVideoSize != null && listener != null) {
                listener.onVideoSizeChanged(this.pendingVideoSize.player, this.pendingVideoSize.width, this.pendingVideoSize.height);
                this.pendingVideoSize = null;
            }

        }

        private void dispatchPrepared(OnPreparedListener listener) {
            this.preparedListener = listener;
            if(this.pendingPrepared != null && listener != null) {
                listener.onPrepared(this.pendingPrepared.player);
                this.pendingPrepared = null;
            }

        }

        /**
         * An error replayed here ignores the listener's return value, unlike a live error in
         * onError.
         */
        private void dispatchError(OnErrorListener listener) {
            this.errorListener = listener;
            if(this.pendingError != null && listener != null) {
                listener.onError(this.pendingError.player, this.pendingError.what, this.pendingError.extra);
                this.pendingError = null;
            }

        }

        private void dispatchBuffering(OnBufferingUpdateListener listener) {
            this.bufferingListener = listener;
            if(this.pendingBuffering != null && listener != null) {
                listener.onBufferingUpdate(this.pendingBuffering.player, this.pendingBuffering.bufferPercent);
                this.pendingBuffering = null;
            }

        }

        private void dispatchCompletion(OnCompletionListener listener) {
            this.completionListener = listener;
            if(this.pendingCompletion != null && listener != null) {
                listener.onCompletion(this.pendingCompletion.player);
                this.pendingCompletion = null;
            }

        }

        final void setCompletionListener(OnCompletionListener listener) {
            this.dispatchCompletion(listener);
        }

        final void setErrorListener(OnErrorListener listener) {
            this.dispatchError(listener);
        }

        final void setBufferingListener(OnBufferingUpdateListener listener) {
            this.dispatchBuffering(listener);
        }

        final void setPreparedListener(OnPreparedListener listener) {
            this.dispatchPrepared(listener);
        }

        final void release() {
            this.clearListeners();
        }

        private void clearListeners() {
            this.bufferingListener = null;
            this.errorListener = null;
            this.preparedListener = null;
            this.completionListener = null;
            this.videoSizeListener = null;
            LogUtils.logi(null, StringDecoder.decode(""));
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // For example, updates of 30 and then 55 percent before any listener is set leave
            // pending at 55, and setBufferingListener later delivers 55 once. The log line runs
            // whether or not the event was forwarded.
            if(this.bufferingListener != null) {
                this.bufferingListener.onBufferingUpdate(mp, percent);
            } else {
                if(this.pendingBuffering == null) {
                    this.pendingBuffering = new PlayerListenerWrapper.BufferingEvent();
                }

                this.pendingBuffering.player = mp;
                this.pendingBuffering.bufferPercent = percent;
            }

            LogUtils.logi(null, StringDecoder.decode("") + percent);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if(this.completionListener != null) {
                this.completionListener.onCompletion(mp);
            } else {
                if(this.pendingCompletion == null) {
                    this.pendingCompletion = new PlayerListenerWrapper.PlayerEvent();
                }

                this.pendingCompletion.player = mp;
            }

            LogUtils.logi(null, StringDecoder.decode(""));
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Unlike the other callbacks, this one logs before forwarding, because both branches
            // return.
            LogUtils.logi(null, StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
            // The client's return value goes back to MediaPlayer. With no listener, the error is
            // stored and false is returned, which makes MediaPlayer go on to call its completion
            // listener, here this dispatcher's onCompletion.
            if(this.errorListener != null) {
                return this.errorListener.onError(mp, what, extra);
            } else {
                if(this.pendingError == null) {
                    this.pendingError = new PlayerListenerWrapper.ErrorEvent();
                }

                this.pendingError.player = mp;
                this.pendingError.what = what;
                this.pendingError.extra = extra;
                return false;
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if(this.preparedListener != null) {
                // Prepared and completion events carry only the player, so a pending one just
                // records which player fired.
                this.preparedListener.onPrepared(mp);
            } else {
                if(this.pendingPrepared == null) {
                    this.pendingPrepared = new PlayerListenerWrapper.PlayerEvent();
                }

                this.pendingPrepared.player = mp;
            }

            LogUtils.logi(null, StringDecoder.decode(""));
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if(this.videoSizeListener != null) {
                this.videoSizeListener.onVideoSizeChanged(mp, width, height);
            } else {
                if(this.pendingVideoSize == null) {
                    this.pendingVideoSize = new PlayerListenerWrapper.VideoSizeEvent();
                }

                this.pendingVideoSize.player = mp;
                this.pendingVideoSize.width = width;
                this.pendingVideoSize.height = height;
            }

            LogUtils.logi(null, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
        }
    }

    /**
     * The event classes have private constructors, so only code inside PlayerListenerWrapper
     * creates them. The dispatcher reads and writes their private fields directly, which nesting
     * permits.
     */
    public static final class BufferingEvent extends PlayerListenerWrapper.PlayerEvent {
        private int bufferPercent;

        private BufferingEvent() {
        }
    }

    public static final class ErrorEvent extends PlayerListenerWrapper.PlayerEvent {
        private int what;
        private int extra;

        private ErrorEvent() {
        }
    }

    public static final class VideoSizeEvent extends PlayerListenerWrapper.PlayerEvent {
        private int width;
        private int height;

        private VideoSizeEvent() {
        }
    }

    /**
     * Base event carrying the player that fired; it alone serves prepared and completion events.
     */
    public static class PlayerEvent {
        public MediaPlayer player;

        private PlayerEvent() {
        }
    }
}
