/*
 * A bottom sheet offering three targets for a wallpaper: desktop, lock screen or both. Building it
 * logs an event with the type string and the fields of the wallpaper view's record. Each tap logs
 * a detailed event with that record, and a target tap also logs a named event, notifies the
 * optional ModeDialogListener, then dismisses. The close icon logs and dismisses without notifying
 * the listener. wallpaperView.getData() must be non-null both when the sheet is built and when a
 * tap happens, since its fields are read at both points.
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

import unnamed.StringDecoder;
import unnamed.SensorsEventTracker;
import unnamed.WallpaperView;

public class BottomSettingModeDialog extends BottomSheetDialog {
    private final ImageView closeView;
    private final ImageView desktopView;
    private final ImageView lockscreenView;
    private final ImageView setAllView;

    private ModeDialogListener listener;

    public BottomSettingModeDialog(@NonNull @NotNull Context context, String type, WallpaperView wallpaperView) {
        super(context, R.style.NoBackGroundDialog);
        // Runs before setContentView, so a null record throws a NullPointerException before any
        // layout is built.
        SensorsEventTracker.trackMixedEvent(type,wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),wallpaperView.getData().getTitle());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_setting);

        closeView = findViewById(R.id.iv_close);
        desktopView = findViewById(R.id.iv_desktop);
        lockscreenView = findViewById(R.id.iv_lockscreen);
        setAllView = findViewById(R.id.iv_set_all);

        // The lambdas capture type and wallpaperView, so each tap reads the record's fields as
        // they are at tap time.
        closeView.setOnClickListener(v-> onCloseClicked(type,wallpaperView ,v));
        desktopView.setOnClickListener(v-> onDesktopClicked(type,wallpaperView,v));
        lockscreenView.setOnClickListener(v-> onLockscreenClicked(type,wallpaperView,v));
        setAllView.setOnClickListener(v-> onSetAllClicked(type,wallpaperView,v));
    }

    @SensorsDataInstrumented
    private void onSetAllClicked(String type,WallpaperView wallpaperView, View view) {
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),    wallpaperView.getData().getTitle());
        SensorsEventTracker.trackNamedAltEvent(StringDecoder.decode(""));
        // Without a listener the tap only logs and dismisses.
        if (listener != null) {
            listener.onSetAll();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLockscreenClicked(String type,WallpaperView wallpaperView, View view) {
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),    wallpaperView.getData().getTitle());
        SensorsEventTracker.trackNamedAltEvent(StringDecoder.decode(""));
        if (listener != null) {
            listener.onLockscreen();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(String type,WallpaperView wallpaperView, View view) {
        // Close logs the detailed event only; it skips the named event and never reaches the
        // listener.
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),    wallpaperView.getData().getTitle());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDesktopClicked(String type,WallpaperView wallpaperView, View view) {
        SensorsEventTracker.trackDetailedErrorEvent(type,StringDecoder.decode(""),wallpaperView.getData().getType(),wallpaperView.getData().getCategoryName(),wallpaperView.getData().getId(),    wallpaperView.getData().getTitle());
        SensorsEventTracker.trackNamedAltEvent(StringDecoder.decode(""));
        if (listener != null) {
            listener.onDesktop();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setListener(ModeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * One method per target button; close has no counterpart.
     */
    public interface ModeDialogListener {
        void onSetAll();
        void onLockscreen();
        void onDesktop();
    }
}
