/*
 * Implements the home group binding. It finds the fragment container, the bottom navigation and
 * three tabs by id into slots 1 to 5, and it binds no data. A view model is accepted as a
 * variable, but a rebind does nothing except clear the dirty flags.
 */
package com.fennovo.assets.manager.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.BR;
import com.fennovo.assets.manager.app.R;

public class SharkAssetsHomeGroupFragmentBindingImpl extends SharkAssetsHomeGroupFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: container 1, bottom layout 2, home tab 3, chart tab 4, mine tab 5.
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.homeBottomLayout, 2);
    sViewsWithIds.put(R.id.homeTab, 3);
    sViewsWithIds.put(R.id.chartTab, 4);
    sViewsWithIds.put(R.id.mineTab, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public SharkAssetsHomeGroupFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SharkAssetsHomeGroupFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order (chart tab, container, bottom layout, home
    // tab, mine tab), not the slot order, which is why the indexes run 4, 1, 2, 3, 5.
    super(bindingComponent, root, 0
        , (com.fennovo.course.widgets.NavigationTab) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (com.fennovo.course.widgets.NavigationLayout) bindings[2]
        , (com.fennovo.course.widgets.NavigationTab) bindings[3]
        , (com.fennovo.course.widgets.NavigationTab) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reporting viewModel as accepted lets a generic setVariable call succeed for this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from the view model
  public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is ever consumed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
