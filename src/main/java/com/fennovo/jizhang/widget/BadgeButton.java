package com.fennovo.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The date button of the calculator keyboard: a text button whose label ("今天", a date) and text
 * size the keyboard sets.
 */
public class BadgeButton extends AppCompatTextView {

    public BadgeButton(Context context) {
        super(context);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
