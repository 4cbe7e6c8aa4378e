/*
 * Holds typed references to the views of an activity layout, filled by the concrete subclass
 * through the protected constructor. The layout has no variables, so the class exposes only views.
 * Two further linear layouts are found by id on the root after the constructor arguments are
 * stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.main.MainLayout;
import com.fennovo.jizhang.module.skin.theme.SkinThemeBtmImgView;

public abstract class SkAppletFamilyMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final MainLayout mainLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout tabBar;
  @NonNull
  public final android.widget.LinearLayout llChart;

  @NonNull
  public final android.widget.LinearLayout llDetail;

    /**
     * Takes ten views in the order the subclass casts them from its bindings array. The
     * assignments below decide which argument each field keeps.
     */
    protected SkAppletFamilyMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            MainLayout mainLayout, LinearLayout topBar, TextView topTitleTv, SkinThemeBtmImgView bottomImg, 
            TextView bottomTv, FrameLayout fragmentContainer, LinearLayout bottomBar, LinearLayout tabBar, 
            FrameLayout containerV, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.bottomBar = bottomBar;
        this.tabBar = tabBar;
        this.fragmentContainer = containerV;
        this.dividerView = dividerView;
    // These two views are not constructor arguments, so each is found by id under the root.
    this.llChart = _root.findViewById(com.fennovo.jizhang.R.id.ll_chart);
    this.llDetail = _root.findViewById(com.fennovo.jizhang.R.id.ll_detail);
    }
}
