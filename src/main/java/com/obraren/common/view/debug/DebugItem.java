/*
 * Debug row that inflates R.layout.debug_item into itself and shows itself when
 * NetworkFlags.isEnabled() is true. Its test_mode_switch text is made visible, fades to half
 * opacity and gets a label from StringDecoder.
 */
package com.obraren.common.view.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.NetworkFlags;
import unnamed.StringDecoder;

public class DebugItem extends FrameLayout {
    public DebugItem(@NonNull Context context) {
        this(context, null);
    }

    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.debug_item, this);
        // This only forces VISIBLE; when the flag is off, the visibility that the super
        // constructor read from attrs is kept.
        if (NetworkFlags.isEnabled()) {
            setVisibility(VISIBLE);
        }

        TextView testModeSwitch = findViewById(R.id.test_mode_switch);
        // The 0.5 alpha is reached through a view property animation, not applied at once.
        testModeSwitch.animate().alpha(0.5f);
        testModeSwitch.setVisibility(View.VISIBLE);
        testModeSwitch.setText(StringDecoder.decode("142z3pmj"));
    }
}
