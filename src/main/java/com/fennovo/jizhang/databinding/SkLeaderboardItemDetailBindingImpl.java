/*
 * Fills the leaderboard detail row from a CategoryItem. The constructor maps the layout's views
 * into an array, keeps the root and four text views, marks everything dirty and asks for a rebind.
 * setItem stores the item, sets a dirty bit and asks again. executeBindings takes and clears the
 * dirty bits under the lock and, if any were set, writes the item's texts, or nulls when the item
 * is null.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_leaderboard_item_detail: the root carries the tag layout/sk_leaderboard_item_detail_0, the other views are found by
 * their ids. The item's name, amount, share and date go to the views tagged binding_3 to binding_6.
 */
public class SkLeaderboardItemDetailBindingImpl extends SkLeaderboardItemDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to array slots: the icon view goes to slot 1 and the inflate view to slot 2, while
    // slots 0 and 3 to 6 hold the root and the tagged text views.
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.inflate, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  /**
   * Bit 0x1 means the item changed and bit 0x2 a full refresh; starting at -1 keeps every bit set
   * until the first binding pass.
   */
  private long mDirtyFlags = -1L;

  public SkLeaderboardItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, two views found by id and four found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkLeaderboardItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass fills the texts even if setItem is never called;
    // they are then set from a null item, so they get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending item bit is dropped; the next pass still checks
      // both bits, so the texts are rewritten either way.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A value that is not a CategoryItem throws ClassCastException here; an unknown id returns
      // false without touching the item.
      setItem((com.fennovo.jizhang.module.chart.ChartData2.CategoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.chart.ChartData2.CategoryItem item) {
    this.mItem = item;
    synchronized(this) {
      // Example: after construction and a first pass the flags are 0; this makes them 0x1, and the
      // next pass sees 0x1 & 0x3 != 0 and rewrites all four texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Because the flags are read and cleared under the lock, a bit set by a concurrent setItem
      // is either taken by this pass or kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.chart.ChartData2.CategoryItem item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.name : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item != null ? item.getAmountText() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item != null ? item.getPercentText() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item != null ? item.week : null);
    }
  }
}
