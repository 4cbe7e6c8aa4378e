/*
 * Binds the topic theme search fragment layout: a click on the title view goes to the theme
 * handler's onCancel, and the recycler view is given the view model's observable item list.
 * Setters and list-change callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and applies only the bindings they affect. The
 * items list is registered as local field 0, so adding or removing items sets bit 0 and causes
 * another pass that hands the list to bindSearchItems again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.common.SnsThemeNoDataView;
import com.wang.avi.AVLoadingIndicatorView;

public class SkSnsTopicThemeSearchFragmentBindingImpl extends SkSnsTopicThemeSearchFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have no binding expression are looked up by resource id and placed in fixed
        // slots 3 through 10 of the array that mapBindings fills. Slots 0 to 2 hold the root, the
        // title view and the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.ll_parent, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.bg_title, 6);
        sViewsWithIds.put(R.id.avi, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.no_data_layout, 9);
        sViewsWithIds.put(R.id.layout_error, 10);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: viewModel.items, bit 1: themeHandler, bit 2: viewModel, bit 3: click listener
    private long mDirtyFlags = -1L;

    public SkSnsTopicThemeSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 11-slot array, one slot per view
        // index used below. The private constructor then casts each slot to its declared view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private SkSnsTopicThemeSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single items list
        // registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (AVLoadingIndicatorView) bindings[7], (TextView) bindings[1]
                , (SnsLoadErrorView) bindings[10], (RecyclerView) bindings[2]
                , (FrameLayout) bindings[6], (EditText) bindings[4]
                , (LinearLayout) bindings[3], (ImageView) bindings[5]
                , (SmartRefreshLayout) bindings[8], (SnsThemeNoDataView) bindings[9]
        );
        // Clearing the tag removes the marker that mapBindings used to find this bound view.
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Construction ends with bindings pending, so the first executeBindings pass attaches the
        // click listener and binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so it replaces the initial -1 with bit 3
            // alone. Because 0x8 falls inside both masks in executeBindings, a full pass still
            // re-reads the items and re-attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. The result stays true from construction until the first
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not used.
        if (17 == variableId) {
            setThemeHandler((com.fennovo.jizhang.module.sns.theme.ThemeDialogListener) variable);
        } else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeHandler(@Nullable com.fennovo.jizhang.module.sns.theme.ThemeDialogListener CancelListener) {
        this.mThemeHandler = CancelListener;
        synchronized (this) {
            // Bit 1 is in neither mask of executeBindings (0x2 & 0xd is 0), so changing only the
            // handler redraws nothing. The new handler is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is inside 0xd, so replacing the view model makes the next pass read the new
            // model's items and move the list registration onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only local field 0, the items list, is observed. Any other id falls through to
                // false and is ignored.
                return onChangeViewModelItems((ObservableArrayList<com.fennovo.jizhang.module.sns.theme.ThemeItem>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList<com.fennovo.jizhang.module.sns.theme.ThemeItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true tells the binding base class that the change matters, which leads
                // to a rebind with bit 0 set. Other field ids return false and cause no work.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so changes that arrive during this
            // pass set new bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchViewModel viewModel = this.mViewModel;
        ObservableArrayList<com.fennovo.jizhang.module.sns.theme.ThemeItem> viewModelItems = null;

        // 0xd covers bits 0, 2 and 3, so a list change, a new view model or a full invalidation
        // each cause the list to be read again.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // The registration is renewed on every such pass so that the observer follows the
                // current list. With a null view model it registers null, and then no list stays
                // observed.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation re-attaches the listener, and it is the same object every
            // time.
            this.titleView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The list passed here is null whenever the view model is null.
                com.fennovo.jizhang.module.sns.theme.ThemeSearchBindingKt.bindSearchItems(this.recyclerView, viewModelItems);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fennovo.jizhang.module.sns.theme.ThemeDialogListener themeHandler = this.mThemeHandler;
        // themeHandler != null
        boolean themeHandlerJavaLangObjectNull = false;

        // The handler is read when the click happens rather than at bind time. A null handler
        // turns the click into a no-op, and the source id is never checked.
        themeHandlerJavaLangObjectNull = (themeHandler) != (null);
        if (themeHandlerJavaLangObjectNull) {
            themeHandler.onCancel();
        }
    }
}
