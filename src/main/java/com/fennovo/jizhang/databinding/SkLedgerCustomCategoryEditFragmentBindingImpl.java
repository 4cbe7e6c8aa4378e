/*
 * Binds the custom category edit screen to its view model. setViewModel sets bit 0x1.
 * executeBindings then reads viewModel.getTitle() and viewModel.getItems(), registers those
 * observables in local slots 0 and 1, writes the title string into the TextView in slot 9 and
 * passes the list with itemList to CategoryBindingAdapters.bindItems. When either observable
 * changes, onFieldChange sets its own bit, 0x2 for the title or 0x4 for the items, so the next
 * pass refreshes only that view. mDirtyFlags is shared by the setters, the change callbacks and
 * executeBindings, and is read and written only inside synchronized(this).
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
 * Finds the views of sk_ledger_custom_category_edit_fragment: the root carries the tag
 * layout/sk_ledger_custom_category_edit_fragment_0, the other views are found by their ids. The
 * layout has no expressions; the variables are kept for the code that reads them.
 */
public class SkLedgerCustomCategoryEditFragmentBindingImpl extends SkLedgerCustomCategoryEditFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoryIcon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.iconFrame, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.itemList, 5);
    sViewsWithIds.put(R.id.nameInput, 6);
    sViewsWithIds.put(R.id.saveText, 7);
    // title_text fills slot 8 (titleText). Slot 9 is a TextView with no id, so mapBindings finds
    // it by its binding tag instead.
    sViewsWithIds.put(R.id.title_text, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView9;
  private long mDirtyFlags = -1L;

  public SkLedgerCustomCategoryEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root, the eight ids and the untagged TextView in slot 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SkLedgerCustomCategoryEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 holds viewModel.title and slot 1 holds viewModel.items.
    super(bindingComponent, root, 2
        , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    // Its marker tag is cleared once the view has been found, just like the root's.
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidate-all bit. Every mask in executeBindings includes it, so a full pass
      // rewrites both the title and the list.
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.fennovo.jizhang.ledger.categorysetting.LedgerCustomCategoryEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.ledger.categorysetting.LedgerCustomCategoryEditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 is in both masks 0xb and 0xd, so a new model re-reads and re-registers both the title
      // and the items.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers here match the updateRegistration calls in executeBindings, which is what
    // makes the unchecked casts below hold.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.categorysetting.CategoryItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // ObservableField.set notifies with BR._all, so any new title marks 0x2. Returning true makes
    // the library schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.categorysetting.CategoryItem> ViewModelItems, int fieldId) {
    // List changes arrive with BR._all, so any insert, remove or replace in items marks 0x4 and
    // schedules a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.ledger.categorysetting.LedgerCustomCategoryEditViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.categorysetting.CategoryItem> viewModelItems = null;

    // 0xf is any of the four bits: model, title, items or invalidate-all.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xb is 0x8, 0x2 and 0x1 together. For example, if only the list changed the flags are
        // 0x4, and 0x4 & 0xb = 0, so the title is neither re-read nor re-set.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                  // read viewModel.title
                  viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModelTitle is null, which drops the listener on an earlier
                // model's title. A new field replaces the old one in slot 0.
                updateRegistration(0, viewModelTitle);

                // If the model or the field is null, viewModelTitleGet stays null and the TextView
                // gets null text.
                if (viewModelTitle != null) {
                  // read viewModel.title.get()
                  viewModelTitleGet = viewModelTitle.get();
                }
        }
        // 0xd is 0x8, 0x4 and 0x1 together: a full pass, a list change or a new model.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                  // read viewModel.items
                  viewModelItems = viewModel.getItems();
                }
                // Registering null here likewise removes the listener from a previous model's
                // list.
                updateRegistration(1, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // TextViewBindingAdapter.setText skips the write when the text is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives the whole list object, or null without a model. Any change to the list leads to
      // another call, with no per-item detail.
      com.fennovo.jizhang.module.categorysetting.CategoryBindingAdapters.bindItems(this.itemList, viewModelItems);
    }
  }
}
