/*
 * Implements the card binding. On the first full pass, each of the three option texts gets its own
 * click listener, and a click calls actions.showTabIndex with the sourceId passed back to
 * _internalCallbackOnClick. Setting actions or cardItem only marks a bit and requests a pass.
 * Because the click reads mActions when it happens, a new actions object takes effect at the next
 * click without rewiring the listeners.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.vipnew.VipNewView;

/**
 * Finds the views of sk_my_vip_item_card_layout: the root carries the tag
 * layout/sk_my_vip_item_card_layout_0, the other views are found by their ids. The three options
 * are the tabs: each passes its card type to actions.showTabIndex (VIP 0, ad-free 2, trial 1).
 */
public class SkMyVipItemCardLayoutBindingImpl extends SkMyVipItemCardLayoutBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The put order does not matter. The values are the bindings slots that the constructor reads:
    // 1 and 2 for the card root and image, 3 to 6 for the tab row and the options.
    sViewsWithIds.put(R.id.llTab, 3);
    sViewsWithIds.put(R.id.textOptionOne, 4);
    sViewsWithIds.put(R.id.textOptionTwo, 5);
    sViewsWithIds.put(R.id.textOptionThree, 6);
    sViewsWithIds.put(R.id.layoutRoot, 1);
    sViewsWithIds.put(R.id.sdvTopBg, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bits: 0x1 actions set, 0x2 cardItem set, 0x4 full rebind. The word holds -1L until
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkMyVipItemCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkMyVipItemCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The numbers 0, 2 and 1 belong to the listeners that executeBindings gives to textOptionOne,
    // textOptionTwo and textOptionThree in that order. _internalCallbackOnClick passes its
    // sourceId on unchanged.
    mCallback1 = new PositionClickListener(this, 0);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is what makes executeBindings attach the listeners.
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
    // Neither actions nor cardItem can be set by id; they are reachable only through setActions
    // and setCardItem.
    return false;
  }

  @Override
  public void setActions(@Nullable java.lang.Object actions) {
    this.mActions = actions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 0x1 is outside the 0x4 test in executeBindings, so no view changes; the new value matters
    // only at the next click.
    super.requestRebind();
  }

  @Override
  public void setCardItem(@Nullable java.lang.Object cardItem) {
    this.mCardItem = cardItem;
    synchronized(this) {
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners are final, so they are set only on a full rebind; an actions or cardItem
    // change alone skips this step.
    if ((dirtyFlags & 0x4L) != 0) {
      this.textOptionOne.setOnClickListener(mCallback1);
      this.textOptionTwo.setOnClickListener(mCallback2);
      this.textOptionThree.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // With actions null or not a VipNewView, a tab click does nothing.
    if (mActions instanceof VipNewView) {
      ((VipNewView) mActions).showTabIndex(sourceId);
    }
  }

  /**
   * These final fields are assigned exactly once in the private constructor, which the public
   * constructor always reaches through this(...).
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
}
