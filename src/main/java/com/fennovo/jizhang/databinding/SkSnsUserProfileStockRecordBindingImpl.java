/*
 * Concrete binding for the stock-record row. It locates the row's views in one pass, copies four
 * strings from the stock entry into four text views, and forwards taps on the row root to the
 * listener. Setters set bits in mDirtyFlags and request a rebind; executeBindings later snapshots
 * and clears those bits and updates only the views whose inputs changed. The listener is never
 * written into a view: _internalCallbackOnClick reads it on each tap.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkSnsUserProfileStockRecordBindingImpl extends SkSnsUserProfileStockRecordBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 to 8 hold layouts that have ids but no bound expressions; slots 0 to 4 are the
    // tagged views that carry expressions, so there are nine slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profitLayout, 5);
    sViewsWithIds.put(R.id.dateLayout, 6);
    sViewsWithIds.put(R.id.percentLayout, 7);
    sViewsWithIds.put(R.id.recordLayout, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SkSnsUserProfileStockRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SkSnsUserProfileStockRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices must follow the parent constructor's parameter order; a swapped index would
    // pass the wrong view or fail the cast with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // mapBindings has already read the binding tags, so they are cleared from each bound view.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    // Source id 1 is the only click source in this layout, so the dispatch method does not check
    // sourceId.
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the full-rebind bit, so the first pass installs the tap listener and fills all four
    // texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone matches both masks 0x4 and 0x5 in executeBindings, so
        // every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a rebind is owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 15 selects the stock entry and 17 the listener; any other id returns false, which tells
      // the caller this layout has no such variable.
      if (15 == variableId) {
          setStockItem((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.StockInfo) variable);
      }
      else if (17 == variableId) {
          setListener((com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder.RecordActionListener) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setStockItem(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.StockInfo StockItem) {
    this.stockItem = StockItem;
    synchronized(this) {
        // Bit 0x1 matches mask 0x5, so the next pass redraws the four texts but skips reinstalling
        // the tap listener, which needs 0x4.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder.RecordActionListener Listener) {
    this.listener = Listener;
    synchronized(this) {
        // Bit 0x2 matches no mask in executeBindings, so no view changes; the new listener takes
        // effect because it is read on each tap.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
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
        // Snapshots and clears under the lock, so a setter called during this pass sets new bits
        // for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxStockItemProfitRate = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxStockItemWinRate = null;
    // Reads the field once so the whole pass works on a single stock entry.
    com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.StockInfo stockItem = this.stockItem;
    java.lang.String stockItemHoldNum = null;
    java.lang.String stockItemLastFunds = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // When the entry is null, all four strings stay null and the text views receive null text.
        if (stockItem != null) {
            // read stockItem.profitRate
            androidxDatabindingViewDataBindingSafeUnboxStockItemProfitRate = stockItem.getProfitRate();
            // read stockItem.winRate
            androidxDatabindingViewDataBindingSafeUnboxStockItemWinRate = stockItem.getWinRate();
            // read stockItem.holdNum
            stockItemHoldNum = stockItem.getHoldNum();
            // read stockItem.lastFunds
            stockItemLastFunds = stockItem.getLastFunds();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Installed only on a full rebind; the callback object lasts as long as the binding, so
        // later passes need not touch it.
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Trace: after only setStockItem, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so these texts
        // update, while 0x1 & 0x4 is zero, so the listener step above is skipped.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxStockItemWinRate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, androidxDatabindingViewDataBindingSafeUnboxStockItemProfitRate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, stockItemHoldNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, stockItemLastFunds);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder.RecordActionListener listener = this.listener;

    // A tap while no listener is set is ignored.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

        listener.onAction();
    }
  }
  // dirty bits: 0x1 stockItem, 0x2 listener, 0x4 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
