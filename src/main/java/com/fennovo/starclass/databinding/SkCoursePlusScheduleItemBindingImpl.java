/*
 * Fills a schedule item row from a CourseBuyClassInfo. The constructor collects the root, three
 * text views and two views found by id, then marks everything dirty. setClassInfo stores the value
 * and requests a rebind, and executeBindings copies formatTime(), getName() and getDesc() into the
 * three text views. Nothing inside classInfo is observed, so changes to its fields appear only
 * after setClassInfo or invalidateAll runs again.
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
 * Finds the views of sk_course_plus_schedule_item: the root carries the tag
 * layout/sk_course_plus_schedule_item_0, the lines by their ids; the class's time, name and description
 * are bound to binding_1 to binding_3.
 */
public class SkCoursePlusScheduleItemBindingImpl extends SkCoursePlusScheduleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two id views take slots 4 and 5, after the three text views at 1 to 3 and the root at 0,
    // so mapBindings is asked for 6 entries.
    sViewsWithIds.put(R.id.dlv_bottom, 4);
    sViewsWithIds.put(R.id.dlv_top, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Bit 0x1 marks a new classInfo and 0x2 a full invalidate. Starting at -1 keeps every bit set
   * until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkCoursePlusScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkCoursePlusScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each text view's tag is cleared once it has been collected into its field.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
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
    // Returns false for every id, including classInfo, so a generic caller cannot set the row's
    // data; only setClassInfo does.
    return false;
  }

  @Override
  public void setClassInfo(@Nullable com.fennovo.course.data.bean.CourseBuyClassInfo classInfo) {
    // Only the dirty bit is set here and a rebind is requested; no notifyPropertyChanged is
    // raised.
    this.mClassInfo = classInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so any report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setClassInfo during the rebind still
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.CourseBuyClassInfo classInfo = mClassInfo;
    String classInfoFormatTime = null;
    String classInfoName = null;
    String classInfoDesc = null;
    // The 0x3 mask covers both bits. Example: a fresh row has flags 0x2, and 2 & 3 = 2, so the
    // texts are written; with classInfo null, all three get null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read classInfo.formatTime(), classInfo.name and classInfo.desc
      if (classInfo != null) {
        classInfoFormatTime = classInfo.formatTime();
        classInfoName = classInfo.getName();
        classInfoDesc = classInfo.getDesc();
      }
      // TextViewBindingAdapter.setText skips the write when the new text equals the current one,
      // so rebinding an unchanged row does not reset the text views.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, classInfoFormatTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, classInfoDesc);
    }
  }
}
