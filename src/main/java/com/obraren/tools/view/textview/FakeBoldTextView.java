/*
 * A text view that applies the fake-bold style from TextViewUtils in every constructor. The style
 * is applied only after the superclass constructor has run, so the view is fully built first.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.obraren.sceneadsdk.base.utils.TextViewUtils;

/**
 * filePath： com.obraren.tools.view.textview
 *
 */

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        TextViewUtils.setFakeBoldText(this);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
