/*
 * Title bar view that inflates its layout into itself and exposes setters for the title text and
 * the back button's click handler.
 */
package com.obraren.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obraren.tool.databinding.CommonTitleBarBinding;

/** The pages' title bar (layout common_title_bar): a back button and a title. */
public class CommonTitleBar extends FrameLayout {

    private final CommonTitleBarBinding binding;

    public CommonTitleBar(Context context) {
        // Code-only constructor; passes null attributes to the layout constructor.
        this(context, null);
    }

    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the layout's root becomes a child of this
        // FrameLayout.
        binding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBarTitle(String title) {
        binding.title.setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        binding.ivBack.setOnClickListener(listener);
    }
}
