/*
 * Provides a FrameLayout tab whose initial selected flag comes from the tabSelected XML attribute.
 * NavigationLayout reads that flag through isTabSelected while adding the tab. The flag is fixed
 * at construction and does not follow later View selection changes.
 */
package com.fennovo.course.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.common.R;

public class NavigationTab extends FrameLayout {
    private boolean selected = false;

    public NavigationTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Tabs created in code have no attributes and start unselected.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationTab);
            selected = ta.getBoolean(R.styleable.NavigationTab_tabSelected, false);
            ta.recycle();
        }
    }

    public NavigationTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTab(@NonNull Context context) {
        this(context, null);
    }

    public boolean isTabSelected() {
        return selected;
    }
}
