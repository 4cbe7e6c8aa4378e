/*
 * Drives a list screen from a LuckyCodeDetailViewModel. Three ObservableBoolean values set the
 * visibility of the empty text, the loading indicator and the error view, and an
 * ObservableArrayList feeds the recycler view through LotteryListBindingAdapter.setItems.
 * setViewModel and invalidateAll set dirty bits, and onFieldChange sets one bit per observable
 * when that observable reports a change. executeBindings reads a snapshot of the bits,
 * re-registers each observable it reads, and updates only the views whose masks match. mDirtyFlags
 * is shared and only accessed under the instance lock.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import com.fennovo.jizhang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeDetailViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public class SkRewardLuckyCodeDetailFragmentBindingImpl extends SkRewardLuckyCodeDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tvBuy is located by id into slot 5. Slots 0 to 4 come from tagged views, which gives the 6
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.tvBuy, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public SkRewardLuckyCodeDetailFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkRewardLuckyCodeDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 4 is the number of observable slots used by updateRegistration and onFieldChange: 0
    // contentVisible, 1 loading, 2 errorVisible, 3 items.
    super(bindingComponent, root, 4
        , (AVLoadingIndicatorView) bindings[4]
        , (SnsLoadErrorView) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tags that mapBindings read. tvBuy was found by id, so it is not cleared.
    this.loadingIndicator.setTag(null);
    this.errorView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 is the full-refresh bit and is part of every view mask, so the first pass updates
      // all four bound views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 26 is handled; other ids return false.
    if (26 == variableId) {
      setViewModel((LuckyCodeDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LuckyCodeDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is part of every mask because a new view model can return different observables,
      // and each one must be read and registered again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so each case casts to the type
    // registered in that slot. An unknown slot returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onEmptyChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onErrorChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelItems((ObservableArrayList<LuckyCodeDetailItem>) object, fieldId);
    }
    return false;
  }
  private boolean onEmptyChanged(ObservableBoolean ViewModelContentVisible,
      int fieldId) {
    // fieldId 0 means the whole observable changed. Only then is bit 0x1 set and true returned,
    // which makes the base class request a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableBoolean ViewModelLoading,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onErrorChanged(ObservableBoolean ViewModelErrorVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelItems(
      ObservableArrayList<LuckyCodeDetailItem> ViewModelItems,
      int fieldId) {
    // Follows the same pattern for the items list with bit 0x8; any other fieldId is ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock. A change reported while the bindings run
      // sets bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean viewModelContentVisible = null;
    ObservableBoolean viewModelLoading = null;
    ObservableBoolean viewModelErrorVisible = null;
    boolean viewModelContentVisibleGet = false;
    boolean viewModelLoadingGet = false;
    boolean viewModelErrorVisibleGet = false;
    int contentVisibility = 0;
    int loadingVisibility = 0;
    int errorVisibility = 0;
    ObservableArrayList<LuckyCodeDetailItem> viewModelItems = null;
    LuckyCodeDetailViewModel viewModel = mViewModel;

    // 0x3f is the union of the six flag bits, so nothing is read when none of them is set.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 combines contentVisible (0x1), viewModel (0x10) and full refresh (0x20). For
        // example, a new view model gives 0x10, which matches all four masks 0x31, 0x32, 0x34 and
        // 0x38, so every view is refreshed.
        if ((dirtyFlags & 0x31L) != 0) {

                if(viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getContentVisible();
                }

                // Registering the observable in slot 0 routes its later changes to onEmptyChanged.
                // The registration is renewed on each pass because the view model may now return a
                // different object.
                updateRegistration(0, viewModelContentVisible);


                // A null view model or a null observable leaves the value false, so the empty text
                // becomes GONE.
                if(viewModelContentVisible != null) {
                    // read viewModel.contentVisible.get()
                    viewModelContentVisibleGet = viewModelContentVisible.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelContentVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.contentVisible.get() ? View.VISIBLE : View.GONE
                contentVisibility = ((viewModelContentVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }

        // For example, when only loading changes the flags are 0x2. That matches 0x32 but not
        // 0x31, 0x34 or 0x38, so only the loading indicator is read and updated.
        if ((dirtyFlags & 0x32L) != 0) {

                if(viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }

                updateRegistration(1, viewModelLoading);


                if(viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                loadingVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }

        // errorVisible true shows the error view; false hides it with GONE rather than INVISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

                if(viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }

                updateRegistration(2, viewModelErrorVisible);


                if(viewModelErrorVisible != null) {
                    // read viewModel.errorVisible.get()
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelErrorVisibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.errorVisible.get() ? View.VISIBLE : View.GONE
                errorVisibility = ((viewModelErrorVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }

        // The items list is only registered and forwarded here, never read;
        // LotteryListBindingAdapter handles its contents.
        if ((dirtyFlags & 0x38L) != 0) {

                if(viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }

                updateRegistration(3, viewModelItems);

        }
    }
    // Each view is written only when its own mask matched, so views whose inputs did not change
    // keep their state.
    if ((dirtyFlags & 0x32L) != 0) {

      this.loadingIndicator.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      this.errorView.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // With no view model or no list, setItems receives null.
      LotteryListBindingAdapter.setItems(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // emptyText follows contentVisible: VISIBLE when true, GONE otherwise.
      this.emptyText.setVisibility(contentVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentVisible
      flag 1 (0x2L): viewModel.loading
      flag 2 (0x4L): viewModel.errorVisible
      flag 3 (0x8L): viewModel.items
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6, 7 (0x40L, 0x80L): viewModel.loading.get() false, true
      flag 8, 9 (0x100L, 0x200L): viewModel.errorVisible.get() false, true
      flag 10, 11 (0x400L, 0x800L): viewModel.contentVisible.get() false, true
  flag mapping end*/
}
