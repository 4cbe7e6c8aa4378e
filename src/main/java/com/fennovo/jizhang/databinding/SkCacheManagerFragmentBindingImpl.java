/*
 * Binds sk_cache_manager_fragment to a CacheManagerViewModel and a cache listener.
 * setCacheListener sets dirty bit 0x1, setViewModel sets 0x2, invalidateAll sets 0x4, and
 * onFieldChange adds one bit for each observed model field; executeBindings reads and clears these
 * bits under the lock. When any bit in 0x7e is set, it re-reads four ObservableFields,
 * re-registers them in slots 0 to 3, and writes two size texts and two visibilities. Click
 * listeners are attached only on bit 0x4, and clicks arrive as PositionClickListener ids 1 and 2,
 * which are passed on when the listener is a CacheCallback.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_cache_manager_fragment: the root carries the tag
 * layout/sk_cache_manager_fragment_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkCacheManagerFragmentBindingImpl extends SkCacheManagerFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // container is the only view found by id; the text views in slots 2 to 5 are found by binding
    // tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Shows cacheSizeText.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * The view that can be clicked to clear, shown only while clearAllVisible is true.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Shows tempCacheSizeText.
   */
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * The second clickable view, shown only while clearTempVisible is true.
   */
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Created once in the constructor, and each listener wraps this binding together with its own
   * id.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Every bit is set until invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public SkCacheManagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover root 0, container 1, and the four tagged text views 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkCacheManagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields give updateRegistration slots 0 to 3 for the model's observable fields.
    super(bindingComponent, root, 4
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Attaches this binding to the root view after each view's tag has been cleared.
    setRootTag(root);
    // listeners
    mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how a single
    // callback tells the two views apart.
    mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
    // This runs after both listeners exist, because the first pass, on bit 0x4, attaches them to
    // the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone makes executeBindings attach the listeners, and because it lies inside 0x7e, the
      // texts are refreshed in the same pass.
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
    // Only viewModel is routed by id, and any other id returns false, leaving cacheListener to
    // setCacheListener.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.module.cache.CacheManagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCacheListener(@Nullable java.lang.Object cacheListener) {
    this.mCacheListener = cacheListener;
    synchronized(this) {
      // Bit 0x1 is outside both masks that executeBindings tests, so it changes no view; the click
      // handler reads mCacheListener when the click happens.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.cache.CacheManagerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 lies inside 0x7e, so the next pass re-reads all four fields from the new model.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that viewModel changed before the rebind is queued.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the updateRegistration slot: 0 clearAllVisible, 1 clearTempVisible, 2 cacheSizeText,
    // 3 tempCacheSizeText.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
      // Only a change reported with field id 0 in one of the four registered slots is accepted.
      // Returning true makes the base class request a rebind, and anything else returns false.
      synchronized(this) {
          // For example, a change in cacheSizeText in slot 2 sets 0x8 << 2 = 0x20, which the mask
          // 0x7e catches on the next pass.
          mDirtyFlags |= 0x8L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the flags under the lock means a change that arrives during this pass queues a new
      // one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so a setViewModel call during the pass cannot switch models partway
    // through.
    com.fennovo.jizhang.module.cache.CacheManagerViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelClearAllVisible = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelClearTempVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCacheSizeText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTempCacheSizeText = null;
    // 0 is only a starting value, because the branches below set VISIBLE or GONE before either
    // value is used.
    int viewModelClearAllVisibleViewVISIBLEViewGONE = 0;
    int viewModelClearTempVisibleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelCacheSizeTextGet = null;
    java.lang.String viewModelTempCacheSizeTextGet = null;

    // 0x7e covers the viewModel bit, the full-rebind bit and the four field bits, so a
    // cacheListener change alone (0x1) skips this block.
    if ((dirtyFlags & 0x7eL) != 0) {

        // With a null model, the four fields stay null, the registrations below are dropped, and
        // the views show GONE and no text.
        if (viewModel != null) {
          // read viewModel.clearAllVisible, viewModel.clearTempVisible, viewModel.cacheSizeText, viewModel.tempCacheSizeText
          viewModelClearAllVisible = viewModel.getClearAllVisible();
          viewModelClearTempVisible = viewModel.getClearTempVisible();
          viewModelCacheSizeText = viewModel.getCacheSizeText();
          viewModelTempCacheSizeText = viewModel.getTempCacheSizeText();
        }
        // Re-registering every slot on each pass moves the listener to the field object the
        // current model returns.
        updateRegistration(0, viewModelClearAllVisible);
        updateRegistration(1, viewModelClearTempVisible);
        updateRegistration(2, viewModelCacheSizeText);
        updateRegistration(3, viewModelTempCacheSizeText);

        // A null field and a null Boolean both end as GONE, because safeUnbox turns null into
        // false.
        if (viewModelClearAllVisible != null) {
          // read viewModel.clearAllVisible.get() ? View.VISIBLE : View.GONE
          viewModelClearAllVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelClearAllVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
          // No field to observe means the clear-all view is hidden.
          viewModelClearAllVisibleViewVISIBLEViewGONE = android.view.View.GONE;
        }
        // The same rule applies to the temporary-cache view: it is visible only when the Boolean
        // is true.
        if (viewModelClearTempVisible != null) {
          viewModelClearTempVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelClearTempVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
          viewModelClearTempVisibleViewVISIBLEViewGONE = android.view.View.GONE;
        }
        // A null field leaves the text null, so the TextView shows nothing.
        if (viewModelCacheSizeText != null) {
          viewModelCacheSizeTextGet = viewModelCacheSizeText.get();
        }
        if (viewModelTempCacheSizeText != null) {
          viewModelTempCacheSizeTextGet = viewModelTempCacheSizeText.get();
        }
    }
    // Only the full-rebind bit attaches the listeners, and because they are fixed objects, later
    // passes do not set them again.
    if ((dirtyFlags & 0x4L) != 0) {

      // mboundView3 reports clicks with sourceId 1, and mboundView5 reports them with sourceId 2.
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
    }
    // Uses the same mask as the read block above, so values are written only when they were just
    // computed.
    if ((dirtyFlags & 0x7eL) != 0) {

      // Text adapters are used here, while visibility goes straight to the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCacheSizeTextGet);
      // The view can be hidden with its listener still attached, because GONE views receive no
      // clicks.
      this.mboundView3.setVisibility(viewModelClearAllVisibleViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTempCacheSizeTextGet);
      this.mboundView5.setVisibility(viewModelClearTempVisibleViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // cacheListener is an Object variable; the fragment hands in its CacheCallback.
    java.lang.Object cacheListener = mCacheListener;
    // Any other type, null included, makes the click do nothing.
    if (cacheListener instanceof com.fennovo.jizhang.module.cache.CacheCallback) {
      // sourceId 1 is the click on mboundView3 through mCallback1; the only other id created here
      // is 2, from mboundView5, which takes the else branch.
      if (sourceId == 1) {
        ((com.fennovo.jizhang.module.cache.CacheCallback) cacheListener).onCacheCleared();
      } else {
        ((com.fennovo.jizhang.module.cache.CacheCallback) cacheListener).onCacheLoaded();
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): cacheListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.clearAllVisible
      flag 4 (0x10L): viewModel.clearTempVisible
      flag 5 (0x20L): viewModel.cacheSizeText
      flag 6 (0x40L): viewModel.tempCacheSizeText
    flag mapping end*/
}
