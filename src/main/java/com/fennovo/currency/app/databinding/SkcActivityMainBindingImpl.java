/*
 * Implements the main screen's binding. The constructor maps two views, the root LinearLayout and
 * a TextView, then schedules a first bind. Each setter stores its variable, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock. Only the
 * full-invalidate bit leads to work there: it attaches the click listener, which reads
 * clickHandler when the view is tapped.
 */
package com.fennovo.currency.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.invoice.helper.BR;

/**
 * Binds skc_activity_main: the root carries the tag layout/skc_activity_main_0; the title bar's more button
 * (binding_1) calls clickHandler.clickMainMenu.
 */
public class SkcActivityMainBindingImpl extends SkcActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // clickHandler.clickMainMenu(v), read at click time
  private final android.view.View.OnClickListener mCallback1 = new android.view.View.OnClickListener() {
    @Override
    public void onClick(android.view.View v) {
      java.lang.Object clickHandler = mClickHandler;
      // A null handler, or one that is not a MainMenuListener, makes the click do nothing.
      if (clickHandler instanceof com.fennovo.currency.app.module.main.MainMenuListener) {
        ((com.fennovo.currency.app.module.main.MainMenuListener) clickHandler).clickMainMenu(v);
      }
    }
  };
  /**
   * Bits are 0x1 clickHandler, 0x2 viewModel and 0x4 full rebind; the starting value of -1 is
   * replaced by 0x4 when invalidateAll runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SkcActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 2 views: index 0 is the root LinearLayout and index 1 is the
    // TextView; sViewsWithIds is empty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkcActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: nothing in this layout is observed, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
      // Any set bit, whether from a setter or from invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only viewModel is routed by its id; any other id returns false, so clickHandler can only be
    // set through setClickHandler.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.currency.app.module.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable java.lang.Object clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.currency.app.module.main.MainViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that viewModel changed, then queues the rebind.
    notifyPropertyChanged(BR.viewModel);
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
      // Because the bits are cleared under the lock, a setter that runs during this pass marks its
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    // The listener is attached on a full invalidate; it reads clickHandler when clicked.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }
}
