/*
 * Text view that replaces its typeface with the EU-XFZ.TTF font from the app's assets during
 * construction. Both shorter constructors chain to the three-argument one, so every way of
 * creating the view loads the font, and it overrides any typeface set in XML.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomFont extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewCustomFont(Context context) {
        this(context, null);
    }

    public TextViewCustomFont(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewCustomFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs, defStyleAttr);
    }

    private void applyCustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the asset again for each view instance, and createFromAsset throws if the font
        // file is missing.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "EU-XFZ.TTF"));
    }
}
