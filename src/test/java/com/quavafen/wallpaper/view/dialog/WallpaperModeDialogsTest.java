/*
 * Builds each dialog over a StaticWallpaperView bound to a fixed record, gives it a listener that
 * writes into the chosen list, taps one button and checks both what the listener received and that
 * the dialog closed. JUnit makes a new instance for each test, so chosen starts empty in each.
 */
package com.quavafen.wallpaper.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.view.StaticWallpaperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperView;

/**
 * The wallpaper detail's choices: where to set the wallpaper (desktop, lock screen or both) and the live
 * wallpaper's sound (on/off), each dialog handing the choice to its listener and closing.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperModeDialogsTest {

    private final List<String> chosen = new ArrayList<>();

    /**
     * A static wallpaper view bound to a record with no source set, which the dialogs are built
     * over.
     */
    private WallpaperView page(FragmentActivity activity) {
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(7);
        record.setType(1);
        record.setTitle("sea");
        StaticWallpaperView view = new StaticWallpaperView(activity);
        view.bind(record, 0);
        return view;
    }

    @Test
    public void settingDialogHandsTheChosenPlaceOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSettingModeDialog dialog = new BottomSettingModeDialog(activity, "detail", page(activity));
        dialog.setListener(new BottomSettingModeDialog.ModeDialogListener() {
            public void onSetAll() { chosen.add("all"); }
            public void onLockscreen() { chosen.add("lockscreen"); }
            public void onDesktop() { chosen.add("desktop"); }
        });
        dialog.show();
        dialog.findViewById(R.id.iv_lockscreen).performClick();

        // Only the lockscreen callback may fire, and only once.
        assertEquals(List.of("lockscreen"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void voiceDialogTurnsSoundOnWithOnAndOffWithOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each button gets a fresh dialog, since the tap closes the one before; the listener must
        // report mode 2 with true for on, then false for off.
        for (int button : new int[]{R.id.iv_on, R.id.iv_off}) {
            BottomVoiceModeDialog dialog = new BottomVoiceModeDialog(activity, "detail", page(activity));
            dialog.setMode(2);
            dialog.setListener((mode, isOpen) -> chosen.add(mode + ":" + isOpen));
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("2:true", "2:false"), chosen);
    }
}
