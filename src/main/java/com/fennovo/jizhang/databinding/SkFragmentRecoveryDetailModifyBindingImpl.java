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
 * Finds the views of sk_fragment_recovery_detail_modify: the root carries the tag
 * layout/sk_fragment_recovery_detail_modify_0, the other views are found by their ids. The layout
 * has no expressions; the variables are kept for the code that reads them.
 */
public class SkFragmentRecoveryDetailModifyBindingImpl extends SkFragmentRecoveryDetailModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.assetsFlagTv, 1);
    sViewsWithIds.put(R.id.assetsLayout, 2);
    sViewsWithIds.put(R.id.assetsNameTv, 3);
    sViewsWithIds.put(R.id.bottomLayout, 4);
    sViewsWithIds.put(R.id.cate_icon_view, 5);
    sViewsWithIds.put(R.id.contentLayout, 6);
    sViewsWithIds.put(R.id.delete_btn, 7);
    sViewsWithIds.put(R.id.gridImageView, 8);
    sViewsWithIds.put(R.id.gridImageViewGapFl, 9);
    sViewsWithIds.put(R.id.recoverBtn, 10);
    sViewsWithIds.put(R.id.remarkFl, 11);
    sViewsWithIds.put(R.id.remarkImageFl, 12);
    sViewsWithIds.put(R.id.remarkTv, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public SkFragmentRecoveryDetailModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SkFragmentRecoveryDetailModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.fennovo.jizhang.module.sns.widget.GridImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[14]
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
      setViewModel((com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel viewModel) {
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
