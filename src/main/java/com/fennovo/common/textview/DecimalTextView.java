/*
 * Text view with a font loaded from assets that draws a number in two sizes: setDecimalText keeps
 * the part before the first dot at the view's text size and draws the dot and everything after it
 * at decimalTextSize.
 */
package com.fennovo.common.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennovo.common.R;

/**
 * 设置数字为两段显示，这里设置字体大小
 */
public class DecimalTextView extends AppCompatTextView {

    /**
     * Pixel size for the fractional part; kept when no attributes are given or decimalTextSize is
     * unset.
     */
    private int decimalTextSize = 15;

    public DecimalTextView(Context context) {
        this(context, null);
    }

    public DecimalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalTextView);
            decimalTextSize = typedArray.getDimensionPixelSize(R.styleable.DecimalTextView_decimalTextSize, decimalTextSize);
            typedArray.recycle();
        }

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "EU-XFZ.TTF");
        setTypeface(typeface);
    }

    public void setDecimalText(final CharSequence s) {
        String source = s.toString();
        String result[] = source.split("\\.");
        // split drops trailing empty pieces, so a string made only of dots yields an empty array
        // and is shown unstyled.
        if (result.length == 0) {
            setText(source);
            return;
        }
        SpannableString visible = new SpannableString(source);

        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan((int) getTextSize(), false);
        AbsoluteSizeSpan largeSpan = new AbsoluteSizeSpan(decimalTextSize, false);

        visible.setSpan(smallSpan, 0, result[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "12.50", result[0] is "12", so chars 0-2 use the text size and ".50" at 2-5 uses
        // decimalTextSize; with no dot the second span is empty.
        visible.setSpan(largeSpan, result[0].length(), source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(visible);
    }
}
