/*
 * Binds the graduate result layout to its view model and keeps the view texts in step with the
 * model's score info. setViewModel, invalidateAll and a change of the observed score info field
 * each set a dirty bit and request a rebind. executeBindings then takes and clears the bits and
 * moves the listener to the current score info field. It reads the bean and writes the course
 * name, score, verdict and share text into four views. The listener is registered only inside
 * executeBindings, so a score info field is watched only after a pass has run with the view model
 * set.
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
 * Finds the views of sk_graduate_result_fragment: the root carries the tag
 * layout/sk_graduate_result_fragment_0, the other views are found by their ids. The result shows the
 * score info's course, score and verdict, and the share button its text.
 */
public class SkGraduateResultFragmentBindingImpl extends SkGraduateResultFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views take slots 1 to 6; slot 0 is the root, and slots 7 to 9 are text views
    // reached through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avLoading, 1);
    sViewsWithIds.put(R.id.checkAnswerTv, 2);
    sViewsWithIds.put(R.id.resultRl, 3);
    sViewsWithIds.put(R.id.shareButton, 4);
    sViewsWithIds.put(R.id.sharkCommonLoadErrorView, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  /**
   * Bits: 0x1 means the score info changed, 0x2 the view model was set and 0x4 a full refresh; all
   * are set at the start.
   */
  private long mDirtyFlags = -1L;

  public SkGraduateResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, six id-mapped views and three tagged text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkGraduateResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field: local field 0 is the view model's score info.
    super(bindingComponent, root, 1
        , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // shareButton is id-mapped but also has its text bound, so its lookup tag is cleared as well.
    this.shareButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 drops the other bits, which is enough because 0x4 alone passes the 0x7 test.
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
    // Only BR.viewModel is accepted; any other id returns false and stores nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.graduateresult.GraduateResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.graduateresult.GraduateResultViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Lets observers of this binding learn that viewModel changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 was registered by updateRegistration(0, ...) in executeBindings, so its
        // object is the score info field.
        return onChangeViewModelScoreInfo((androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkScoreInfoBean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelScoreInfo(androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkScoreInfoBean> ViewModelScoreInfo, int fieldId) {
    // ObservableField reports set() as a change of BR._all. Only then is bit 0x1 set, and
    // returning true makes the base class request a rebind.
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock lets a change that arrives during the pass set a bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.fennovo.course.module.graduateresult.GraduateResultViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.course.data.bean.SkScoreInfoBean> viewModelScoreInfo = null;
    com.fennovo.course.data.bean.SkScoreInfoBean viewModelScoreInfoGet = null;
    java.lang.String scoreInfoCourseName = null;
    java.lang.String scoreInfoScore = null;
    java.lang.String scoreInfoDesc = null;
    java.lang.String scoreInfoShareBtnTxt = null;
    // 0x7 covers all three bits, so any recorded change rereads the whole chain from the view
    // model down.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.scoreInfo
        viewModelScoreInfo = viewModel.getScoreInfo();
      }
      // Moves the listener of slot 0 to the current field and drops any earlier one; with a null
      // view model or field, nothing stays registered.
      updateRegistration(0, viewModelScoreInfo);
      if (viewModelScoreInfo != null) {
        // read viewModel.scoreInfo.get()
        viewModelScoreInfoGet = viewModelScoreInfo.get();
      }
      if (viewModelScoreInfoGet != null) {
        // read scoreInfo.course_name, scoreInfo.score + "分", scoreInfo.desc, scoreInfo.getShareBtnTxt()
        scoreInfoCourseName = viewModelScoreInfoGet.getCourse_name();
        // Appends the suffix "分" to the score, so a score of 85 shows as "85分".
        scoreInfoScore = viewModelScoreInfoGet.getScore() + "分";
        scoreInfoDesc = viewModelScoreInfoGet.getDesc();
        scoreInfoShareBtnTxt = viewModelScoreInfoGet.getShareBtnTxt();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, scoreInfoCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, scoreInfoScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, scoreInfoDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareButton, scoreInfoShareBtnTxt);
    }
  }
}
