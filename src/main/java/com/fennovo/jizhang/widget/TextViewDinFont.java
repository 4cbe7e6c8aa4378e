/*
 * Text view that loads DINAlternateBold.ttf from the app's assets and applies it as its typeface
 * in the constructor, overriding any typeface from XML. The one- and two-argument constructors
 * delegate with null attributes and style 0.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDinFont extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewDinFont(Context context) {
        this(context, null);
    }

    public TextViewDinFont(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDinFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDinFont(context, attrs, defStyleAttr);
    }

    private void applyDinFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // createFromAsset runs for each instance and throws if the asset file is missing.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DINAlternateBold.ttf"));
    }
}
