/*
 * Binds the normal mine list row: mapBindings fills seven slots, the tagged root at 0 and six
 * views by id at 1 to 6, and the constructor passes slots 1 to 6 to the base type. mDirtyFlags
 * uses 0x1 for a new item, 0x2 for a new listener and 0x4 for a full pass. executeBindings
 * attaches the click callback only on a full pass and sets the title and subtitle texts when 0x1
 * or 0x4 is set. On a tap, _internalCallbackOnClick reads the item and listener fields as they are
 * at that moment.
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
 * Finds the views of sk_mine_list_item_normal: the root carries the tag
 * layout/sk_mine_list_item_normal_0, the other views are found by their ids. A tap on the root
 * calls itemListener.onItemClick with the bound item.
 */
public class SkMineListItemNormalBindingImpl extends SkMineListItemNormalBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the bindings array; these slots must match the
    // order of the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.badge, 1);
    sViewsWithIds.put(R.id.extraImageView, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.arrowView, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.subtitle, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * A PositionClickListener built from this binding and the source id 1; _internalCallbackOnClick
   * is this class's ClickCallback method.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public SkMineListItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkMineListItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.widget.BadgeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the full-pass bit, so the first executeBindings attaches the click callback and
      // fills both texts.
      mDirtyFlags = 0x4L;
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
    // Only BR.item is handled; the listener can be set only through setItemListener, and any other
    // id returns false.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.setting.SettingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setItemListener(@Nullable com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener itemListener) {
    this.mItemListener = itemListener;
    synchronized(this) {
      // Sets 0x2, which neither mask in executeBindings tests, so no view is updated; the new
      // listener is still used because the click handler reads mItemListener at tap time.
      mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Attaches the callback only when 0x4 is set; it never changes afterwards, so it need not be
    // attached again.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    com.fennovo.jizhang.module.setting.SettingItem item = mItem;
    java.lang.String itemItemName = null;
    java.lang.String itemEndItemText = null;
    // 0x5 tests the item bit and the full-pass bit together. For example, after setItem the flags
    // are 0x1, and 0x1 & 0x5 is 1, so the texts are refreshed; after only setItemListener the
    // flags are 0x2, and 0x2 & 0x5 is 0, so they are left alone.
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.itemName
          itemItemName = item.getItemName();
          // read item.endItemText
          itemEndItemText = item.getEndItemText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null item both strings stay null, so the title and subtitle are emptied.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemItemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemEndItemText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the current fields rather than values captured at bind time, so changes made after the
    // last pass still apply to a tap.
    com.fennovo.jizhang.module.setting.SettingItem item = mItem;
    com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener itemListener = mItemListener;

    // With no listener the tap is ignored; a null item is passed on to the listener as null.
    if (itemListener != null) {
      itemListener.onItemClick(item);
    }
  }
}
