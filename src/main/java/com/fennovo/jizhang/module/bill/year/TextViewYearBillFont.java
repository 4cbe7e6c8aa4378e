/*
 * A text view that replaces its typeface with the fontyear.ttf asset on construction, whether it
 * is created in code or inflated from XML, because the one- and two-argument constructors both
 * chain to the three-argument one.
 */
package com.fennovo.jizhang.module.bill.year;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewYearBillFont extends AppCompatTextView {

    public TextViewYearBillFont(Context context) {
        this(context, null);
    }

    public TextViewYearBillFont(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewYearBillFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyYearFont(context, attrs, defStyleAttr);
    }

    private void applyYearFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // A new Typeface is loaded from the assets for each view instance, and createFromAsset
        // throws if the asset file is not present.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fontyear.ttf");
        setTypeface(typeface);
    }

}
