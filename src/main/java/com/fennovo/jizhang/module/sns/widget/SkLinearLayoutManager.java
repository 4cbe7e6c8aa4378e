package com.fennovo.jizhang.module.sns.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout of the community post and comment lists.
 */
public class SkLinearLayoutManager extends LinearLayoutManager {

    public SkLinearLayoutManager(Context context) {
        super(context);
    }
}
