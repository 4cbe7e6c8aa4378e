/*
 * A FrameLayout with no behaviour of its own; its three constructors pass straight to the
 * superclass, so it can be created in code or inflated from XML with attributes and a default
 * style.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryAddGridListView extends FrameLayout {
    public CategoryAddGridListView(@NonNull Context context) {
        super(context);
    }

    public CategoryAddGridListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryAddGridListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
