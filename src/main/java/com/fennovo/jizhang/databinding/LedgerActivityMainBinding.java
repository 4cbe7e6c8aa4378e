/*
 * Holds direct references to the views of the main ledger screen so callers can reach them without
 * lookups. The constructor receives thirteen views in a fixed positional order from the
 * implementing subclass and keeps eight of them in public final fields; the other five arguments
 * are accepted and dropped. Nothing here binds data, so the fields are set once and never change.
 */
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

public abstract class LedgerActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MainLayout activityRoot;

  @NonNull
  public final View addTab;

  @NonNull
  public final LinearLayout addTabFloat;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LedgerToggleView ledgerToggleView;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final View maskView;

  protected LedgerActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainLayout mainLayout, View spacerView, LinearLayout toolbarLayout, LinearLayout toolbarChart,
      TextView typeText, SkinThemeBtmImgView sappHomeIcon, TextView sappHome, FrameLayout fragmentFrame,
      LedgerToggleView ledgerToggle, LinearLayout bottomBar, LinearLayout contentLayout,
      FrameLayout fragmentContainer, View footerView) {
    // Passing _localFieldCount through sets how many observable slots the base class tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Generated parameters follow the alphabetical order of the view ids, which gives each field
    // its parameter: activityRoot, addTab, addTabFloat, ..., fragmentContainer (slot 9, the
    // fragment_container id), ledgerToggleView, llChart, llDetail, ..., maskView.
    this.activityRoot = mainLayout;
    this.addTab = spacerView;
    this.addTabFloat = toolbarLayout;
    // The field is filled from the fragmentFrame argument; the parameter that shares the field's
    // name is never read.
    this.fragmentContainer = fragmentFrame;
    this.ledgerToggleView = ledgerToggle;
    this.llChart = bottomBar;
    this.llDetail = contentLayout;
    this.maskView = footerView;
  }
}
