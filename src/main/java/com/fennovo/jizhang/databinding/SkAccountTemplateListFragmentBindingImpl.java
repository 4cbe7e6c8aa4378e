/*
 * Binds the template list screen to its view model and presenter. Three observables from the view
 * model, emptyVisible, hasCache and items, are registered in local field slots 0 to 2. When one
 * reports a whole-object change, onFieldChange sets its dirty bit, and the next executeBindings
 * recomputes only the views that depend on it. A new view model sets bit 0x10, which every data
 * mask includes, so all three are read again. The presenter needs no view update, because the
 * three PositionClickListener objects made in the constructor call back into
 * _internalCallbackOnClick, which reads mPresenter on each tap.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.template.AccountTemplateListener;
import com.fennovo.jizhang.module.template.SkAccountTemplateListViewModel;

public class SkAccountTemplateListFragmentBindingImpl extends SkAccountTemplateListFragmentBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps four resource ids to slots 6 to 9 of the ten-slot array. Slots 0 to 5 are not listed
    // here, and they are the ones whose tags the constructor clears.
    sViewsWithIds.put(2131299996, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_right_clear, 8);
    sViewsWithIds.put(R.id.tv_top_title, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener addClickListener;
  @Nullable
  private final android.view.View.OnClickListener backClickListener;
  @Nullable
  private final android.view.View.OnClickListener clearClickListener;

  public SkAccountTemplateListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover index 0 for the root through index 9 for the last id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SkAccountTemplateListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots that executeBindings uses through
    // updateRegistration.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.frameContainer.setTag(null);
    this.emptyImage.setTag(null);
    this.bottomContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentContainer.setTag(null);
    this.templateRecycler.setTag(null);
    setRootTag(root);
    // listeners
    this.addClickListener = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
    this.backClickListener = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
    this.clearClickListener = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34, 0x37 and
        // 0x20 itself), so a full invalidation rebuilds all views and registers every observable
        // again.
        mDirtyFlags = 0x20L;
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
      // Variable ids 26 and 17 go to setViewModel and setPresenter, and any other id returns
      // false.
      if (26 == variableId) {
        setViewModel((com.fennovo.jizhang.module.template.SkAccountTemplateListViewModel) variable);
      }
      else if (17 == variableId) {
        setPresenter((com.fennovo.jizhang.module.template.AccountTemplateListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SkAccountTemplateListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // read emptyVisible, hasCache and items again and move the observers to the new
            // fields.
            mDirtyFlags |= (0x10L);
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable AccountTemplateListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
            // Only bit 0x8 is set, and no mask in executeBindings includes it, so a new presenter
            // reaches the views only through the click callback that reads mPresenter.
            mDirtyFlags |= (0x8L);
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for emptyVisible, 1 for hasCache and
    // 2 for items. Returning true tells the library that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelHasCache((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.template.SkAccountTemplateListItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
    // fieldId 0 is the whole-object change id that ObservableField.set reports, and a change to
    // any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasCache(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCache, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.template.SkAccountTemplateListItem> ViewModelItems, int fieldId) {
    // List listeners report each insertion, removal or change with field id 0, so any edit to
    // items sets bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mPresenter into a local once and calls it only when it is non-null. The
    // frameContainer listener (id 1) calls onAddClicked, the contentContainer listener (id 2)
    // calls onLoadStart, and the emptyImage listener (id 3) calls onLoadComplete.
    switch(sourceId) {
      case 1: {
        // presenter
        AccountTemplateListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onAddClicked();
        }
        break;
      }
      case 2: {
        // presenter
        AccountTemplateListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onLoadStart();
        }
        break;
      }
      case 3: {
        // presenter
        AccountTemplateListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onLoadComplete();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags together lets a change that arrives mid-pass set a new bit
      // for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.template.SkAccountTemplateListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasCache = null;
    int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
    boolean viewModelEmptyVisibleGet = false;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.template.SkAccountTemplateListItem> viewModelItems = null;
    int viewModelHasCacheViewVISIBLEViewGONE = 0;
    boolean viewModelHasCacheGet = false;

    // 0x37 combines the three observable bits, the view model bit and the full-invalidation bit,
    // so the presenter bit 0x8 on its own skips all view-model reads.
    if ((dirtyFlags & 0x37L) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
              // read viewModel.emptyVisible
              viewModelEmptyVisible = viewModel.getEmptyVisible();
            }
            // Registration runs even when the field is null, which drops the observer from the
            // previous view model's field.
            updateRegistration(0, viewModelEmptyVisible);


            if (viewModelEmptyVisible != null) {
              // read viewModel.emptyVisible.get()
              viewModelEmptyVisibleGet = ViewDataBinding.safeUnbox(viewModelEmptyVisible.get());
            }
        if((dirtyFlags & 0x31L) != 0) {
          if(viewModelEmptyVisibleGet) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.emptyVisible.get() ? View.VISIBLE : View.GONE
        viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
              // read viewModel.hasCache
              viewModelHasCache = viewModel.getHasCache();
            }
            // hasCache follows the same pattern in slot 1, and its result controls
            // contentContainer.
            updateRegistration(1, viewModelHasCache);


            if (viewModelHasCache != null) {
              // read viewModel.hasCache.get()
              viewModelHasCacheGet = ViewDataBinding.safeUnbox(viewModelHasCache.get());
            }
        if((dirtyFlags & 0x32L) != 0) {
          if(viewModelHasCacheGet) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


        // read viewModel.hasCache.get() ? View.VISIBLE : View.GONE
        viewModelHasCacheViewVISIBLEViewGONE = ((viewModelHasCacheGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Only the items list is registered here, and the list object itself is passed to the
            // binding adapter below, even when it is null.
            updateRegistration(2, viewModelItems);
      }
    }
    // Listeners are attached only on full invalidation, since they never change after
    // construction.
    if ((dirtyFlags & 0x20L) != 0) {

      this.frameContainer.setOnClickListener(backClickListener);
      this.emptyImage.setOnClickListener(clearClickListener);
      this.contentContainer.setOnClickListener(addClickListener);
    }
    // Each view update runs under the same mask that computed its value, so a change to hasCache
    // alone (0x2) leaves bottomContainer untouched.
    if ((dirtyFlags & 0x31L) != 0) {

      this.bottomContainer.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.contentContainer.setVisibility(viewModelHasCacheViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Runs after every change to items or to the view model, and passes the recycler and the
      // current list to TemplateListBindings.bindItems.
      com.fennovo.jizhang.module.template.TemplateListBindings.bindItems(this.templateRecycler, viewModelItems);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.emptyVisible
      flag 1 (0x2L): viewModel.hasCache
      flag 2 (0x4L): viewModel.items
      flag 3 (0x8L): presenter
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.hasCache.get() is false
      flag 7 (0x80L): viewModel.hasCache.get() is true
      flag 8 (0x100L): viewModel.emptyVisible.get() is false
      flag 9 (0x200L): viewModel.emptyVisible.get() is true
    flag mapping end*/
}
