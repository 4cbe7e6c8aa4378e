/*
 * Implements the guide dialog binding as view lookup only. It fills eight slots, the LinearLayout
 * root at 0 plus seven ids at 1 to 7, and passes them by position to the superclass. It declares
 * no variables, and setVariable returns true for every id without storing anything.
 * executeBindings only clears the dirty flag, so a rebind changes no views.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

public class SkEvipGuideDialogBindingImpl extends SkEvipGuideDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(2131297743, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(2131300193, 5);
    sViewsWithIds.put(2131300085, 6);
    sViewsWithIds.put(R.id.tvPageIndicator, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SkEvipGuideDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 equals the root slot plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SkEvipGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to parameter: 3 is the indicator, 2 (iv_close) is image, 6 is subtitleText, 5 is
    // titleText, 1 (tv_title) is tvTitle, 4 is viewPager and 7 is tvPageIndicator. A cast that
    // does not match the view type in the layout throws here.
    super(bindingComponent, root, 0
        , (RecyclerIndicatorView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (MyViewPager) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single 0x1 bit keeps hasPendingBindings true until executeBindings runs.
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
      // There is nothing to bind, so clearing the flag is all that is needed for
      // hasPendingBindings to report false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
