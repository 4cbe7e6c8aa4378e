/*
 * Holds the binding for the main activity layout and exposes its NavigationLayout as a field. The
 * constructor also receives the three tabs, the fragment container and the root frame, and passes
 * the observable slot count to ViewDataBinding.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.widgets.FitSystemWindowFrameLayout;
import com.fennovo.course.widgets.NavigationLayout;
import com.fennovo.course.widgets.NavigationTab;

public abstract class SkCourseMainActivityBinding extends ViewDataBinding {


    @NonNull
    public final NavigationLayout navigationLayout;
    protected SkCourseMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationTab boughtTab
        , FitSystemWindowFrameLayout fragmentContainer
        , NavigationTab homeTab
        , NavigationTab mineTab
        , NavigationLayout navigationLayout
        , FrameLayout rootFl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
    }

}
