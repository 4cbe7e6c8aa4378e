/*
 * Writes the title string into the header's text view. The constructor finds five views, hands the
 * three found by id to the parent, and keeps the root and the text view. It then marks everything
 * dirty and asks for a rebind. setTitle stores the string, sets a dirty bit and asks again. Each
 * binding pass takes and clears the bits and, when any were set, sets the text, which shows
 * nothing when the title is null.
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
 * Finds the views of sk_leaderboard_item_detail_title: the root carries the tag layout/sk_leaderboard_item_detail_title_0, the other views are found by
 * their ids; binding_4 shows the title.
 */
public class SkLeaderboardItemDetailTitleBindingImpl extends SkLeaderboardItemDetailTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flOrder, 1);
    sViewsWithIds.put(R.id.inflate, 2);
    // Slots 1 to 3 hold the views found by id; slot 4 is the tagged text view and slot 0 the root.
    sViewsWithIds.put(R.id.scOrderType, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * 0x1 marks a new title and 0x2 a full refresh; -1 keeps every bit set until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SkLeaderboardItemDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkLeaderboardItemDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh sets only 0x2, which is still inside the 0x3 mask the pass checks, so the
      // text is rewritten with the current title.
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
    if (BR.title == variableId) {
      // A value that is not a String throws ClassCastException; other ids return false.
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps a bit set by a concurrent setTitle for
      // the next pass if this one has already read them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
    }
  }
}
