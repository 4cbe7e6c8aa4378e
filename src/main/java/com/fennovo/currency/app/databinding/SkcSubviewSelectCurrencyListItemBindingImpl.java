/*
 * Mirrors currencyEntry onto a picker row: the flag image, the name text and the root's selected
 * state. setCurrencyEntry sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits under the lock and writes all three views when 0x1 or the full-rebind bit
 * 0x2 is set.
 */
package com.fennovo.currency.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;

/**
 * Binds skc_subview_select_currency_list_item: the root carries the tag
 * layout/skc_subview_select_currency_list_item_0; the row shows currencyEntry's flag (binding_1) and its name with
 * its code (binding_2), marked while it is the selected currency.
 */
public class SkcSubviewSelectCurrencyListItemBindingImpl extends SkcSubviewSelectCurrencyListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Starts at -1 so everything is pending; the constructor's invalidateAll then sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkcSubviewSelectCurrencyListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the 3 tagged views indexed by binding number, with the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkcSubviewSelectCurrencyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings always matches.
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
    // Every id returns false, so the entry can be set only through setCurrencyEntry.
    return false;
  }

  @Override
  public void setCurrencyEntry(@Nullable com.fennovo.currency.app.module.select.CurrencyEntry currencyEntry) {
    this.mCurrencyEntry = currencyEntry;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Copied and zeroed under the setters' lock, so a change arriving mid-pass keeps its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.currency.app.module.select.CurrencyEntry currencyEntry = mCurrencyEntry;
    int currencyEntryFlagRes = 0;
    java.lang.String currencyEntryShowName = null;
    boolean currencyEntryIsSelected = false;

    // With a null entry the defaults are written: resource id 0, null text and not selected, so a
    // recycled row keeps nothing of its previous entry.
    if ((dirtyFlags & 0x3L) != 0) {
      if (currencyEntry != null) {
        // read currencyEntry.flagRes, currencyEntry.showName, currencyEntry.isSelected
        currencyEntryFlagRes = currencyEntry.getFlagRes();
        currencyEntryShowName = currencyEntry.getShowName();
        currencyEntryIsSelected = currencyEntry.isSelected();
      }
      this.mboundView1.setImageResource(currencyEntryFlagRes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currencyEntryShowName);
      // ViewGroup.setSelected also passes the state to the children, so selector drawables on the
      // row or its views can mark the chosen currency.
      this.mboundView0.setSelected(currencyEntryIsSelected);
    }
  }
}
