/*
 * Fills four TextViews with the nickname, course name, description and formatted date of the
 * SkDiplomaBean held in the view model's diploma ObservableField. mDirtyFlags uses 0x1 for a new
 * view model, 0x2 for a full refresh and 0x4 for a change reported by the diploma field.
 * executeBindings copies and clears the bits under the lock. It then walks viewModel, getDiploma()
 * and get(), re-registers slot 0 on the current field and writes all four texts. The four views
 * with ids are handed to the superclass and not written to here.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.starclass.R;

/**
 * Finds the views of sk_diploma_fragment: the root carries the tag layout/sk_diploma_fragment_0,
 * the other views are found by their ids. The layout has no expressions; the variables are kept for
 * the code that reads them.
 */
public class SkDiplomaFragmentBindingImpl extends SkDiplomaFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to indices 1 to 4; indices 5 to 8 go to the text views, which are found by their
    // binding tags.
    sViewsWithIds.put(R.id.errorView, 1);
    sViewsWithIds.put(R.id.resultLayout, 2);
    sViewsWithIds.put(R.id.resultRl, 3);
    sViewsWithIds.put(R.id.sharePanel, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The four TextViews at indices 5 to 8 stay private; only executeBindings writes to them.
   */
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  /**
   * -1L keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkDiplomaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 entries: the root, the four views with ids and the four text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SkDiplomaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot, used for the diploma field.
    super(bindingComponent, root, 1
        , (com.fennovo.course.widgets.LoadErrorView) bindings[1]
        , (com.fennovo.jizhang.module.bill.subview.BillHorizontalBar) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.fennovo.jizhang.common.share.ShareHorizontalPanel) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-refresh bit, which the 0x7 mask includes.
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
    // Matches the viewModel id of the imported BR class; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.graduation.SkDiplomaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.graduation.SkDiplomaViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot registered; a change reported for any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDiploma((androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkDiplomaBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDiploma(androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkDiplomaBean> ViewModelDiploma, int fieldId) {
    // Only a whole-field notification (BR._all) marks 0x4; any other fieldId returns false and
    // causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.module.graduation.SkDiplomaViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkDiplomaBean> viewModelDiploma = null;
    com.fennovo.course.data.bean.SkDiplomaBean viewModelDiplomaGet = null;
    java.lang.String nickname = null;
    java.lang.String courseName = null;
    java.lang.String desc = null;
    java.lang.String date = null;
    // 0x7 covers all three bits. For example, a new bean in the field sets only 0x4, and the whole
    // chain is still read from viewModel down.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.diploma
        viewModelDiploma = viewModel.getDiploma();
      }
      // Runs even when the field is null, so a null or replaced view model unregisters the
      // listener on the previous field.
      updateRegistration(0, viewModelDiploma);
      if (viewModelDiploma != null) {
        viewModelDiplomaGet = viewModelDiploma.get();
      }
      // With no view model, no field or no bean, all four strings stay null and all four views
      // receive null.
      if (viewModelDiplomaGet != null) {
        // read viewModel.diploma.get().nickname, course_name, getDesc(), formatDiplomaDate()
        nickname = viewModelDiplomaGet.getNickname();
        courseName = viewModelDiplomaGet.getCourse_name();
        desc = viewModelDiplomaGet.getDesc();
        // The date text comes from the bean's formatDiplomaDate(); this binding applies no
        // formatting of its own.
        date = viewModelDiplomaGet.formatDiplomaDate();
      }
      // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so writing
      // all four on each pass costs little.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, nickname);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, courseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, desc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, date);
    }
  }
}
