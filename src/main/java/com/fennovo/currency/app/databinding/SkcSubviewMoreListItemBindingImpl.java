/*
 * Mirrors the "more" row's inputs onto its views: two texts from the item and a click listener
 * that calls the presenter. Each setter sets a bit in mDirtyFlags and calls requestRebind. The
 * later executeBindings pass takes and clears the bits under the lock and rewrites only what they
 * call for.
 */
package com.fennovo.currency.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Finds the views of skc_subview_more_list_item: the root carries the tag
 * layout/skc_subview_more_list_item_0, the bound views their binding_N tags: the item's title and
 * version name; a tap on the row goes to the presenter.
 */
public class SkcSubviewMoreListItemBindingImpl extends SkcSubviewMoreListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty, because all three views are found by their binding tags and none by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Bits: 0x1 item changed, 0x2 full rebind, 0x4 presenter changed; the -1 start marks everything
   * pending until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkcSubviewMoreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the 3 tagged views into an array indexed by binding number, with the
    // root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkcSubviewMoreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which writes the texts even when no item has been set
    // yet, leaving them null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: any pending bits become the full-rebind bit, which the 0x3 mask
      // in executeBindings matches.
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
    // An id matching neither variable returns false and leaves both untouched.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.fennovo.currency.app.module.more.MoreItem) variable);
    }
    else if (com.fennovo.jizhang.BR.presenter == variableId) {
      setPresenter((com.fennovo.currency.app.module.more.MoreListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.currency.app.module.more.MoreItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable com.fennovo.currency.app.module.more.MoreListener presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding has no observed fields (local field count 0), so no field change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and zeroed under the setters' lock, so a setter running during this pass keeps its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.currency.app.module.more.MoreItem item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemVersionName = null;

    // Example: after only setPresenter the flags are 0x4, and 0x4 & 0x3 is 0, so the texts stay.
    // After setItem, 0x1 passes and both texts are rewritten, as null if the item is null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.title, item.versionName
        itemTitle = item.getTitle();
        itemVersionName = item.getVersionName();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemVersionName);
    }
    // A tap on the row tells the presenter which item it shows; the listener reads both when tapped.
    this.mboundView0.setOnClickListener(v -> {
      // A tap while either field is null is dropped.
      if (mPresenter != null && mItem != null) {
        mPresenter.onMoreItemClicked(mItem);
      }
    });
  }
}
