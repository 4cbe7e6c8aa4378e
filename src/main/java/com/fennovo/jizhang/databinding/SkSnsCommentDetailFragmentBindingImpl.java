/*
 * Binds the comment detail layout to a view model and a click listener. The constructor maps the
 * view tree into a 14-slot array, hands the views to the base class, clears their binding tags and
 * then marks everything dirty. Setters and observable callbacks set bits in mDirtyFlags, and
 * requestRebind later runs executeBindings. That method snapshots and clears the bits, re-reads
 * and re-registers only the observables whose bits are set, and pushes their values to the title
 * text, the comment list and the detail item view. Two click listeners route taps on the action
 * icon and the send button back into _internalCallbackOnClick.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkSnsCommentDetailFragmentBindingImpl extends SkSnsCommentDetailFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by resource id. Each id maps to its slot in the
        // bindings array, here slots 6 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(2131298924, 7);
        sViewsWithIds.put(2131297240, 8);
        sViewsWithIds.put(2131297237, 9);
        sViewsWithIds.put(2131299594, 10);
        sViewsWithIds.put(2131299592, 11);
        sViewsWithIds.put(2131296859, 12);
        sViewsWithIds.put(2131299597, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView actionIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SkSnsCommentDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot per view. Slot 0 is the root, slots 1 to 5 are found by their
        // binding tags, and slots 6 to 13 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SkSnsCommentDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, which are the ids used by updateRegistration
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[6]
            , (com.fennovo.jizhang.module.sns.comment.SnsCommentDetailItemView) bindings[4]
            , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[11]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[10]
            , (com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentLayout) bindings[13]
            );
        // These tags served only to locate the views during mapping. Clearing them leaves each
        // view's tag free for other code.
        this.sendButton.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (android.widget.ImageView) bindings[1];
        this.actionIcon.setTag(null);
        this.detailItemView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback91 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mCallback92 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        // Without this call the first pass would not run with the initial bit. That would leave
        // the views unbound and the click listeners unattached, because only bit 0x20 leads to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits are replaced by the single
                // initial flag. 0x20 is part of every mask tested in executeBindings, so a full
                // pass re-reads all three fields and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter call or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setListener((com.fennovo.jizhang.module.sns.comment.CommentActionListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.jizhang.module.sns.comment.CommentActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new listener updates no
            // view. Clicks still pick it up, because _internalCallbackOnClick reads this.listener
            // each time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
            // re-registers all three observables. For example, flags of 0x10 pass all three tests,
            // while the listener block, which needs 0x20, is skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemDetailComment>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemDetailComment> ViewModelCurrentComment, int fieldId) {
        // Only fieldId 0 sets a bit. Any other property id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which executeBindings tests only in the 0x32 blocks, so a new reply count text
     * refreshes just the title.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelReplyCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x34 blocks, so a list change rebinds just the recycler view.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> ViewModelItems, int fieldId) {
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
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fennovo.jizhang.module.sns.comment.CommentActionListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCommentAdded();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fennovo.jizhang.module.sns.comment.CommentActionListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCommentCancelled();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a change that arrives mid-pass
        // sets new bits for the next pass, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // getViewModel().getCurrentComment()
        androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemDetailComment> viewModelCurrentComment = null;
        // getViewModel().getCurrentComment().get()
        com.fennovo.jizhang.module.sns.common.ItemDetailComment viewModelCurrentCommentGet = null;
        // getViewModel()
        com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivityViewModel viewModel = getViewModel();
        // getViewModel().getReplyCountText()
        androidx.databinding.ObservableField<java.lang.String> viewModelReplyCountText = null;
        // getViewModel().getReplyCountText().get()
        java.lang.String viewModelReplyCountTextGet = null;
        // getViewModel().getItems()
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> viewModelItems = null;

        // 0x37 is the union of the three field masks below. A pass caused only by the listener bit
        // 0x8 therefore skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {

            // Mask 0x31 is initial 0x20, view model 0x10 and current comment 0x1.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read getViewModel().getCurrentCommentField()
                        viewModelCurrentComment = viewModel.getCurrentCommentField();
                    }
                    // Called even when the value is null, so the slot stops tracking any previous
                    // observable and then tracks the new one, for example after setViewModel swaps
                    // models.
                    updateRegistration(0, viewModelCurrentComment);


                    // A null view model or a null field leaves the value null, and that null is
                    // still passed to bindCommentItem below.
                    if (viewModelCurrentComment != null) {
                        // read getViewModel().getCurrentComment().get()
                        viewModelCurrentCommentGet = viewModelCurrentComment.get();
                    }
            }

            // Mask 0x32 is initial, view model and reply count text 0x2.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read getViewModel().getReplyCountText()
                        viewModelReplyCountText = viewModel.getReplyCountText();
                    }
                    updateRegistration(1, viewModelReplyCountText);


                    if (viewModelReplyCountText != null) {
                        // read getViewModel().getReplyCountText().get()
                        viewModelReplyCountTextGet = viewModelReplyCountText.get();
                    }
            }

            // Only the list reference is registered and re-read here. Each change to the list
            // passes the same list to bindCommentItems again.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read getViewModel().getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(2, viewModelItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on the initial pass, because the listener objects never change. The
            // send button dispatches id 2 and the action icon dispatches id 1.
            this.sendButton.setOnClickListener(mCallback92);
            this.actionIcon.setOnClickListener(mCallback91);
        }
        // Each write uses the value read above under the same mask, so a view is written only when
        // one of its inputs was marked dirty.
        if ((dirtyFlags & 0x34L) != 0) {

            com.fennovo.jizhang.module.sns.comment.SnsCommentDetailBindings.bindCommentItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // viewModelReplyCountTextGet is null when either the view model or its field is
            // missing, and it is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelReplyCountTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.fennovo.jizhang.module.sns.comment.SnsCommentDetailBindings.bindCommentItem(this.detailItemView, viewModelCurrentCommentGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): getViewModel().getCurrentComment()
        flag 1 (0x2L): getViewModel().getReplyCountText()
        flag 2 (0x4L): getViewModel().getItems()
        flag 3 (0x8L): listener
        flag 4 (0x10L): getViewModel()
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
