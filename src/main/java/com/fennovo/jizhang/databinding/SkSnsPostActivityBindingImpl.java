/*
 * Binds the post-composing screen's layout to a view model and a presenter. Construction maps the
 * inflated views into slots, wires three position-tagged click listeners and marks the binding
 * dirty. executeBindings then attaches the listeners once, and rebinds the topic theme whenever
 * the view model or its observed selectedTheme field changes. mDirtyFlags, guarded by
 * synchronized(this), is the shared state: setters and the field observer set bits, and
 * executeBindings snapshots and clears them. Clicks return through _internalCallbackOnClick, which
 * reads the presenter when the click fires.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

public class SkSnsPostActivityBindingImpl extends SkSnsPostActivityBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are found by id and land in slots 4 to 7; slots 0 to 3 (root,
        // content frame, options frame, topic layout) are located through layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.guideline1, 4);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.scrollView, 5);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.content, 6);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.userListView, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SkSnsPostActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the slot count, one past the highest index used (7); mapBindings fills the array
        // before the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SkSnsPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, which executeBindings uses as slot 0
        // for viewModel.selectedTheme.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fennovo.jizhang.module.sns.post.SnsPostTopicThemeLayout) bindings[3]
            );
        // These tags served only to locate the views during mapBindings; clearing them leaves
        // getTag() returning null.
        this.contentFrame.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.optionsFrame.setTag(null);
        this.topicThemeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        mCallback3 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        mCallback1 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        // Runs after the listeners exist because it schedules the first executeBindings, which
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 3 still forces a full pass: 0x8 selects the listener step and
                // is also inside the theme mask 0xd.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell the layout has no such
        // variable.
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.sns.post.PostStateListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.post.SnsPostActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.fennovo.jizhang.module.sns.post.PostStateListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 1 (0x2) is in no mask that executeBindings checks, so a presenter change alone
            // updates no view; the handlers read mPresenter when a click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.fennovo.jizhang.module.sns.post.SnsPostActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is inside mask 0xd, so a new view model re-reads selectedTheme and
            // rebinds the theme layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, made for selectedTheme in executeBindings; any
                // other slot reports no change.
                return onTopicThemeChanged((androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme>) object, fieldId);
        }
        return false;
    }
    private boolean onTopicThemeChanged(androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme> ViewModelSelectedTheme, int fieldId) {
        // ObservableField.set notifies with field id 0, so a replaced value marks bit 0; returning
        // true makes the base class request a rebind.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass leaves
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme> viewModelSelectedTheme = null;
        com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme viewModelSelectedThemeGetT = null;
        com.fennovo.jizhang.module.sns.post.SnsPostActivityViewModel viewModel = mViewModel;

        // 0xd = 0x1 | 0x4 | 0x8 (theme changed, view model replaced, full pass). Example:
        // setViewModel leaves 0x4, and 0x4 & 0xd = 0x4, so the theme is read.
        if ((dirtyFlags & 0xdL) != 0) {



            if (viewModel != null) {
                // read viewModel.selectedTheme
                viewModelSelectedTheme = viewModel.getSelectedTheme();
            }
            // Called even with null, so a previous view model's field is unregistered and no
            // longer triggers rebinds.
            updateRegistration(0, viewModelSelectedTheme);


            if (viewModelSelectedTheme != null) {
                // read viewModel.selectedTheme.get()
                viewModelSelectedThemeGetT = viewModelSelectedTheme.get();
            }
        }
        // The listeners never change, so they are attached only on the full-invalidation pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentFrame.setOnClickListener(mCallback1);
            this.optionsFrame.setOnClickListener(mCallback2);
            this.topicThemeLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null when there is no view model or no selected theme.
            com.fennovo.jizhang.module.sns.post.PostBindingKt.bindTopicTheme(this.topicThemeLayout, viewModelSelectedThemeGetT);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.module.sns.post.PostStateListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click does nothing; ids 2 and 3 follow the same
                // pattern.
                if (presenterJavaLangObjectNull) {

                    presenter.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.module.sns.post.PostStateListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSuccess();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.fennovo.jizhang.module.sns.post.PostStateListener presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onError();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTheme
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
