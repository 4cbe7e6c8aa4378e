/*
 * Shows one recovery record's category name, category type, amount and date in four id-less text
 * views. The texts are read again whenever the view model is replaced or its observable
 * recoveryBean reports a change. setViewModel, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * lock and walks from the model to recoveryBean to the record. It then re-registers the listener
 * on the field it found and writes the four texts. Bit 0x1 means the field changed, 0x2 a new
 * model, and 0x4 a full invalidate.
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
 * Finds the views of sk_fragment_recovery_detail_modify: the root carries the tag
 * layout/sk_fragment_recovery_detail_modify_0, the other views are found by their ids; the views
 * tagged binding_15 to binding_18 show the record's category, its type, amount and date.
 */
public class SkFragmentRecoveryDetailModifyBindingImpl extends SkFragmentRecoveryDetailModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 14. Slots 15 to 18 go to views that mapBindings finds by their binding_n
    // tags instead of by id.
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
  /**
   * The four bound text views have no id, so they are kept in private fields rather than exposed
   * by the parent class.
   */
  @NonNull
  private final android.widget.TextView mboundView15;
  @NonNull
  private final android.widget.TextView mboundView16;
  @NonNull
  private final android.widget.TextView mboundView17;
  @NonNull
  private final android.widget.TextView mboundView18;
  private long mDirtyFlags = -1L;

  public SkFragmentRecoveryDetailModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 19 slots: the root at 0, fourteen ids at 1 to 14, and four tagged text views
    // at 15 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private SkFragmentRecoveryDetailModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed local field, slot 0, which executeBindings fills with
    // viewModel.recoveryBean.
    super(bindingComponent, root, 1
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
    this.mboundView15 = (android.widget.TextView) bindings[15];
    // Each binding_n tag has served its purpose once mapBindings has placed the view, so it is
    // cleared.
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.TextView) bindings[18];
    this.mboundView18.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask that executeBindings checks, so a full invalidate rereads
      // the chain and rewrites all four texts.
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
    // Only BR.viewModel is known. Any other id leaves the state unchanged and returns false, so
    // the caller can tell that the variable was not used.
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
      // Bit 0x2 marks a new model. The lock is the same one executeBindings holds while it reads
      // and clears the flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Property listeners hear about the new model before the rebind is scheduled.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is always the recoveryBean field registered in executeBindings, which is
        // what makes this cast hold.
        return onChangeViewModelRecoveryBean((androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.RecoveryBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRecoveryBean(androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.RecoveryBean> ViewModelRecoveryBean, int fieldId) {
    // Only a whole-object change (BR._all) dirties the binding. A change reported under any other
    // property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then zeroed inside one lock. A bit set while the rest of this
      // method runs therefore survives for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.datarecovery.SkDataRecoveryViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.RecoveryBean> viewModelRecoveryBean = null;
    com.fennovo.jizhang.net.resp.RecoveryBean viewModelRecoveryBeanGet = null;
    java.lang.String viewModelRecoveryBeanCategoryName = null;
    java.lang.String viewModelRecoveryBeanCategoryTypeShow = null;
    java.lang.String viewModelRecoveryBeanAmountStr = null;
    java.lang.String viewModelRecoveryBeanDateStrYMS = null;

    // Any of the three bits triggers the full read. For example, after setViewModel the flags are
    // 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.recoveryBean
          viewModelRecoveryBean = viewModel.getRecoveryBean();
        }
        // This is called even when the field is null, so having no model, or a model without the
        // field, removes the listener on any earlier field held in slot 0.
        updateRegistration(0, viewModelRecoveryBean);

        if (viewModelRecoveryBean != null) {
          // read viewModel.recoveryBean.get()
          viewModelRecoveryBeanGet = viewModelRecoveryBean.get();
        }

        // If any link in the chain is null, all four strings stay null, and the setText calls
        // below clear the views rather than leave stale values.
        if (viewModelRecoveryBeanGet != null) {
          // read viewModel.recoveryBean.get().category_name
          viewModelRecoveryBeanCategoryName = viewModelRecoveryBeanGet.getCategory_name();
          // read viewModel.recoveryBean.get().getCategoryTypeShow()
          viewModelRecoveryBeanCategoryTypeShow = viewModelRecoveryBeanGet.getCategoryTypeShow();
          // read viewModel.recoveryBean.get().amountStr()
          viewModelRecoveryBeanAmountStr = viewModelRecoveryBeanGet.amountStr();
          // read viewModel.recoveryBean.get().dateStrYMS()
          viewModelRecoveryBeanDateStrYMS = viewModelRecoveryBeanGet.dateStrYMS();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelRecoveryBeanCategoryName);
      // The views follow slot order: 15 gets the category name, 16 the type, 17 the amount and 18
      // the date.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelRecoveryBeanCategoryTypeShow);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelRecoveryBeanAmountStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelRecoveryBeanDateStrYMS);
    }
  }
}
