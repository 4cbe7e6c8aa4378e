/*
 * Binds one course row to its course and listener. setCourse and setListener each store their
 * value, set a dirty bit and ask for a rebind. executeBindings later copies the course name and
 * chapter text into two text views. Whenever a full rebind is pending, it also attaches the click
 * callback to the root. A tap reaches _internalCallbackOnClick through mCallback1, which reads the
 * course and listener as they are at tap time.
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
 * Finds the views of sk_home_list_sub_item: the root carries the tag
 * layout/sk_home_list_sub_item_0, the other views are found by their ids. A tap on the root calls
 * listener.onCourseClick with the bound course.
 */
public class SkHomeListSubItemBindingImpl extends SkHomeListSubItemBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv_desc goes into slot 1 of the array that mapBindings fills, and the private constructor
    // passes that slot up as the base class's named view.
    sViewsWithIds.put(R.id.tv_desc, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4. The bits are
   * 0x1 for the course, 0x2 for the listener and 0x4 for a full rebind.
   */
  private long mDirtyFlags = -1L;

  public SkHomeListSubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of binding slots: the root, tv_desc and the two bound text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SkHomeListSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout's binding tags are only needed while mapBindings runs, so clearing them leaves
    // each view's tag free for other use.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
    // This must run after mCallback1 is assigned, because the pass it schedules attaches that
    // callback to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value is assigned rather than OR-ed, since 0x4 alone is enough: executeBindings tests
      // 0x5, which includes 0x4, so both the texts and the click listener are refreshed.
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
    // Any other id returns false, so the caller can tell that the variable does not belong to this
    // layout.
    if (BR.listener == variableId) {
      setListener((com.fennovo.course.module.home.HomeCallback) variable);
    }
    else if (com.fennovo.jizhang.BR.course == variableId) {
      setCourse((com.fennovo.course.data.bean.CourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable com.fennovo.course.data.bean.CourseBean course) {
    this.mCourse = course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.fennovo.course.module.home.HomeCallback listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Lets anything observing this binding's listener property hear of the change.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and zeroed in one synchronized block. A setter that runs afterwards
    // therefore marks a new bit for the next pass instead of having it lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.CourseBean course = mCourse;
    java.lang.String courseCourseName = null;
    java.lang.String courseChapterStr = null;
    // 0x5 means the course changed or a full rebind is pending. For example, after setCourse alone
    // dirtyFlags is 0x1: 0x1 & 0x5 = 1, so the texts update, while 0x1 & 0x4 = 0 skips
    // re-attaching the listener.
    if ((dirtyFlags & 0x5L) != 0) {
      if (course != null) {
        // read course.course_name, course.getChapterStr()
        courseCourseName = course.getCourse_name();
        courseChapterStr = course.getChapterStr();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null course both strings stay null, which clears both texts.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseChapterStr);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Both fields are read when the tap happens, so the tap acts on whatever course and listener
    // are bound at that moment.
    com.fennovo.course.data.bean.CourseBean course = mCourse;
    com.fennovo.course.module.home.HomeCallback listener = mListener;

    // onCourseClick takes a non-null course, so a row not yet bound ignores the tap.
    if (listener != null && course != null) {
      listener.onCourseClick(course);
    }
  }
}
