/*
 * Feeds the string in PlusViewModel.content, an ObservableField, into the WebView through
 * PlusBindingAdapters.setWebViewHtml. mDirtyFlags records what changed: 0x1 means the view model
 * was replaced, 0x2 means a full refresh, and 0x4 means the content value changed. The setter and
 * the field callback set these bits and request a rebind. executeBindings copies and clears the
 * bits under the lock, then walks viewModel, content and get() to the adapter. Local slot 0 holds
 * the content field and is re-registered on every pass, so replacing the view model moves the
 * listener to the new field.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Finds the views of sk_course_plus_webview_fragment: the root carries the tag
 * layout/sk_course_plus_webview_fragment_0, the other views are found by their ids.
 */
public class SkCoursePlusWebviewFragmentBindingImpl extends SkCoursePlusWebviewFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps R.id.webView to index 1 of the bindings array; index 0 is always the root.
    sViewsWithIds.put(R.id.webView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starting at -1L sets every bit, so hasPendingBindings is already true before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkCoursePlusWebviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 2 entries: the root at 0 and the WebView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkCoursePlusWebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves 1 observable slot, the one the content field occupies.
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so that a later bind() on that view can find it.
    setRootTag(root);
    // Forces a first pass, so the adapter runs once even before any view model is set, in that
    // case with null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment: any bits set earlier are replaced by the full-refresh bit, which the 0x7
      // mask in executeBindings still catches.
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
    // Only BR.viewModel is accepted; any other id returns false and nothing is stored.
    if (com.fennovo.starclass.BR.viewModel == variableId) {
      setViewModel((com.fennovo.course.module.plus.PlusViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.course.module.plus.PlusViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the property first, then schedules executeBindings.
    notifyPropertyChanged(com.fennovo.starclass.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
    // Only fieldId 0 marks the content dirty with 0x4; any other id returns false and the change
    // is ignored.
    if (fieldId == 0) {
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
    com.fennovo.course.module.plus.PlusViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
    java.lang.String viewModelContentGet = null;

    // 0x7 covers all three bits, so every change re-reads the whole chain. For example, when only
    // 0x4 is set after content.set(...), viewModel.getContent() is still read again.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getContent();
        }
        // Runs even when viewModelContent is null, so a null or replaced view model also
        // unregisters the listener on the previous field.
        updateRegistration(0, viewModelContent);

        if (viewModelContent != null) {
          // read viewModel.content.get()
          viewModelContentGet = viewModelContent.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no view model, no field, or an empty field, viewModelContentGet stays null and the
      // adapter receives null.
      com.fennovo.course.module.plus.PlusBindingAdapters.setWebViewHtml(this.webView, viewModelContentGet);
    }
  }
}
