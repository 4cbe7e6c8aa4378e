/*
 * Drives a budget screen from a LedgerBudgetViewModel. Five observable Boolean and String fields
 * plus an observable list on the view model control the title text, a RecyclerView's items and the
 * visibility of five containers, and three click targets forward to a BudgetDetailView.
 * setViewModel, setListener, invalidateAll and the onChange handlers reached through onFieldChange
 * each OR a bit into mDirtyFlags and ask for a rebind. executeBindings takes the bits under the
 * lock, re-reads and re-registers only the observables whose masks are hit, and then applies the
 * matching view updates.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel;
import com.fennovo.jizhang.module.budget.BudgetBindingAdapters;
import com.fennovo.jizhang.module.budget.BudgetDetailView;
import com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView;
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;

public class SkAppletLedgerBudgetFragmentBindingImpl extends SkAppletLedgerBudgetFragmentBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 23 are found by view id; slots 0 to 8 are not listed and are located by tag, and
    // the constructor clears each of those tags.
    sViewsWithIds.put(R.id.appBarLayout, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(2131297598, 11);
    sViewsWithIds.put(2131297581, 12);
    sViewsWithIds.put(R.id.sappMenuLayout, 13);
    sViewsWithIds.put(R.id.sappMenu, 14);
    sViewsWithIds.put(R.id.sappMenuIcon, 15);
    sViewsWithIds.put(R.id.sappHome, 16);
    sViewsWithIds.put(R.id.sappHomeIcon, 17);
    sViewsWithIds.put(2131297899, 18);
    sViewsWithIds.put(2131300169, 19);
    sViewsWithIds.put(R.id.guideline, 20);
    sViewsWithIds.put(2131298943, 21);
    sViewsWithIds.put(2131299963, 22);
    sViewsWithIds.put(2131297061, 23);
  }

  /**
   * These three containers are kept only here, and executeBindings sets their visibility directly.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ConstraintLayout budgetLayout;

  @NonNull
  private final ConstraintLayout emptyLayout;

  /**
   * Each listener is built once in the constructor and attached to its view only on an
   * invalidateAll pass.
   */
  @Nullable
  private final View.OnClickListener emptyClickListener;

  @Nullable
  private final View.OnClickListener titleClickListener;

  @Nullable
  private final View.OnClickListener confirmClickListener;

  public SkAppletLedgerBudgetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 24 slots are indices 0 to 23, one past the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private SkAppletLedgerBudgetFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 is the number of local observable slots, matching registration ids 0 to 5 in
    // executeBindings and the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (AppBarLayout) bindings[9]
        , (SkBudgetTypeSelectView) bindings[23]
        , (SnsLoadErrorView) bindings[4]
        , (LinearLayout) bindings[12]
        , (FrameLayout) bindings[11]
        , (View) bindings[20]
        , (ImageView) bindings[18]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[21]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[16]
        , (ImageView) bindings[17]
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[13]
        , (Toolbar) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[22]
        , (TextView) bindings[19]
        , (TextView) bindings[1]
        );
    this.loadErrorView.setTag(null);
    this.emptyLayout2.setTag(null);
    this.summaryLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.budgetLayout = (ConstraintLayout) bindings[2];
    this.budgetLayout.setTag(null);
    this.emptyLayout = (ConstraintLayout) bindings[5];
    this.emptyLayout.setTag(null);
    this.rvCategoryBudget.setTag(null);
    this.confirmText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Each source id is the value _internalCallbackOnClick switches on: 3 for emptyLayout2, 1 for
    // titleText and 2 for confirmText.
    emptyClickListener = new PositionClickListener(this, 3);
    titleClickListener = new PositionClickListener(this, 1);
    confirmClickListener = new PositionClickListener(this, 2);
    // This call must come after the listeners are built, because the pass it schedules is the one
    // that attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x100 is set, yet every mask in executeBindings includes 0x100. A full pass
      // therefore re-reads all six observables and is also the only kind of pass that attaches the
      // click listeners.
      mDirtyFlags = 0x100L;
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
    // Id 17 routes to setListener and id 26 to setViewModel. Any other id returns false, and a
    // value of the wrong type fails its cast.
    if (17 == variableId) {
      setListener((BudgetDetailView) variable);
    }
    else if (26 == variableId) {
      setViewModel((LedgerBudgetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable BudgetDetailView Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x40 is in none of the masks in executeBindings, so a new listener causes a pass that
      // changes no view. The click callbacks pick up the new listener by reading mListener at
      // click time.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LedgerBudgetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x80 is in all six read masks, so a new view model re-reads and re-registers every
      // observable, replacing the old model's registrations. For example, setting null leaves each
      // Boolean read as null, which safeUnbox turns into false, so all five containers become GONE
      // and the title is set to null.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration. Each cast relies on executeBindings
    // always registering the same observable type in that slot, and an unknown id returns false,
    // so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyVisible((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelEditVisible((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelItems((ObservableArrayList<BudgetDetailItem>) object, fieldId);
      case 4 :
        return onChangeViewModelListVisible((ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelSetVisible((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyVisible(ObservableField<Boolean> ViewModelEmptyVisible,
      int fieldId) {
    // Only fieldId 0 marks the field dirty. Returning true makes the base class request a rebind,
    // while any other fieldId returns false and is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEditVisible(ObservableField<Boolean> ViewModelEditVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(
      ObservableArrayList<BudgetDetailItem> ViewModelItems,
      int fieldId) {
    // A change to the list's contents also reaches this handler with fieldId 0. Bit 0x8 then hands
    // the same list to the adapter again on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelListVisible(ObservableField<Boolean> ViewModelListVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSetVisible(ObservableField<Boolean> ViewModelSetVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives during this pass
      // sets a new bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The visibility ints start at 0, which is View.VISIBLE, but each one is applied only under
    // the same mask that assigns it.
    int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
    LedgerBudgetViewModel viewModel = mViewModel;
    ObservableArrayList<BudgetDetailItem> viewModelItems = null;
    int viewModelEditVisibleViewVISIBLEViewGONE = 0;
    int viewModelListVisibleViewVISIBLEViewGONE = 0;
    Boolean viewModelSetVisibleGet = null;
    Boolean viewModelListVisibleGet = null;
    Boolean viewModelEmptyVisibleGet = null;
    String viewModelTitleGet = null;
    ObservableField<Boolean> viewModelSetVisible = null;
    int viewModelSetVisibleViewVISIBLEViewGONE = 0;
    ObservableField<Boolean> viewModelListVisible = null;
    ObservableField<Boolean> viewModelEmptyVisible = null;
    ObservableField<String> viewModelTitle = null;
    ObservableField<Boolean> viewModelEditVisible = null;
    Boolean viewModelEditVisibleGet = null;

    // 0x1bf is the union of the six read masks below. When only the listener bit 0x40 is set, none
    // of these reads run.
    if ((dirtyFlags & 0x1bfL) != 0) {


      // Each read block fires on its own observable's bit, on the view model bit 0x80 or on the
      // full-pass bit 0x100. For example, a title change alone gives dirtyFlags 0x2, which passes
      // 0x182 but fails 0x181, 0x184, 0x188, 0x190 and 0x1a0, so only the title is re-read and
      // set.
      if ((dirtyFlags & 0x181L) != 0) {

        // read viewModel.emptyVisible
        if (viewModel != null) {
          viewModelEmptyVisible = viewModel.getEmptyVisible();
        }
        // The observable is registered even when it is null, so slot 0 always tracks the current
        // view model's field; passing null drops whatever slot 0 held before.
        updateRegistration(0, viewModelEmptyVisible);


        if (viewModelEmptyVisible != null) {
          viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
        }
        // safeUnbox turns a null Boolean, whether it comes from a null view model, a null field or
        // a null value, into false, and the view is then GONE.
        boolean safeUnboxViewModelEmptyVisibleGet = ViewDataBinding.safeUnbox(viewModelEmptyVisibleGet);
      if((dirtyFlags & 0x181L) != 0) {
        if(safeUnboxViewModelEmptyVisibleGet) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
        viewModelEmptyVisibleViewVISIBLEViewGONE = safeUnboxViewModelEmptyVisibleGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x182L) != 0) {

        // read viewModel.title
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        }
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {

        // read viewModel.editVisible
        if (viewModel != null) {
          viewModelEditVisible = viewModel.getEditVisible();
        }
        updateRegistration(2, viewModelEditVisible);


        if (viewModelEditVisible != null) {
          viewModelEditVisibleGet = viewModelEditVisible.get();
        }
        boolean safeUnboxViewModelEditVisibleGet = ViewDataBinding.safeUnbox(viewModelEditVisibleGet);
      if((dirtyFlags & 0x184L) != 0) {
        if(safeUnboxViewModelEditVisibleGet) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
        viewModelEditVisibleViewVISIBLEViewGONE = safeUnboxViewModelEditVisibleGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x188L) != 0) {

        // read viewModel.items
        if (viewModel != null) {
          viewModelItems = viewModel.getItems();
        }
        // The list itself is registered and passed on unchanged to BudgetBindingAdapters.setItems;
        // no value is unboxed from it.
        updateRegistration(3, viewModelItems);
      }
      if ((dirtyFlags & 0x190L) != 0) {

        // read viewModel.listVisible
        if (viewModel != null) {
          viewModelListVisible = viewModel.getListVisible();
        }
        updateRegistration(4, viewModelListVisible);


        if (viewModelListVisible != null) {
          viewModelListVisibleGet = viewModelListVisible.get();
        }
        boolean safeUnboxViewModelListVisibleGet = ViewDataBinding.safeUnbox(viewModelListVisibleGet);
      if((dirtyFlags & 0x190L) != 0) {
        if(safeUnboxViewModelListVisibleGet) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
        viewModelListVisibleViewVISIBLEViewGONE = safeUnboxViewModelListVisibleGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        // read viewModel.setVisible
        if (viewModel != null) {
          viewModelSetVisible = viewModel.getSetVisible();
        }
        updateRegistration(5, viewModelSetVisible);


        if (viewModelSetVisible != null) {
          viewModelSetVisibleGet = viewModelSetVisible.get();
        }
        boolean safeUnboxViewModelSetVisibleGet = ViewDataBinding.safeUnbox(viewModelSetVisibleGet);
      if((dirtyFlags & 0x1a0L) != 0) {
        if(safeUnboxViewModelSetVisibleGet) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }
        viewModelSetVisibleViewVISIBLEViewGONE = safeUnboxViewModelSetVisibleGet ? View.VISIBLE : View.GONE;
      }
    }
    // Each view update uses the same mask as the read that produced its value, so it runs only
    // when that value was recomputed during this pass.
    if ((dirtyFlags & 0x181L) != 0) {
      this.loadErrorView.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      this.emptyLayout2.setOnClickListener(emptyClickListener);
      this.confirmText.setOnClickListener(confirmClickListener);
      this.titleText.setOnClickListener(titleClickListener);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      // listVisible drives both emptyLayout2 and emptyLayout, so in this code the two are always
      // shown or hidden together.
      this.emptyLayout2.setVisibility(viewModelListVisibleViewVISIBLEViewGONE);
      this.emptyLayout.setVisibility(viewModelListVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.summaryLayout.setVisibility(viewModelEditVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.budgetLayout.setVisibility(viewModelSetVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      BudgetBindingAdapters.setItems(this.rvCategoryBudget, viewModelItems);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch(sourceId) {
      // Source 3 is the listener attached to emptyLayout2.
      case 3: {
        // localize variables for thread safety
        BudgetDetailView listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener turns the click into a no-op.
        if (listenerJavaLangObjectNull) {
          listener.onLoadFailed();
        }
        break;
      }
      // Source 1 is the listener attached to titleText.
      case 1: {
        // localize variables for thread safety
        BudgetDetailView listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onDataLoaded();
        }
        break;
      }
      // Source 2 is the listener attached to confirmText.
      case 2: {
        // localize variables for thread safety
        BudgetDetailView listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onEmpty();
        }
        break;
      }
    }
  }
  /**
   * The field starts as all ones, but the constructor's invalidateAll replaces it with 0x100
   * before any pass can run.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.emptyVisible
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.editVisible
      flag 3 (0x8L): viewModel.items
      flag 4 (0x10L): viewModel.listVisible
      flag 5 (0x20L): viewModel.setVisible
      flag 6 (0x40L): listener
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): null
      flags 9-16 (0x200L-0x10000L): visible/gone branches
  flag mapping end*/
}
