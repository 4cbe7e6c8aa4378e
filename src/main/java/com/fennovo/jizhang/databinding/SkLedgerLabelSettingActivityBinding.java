/*
 * Abstract binding for the label setting activity layout. It exposes a category selector, a themed
 * image button, the menu layout and a view pager as public fields, and has no bindable variables.
 * The constructor receives every toolbar and content view from the subclass but stores only those
 * four. inflate and inflateWithComponent inflate the layout by resource id through
 * ViewDataBinding.inflateInternal; inflate uses the default data-binding component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.module.skin.widget.SkThemeImageView;
import com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;

public abstract class SkLedgerLabelSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final CategorySelectorLayout categorySelector;

  @NonNull
  public final SkThemeImageView themeImage;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * rightTitleBtnImage is stored as themeImage and sappMenuLayout as menuLayout. categorySelector
   * and viewPager keep their names, and the remaining parameters are not kept.
   */
  protected SkLedgerLabelSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CategorySelectorLayout categorySelector,
      LinearLayout sappBar2, FrameLayout sappBarLeft, SkThemeImageView rightTitleBtnImage,
      FrameLayout sappHome, ImageView sappHomeIcon, FrameLayout sappMenu, ImageView sappMenuIcon,
      LinearLayout sappMenuLayout, Toolbar toolbar, TextView tvTitle, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySelector = categorySelector;
    this.themeImage = rightTitleBtnImage;
    this.menuLayout = sappMenuLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SkLedgerLabelSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkLedgerLabelSettingActivityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SkLedgerLabelSettingActivityBinding>inflateInternal(inflater, 2131493859, root, attachToRoot, component);
  }
}
