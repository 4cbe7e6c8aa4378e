/*
 * Connects the theme-list screen's layout views to a SnsTopicThemeListViewModel and a
 * ThemeSearchListener handler. Setting either variable, or a change in one of the view model's
 * four observable text fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask matches. A back-button
 * click goes through a PositionClickListener into _internalCallbackOnClick, which reads the
 * handler at that moment.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkSnsPostThemeListFragmentBindingImpl extends SkSnsPostThemeListFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 7 to 15 for views found by id rather than by a bound
     * expression; slots 0 to 6 belong to views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.dummyView, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.clear_button, 12);
        sViewsWithIds.put(R.id.toolBarTitle, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.view, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mSubtitleView;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public SkSnsPostThemeListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: the expression views plus the nine id-mapped views
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkSnsPostThemeListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: one listener slot for each observable field that
        // executeBindings registers, slots 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.shizhefei.view.indicator.RecyclerIndicatorView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Slots 0, 3 and 5 are kept only by this class; clearing each view's tag removes the
        // marker mapBindings used to find it.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[5];
        this.mSubtitleView.setTag(null);
        this.backButton.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        // Sets flag 0x40, and every view block in executeBindings tests a mask that includes 0x40,
        // so the first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but no bits are lost: 0x40 is in every mask (0x61,
                // 0x62, 0x64, 0x68 and 0x40), so everything rebinds anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable setter, a field change or invalidateAll, means
            // a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 26 are the variable ids this layout declares; any other id returns false, so the
        // caller can tell that the variable does not belong to this binding.
        if (17 == variableId) {
            setHandler((com.fennovo.jizhang.module.sns.theme.ThemeSearchListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.fennovo.jizhang.module.sns.theme.ThemeSearchListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings contains 0x10, so a new handler updates no view; the
            // click callback reads mHandler when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four field masks, so a new view model makes the next pass read
            // all four fields again and move each listener slot onto the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Whatever the handler is named,
        // what matters is the bit it sets: slot 0 (sortText) sets 0x1, slot 1 (desc) 0x2, slot 2
        // (imageUri) 0x4 and slot 3 (themeName) 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCoverURL((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id is ignored and returns
        // false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverURL(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListViewModel viewModel = mViewModel;
        String viewModelDescGetValue = null;
        String viewModelSortTextGetValue = null;
        java.lang.String viewModelImageUriGet = null;
        java.lang.String viewModelThemeNameGet = null;

        // 0x6f is the union of the four field masks below; handler-only changes (0x10) skip all
        // reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Example: when only themeName changes, the bits are 0x8; 0x8 & 0x61 is 0, so this
            // block is skipped, and only the 0x68 block runs and refreshes mTitleView.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSortText = null;
                if (viewModel != null) {
                    // read viewModel.sortText
                    viewModelSortText = viewModel.getSortText();
                }
                // Moves listener slot 0 onto the current sortText field, or drops it when the view
                // model or field is null, so an earlier field no longer triggers rebinds.
                updateRegistration(0, viewModelSortText);
                // A null view model or field leaves the value null, and the text view is then set
                // to null.
                if (viewModelSortText != null) {
                    // read viewModel.sortText.get()
                    viewModelSortTextGetValue = viewModelSortText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
                updateRegistration(1, viewModelDesc);
                if (viewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGetValue = viewModelDesc.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelImageUri = null;
                if (viewModel != null) {
                    // read viewModel.imageUri
                    viewModelImageUri = viewModel.getImageUri();
                }
                updateRegistration(2, viewModelImageUri);
                if (viewModelImageUri != null) {
                    // read viewModel.imageUri.get()
                    viewModelImageUriGet = viewModelImageUri.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelThemeName = null;
                if (viewModel != null) {
                    // read viewModel.themeName
                    viewModelThemeName = viewModel.getThemeName();
                }
                updateRegistration(3, viewModelThemeName);
                if (viewModelThemeName != null) {
                    // read viewModel.themeName.get()
                    viewModelThemeNameGet = viewModelThemeName.get();
                }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so a view is never set from a value that was not read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelThemeNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, viewModelDescGetValue);
        }
        // Only invalidateAll sets 0x40, so the listener is attached on a full rebind and not on
        // ordinary field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A single imageUri value drives both the app bar background and the theme image, so
            // both change together.
            com.fennovo.jizhang.module.sns.theme.SnsThemeBindingAdapters.setAppBarBackground(this.coverImage, viewModelImageUriGet);
            com.fennovo.jizhang.module.sns.theme.SnsThemeBindingAdapters.setThemeImage(this.mboundView1, viewModelImageUriGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSortTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.fennovo.jizhang.module.sns.theme.ThemeSearchListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // The handler is copied into a local once; if it is null the click does nothing, and
        // sourceId is not checked, so any click routed here calls onSearchSubmit.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSearchSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sortText
        flag 1 (0x2L): viewModel.desc
        flag 2 (0x4L): viewModel.imageUri
        flag 3 (0x8L): viewModel.themeName
        flag 4 (0x10L): handler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
