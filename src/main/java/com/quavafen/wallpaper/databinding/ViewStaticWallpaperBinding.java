/*
 * Binds the static wallpaper view's layout and exposes its wallpaper image and its action view. It
 * only looks up views in a root that already exists, and it throws at once when either view is
 * absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.WallpaperActionView;

/** Binding of layout view_static_wallpaper (inflated into StaticWallpaperView). */
public final class ViewStaticWallpaperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WallpaperActionView actionView;

  @NonNull
  public final ImageView ivWallpaper;

  private ViewStaticWallpaperBinding(@NonNull View rootView, @NonNull WallpaperActionView actionView,
      @NonNull ImageView ivWallpaper) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperBinding bind(@NonNull View rootView) {
    WallpaperActionView actionView = rootView.findViewById(R.id.action_view);
    ImageView ivWallpaper = rootView.findViewById(R.id.iv_wallpaper);
    // When both views are missing, only action_view is named in the message.
    if (actionView == null || ivWallpaper == null) {
      throw new NullPointerException("Missing required view in view_static_wallpaper: "
          + rootView.getResources().getResourceName(actionView == null ? R.id.action_view : R.id.iv_wallpaper));
    }
    // The root is kept as a plain View, so any root type is accepted.
    return new ViewStaticWallpaperBinding(rootView, actionView, ivWallpaper);
  }
}
