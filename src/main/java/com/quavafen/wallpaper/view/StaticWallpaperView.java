/*
 * Shows one wallpaper record as a full-page image and routes that record to favoriting, setting
 * and downloading. bind stores the record and position, loads the record's source URL into the
 * image with Glide, then passes the record's type to handleMode. Favorite changes go through
 * FavoriteRepository, whose callback updates the action view. setWallpaper either calls
 * WallpaperDownloader straight away when AdGate reports ad-free, or first opens the setting-mode
 * dialog and forwards the chosen state. bind has to run before getData, toggleFavorite,
 * setWallpaper or applyWallpaper, because they all read the stored record.
 */
package com.quavafen.wallpaper.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperBinding;

import unnamed.AdGate;
import unnamed.DownloadCallback;
import unnamed.FavoriteRepository;
import unnamed.OffsetCallback;
import unnamed.WallpaperDialogs;
import unnamed.WallpaperDownloader;
import unnamed.WallpaperStats;
import unnamed.WallpaperView;

/***
 * 描述：静态壁纸视图
 *
 */
public class StaticWallpaperView extends ConstraintLayout implements WallpaperView {
    private int position;
    private ViewStaticWallpaperBinding binding;
    /**
     * Record set by bind; it stays null until the first bind, and any method that reads it earlier
     * passes null on.
     */
    private WallPaperSourceBean.RecordsBean data;

    public StaticWallpaperView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Inflating with this as the root attaches the layout to this view and returns it, so the
     * binding finds the children here. Every constructor calls this, so binding is set whichever
     * constructor runs.
     */
    private void initBinding(Context context) {
        binding = ViewStaticWallpaperBinding.bind(inflate(context, R.layout.view_static_wallpaper, this));
    }

    @Override
    public void handleMode(int mode){
        // Only mode 2 shows the hint; any other mode leaves the action view as it is.
        if (mode == 2){
            binding.actionView.showHint();
        }
    }

    @Override
    public int getWallpaperType() {
        // Returns a fixed code; setWallpaper passes the same value 2 to the setting-mode dialog.
        return 2;
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public void resetState() {
        // Resets WallpaperStats only; this view's record and position are kept.
        WallpaperStats.reset();
    }

    @Override
    public void setUserGuideShown(boolean shown) {
        binding.actionView.setUserGuide(shown);
    }

    @Override
    public void toggleFavorite(boolean toFavorite) {
        // The heart is updated by applyFavorite from the repository's callback result, not
        // directly from toFavorite.
        FavoriteRepository.getInstance()
                .saveFavorite(data, toFavorite, this::applyFavorite);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void setWallpaper(DownloadCallback callback, boolean fromLockScreen, int mode) {
        // Returning here means the callback is never invoked for this request.
        if(getContext() == null) {
            return;
        }
        // The ad-free path skips the dialog and passes 3, the same value the dialog's third state
        // forwards. The cast needs the view's context to be an Activity, otherwise a
        // ClassCastException is thrown.
        if(AdGate.isAdFree()) {
            WallpaperDownloader.getInstance().setVideoWallpaper((Activity) getContext(), data, mode, callback, fromLockScreen, 3);
            return;
        }
        // The view is passed in so the dialog can read the record through getData.
        WallpaperDialogs.showSettingModeDialog(getContext(), this, 2, mode, new OffsetCallback() {
            @Override
            public void onStateChanged(int state, boolean isOpen) {
                // States 1, 2 and 3 are forwarded unchanged as the last argument, so state 2
                // becomes setVideoWallpaper(..., 2); any other state does nothing and isOpen is
                // not read.
                if (state == 1){
                    // getDataOf reads the record when the user chooses, so a bind between opening
                    // the dialog and choosing uses the newer record.
                    WallpaperDownloader.getInstance().setVideoWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), mode, callback, fromLockScreen, 1);
                } else if (state == 2){
                    WallpaperDownloader.getInstance().setVideoWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), mode, callback, fromLockScreen, 2);
                } else if (state == 3){
                    WallpaperDownloader.getInstance().setVideoWallpaper((Activity) getContext(), getDataOf(StaticWallpaperView.this), mode, callback, fromLockScreen, 3);
                }
            }
        });
    }

    @Override
    public void applyWallpaper(DownloadCallback callback, boolean noAd) {
        // Downloads the current record for the home target; noAd is passed through unchanged.
        WallpaperDownloader.getInstance()
                .downloadVideoWithPermission(data, callback, noAd,
                        WallpaperDownloader.TYPE_HOME);
    }

    @Override
    public void refreshFavorite() {
        binding.actionView.refresh();
    }

    @Override
    public void bind(WallPaperSourceBean.RecordsBean data, int position) {
        this.data = data;
        this.position = position;
        // Glide loads asynchronously and ties the request to the view's context, so handleMode
        // below runs before the image appears.
        Glide.with(getContext()).load(data.getSourceUrl()).into(binding.ivWallpaper);
        // 绑定数据完毕
        onDataBound();
        // The record's own type decides the mode, so a record of type 2 shows the hint.
        handleMode(data.getType());
    }

    private void onDataBound() {
    }

    private void applyFavorite(boolean isFavorite) {
        binding.actionView.setFavorite(isFavorite);
    }

    /**
     * Static accessor that the anonymous dialog callback uses to reach the stored record.
     */
    public static WallPaperSourceBean.RecordsBean getDataOf(StaticWallpaperView itemView){
        return itemView.data;
    }
}
