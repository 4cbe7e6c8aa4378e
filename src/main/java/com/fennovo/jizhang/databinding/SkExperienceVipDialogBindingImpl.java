/*
 * Implements the experience VIP dialog binding as view lookup only. It fills twelve slots, the
 * ConstraintLayout root at 0 plus eleven ids at 1 to 11, and passes them by position to the
 * superclass. It has no variables. setVariable reports true for any id, and executeBindings only
 * clears the dirty flag, so views keep whatever the layout or other code sets.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkExperienceVipDialogBindingImpl extends SkExperienceVipDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each entry sends a view id to a slot in the bindings array. For example, R.id.fl_content
    // fills slot 5, which the constructor casts to FrameLayout as the content view.
    sViewsWithIds.put(2131299878, 1);
    sViewsWithIds.put(2131297670, 2);
    sViewsWithIds.put(2131297030, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.fl_content, 5);
    sViewsWithIds.put(2131298642, 6);
    sViewsWithIds.put(2131297870, 7);
    sViewsWithIds.put(R.id.tv_tips, 8);
    sViewsWithIds.put(R.id.tv_btn, 9);
    sViewsWithIds.put(2131298686, 10);
    sViewsWithIds.put(R.id.iv_close, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SkExperienceVipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 equals the root slot plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SkExperienceVipDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to parameter: 3 is buttonPanelSpacer, 5 is content, 2 is customPanel, 11 (iv_close) is
    // image, 7 is ivClose, 6 is layContent, 10 is layContentBottom, 1 is leftSpacer, 9 (tv_btn) is
    // subtitleText, 8 (tv_tips) is titleText and 4 (tv_title) is tvTitle. A cast that does not
    // match the layout's view type throws at construction.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (FrameLayout) bindings[5]
        , (View) bindings[2]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[10]
        , (View) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one pending bit so hasPendingBindings stays true until the next executeBindings.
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
      // Nothing is bound, so this only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
