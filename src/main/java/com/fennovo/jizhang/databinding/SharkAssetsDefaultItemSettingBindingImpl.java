/*
 * Binds a two-text row so that each text forwards taps to the current DefaultAssetsListener. The
 * constructor maps the three views, creates two PositionClickListener objects numbered 1 and 2
 * with this binding as callback, and calls invalidateAll. The first executeBindings then attaches
 * those listeners. setItem only stores the listener and marks a dirty bit:
 * _internalCallbackOnClick reads mItem at tap time, so a later item takes effect without attaching
 * anything again.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener;

public class SharkAssetsDefaultItemSettingBindingImpl extends SharkAssetsDefaultItemSettingBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;


  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView firstText;
  @NonNull
  private final android.widget.TextView secondText;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener secondClickListener;
  @Nullable
  private final android.view.View.OnClickListener firstClickListener;

  public SharkAssetsDefaultItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array with the root layout at index 0 and the two texts at 1
    // and 2, and no ids are mapped because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SharkAssetsDefaultItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText = (android.widget.TextView) bindings[1];
    this.firstText.setTag(null);
    this.secondText = (android.widget.TextView) bindings[2];
    this.secondText.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
    this.firstClickListener = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    // Replaces the all-ones initial value of mDirtyFlags with the 0x2 bit alone and schedules the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, and it is the bit executeBindings checks before attaching click
        // listeners; the item bit 0x1 changes nothing on screen.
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
      // Variable id 17 is the only one accepted, and any other id returns false so the caller
      // knows the variable does not belong to this layout.
      if (17 == variableId) {
        setItem((com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DefaultAssetsListener Item) {
    this.mItem = Item;
    synchronized(this) {
            // Marks the item bit so hasPendingBindings reports true until the next executeBindings
            // clears it.
            mDirtyFlags |= (0x1L);
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mItem into a local before the null check, so the call runs on the same
    // object that was tested. A tap before setItem, or after setItem(null), does nothing.
    switch(sourceId) {
      case 1: {
        // item
        DefaultAssetsListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onDefaultListShown();
        }
        break;
      }
      case 2: {
        // item
        DefaultAssetsListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onDefaultListEmpty();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one synchronized block means a setItem arriving during
      // the pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // For example, after the constructor the flags are 0x2, so the listeners are attached; a later
    // setItem leaves only 0x1, which skips this block.
    if ((dirtyFlags & 0x2L) != 0) {

      this.firstText.setOnClickListener(firstClickListener);
      this.secondText.setOnClickListener(secondClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
