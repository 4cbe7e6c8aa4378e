/*
 * Shows a leaderboard total row. setTotal accepts any object and marks the binding dirty. The
 * binding pass then writes the title and total text only when the object is a
 * LeaderboardTotalItem, and empties both views for any other value, including null. The
 * constructor finds the root and two tagged text views, marks a full refresh and asks for a
 * rebind.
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
 * Finds the views of sk_leaderboard_item_total: the root carries the tag layout/sk_leaderboard_item_total_0, the other views are found by
 * their ids. The total row's title and amount go to the views tagged binding_1 and binding_2.
 */
public class SkLeaderboardItemTotalBindingImpl extends SkLeaderboardItemTotalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty: every view used here is found by tag, none by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * 0x1 marks a new total and 0x2 a full refresh; -1 keeps all bits set until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkLeaderboardItemTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two tagged text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkLeaderboardItemTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.total == variableId) {
      // There is no cast here because the variable is typed Object, so any value is accepted and
      // its type is checked later.
      setTotal(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTotal(@Nullable java.lang.Object total) {
    this.mTotal = total;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.total);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: with the flags at 0x1 and a LeaderboardTotalItem set, both texts come from it; with
    // a String set, the instanceof test fails and the else branch clears both views. With the
    // flags at 0, neither branch runs.
    if ((dirtyFlags & 0x3L) != 0 && mTotal instanceof com.fennovo.jizhang.module.chart.leaderboard.LeaderboardTotalItem) {
      com.fennovo.jizhang.module.chart.leaderboard.LeaderboardTotalItem total =
          (com.fennovo.jizhang.module.chart.leaderboard.LeaderboardTotalItem) mTotal;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, total.getTitle());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, total.getTotal());
    } else if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
    }
  }
}
