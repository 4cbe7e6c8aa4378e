/*
 * Builds the binding for a promotion list item: the public constructor collects the inflated views
 * into an array, the private one takes the root and the image from it, and executeBindings sets a
 * single click listener on the root. setPromotion and setViewHolder only store their values and
 * mark dirty bits. The click callback reads both fields when the tap happens, so a later change
 * takes effect without the listener being set again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_sns_list_item_topic_promotion: the root carries the tag
 * layout/sk_sns_list_item_topic_promotion_0, the other views are found by their ids. A tap on the
 * root calls viewHolder.onPromotionClick with the bound promotion.
 */
public class SkSnsListItemTopicPromotionBindingImpl extends SkSnsListItemTopicPromotionBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image view goes to slot 1 of the bindings array and the root takes slot 0, which is why
    // mapBindings is given an array size of 2.
    sViewsWithIds.put(R.id.image, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bit 0x1 marks a new promotion, 0x2 a new view holder and 0x4 a full invalidation; the
   * constructor's invalidateAll replaces the starting -1.
   */
  private long mDirtyFlags = -1L;

  public SkSnsListItemTopicPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkSnsListItemTopicPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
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
      // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bit, and only 0x4 makes
      // executeBindings set the listener.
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
    return false;
  }

  @Override
  public void setPromotion(@Nullable java.lang.Object promotion) {
    this.mPromotion = promotion;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewHolder(@Nullable com.fennovo.jizhang.module.sns.list.viewholder.PromotionListener viewHolder) {
    this.mViewHolder = viewHolder;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation sets the listener. The setters never raise 0x4 and don't need to,
    // because the callback reads the current fields on each tap.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each field is read once into a local, so the view holder that passes the null check is the
    // one that gets called. The cast requires the bound object to be a CommunityPromotion or null,
    // and with a null view holder a tap does nothing.
    java.lang.Object promotion = mPromotion;
    com.fennovo.jizhang.module.sns.list.viewholder.PromotionListener viewHolder = mViewHolder;

    if (viewHolder != null) {
      viewHolder.onPromotionClick((com.fennovo.jizhang.net.resp.CommunityPromotion) promotion);
    }
  }
}
