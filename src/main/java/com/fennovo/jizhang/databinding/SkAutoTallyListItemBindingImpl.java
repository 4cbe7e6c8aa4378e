/*
 * Binds one auto-tally list row to its AutoTallyListItem and an OnItemActionListener. setItem
 * marks bit 0x1, and executeBindings then copies four strings from the item into the row's text
 * views. setItemListener only records the listener, which the tap and long-press callbacks on
 * itemLayout read when they fire. Nothing is observed, so a change inside an item shows only after
 * setItem or invalidateAll runs again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implements both callback interfaces so the long-press and tap listeners built in the constructor
 * can call back into this binding.
 */
public class SkAutoTallyListItemBindingImpl extends SkAutoTallyListItemBinding implements com.fennovo.jizhang.click.PositionLongClickListener.LongClickCallback, com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices 5, 6 and 7 are filled by resource id rather than by tag; with the tagged views at 0
    // to 4 that makes the 8 slots given to mapBindings.
    sViewsWithIds.put(2131297120, 5);
    sViewsWithIds.put(2131297121, 6);
    sViewsWithIds.put(2131297775, 7);
  }

  // listeners
  @Nullable
  private final View.OnLongClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback2;

  public SkAutoTallyListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SkAutoTallyListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, since nothing in the row is observable; index 0 is the row's LinearLayout,
    // which serves as itemLayout.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[5], (android.view.View) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[0] );
    this.titleText.setTag(null);
    this.amountText.setTag(null);
    this.timeText.setTag(null);
    this.subtitleText.setTag(null);
    this.itemLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.fennovo.jizhang.click.PositionLongClickListener(this, 2);
    mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    // Sets the flags to 0x4 so the first pass attaches both listeners even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 15 is the item and 17 the listener; other ids return false.
    if (15 == variableId) {
      setItem((com.fennovo.jizhang.module.autotally.AutoTallyListItem) variable);
    } else if (17 == variableId) {
      setItemListener((com.fennovo.jizhang.module.autotally.AutoTallyListAdapter.OnItemActionListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.autotally.AutoTallyListItem Item) {
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setItemListener(@Nullable
  com.fennovo.jizhang.module.autotally.AutoTallyListAdapter.OnItemActionListener ItemListener) {
    this.itemListener = ItemListener;
    synchronized (this) {
      // No branch of executeBindings tests bit 0x2, so changing the listener binds no views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields there is nothing to react to, so every change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetAmount = null;
    java.lang.String itemGetRepeatText = null;
    java.lang.String itemGetCategoryTypeLabel = null;
    com.fennovo.jizhang.module.autotally.AutoTallyListItem item = this.item;
    java.lang.String itemGetBracketedRemark = null;

    // 0x5 is the item bit plus the full-rebind bit; with a null item all four strings stay null
    // and the text views are set to null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        // read item.getAmount()
        itemGetAmount = item.getAmount();
        // read item.getRepeatText()
        itemGetRepeatText = item.getRepeatText();
        // read item.getCategoryTypeLabel()
        itemGetCategoryTypeLabel = item.getCategoryTypeLabel();
        // read item.getBracketedRemark()
        itemGetBracketedRemark = item.getBracketedRemark();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // TextViewBindingAdapter.setText skips the update when the new text equals the current text,
      // so rebinding an unchanged item leaves the views as they are.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemGetCategoryTypeLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemGetBracketedRemark);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemGetRepeatText);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on a full rebind; the listeners stay correct across items because they read
      // item and itemListener when triggered.
      this.itemLayout.setOnClickListener(mCallback2);
      this.itemLayout.setOnLongClickListener(mCallback3);
    }
  }

  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // itemListener != null
    boolean itemListenerJavaLangObjectNull = false;
    // itemListener
    com.fennovo.jizhang.module.autotally.AutoTallyListAdapter.OnItemActionListener itemListener = this.itemListener;
    // item
    com.fennovo.jizhang.module.autotally.AutoTallyListItem item = this.item;
    // itemListener.showItemMenu(view, item)
    boolean itemListenerShowItemMenuViewItem = false;

    itemListenerJavaLangObjectNull = (itemListener) != (null);
    if (itemListenerJavaLangObjectNull) {
      // The listener's answer becomes the long-click result; with no listener the result is false
      // and the long press is not consumed. item is passed as-is and may be null.
      itemListenerShowItemMenuViewItem = itemListener.showItemMenu(callbackArg_0, item);
    }
    return itemListenerShowItemMenuViewItem;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.fennovo.jizhang.module.autotally.AutoTallyListItem item = this.item;
    // itemListener
    com.fennovo.jizhang.module.autotally.AutoTallyListAdapter.OnItemActionListener itemListener = this.itemListener;
    // itemListener != null
    boolean itemListenerJavaLangObjectNull = false;

    // The current item, possibly null, goes to onEditItem; a tap with no listener does nothing.
    itemListenerJavaLangObjectNull = (itemListener) != (null);
    if (itemListenerJavaLangObjectNull) {
      itemListener.onEditItem(item);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): itemListener
      flag 2 (0x4L): null
  flag mapping end*/
}
