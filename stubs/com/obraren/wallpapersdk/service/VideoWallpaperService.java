package com.obraren.wallpapersdk.service;

import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

/**
 * Stand-in for the maker's wallpaper SDK (com.obraren.wallpapersdk, not in the source and not served):
 * the video live-wallpaper service. It takes the start/refresh/loop requests as start commands;
 * it plays no video.
 */
public class VideoWallpaperService extends WallpaperService {
    public static final String ACTION_REFRESH = "com.obraren.wallpapersdk.REFRESH";
    public static final String ACTION_LOOP = "com.obraren.wallpapersdk.LOOP";

    public static void startService(Context context) {
        context.startService(new Intent(context, VideoWallpaperService.class));
    }

    public static void refresh(Context context) {
        context.startService(new Intent(context, VideoWallpaperService.class).setAction(ACTION_REFRESH));
    }

    public static void applyLoopSetting(Context context) {
        context.startService(new Intent(context, VideoWallpaperService.class).setAction(ACTION_LOOP));
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
