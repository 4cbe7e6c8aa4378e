/*
 * Concrete binding that feeds a view model's observable item list into the RecyclerView
 * rvDetailList. mapBindings fills a 24-slot array from the inflated root, and the private
 * constructor passes the typed views up and reserves one observed local field. Two events set a
 * bit in mDirtyFlags and lead to a rebind: setting the view model, or a change event from its
 * ObservableArrayList. executeBindings then takes the flags, re-registers the current list, and
 * hands it to LeaderBoardListBinder.bind. All reads and writes of mDirtyFlags happen under the
 * instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.board.FamilyLeaderBoardViewModel;
import com.fennovo.jizhang.family.board.FamilySelectorShadeLayout;
import com.fennovo.jizhang.family.board.LeaderBoardListBinder;
import com.fennovo.jizhang.family.board.TaggedValue;

public class SkAppletFamilyLeaderboardFragmentBindingImpl extends SkAppletFamilyLeaderboardFragmentBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this table because rvDetailList gets its slot from its binding tag in
        // the layout. That is why the constructor also clears that view's tag.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131297598, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(2131300254, 6);
        sViewsWithIds.put(R.id.sappMenuLayout, 7);
        sViewsWithIds.put(R.id.sappMenu, 8);
        sViewsWithIds.put(R.id.sappMenuIcon, 9);
        sViewsWithIds.put(R.id.sappHome, 10);
        sViewsWithIds.put(R.id.sappHomeIcon, 11);
        sViewsWithIds.put(R.id.topLl, 12);
        sViewsWithIds.put(2131296333, 13);
        sViewsWithIds.put(2131296334, 14);
        sViewsWithIds.put(2131296332, 15);
        sViewsWithIds.put(2131296317, 16);
        sViewsWithIds.put(2131296318, 17);
        sViewsWithIds.put(2131296316, 18);
        sViewsWithIds.put(2131296345, 19);
        sViewsWithIds.put(2131296346, 20);
        sViewsWithIds.put(2131296344, 21);
        sViewsWithIds.put(2131298786, 22);
        sViewsWithIds.put(2131297498, 23);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SkAppletFamilyLeaderboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are laid out as follows: 0 is the root, 1 is the list, and 2 to 23 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyLeaderboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single registration slot, 0, that executeBindings
        // uses to watch viewModel.items.
        super(bindingComponent, root, 1
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (AppBarLayout) bindings[2]
            , (FamilySelectorShadeLayout) bindings[23]
            , (LinearLayout) bindings[4]
            , (View) bindings[22]
            , (RecyclerView) bindings[1]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the list's marker tag as well as the root's, so neither keeps a binding marker
        // after mapping.
        this.rvDetailList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Together with 0x1 (items changed) and 0x2 (view
                // model replaced), it forms the 0x7 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Other ids return false so the caller knows the variable
        // does not belong to this binding.
        if (26 == variableId) {
            bindViewModel((FamilyLeaderBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable FamilyLeaderBoardViewModel viewModel) {
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding, then schedules a pass of
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings. Any other id needs no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<TaggedValue>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<TaggedValue> ViewModelItems, int fieldId) {
        // The list listener reports changes with fieldId 0. On that id, bit 0x1 is set, and
        // returning true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<TaggedValue> viewModelItems = null;
        FamilyLeaderBoardViewModel viewModel = this.viewModel;

        // Any of the three bits leads to the same work. For example, after bindViewModel the flags
        // are 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model, viewModelItems stays null, so registration 0 is released
                // and the binder receives null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registering on every pass moves the observer from any previous list to the
                // current one, so changes to a replaced list no longer trigger rebinds.
                updateRegistration(0, viewModelItems);

                LeaderBoardListBinder.bind(this.rvDetailList, viewModelItems);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
