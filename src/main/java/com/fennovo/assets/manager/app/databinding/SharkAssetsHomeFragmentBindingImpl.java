/*
 * Binds the home fragment layout to its view model. Eight view slots are mapped, including an
 * included total layout whose binding sits in slot 5. Four observable members of the view model
 * are watched: the loading flag, the title, the assets total and the item list. Each member read
 * in executeBindings is registered again with updateRegistration under its slot, so a later change
 * reaches onFieldChange, sets that member's dirty bit and triggers another pass. On each pass only
 * the views whose masks match the dirty bits are updated, and then executeBindingsOn applies the
 * child binding after the parent has pushed the total into it.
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

public class SharkAssetsHomeFragmentBindingImpl extends SharkAssetsHomeFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3, the header layout, includes the total layout, whose binding goes into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(3, 
        new String[] {"shark_assets_category_item_assets_total"},
        new int[] {5},
        new int[] {R.layout.shark_assets_category_item_assets_total});
    sViewsWithIds = new SparseIntArray();
    // avLoading and refreshLayout are found by id rather than by binding tag, so they go into
    // slots 6 and 7.
    sViewsWithIds.put(R.id.avLoading, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout headerLayout;

  public SharkAssetsHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SharkAssetsHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable slots, numbered 0 to 4 as in onFieldChange.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemAssetsTotalBinding) bindings[5]
        , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.appBar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (android.widget.LinearLayout) bindings[3];
    this.headerLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-invalidate bit, and every gate mask (0x7e, 0x62, 0x70, 0x64, 0x68)
      // contains it, so the first pass reads and binds every member.
      mDirtyFlags = 0x40L;
    }
    // The included binding is invalidated too, so both refresh in the same pass.
    viewTotal.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included binding counts as pending here as well.
    if (viewTotal.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every gate mask also contains 0x20, so a new view model re-reads all four members and
      // re-registers their listeners.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding runs under the same lifecycle owner as this one.
    viewTotal.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot sets one dirty bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets
    // 0x10; returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewTotal((com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemAssetsTotalBinding) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelAssetsTotal((androidx.databinding.ObservableField<com.fennovo.assets.manager.app.data.bean.AssetsTotal>) object, fieldId);
      case 4 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.data.bean.HomeItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTotal(com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemAssetsTotalBinding ViewTotal, int fieldId) {
    // Only whole-object notifications (BR._all) mark the binding dirty; a change reported under
    // any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAssetsTotal(androidx.databinding.ObservableField<com.fennovo.assets.manager.app.data.bean.AssetsTotal> ViewModelAssetsTotal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.data.bean.HomeItem> ViewModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change arriving during the pass sets
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    int viewModelLoadingVisibility = 0;
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableArrayList<com.fennovo.assets.manager.app.data.bean.HomeItem> viewModelItems = null;
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    com.fennovo.assets.manager.app.data.bean.AssetsTotal viewModelAssetsTotalGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.fennovo.assets.manager.app.data.bean.AssetsTotal> viewModelAssetsTotal = null;
    boolean viewModelLoadingGet = false;

    // 0x7e covers bits 1 to 6: a changed member, a new view model or a full invalidation.
    if ((dirtyFlags & 0x7eL) != 0) {


      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Registering again on every pass moves the listener to the current observable, or clears
        // it when that is null, so observables of a replaced view model stop marking this binding
        // dirty.
        updateRegistration(1, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.get()
          viewModelLoadingGet = viewModelLoading.get();
        }
        // Bits 0x80/0x100 only record the branch taken on the local copy; nothing reads them
        // later.
        if((dirtyFlags & 0x62L) != 0) {
          if(viewModelLoadingGet) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }
        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
        viewModelLoadingVisibility = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(4, viewModelItems);
        }

        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.assetsTotal
                    viewModelAssetsTotal = viewModel.getAssetsTotal();
                }
                updateRegistration(3, viewModelAssetsTotal);


                if (viewModelAssetsTotal != null) {
                    // read viewModel.assetsTotal.get()
                    viewModelAssetsTotalGet = viewModelAssetsTotal.get();
                }
            }
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // The loading flag switches the app bar's visibility, not the loading indicator's.
      this.appBar.setVisibility(viewModelLoadingVisibility);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // HomeBindings.setItems receives the observable list itself, which is null when there is no
      // view model.
      com.fennovo.assets.manager.app.module.home.HomeBindings.setItems(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      // Setting the total on the child only marks it dirty; executeBindingsOn below applies it in
      // this same pass.
      this.viewTotal.setTotal(viewModelAssetsTotalGet);
    }
    // This runs on every pass, so pending changes in the child are applied even when nothing
    // changed here.
    executeBindingsOn(viewTotal);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTotal
      flag 1 (0x2L): viewModel.loading
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel.assetsTotal
      flag 4 (0x10L): viewModel.items
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
      flag 7 (0x80L): viewModel.loading.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
