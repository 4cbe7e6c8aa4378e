/*
 * Abstract binding base for the post-detail activity layout; its constructor forwards only
 * component, root and the local field count, and keeps no view references.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SkSnsPostDetailActivity2Binding extends ViewDataBinding {
    protected SkSnsPostDetailActivity2Binding(Object component, View root, int indets, FrameLayout layout, TextView title, ImageView image, TextView container, Toolbar toolbar) {
        super(component, root, indets);
    };
}
