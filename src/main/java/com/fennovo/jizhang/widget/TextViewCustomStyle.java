/*
 * Text view drawn with strikethrough and anti-aliasing, set on its paint in the constructor that
 * the other two chain to.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomStyle extends AppCompatTextView {
    public TextViewCustomStyle(Context context) {
        this(context, null);
    }

    public TextViewCustomStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewCustomStyle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setFlags replaces all paint flags with just these two rather than adding them, so any
        // flags set before are cleared.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
