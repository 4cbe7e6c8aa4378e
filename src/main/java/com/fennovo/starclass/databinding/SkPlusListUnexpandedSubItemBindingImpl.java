/*
 * Binds a chapter row. Setting the chapter or the listener sets a dirty bit and requests a rebind.
 * executeBindings writes the chapter name into plusUnexpandedNameTv, and on a full rebind attaches
 * the click callback to the root. A tap reaches _internalCallbackOnClick through mCallback1, which
 * reads the current chapter and listener; the two icon views are not set by this class.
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
 * Finds the views of sk_plus_list_unexpanded_sub_item: the root carries the tag
 * layout/sk_plus_list_unexpanded_sub_item_0, the other views are found by their ids. A tap on the
 * root calls listener.onChapterClick with the bound chapter.
 */
public class SkPlusListUnexpandedSubItemBindingImpl extends SkPlusListUnexpandedSubItemBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.childCompletedIv, 1);
    sViewsWithIds.put(R.id.plusStatusIv, 2);
    // Slots 1 to 3 are the named views passed to the base class; slot 0 is the root.
    sViewsWithIds.put(R.id.plusUnexpandedNameTv, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * The bits are 0x1 for the chapter, 0x2 for the listener and 0x4 for a full rebind; the value
   * stays -1 until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkPlusListUnexpandedSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root and the three named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkPlusListUnexpandedSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
    // This must run after mCallback1 is assigned, because the scheduled pass attaches that
    // callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.listener == variableId) {
      setListener((com.fennovo.course.module.plus.PlusChapterCallback) variable);
    }
    else if (com.fennovo.jizhang.BR.chapterInfo == variableId) {
      setChapterInfo((com.fennovo.course.data.bean.ChapterInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    // False tells the caller that the id is not a variable of this layout.
    return variableSet;
  }

  @Override
  public void setChapterInfo(@Nullable com.fennovo.course.data.bean.ChapterInfoBean chapterInfo) {
    this.mChapterInfo = chapterInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.fennovo.course.module.plus.PlusChapterCallback listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    // Marks 0x2, which no test in executeBindings includes, so a listener change only reaches the
    // next tap and not the views.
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
    // Runs only on a full rebind; the callback reads its fields when tapped, so re-attaching it
    // after each change is not needed.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
    // 0x5 means the chapter changed or a full rebind is pending. A listener-only change skips the
    // text, since 0x2 & 0x5 = 0.
    if ((dirtyFlags & 0x5L) != 0) {
      // the row shows its chapter's name
      this.plusUnexpandedNameTv.setText(mChapterInfo == null ? null : mChapterInfo.getChapter_name());
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Both fields are read when the tap happens, so the tap acts on whatever chapter and listener
    // are bound at that moment.
    com.fennovo.course.data.bean.ChapterInfoBean chapterInfo = mChapterInfo;
    com.fennovo.course.module.plus.PlusChapterCallback listener = mListener;

    // onChapterClick takes a non-null chapter, so a row not yet bound ignores the tap.
    if (listener != null && chapterInfo != null) {
      listener.onChapterClick(chapterInfo);
    }
  }
}
