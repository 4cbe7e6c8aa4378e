/*
 * Concrete binding for the label setting activity. It maps thirteen view ids to slots 1 through 13
 * of the bindings array, casts those slots into the parent constructor's parameters and keeps the
 * root as mboundView0. With no variables and no expressions, the dirty-flag logic only tracks the
 * initial bind that invalidateAll requests. executeBindings clears that flag without touching any
 * view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkLedgerLabelSettingActivityBindingImpl extends SkLedgerLabelSettingActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root. Each listed id takes the slot given as its value.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(2131297598, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(2131297581, 5);
    sViewsWithIds.put(R.id.sappMenuLayout, 6);
    sViewsWithIds.put(R.id.sappMenu, 7);
    sViewsWithIds.put(R.id.sappMenuIcon, 8);
    sViewsWithIds.put(R.id.sappHome, 9);
    sViewsWithIds.put(R.id.sappHomeIcon, 10);
    sViewsWithIds.put(R.id.rightTitleBtnImage, 11);
    sViewsWithIds.put(2131297130, 12);
    sViewsWithIds.put(2131300407, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SkLedgerLabelSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: the root plus thirteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SkLedgerLabelSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order: for example, slot 12 becomes
    // categorySelector and slot 13 becomes viewPager. If a view in the layout is not of the cast
    // type, construction throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.fennovo.jizhang.module.subviews.category.CategorySelectorLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (com.fennovo.jizhang.module.skin.widget.SkThemeImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.fennovo.jizhang.widget.viewpager.MyViewPager) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 marks that a first bind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as accepted, though this binding stores no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the pending flag. No view is updated.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
