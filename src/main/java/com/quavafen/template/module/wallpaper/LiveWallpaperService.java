/*
 * Shows a still bitmap as the wallpaper instead of animating one. onCreateEngine hands out a new
 * LiveWallpaperEngine on each call. Outside preview, each engine passes the service to the shared
 * WallpaperHelper instance when it is created. Each time the engine becomes visible, it locks the
 * surface canvas, draws one thumbnail from the helper and posts the canvas. The default thumbnail
 * is used in preview and the wallpaper thumbnail otherwise. Nothing is drawn when the engine turns
 * invisible.
 */
package com.quavafen.template.module.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.WallpaperHelper;

public class LiveWallpaperService extends WallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine();
    }

    public class LiveWallpaperEngine extends Engine {

        public LiveWallpaperEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // 线预览壁纸不用加载
            if (!isPreview()) {
                WallpaperHelper.getInstance().onActivityResumed(LiveWallpaperService.this);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    // lockCanvas can return null when the surface is not ready. The drawBitmap
                    // below then throws, the catch logs it, and the finally skips unlocking
                    // because canvas is still null.
                    canvas = holder.lockCanvas();

                    // 画缩略图
                    if (isPreview()) {

                        Bitmap bitmap = WallpaperHelper.getInstance().getDefaultThumb();
                        // The bitmap is drawn from the top-left corner with no Paint and no
                        // scaling, so it fills only its own width and height of the surface.
                        canvas.drawBitmap(bitmap, 0, 0, null);
                    } else {
                        Bitmap bitmap = WallpaperHelper.getInstance().getWallpaperThumb();
                        canvas.drawBitmap(bitmap, 0, 0, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        try {
                            // Unlocking is tried only for a canvas that was really locked. Any
                            // failure here is swallowed so that onVisibilityChanged does not
                            // throw.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }
}
