/*
 * Holds the views of the family detail editing layout and the FamilyDetailsModifyViewModel set on
 * it. Eleven views are handed to the constructor from the binding array and stored; two more
 * parameters are received but not kept. Three further views are looked up by id under the root
 * when the binding is built.
 */
package com.fennovo.jizhang.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SkAppletFamilyDetailModifyFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.view.View remarkFl;

    protected SkAppletFamilyDetailModifyFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView btnSave
        , com.fennovo.jizhang.widget.TextViewCustomFont customFontText
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.LinearLayout selectIconLayout
        , android.widget.TextView tertiaryText
        , android.widget.FrameLayout frameContainer
        , android.widget.TextView valueText
        , com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView actionIconView
        ) {
        // _localFieldCount is the number of observable slots the subclass may register on.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.customFontText = customFontText;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tertiaryText = tertiaryText;
        this.frameContainer = frameContainer;
        this.valueText = valueText;
        this.actionIconView = actionIconView;
    // These three come from findViewById on the root. Each holds whichever view under the root
    // carries that id, or null if none does.
    this.footerText = _root.findViewById(com.fennovo.jizhang.R.id.footerText);
    this.nameText = _root.findViewById(com.fennovo.jizhang.R.id.name_text);
    this.remarkFl = _root.findViewById(com.fennovo.jizhang.R.id.remark_fl);
    }
    /**
     * Implemented by the subclass; getViewModel returns whatever it last stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyViewModel viewModel);
    // getters

    @Nullable
    public com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyViewModel getViewModel() {
        return mViewModel;
    }
    // variables
    @Bindable
    protected com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyViewModel mViewModel;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final com.fennovo.jizhang.widget.TextViewCustomFont customFontText;
    @NonNull
    public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView tertiaryText;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView actionIconView;
}
