package com.obraren.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import unnamed.WallpaperUtils;

/**
 * Stand-in for the maker's wallpaper SDK (com.obraren.wallpapersdk, not in the source and not served):
 * the preview page of the video wallpaper. It is started for a result and answers RESULT_OK.
 */
public class DynamicWallpaperPreviewActivity extends Activity {

    public static void startForResult(Fragment fragment, int requestCode, WallpaperUtils.Callback2 callback) {
        try {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), DynamicWallpaperPreviewActivity.class), requestCode);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setResult(RESULT_OK);
        finish();
    }
}
