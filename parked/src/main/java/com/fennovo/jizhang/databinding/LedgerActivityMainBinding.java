package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.ledger.toggle.LedgerToggleView;
import com.fennovo.jizhang.module.main.MainLayout;
import com.fennovo.jizhang.module.skin.theme.SkinThemeBtmImgView;

/**
 * Typed references to the main ledger screen's views. Every public field is non-null once
 * constructed, and the layout has no bindable variables.
 */
public abstract class LedgerActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MainLayout mainLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LedgerToggleView ledgerToggle;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View footerView;

  /**
   * Parameters are positional and must match the order the subclass casts and passes them. Only
   * the views assigned below become fields.
   */
  protected LedgerActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainLayout mainLayout, View spacerView, LinearLayout toolbarLayout, LinearLayout toolbarChart,
      TextView typeText, SkinThemeBtmImgView sappHomeIcon, TextView sappHome, FrameLayout fragmentFrame,
      LedgerToggleView ledgerToggle, LinearLayout bottomBar, LinearLayout contentLayout,
      FrameLayout fragmentContainer, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.spacerView = spacerView;
    this.toolbarLayout = toolbarLayout;
    this.ledgerToggle = ledgerToggle;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.footerView = footerView;
  }
}
