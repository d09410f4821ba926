/*
 * A bottom sheet with on, off and close icons that reports a choice to an OffsetCallback. Building
 * it logs an event with the type string and the wallpaper view's record, and every tap logs a
 * detailed event with the same fields. On and off call onStateChanged with the stored mode and
 * true or false, then dismiss. Close only logs and dismisses. setMode and setListener can be
 * called at any point before the tap, because both values are read only when a button is tapped.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.OffsetCallback;
import unnamed.StringDecoder;
import unnamed.SensorsEventTracker;
import unnamed.WallpaperView;

public class BottomVoiceModeDialog extends BottomSheetDialog {
    private final ImageView closeView;
    private final ImageView onView;
    private final ImageView offView;
    private OffsetCallback listener;
    /**
     * Starts at 0 until setMode is called. It is read at tap time, so after setMode(2) a tap on
     * the on icon calls onStateChanged(2, true).
     */
    private int mode;

    public BottomVoiceModeDialog(@NonNull @NotNull Context context, String type, WallpaperView wallpaperView) {
        super(context, R.style.NoBackGroundDialog);
        SensorsEventTracker.trackMixedEvent(type,wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),wallpaperView.getData().getTitle());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_voice);

        closeView = findViewById(R.id.iv_close);
        onView = findViewById(R.id.iv_on);
        offView = findViewById(R.id.iv_off);

        closeView.setOnClickListener(v-> onCloseClicked(type,wallpaperView ,v));
        onView.setOnClickListener(v->onOnClicked(type,wallpaperView,v));
        offView.setOnClickListener(v->onOffClicked(type,wallpaperView,v));
    }

    @SensorsDataInstrumented
    private void onOffClicked(String type,WallpaperView view, View v) {
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),view.getData().getType(),view.getData().getCategoryName(),view.getData().getId(),    view.getData().getTitle());
        if(listener != null){
            // Off sends the same mode with false; with no listener set, the tap only logs and
            // dismisses.
            listener.onStateChanged(mode, false);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(String type,WallpaperView view, View v) {
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),view.getData().getType(),view.getData().getCategoryName(),view.getData().getId(),    view.getData().getTitle());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOnClicked(String type,WallpaperView view, View v) {
        // The record is read again here, so it must still be non-null when the on icon is tapped.
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),view.getData().getType(),view.getData().getCategoryName(),view.getData().getId(),    view.getData().getTitle());
        if(listener != null){
            listener.onStateChanged(mode, true);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Single callback shared by the on and off icons; a later call replaces it.
     */
    public void setListener(OffsetCallback listener){
        this.listener = listener;
    }

    public void setMode(int mode){
        this.mode = mode;
    }
}
