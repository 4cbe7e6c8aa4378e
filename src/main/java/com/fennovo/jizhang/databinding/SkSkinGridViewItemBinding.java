/*
 * Base binding for one cell of the skin grid. It exposes the preview image and holds two @Bindable
 * values: the SkinItem being shown and the OnItemClickListener that receives taps. The subclass
 * implements both setters. The values are protected and have no getters, so they are read inside
 * the binding classes only. The inflate methods return a binding built through inflateInternal,
 * using the default component or a given one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.skin.SkinListViewHolder;
import com.fennovo.jizhang.net.resp.NetRespSkin;

public abstract class SkSkinGridViewItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView skinPreviewImg;

  /**
   * Set through setListener. The subclass reads it each time a cell is tapped, not when the cell
   * is bound.
   */
  @Bindable
  protected SkinListViewHolder.OnItemClickListener mListener;

  /**
   * Set through setSkinItem. It drives the visibility of the selection mark and the text view.
   */
  @Bindable
  protected NetRespSkin.SkinItem mSkinItem;

  /**
   * skinPreviewImg is the only view exposed; the other cell views stay private to the subclass.
   */
  protected SkSkinGridViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView skinPreviewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinPreviewImg = skinPreviewImg;
  }

  /**
   * Implementations must store the item and request a rebind so that both visibilities follow the
   * item's state.
   */
  public abstract void setSkinItem(@Nullable NetRespSkin.SkinItem skinItem);

  /**
   * Implementations must store the listener where the click callback can read it.
   */
  public abstract void setListener(@Nullable SkinListViewHolder.OnItemClickListener listener);

  @NonNull
  public static SkSkinGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Grid adapters usually pass attachToParent as false and let the RecyclerView attach the cell.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkSkinGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here. The integer selects the layout that inflateInternal inflates.
    return ViewDataBinding.<SkSkinGridViewItemBinding>inflateInternal(inflater, 2131494032, root, attachToRoot, component);
  }
}
