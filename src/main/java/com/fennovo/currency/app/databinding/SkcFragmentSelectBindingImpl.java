/*
 * Implements the binding of the currency selection screen. The constructor maps six views, watches
 * three observable slots and schedules a first bind. Changes to the view model or to one of its
 * three lists set dirty bits. executeBindings then reads all three lists and, for each one whose
 * mask passes, moves that slot's observer onto it and hands it to SelectCurrencyBindings. A full
 * rebind also attaches the search bar's tap listener, which forwards the tap to the presenter.
 */
package com.fennovo.currency.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.select.CurrencyEntry;
import com.fennovo.currency.app.module.select.SelectCurrencyBindings;
import com.fennovo.currency.app.module.select.SelectCurrencyViewModel;
import com.fennovo.currency.app.module.select.search.SearchListener;
import com.fennovo.invoice.helper.BR;

/**
 * Finds the views of skc_fragment_select: the root carries the tag layout/skc_fragment_select_0,
 * the other views are found by their ids. The view model's three lists feed the full list, its
 * common-currency header and the search results; a tap on the search bar goes to the presenter.
 */
public class SkcFragmentSelectBindingImpl extends SkcFragmentSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.currencyListView, 1);
    sViewsWithIds.put(R.id.searchClickLayout, 2);
    sViewsWithIds.put(R.id.searchEditText, 3);
    sViewsWithIds.put(R.id.searchLayout, 4);
    sViewsWithIds.put(R.id.searchResultList, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The starting value of -1 is replaced by 0x20 when invalidateAll runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SkcFragmentSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 6 views: the root at index 0 and the five named views at 1 to
    // 5, as sViewsWithIds maps their ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkcFragmentSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, one for each view model list.
    super(bindingComponent, root, 3
        , (me.yokeyword.indexablerv.IndexableLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.fennovo.currency.app.module.select.search.SearchCurrencyResultView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 passes all three list masks and the listener check, so the first pass binds
      // everything.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only viewModel is routed by its id; any other id returns false, so presenter can only be set
    // through setPresenter.
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.currency.app.module.select.SelectCurrencyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.currency.app.module.select.SelectCurrencyViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable SearchListener presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // No mask in executeBindings is set off by 0x10 alone; a new presenter takes effect because
      // the listener reads mPresenter at tap time.
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 are the view model's items, commonItems and searchResults; any change to one
    // rebinds that list.
    switch (localFieldId) {
      case 0 :
      case 1 :
      case 2 :
        synchronized(this) {
          // Example: slot 1 (commonItems) gives 1L << 2 = 0x4, which is the commonItems bit.
          mDirtyFlags |= 1L << (localFieldId + 1);
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the bits are cleared under the lock, a change that arrives during this pass marks
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    SelectCurrencyViewModel viewModel = mViewModel;
    ObservableArrayList<CurrencyEntry> items = null;
    ObservableArrayList<CurrencyEntry> commonItems = null;
    ObservableArrayList<CurrencyEntry> searchResults = null;
    // All three lists are read on every pass, whatever bits are set; a null view model leaves all
    // three null.
    if (viewModel != null) {
      items = viewModel.getItems();
      commonItems = viewModel.getCommonItems();
      searchResults = viewModel.getSearchResults();
    }
    // Bits: 0x1 view model, 0x2 items, 0x4 commonItems, 0x8 searchResults, 0x10 presenter,
    // 0x20 full rebind.
    if ((dirtyFlags & 0x23L) != 0) {
      // Registration runs even with a null list and then leaves the slot unobserved; the view
      // keeps whatever it was last given.
      updateRegistration(0, items);
      if (items != null) {
        SelectCurrencyBindings.bindItems(this.currencyListView, items);
      }
    }
    // 0x25 is the view model, commonItems and full-rebind bits.
    if ((dirtyFlags & 0x25L) != 0) {
      updateRegistration(1, commonItems);
      if (commonItems != null) {
        // Goes into the same IndexableLayout that bindItems fills.
        SelectCurrencyBindings.bindFavItems(this.currencyListView, commonItems);
      }
    }
    // 0x29 is the view model, searchResults and full-rebind bits.
    if ((dirtyFlags & 0x29L) != 0) {
      updateRegistration(2, searchResults);
      if (searchResults != null) {
        SelectCurrencyBindings.bindSearchDatas(this.searchResultList, searchResults);
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The presenter is read when the search bar is tapped, so the listener is attached once.
      this.searchClickLayout.setOnClickListener(v -> {
        SearchListener presenter = mPresenter;
        // With no presenter set, a tap does nothing.
        if (presenter != null) {
          presenter.onSearchClosed();
        }
      });
    }
  }
}
