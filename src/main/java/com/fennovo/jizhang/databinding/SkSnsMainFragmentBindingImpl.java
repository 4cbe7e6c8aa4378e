/*
 * Wires the fragment layout's publish and retry images to a SnsCallback. The constructor maps
 * seven views out of the inflated tree, creates one click listener per image and marks everything
 * dirty. executeBindings then attaches both listeners. _internalCallbackOnClick takes a source id
 * and calls the matching method on whatever mCallback holds at that moment, so the callback can be
 * swapped without touching the views.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkSnsMainFragmentBindingImpl extends SkSnsMainFragmentBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 have no entry, so
    // the root, publish image and retry image are found through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(2131297743, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  // views
  @NonNull
  private final android.widget.ImageView publishView;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener publishClickListener;
  @Nullable
  private final android.view.View.OnClickListener retryClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SkSnsMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the coordinator root, 1 the publish image, 2 the retry image, and 3 to 6
    // the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkSnsMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.shizhefei.view.indicator.FixedIndicatorView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.fennovo.jizhang.widget.viewpager.MyViewPager) bindings[6]
        );
    this.publishView = (android.widget.ImageView) bindings[1];
    this.publishView.setTag(null);
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.retryView.setTag(null);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // listeners
    publishClickListener = new PositionClickListener(this, 1);
    retryClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x2 attaches the listeners in executeBindings, so this is the path that installs
      // them.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      setCallback((com.fennovo.jizhang.module.sns.SnsCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable com.fennovo.jizhang.module.sns.SnsCallback Callback) {
    this.mCallback = Callback;
    synchronized (this) {
      // Bit 0x1 reaches no view in executeBindings. The callback is read at click time, so
      // swapping it needs no view update, only the notification.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: setCallback alone leaves the flags at 0x1, and 0x1 & 0x2 = 0, so the listeners are
    // not set again. After invalidateAll the flags are 0x2 and both listeners are attached.
    if ((dirtyFlags & 0x2L) != 0) {

      this.publishView.setOnClickListener(publishClickListener);
      this.retryView.setOnClickListener(retryClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback
    com.fennovo.jizhang.module.sns.SnsCallback callback = mCallback;



    // mCallback is read into a local once, so the null check and the call use the same object. A
    // null callback makes the click do nothing, and a source id other than 1 or 2 is ignored.
    switch(sourceId) {
      // Source 1, the publish image, leads to onPublishSuccess. Source 2, the retry image, leads
      // to onLoadFailed.
      case 1: {
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // callback != null
        if (callbackJavaLangObjectNull) {


          callback.onPublishSuccess();
        }
        break;
      }
      case 2: {
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // callback != null
        if (callbackJavaLangObjectNull) {


          callback.onLoadFailed();
        }
        break;
      }
    } 
  }
}
