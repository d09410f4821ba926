/*
 * Runs a live wallpaper that paints a fixed background picture onto its surface and, while shown
 * as a preview, repeats a looping finger-animation toast as a hint. onCreate snapshots the current
 * system wallpaper bitmap and inflates the single toast view that every toast reuses. Each time
 * the engine becomes visible it locks the surface canvas and hands it through
 * ThreadUtils.runOrPostWorker to drawPreview, which loads and draws the picture and then sends the
 * canvas back through ThreadUtils.runOnMainThread to be unlocked and posted. The drawScheduled
 * flag stops a second draw from being queued until postCanvas clears it, and the destroyed flag
 * set in onDestroy stops both that clearing and the unlock.
 */
package com.obraren.weather.service;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.service.wallpaper.WallpaperService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.weather.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

/**
 * @Description: 重置壁纸
 */
public class ResetWallpaperService extends WallpaperService {

    /**
     * 手指动画toast的刷新间隔（毫秒）
     */
    private static final long ANIMATION_INTERVAL = 2100;

    /**
     * Subscription from the repeating timer, stored by onSubscribe so that stopFingerHint can end
     * the ticks.
     */
    private Disposable intervalDisposable;
    /**
     * Toast currently shown by this service, or null once stopFingerHint has cancelled it.
     */
    private Toast toast;
    /**
     * System wallpaper captured once in onCreate; loadBitmap falls back to it when no preview
     * picture was loaded.
     */
    private Bitmap wallpaperBitmap;
    private View toastView;
    /**
     * Volatile so a write on one thread is seen by code on another; set only in onDestroy and read
     * through isDestroyed by postCanvas.
     */
    private volatile boolean destroyed = false;
    /**
     * Set true in onDestroy and onSurfaceDestroyed, and false again in onSurfaceCreated.
     */
    private volatile boolean released = false;
    private LottieAnimationView fingerAnimation;
    private static String TAG = StringDecoder.decode("");

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, StringDecoder.decode(""));
        // Snapshot taken before any engine exists, so loadBitmap need not read WallpaperManager
        // again unless this is null.
        wallpaperBitmap = ((BitmapDrawable) WallpaperManager.getInstance(AppContextHolder.getInstance().
                getContext()).getDrawable()).getBitmap();
        // Must run before any toast is shown; showFingerToast returns without showing anything
        // while the view or animation is null.
        initFingerView();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        released = true;
        LogUtils.d(TAG, StringDecoder.decode(""));
    }

    public interface AnimationStage {
        int STAGE_1 = 1;
        int STAGE_2 = 2;
        int STAGE_3 = 3;
        int STAGE_4 = 4;
        int STAGE_5 = 5;
        int STAGE_6 = 6;
    }

    /**
     * 显示重置壁纸手指动画toast
     */
    public void startFingerHint() {
        startFingerTimer();
    }

    /**
     * Inflated without a parent; the same view and animation are handed to every new Toast, so one
     * hint view serves the whole service.
     */
    public void initFingerView() {
        toastView = LayoutInflater.from(AppContextHolder.getInstance().
                getContext()).inflate(R.layout.toast_finger, null);
        fingerAnimation = toastView.findViewById(R.id.finger);
    }

    public void stopFingerHint() {
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        // Nulling the toast makes a repeated call skip this block, so the animation is cancelled
        // and its listeners are cleared once per shown hint.
        if (toast != null) {
            toast.cancel();
            toast = null;
            fingerAnimation.cancelAnimation();
            fingerAnimation.removeAllAnimatorListeners();
        }
    }

    /**
     * 显示手势toast
     */
    private void showFingerToast() {
        if (toastView == null || fingerAnimation == null) {
            return;
        }
        // A repeat count of -1 is Lottie's infinite repeat; together with loop(true) the finger
        // keeps moving for as long as the toast is visible.
        fingerAnimation.setRepeatCount(-1);
        fingerAnimation.loop(true);
        fingerAnimation.setAnimation(StringDecoder.decode(""));
        // Cancelling the previous toast first keeps at most one hint toast from this service on
        // screen; a long toast outlasts the 2100 ms tick, so each tick replaces one that is still
        // showing.
        if (toast != null) {
            toast.cancel();
        }
        fingerAnimation.playAnimation();
        // A new Toast is built on every tick but carries the same reused view, placed at the
        // bottom edge with zero offsets.
        toast = new Toast(AppContextHolder.getInstance().getContext());
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();

    }

    private void startFingerTimer() {

        // An initial delay of 0 shows the first toast at once, then ticks follow every
        // ANIMATION_INTERVAL, at 0, 2100, 4200 ms and so on; observeOn delivers each tick on the
        // main thread, where the toast and the view are touched.
        Observable.interval(0, ANIMATION_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        triggerFingerToast(ResetWallpaperService.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public class WallpaperEngine extends Engine {

        /**
         * Surface size comes from the first locked canvas and is kept afterwards; onSurfaceChanged
         * does not update it, so later loads keep asking for that first size.
         */
        private int surfaceWidth;
        private int surfaceHeight;

        /**
         * True from the moment a canvas is handed to drawPreview until postCanvas posts it, so
         * repeated visibility changes do not queue overlapping draws.
         */
        private boolean drawScheduled;

        public WallpaperEngine() {
            super();
        }

        /**
         * 绘制重置壁纸
         */
        private void drawWallpaper() {

            try {
                // lockCanvas returns null when the surface is not ready, in which case nothing is
                // drawn this time.
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) {
                    return;
                }

                if (surfaceWidth == 0) {
                    surfaceWidth = canvas.getWidth();
                }

                if (surfaceHeight == 0) {
                    surfaceHeight = canvas.getHeight();
                }

                if (!drawScheduled) {
                    drawScheduled = true;
                    // The canvas stays locked until postCanvas unlocks it; any exception while
                    // locking or scheduling is swallowed by the catch below.
                    ThreadUtils.runOrPostWorker(() -> drawPreview(canvas));
                }
            } catch (Exception ignore) {
            }
        }

        /**
         * 绘制重置壁纸预览图
         */
        private void drawPreview(Canvas canvas) {
            // Always the same drawable; loadBitmap only uses it in preview mode.
            @DrawableRes @RawRes Integer bgRes = R.drawable.bg_wall_preview_1;

            // Waits until loadBitmap returns, because it blocks on Glide's future; the preview
            // picture arrives sized to the surface, while the fallback wallpaper is drawn unscaled
            // from the origin.
            Bitmap bgBitmap = loadBitmap(bgRes, surfaceWidth, surfaceHeight);
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                canvas.drawBitmap(bgBitmap, 0, 0, new Paint());
            } else {
                // A null or recycled bitmap cannot be drawn, so the frame is filled black instead.
                canvas.drawColor(Color.BLACK);
            }
            // Posting is moved onto the main thread, where postCanvas checks the destroyed flag
            // before anything else.
            ThreadUtils.runOnMainThread(() -> postCanvas(canvas));
        }

        private void postCanvas(Canvas canvas) {
            // After onDestroy the canvas is not posted and drawScheduled stays true, so no later
            // visibility change starts another draw.
            if (!isDestroyed(ResetWallpaperService.this)) {
                try {
                    // Exceptions from posting are ignored so that drawScheduled is still reset for
                    // the next draw.
                    getSurfaceHolder().unlockCanvasAndPost(canvas);
                } catch (Exception ignore) {
                }
                drawScheduled = false;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            released = false;

            LogUtils.d(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            LogUtils.d(TAG, StringDecoder.decode(""));
            released = true;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            LogUtils.d(TAG, StringDecoder.decode(""), visible);
            // Every change to visible repaints; becoming hidden draws nothing.
            if (visible) {
                drawWallpaper();
            }
            // The hint runs only for a preview engine while it is visible; every other combination
            // stops it.
            if (isPreview() && visible) {
                startFingerHint();
            } else {
                stopFingerHint();
            }
        }

        /**
         * 加载Bitmap，预览时加载指定资源，失败时使用当前系统壁纸
         */
        private Bitmap loadBitmap(@DrawableRes @RawRes @Nullable Integer id, int width, int height) {
            // IMMEDIATE priority with DATA disk caching, which stores the fetched source data
            // rather than the resized result; optionalCenterCrop crops to fill width by height
            // when the resource can be transformed.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.IMMEDIATE)
                    .optionalCenterCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            Bitmap previewBitmap = null;
            {
                // Outside preview the resource is never loaded, so the result there is always a
                // system wallpaper bitmap.
                if (isPreview()) {
                    Future futureWallpaperBitmap = Glide.with(ResetWallpaperService.this.getApplicationContext())
                            .asBitmap()
                            .load(id)
                            .apply(options)
                            .submit(width, height);

                    try {
                        // get blocks the calling thread until Glide delivers the bitmap or fails;
                        // a failure is printed and the null result falls through to the fallback
                        // below.
                        previewBitmap = (Bitmap) futureWallpaperBitmap.get();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            if (previewBitmap == null) {
                if (wallpaperBitmap != null) {
                    previewBitmap = wallpaperBitmap;
                } else {
                    previewBitmap = ((BitmapDrawable) WallpaperManager.getInstance(AppContextHolder.getInstance().
                            getContext()).getDrawable()).getBitmap();
                }
            }
            return previewBitmap;
        }
    }

    /**
     * Static accessors give direct reach to private state; postCanvas uses isDestroyed and the
     * timer uses triggerFingerToast.
     */
    public static boolean isDestroyed(ResetWallpaperService resetWallpaperService) {
        return resetWallpaperService.destroyed;
    }

    public static void triggerFingerToast(ResetWallpaperService resetWallpaperService) {
        resetWallpaperService.showFingerToast();
    }

    public static Bitmap getWallpaperBitmap(ResetWallpaperService resetWallpaperService) {
        return resetWallpaperService.wallpaperBitmap;
    }

    /**
     * Returns the same disposable it stores, so the call can be used inside an expression.
     */
    public static Disposable setIntervalDisposable(ResetWallpaperService resetWallpaperService, Disposable disposable) {
        resetWallpaperService.intervalDisposable = disposable;
        return disposable;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Like setIntervalDisposable, returns the value it writes.
     */
    public static boolean setReleased(ResetWallpaperService resetWallpaperService, boolean b) {
        resetWallpaperService.released = b;
        return b;
    }
}
