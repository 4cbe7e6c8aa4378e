/*
 * Shows an ExperienceVIPProduct's title, subtitle and price text in three TextViews under a
 * LinearLayout root. setItem ORs bit 0x1 into mDirtyFlags, and invalidateAll replaces the flags
 * with 0x2. Each then requests a rebind. executeBindings copies and clears the flags under the
 * instance lock, then rewrites all three texts whenever either bit is set. The lock guards the
 * flags because setters and the binding pass may run on different threads.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPProduct;

public class SkEvipExchangeItemLayoutBindingImpl extends SkEvipExchangeItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  /**
   * Starts with every bit set, so hasPendingBindings is already true during construction; the
   * constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkEvipExchangeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 covers the root at slot 0 and the three TextViews at slots 1 to 3, which is
    // how the private constructor reads the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkEvipExchangeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on each mapped view once it has been captured in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask used by executeBindings, so a full invalidation rewrites
        // all three texts even when no item has been set; they then receive null.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the id this layout uses for the item. Any other id returns false so the caller knows
    // the variable does not belong here. A non-ExperienceVIPProduct value passed with id 15 fails
    // the cast.
    if (15 == variableId) {
      setItem((ExperienceVIPProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ExperienceVIPProduct Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR rather than assignment keeps a pending 0x2 invalidation bit from being lost when
      // setItem follows invalidateAll before the pass runs.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 15 before the rebind is scheduled, so listeners see the new
    // item even if the views update later.
    notifyPropertyChanged(15);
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
      // Taking and zeroing the flags in one locked step means a setItem during the pass sets a
      // fresh bit and triggers another pass rather than being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemPriceText = null;
    String itemSubTitle = null;
    ExperienceVIPProduct item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so each TextView is handed null
                // instead of stale text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
    }
    // Example: after setItem alone, the flags are 0x1, and 0x1 & 0x3 = 1, so the texts are
    // written. After invalidateAll alone, 0x2 & 0x3 = 2, which also writes them.
    if ((dirtyFlags & 0x3L) != 0) {

            // The view slots map as title to 1, subtitle to 2 and price to 3. Swapping these lines
            // would show the wrong field in each TextView.
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemSubTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemPriceText);
    }
  }
}
