/*
 * Supplies the concrete sk_experience_vip_title_item binding. It maps the root and the mRoot view
 * into a two-slot array, then tracks three dirty bits: 0x1 for handler, 0x2 for item and 0x4 for a
 * full rebind. The setters store the value, set their bit and ask for a rebind. executeBindings
 * updates no view and only clears the bits, so hasPendingBindings returns false after each pass.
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
 * Finds the views of sk_experience_vip_title_item: the root carries the tag
 * layout/sk_experience_vip_title_item_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkExperienceVipTitleItemBindingImpl extends SkExperienceVipTitleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This is slot 1 of the bindings array. Slot 0 is the LinearLayout root, which is why
    // mapBindings is given the count 2.
    sViewsWithIds.put(R.id.mRoot, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkExperienceVipTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkExperienceVipTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is a bit of its own, apart from the handler bit 0x1 and the item bit 0x2.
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
    // The two ids come from two different BR classes: handler from com.fennovo.jizhang.BR and item
    // from com.fennovo.invoice.helper.BR. The item is stored without a cast, while a handler of
    // the wrong type throws ClassCastException.
    if (com.fennovo.jizhang.BR.handler == variableId) {
      setHandler((com.fennovo.jizhang.module.vipnew.experience.ExperienceView) variable);
    }
    else if (BR.item == variableId) {
      setItem(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.fennovo.jizhang.module.vipnew.experience.ExperienceView handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike setItem, this setter sends no property-change notice for handler.
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Example: after setHandler and setItem the flags are 0x4 | 0x1 | 0x2 = 0x7. This pass
      // resets them to 0 without reading them.
      mDirtyFlags = 0;
    }
  }
}
