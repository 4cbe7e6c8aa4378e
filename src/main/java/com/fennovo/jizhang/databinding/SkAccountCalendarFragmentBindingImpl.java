/*
 * Concrete binding for the calendar screen layout, with no variables or observed fields, so its
 * only job is to collect views once. The static sViewsWithIds table gives each resource id an
 * index in the eleven-slot array that mapBindings fills, with index 0 being the root FrameLayout.
 * The private constructor casts those slots into the parent's fields. A binding pass only clears
 * the single dirty bit.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAccountCalendarFragmentBindingImpl extends SkAccountCalendarFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_wrap, 1);
    sViewsWithIds.put(R.id.calendarView, 2);
    sViewsWithIds.put(R.id.headerRoot, 3);
    sViewsWithIds.put(R.id.frame_container, 4);
    sViewsWithIds.put(R.id.btn_left_rule_setting, 5);
    sViewsWithIds.put(R.id.btn_list_gesture, 6);
    sViewsWithIds.put(R.id.title_view, 7);
    sViewsWithIds.put(R.id.list_day_head, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.themeIconView, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  public SkAccountCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 must be one more than the highest index in sViewsWithIds, since slot 10 holds
    // the theme icon view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SkAccountCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[10]
        , (com.fennovo.jizhang.module.calendar.account.AccountCalendarLayout) bindings[1]
        , (com.haibin.calendarview.CalendarView) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field initializer with 0x1, so hasPendingBindings stays true until
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so the pass only resets the flag that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
