/*
 * Binds the experience VIP fragment. It maps eighteen views and wires buyButton and closeButton to
 * PositionClickListener ids 1 and 2, which call back into _internalCallbackOnClick. It also
 * observes the view model's ObservableArrayList of items through local field 0 and hands that list
 * to VipBindingAdapters.bindExperienceItems for itemList. mDirtyFlags uses four bits: 0x1 for a
 * list change, 0x2 for the presenter, 0x4 for the view model and 0x8 for full invalidation.
 * executeBindings copies and clears these bits under the lock, then acts on each mask in turn.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.vipnew.VipBindingAdapters;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceView;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPViewModel;

public class SkExperienceVipFragmentBindingImpl extends SkExperienceVipFragmentBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps fourteen ids to slots 4 to 17. For example, R.id.toolbar fills slot 8, which the
    // constructor casts to Toolbar.
    sViewsWithIds.put(2131299443, 4);
    sViewsWithIds.put(2131297600, 5);
    sViewsWithIds.put(2131297512, 6);
    sViewsWithIds.put(R.id.appBarLayout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.toolBarTitle, 9);
    sViewsWithIds.put(2131298677, 10);
    sViewsWithIds.put(R.id.loading, 11);
    sViewsWithIds.put(2131298661, 12);
    sViewsWithIds.put(2131298928, 13);
    sViewsWithIds.put(R.id.fakeStatusView, 14);
    sViewsWithIds.put(R.id.rightTitleBtn, 15);
    sViewsWithIds.put(R.id.llError, 16);
    sViewsWithIds.put(R.id.llLoading, 17);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SkExperienceVipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 18 slots: the root at 0, itemList, buyButton and closeButton at 1 to 3, plus the
    // fourteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private SkExperienceVipFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves the single observable slot that executeBindings fills
    // with the items list through updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[7]
        , (View) bindings[6]
        , (FrameLayout) bindings[5]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[10]
        , (SimpleDraweeView) bindings[11]
        , (ImageView) bindings[13]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[1]
        , (SimpleDraweeView) bindings[4]
        , (TextView) bindings[9]
        , (Toolbar) bindings[8]
        , (TextView) bindings[3]
        , (View) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These three views occupy slots 1 to 3 with no id entry; their tags are cleared after they
    // are captured.
    this.buyButton.setTag(null);
    this.itemList.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    // The second argument is the sourceId passed back on click: buyButton gets 1, which calls
    // onExperienceFinish, and closeButton gets 2, which calls onExperienceStart. The listeners are
    // created before invalidateAll so the first pass can attach them.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is matched by both the 0x8 mask, which attaches the listeners, and the 0xd mask,
        // which reloads the list, so a full invalidation redoes every step.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 selects the presenter and 26 the view model. Any other id returns false, and a value of
    // the wrong type for either id fails the cast.
    if (17 == variableId) {
      setPresenter((ExperienceView) variable);
    }
    else if (26 == variableId) {
      setViewModel((ExperienceVIPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ExperienceView Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x2 is in neither the 0xd nor the 0x8 mask, so a new presenter alone triggers a pass that
      // changes no views. The listeners read mPresenter on each click, so they pick it up anyway.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ExperienceVIPViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside the 0xd mask, so a new view model makes the next pass re-read its items,
      // move the observation to the new list and rebind itemList.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the items list registered in executeBindings; changes from any other slot
    // are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((ObservableArrayList<ExperienceItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableArrayList<ExperienceItem> ViewModelItems, int fieldId) {
    // 0 means every property changed
    if (fieldId == 0) {
      // Marks the list bit and returns true to signal that the change needs a rebind.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Changes reported with any other fieldId are not treated as needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step lets a setter or list change during the
    // pass queue another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExperienceVIPViewModel viewModel = mViewModel;
    ObservableArrayList<ExperienceItem> viewModelItems = null;

    // 0xd is 0x1, 0x4 and 0x8 combined. Example: after setViewModel alone, 0x4 & 0xd = 4, so the
    // list is re-read; after setPresenter alone, 0x2 & 0xd = 0, so it is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



                // With no view model, viewModelItems stays null and nothing is observed.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points observable slot 0 at the current list so later changes reach
                // onFieldChange case 0. Passing null or a new list stops observing the previous
                // one.
                updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when the 0x8 bit is set, as it is on the constructor's invalidateAll,
            // because the listener objects never change afterwards.
            this.buyButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            // Called whenever the list, the view model or a full invalidation is dirty; it
            // receives null when there is no view model or the model returns no list.
            VipBindingAdapters.bindExperienceItems(this.itemList, viewModelItems);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId comes from the PositionClickListener created in the constructor. Any id other than
    // 1 or 2 falls through with no action.
    switch(sourceId) {
      case 1: {
        ExperienceView presenter = mPresenter;
        // The presenter is read at click time, so a click before setPresenter, or after it is
        // cleared, does nothing.
        if (presenter != null) {
            presenter.onExperienceFinish();
        }
        break;
      }
      case 2: {
        ExperienceView presenter = mPresenter;
        if (presenter != null) {
            presenter.onExperienceStart();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
