/*
 * Extends ExoPlayer's DefaultTimeBar with only the layout-inflation constructor and no behaviour
 * of its own.
 */
package com.fennovo.tradesdk.module.playerview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class CustomPlayerTimeBar extends DefaultTimeBar {
    public CustomPlayerTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
