/*
 * Declares the views of the chart settings screen that callers use: the settings container, the
 * items and footer layouts, and two text views. The constructor takes fourteen views in positional
 * order from the implementing subclass and stores five; the toolbar and its menu and home items
 * are accepted but dropped.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LedgerChartSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  protected LedgerChartSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingsContainer, LinearLayout toolbarContent,
      FrameLayout toolbarFrame, LinearLayout itemsLayout, LinearLayout footerLayout,
      FrameLayout sappHome, ImageView sappHomeIcon, FrameLayout sappMenu, ImageView sappMenuIcon,
      LinearLayout sappMenuLayout, Toolbar toolbar, TextView titleText, TextView tvTitle,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsContainer = settingsContainer;
    this.itemsLayout = itemsLayout;
    this.footerLayout = footerLayout;
    // tvDate is filled from the titleText argument and tvType from subtitleText, so the field
    // names and argument names differ.
    this.tvDate = titleText;
    this.tvType = subtitleText;
  }
}
