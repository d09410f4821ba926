/*
 * Inflates the bottom action bar layout into itself and keeps the favorite state in a field.
 * setFavorite stores that state and redraws the favorite icon, while the guide text is shown or
 * hidden by changing its visibility directly.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavafen.wallpaper.R;

/**
 * 壁纸详情页底部操作栏：收藏、设为壁纸、操作引导
 */
public class WallpaperActionView extends LinearLayout {
    /**
     * Holds the last value given to setFavorite, so calling refresh on its own redraws the same
     * icon state.
     */
    private boolean favorite;

    public WallpaperActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inflated layout must contain tv_guide and iv_favorite, because the other methods
        // look them up by id on every call.
        inflate(context, R.layout.view_wallpaper_action, this);
    }

    /**
     * Has the same effect as setUserGuide(true) and never hides the guide.
     */
    public void showHint() {
        findViewById(R.id.tv_guide).setVisibility(View.VISIBLE);
    }

    public void setUserGuide(boolean shown) {
        findViewById(R.id.tv_guide).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setFavorite(boolean isFavorite) {
        favorite = isFavorite;
        refresh();
    }

    public void refresh() {
        ImageView favoriteView = findViewById(R.id.iv_favorite);
        favoriteView.setSelected(favorite);
        favoriteView.setImageResource(favorite ? R.drawable.icon_wallpaper_favorite_on : R.drawable.icon_wallpaper_favorite);
    }
}
