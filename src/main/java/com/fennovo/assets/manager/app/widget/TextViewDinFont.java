/*
 * A text view that applies a bold font from the assets root. Every constructor chains to the
 * three-argument one, so each instance gets the font. The font is loaded from assets again for
 * each instance, and a missing file makes Typeface.createFromAsset throw during inflation.
 */
package com.fennovo.assets.manager.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDinFont extends AppCompatTextView {
    public TextViewDinFont(Context context) {
        this(context, null);
    }

    public TextViewDinFont(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDinFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WidgetStateStore(context, attrs, defStyleAttr);
    }

    /**
     * The arguments are ignored; only the asset font is applied.
     */
    private void WidgetStateStore(Context context, AttributeSet attrs, int defStyleAttr) {
        Typeface type = Typeface.createFromAsset(getContext().getAssets(),"DINAlternateBold.ttf");   //字体文件存放于assets根目录下
        setTypeface(type);
    }
}
