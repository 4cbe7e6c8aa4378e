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
 * Finds the views of sk_custom_category_edit_fragment: the root carries the tag
 * layout/sk_custom_category_edit_fragment_0, the other views are found by their ids. The layout has
 * no expressions; the variables are kept for the code that reads them.
 */
public class SkCustomCategoryEditFragmentBindingImpl extends SkCustomCategoryEditFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cate_icon_view, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.et_cate_name, 3);
    sViewsWithIds.put(R.id.flCateName, 4);
    sViewsWithIds.put(R.id.iv_clear, 5);
    sViewsWithIds.put(R.id.rvCateList, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.tvDone, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkCustomCategoryEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkCustomCategoryEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.categorysetting.CustomCategoryEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.categorysetting.CustomCategoryEditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
