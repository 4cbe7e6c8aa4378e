/*
 * Fills the recovery detail binding from a view tree and keeps three text views in step with the
 * view model's selected record. The public constructor maps the tree into fourteen slots, hands
 * slots 1 to 10 to the parent, and keeps slot 0 and slots 11 to 13 itself. A change arrives
 * through setViewModel, or through onFieldChange for the observed selectedRecord field. Each
 * change sets a bit in mDirtyFlags: 0x1 for the view model, 0x2 for the record, 0x4 for full
 * invalidation. Each also asks for a rebind. executeBindings then takes and clears the bits,
 * re-reads the record and writes the category name, amount and date text.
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
 * Finds the views of ledger_fragment_recovery_detail_modify: the root carries the tag layout/ledger_fragment_recovery_detail_modify_0, the other views are found by
 * their ids. The layout has no expressions; the variables are kept for the code that reads them.
 */
public class LedgerFragmentRecoveryDetailModifyBindingImpl extends LedgerFragmentRecoveryDetailModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to its slot in the bindings array; views with no entry here, such as slots 11
    // to 13, are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amount_layout, 1);
    sViewsWithIds.put(R.id.categoryIcon, 2);
    sViewsWithIds.put(R.id.category_layout, 3);
    sViewsWithIds.put(R.id.dateLayout, 4);
    sViewsWithIds.put(R.id.gridImageView, 5);
    sViewsWithIds.put(R.id.gridImageViewGapFl, 6);
    sViewsWithIds.put(R.id.remarkFl, 7);
    sViewsWithIds.put(R.id.remarkImageFl, 8);
    sViewsWithIds.put(R.id.remarkLayout, 9);
    sViewsWithIds.put(R.id.submitText, 10);
  }

  /**
   * Root at slot 0 and three text views at slots 11 to 13 that have no ids, so the parent class
   * exposes none of them.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView12;
  @NonNull
  private final android.widget.TextView mboundView13;
  /**
   * Starts with every bit set, so a binding counts as pending even before the constructor's
   * invalidateAll replaces the value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public LedgerFragmentRecoveryDetailModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen is the slot count, indexes 0 to 13; sIncludes is null because the layout includes
    // no other layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LedgerFragmentRecoveryDetailModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the selectedRecord observable registered in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.fennovo.jizhang.module.sns.widget.GridImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    // Stores this binding on the root so later lookups on that view return this instance.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes all three texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone already passes the 0x7 mask in executeBindings.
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
    // Returns false for any id other than BR.viewModel, telling the caller the variable does not
    // belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x1; notifyPropertyChanged then tells observers of this binding that viewModel
      // changed, before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot returns false and triggers no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedRecord((androidx.databinding.ObservableField<com.fennovo.jizhang.ledger.net.LedgerRecord>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedRecord(androidx.databinding.ObservableField<com.fennovo.jizhang.ledger.net.LedgerRecord> ViewModelSelectedRecord, int fieldId) {
    // Only a BR._all notification counts; a notification for a single property id returns false
    // and leaves the texts as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a change made while the texts are being
      // written sets new bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.datarecovery.SkLedgerDataRecoveryViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.jizhang.ledger.net.LedgerRecord> viewModelSelectedRecord = null;
    com.fennovo.jizhang.ledger.net.LedgerRecord viewModelSelectedRecordGet = null;
    java.lang.String categoryName = null;
    java.lang.String amountStr = null;
    java.lang.String dateStr = null;

    // 0x7 covers all three bits, so any change re-reads the whole chain from the view model down.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedRecord
          viewModelSelectedRecord = viewModel.getSelectedRecord();
        }
        // Re-registers slot 0 on every pass with the current field, which is null when there is no
        // view model, so later record changes reach onFieldChange.
        updateRegistration(0, viewModelSelectedRecord);

        if (viewModelSelectedRecord != null) {
          // read viewModel.selectedRecord.get()
          viewModelSelectedRecordGet = viewModelSelectedRecord.get();
        }
        // With no record, all three strings stay null and the text views are given null text.
        if (viewModelSelectedRecordGet != null) {
          // read viewModel.selectedRecord.get().category.category_name, amountStr(), dateStr()
          categoryName = viewModelSelectedRecordGet.getCategory() != null ? viewModelSelectedRecordGet.getCategory().getCategory_name() : null;
          amountStr = viewModelSelectedRecordGet.getAmount() != null ? viewModelSelectedRecordGet.amountStr() : null;
          dateStr = viewModelSelectedRecordGet.dateStr();
        }
    }
    // Same mask as the read above, so the texts are written on every pass that re-read them.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, categoryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, amountStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dateStr);
    }
  }
}
