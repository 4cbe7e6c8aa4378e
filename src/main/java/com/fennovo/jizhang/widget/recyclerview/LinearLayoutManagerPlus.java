package com.fennovo.jizhang.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for lists nested inside a feed row.
 */
public class LinearLayoutManagerPlus extends LinearLayoutManager {

    public LinearLayoutManagerPlus(Context context) {
        super(context);
    }
}
