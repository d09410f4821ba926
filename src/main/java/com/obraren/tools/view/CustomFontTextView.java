/*
 * A text view that loads a typeface from an asset path named in the appTypeFace XML attribute. It
 * keeps a static cache keyed by that path, so each font file is read from assets once and shared
 * by all instances.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.tools.base.R;

/**
 * filePath： com.obraren.tools.view
 *
 */

public class CustomFontTextView extends AppCompatTextView {

    private static ArrayMap typefaceCache = new ArrayMap();

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontView);
        String customFont = typedArray.getString(R.styleable.CustomFontView_appTypeFace);
        // Null, empty and whitespace-only values skip loading, so no typeface is applied.
        if (customFont != null && customFont.length() > 0 && customFont.trim().length() > 0) {
            if (typefaceCache.get(customFont) == null) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), customFont);
                typefaceCache.put(customFont, typeface);
            }
        }

        // A null or skipped name is never stored as a key, so the lookup finds nothing and the
        // default typeface stays.
        if (typefaceCache.get(customFont) != null) {
            setTypeface((Typeface) typefaceCache.get(customFont));
        }
        typedArray.recycle();
    }

}
