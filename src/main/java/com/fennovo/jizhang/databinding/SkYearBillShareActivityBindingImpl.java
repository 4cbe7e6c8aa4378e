/*
 * Concrete binding for the share screen. The public constructor maps ten view slots from the
 * inflated root. The private constructor casts them into the superclass and keeps the root
 * LinearLayout and an AppBarLayout in private fields. No variables or observable fields are bound,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * flag.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontBoldTextView;
import com.fennovo.jizhang.share.ShareHorizontalPanel;

public class SkYearBillShareActivityBindingImpl extends SkYearBillShareActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 9 come from view ids. Slots 0 and 1 have no entry here; they are the root and a
    // tagged view that mapBindings finds by tag rather than id. Together that makes the 10 slots
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131299539, 2);
    sViewsWithIds.put(2131297597, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.fl_container, 5);
    sViewsWithIds.put(2131298679, 6);
    sViewsWithIds.put(2131297910, 7);
    sViewsWithIds.put(2131297923, 8);
    sViewsWithIds.put(R.id.shareHorizontalPanel, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AppBarLayout mboundView1;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SkYearBillShareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkYearBillShareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 5 is the
    // first FrameLayout argument and slot 3 the second.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5], (FrameLayout) bindings[3], (ImageView) bindings[7], (RoundedImageView) bindings[8], (LinearLayout) bindings[6], (ConstraintLayout) bindings[2], (ShareHorizontalPanel) bindings[9], (YearBillFontBoldTextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is cast to AppBarLayout, and its tag is cleared like the root's once the lookup is
    // done.
    this.mboundView1 = (AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero flag counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
