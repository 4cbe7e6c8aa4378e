/*
 * Keeps the post-detail screen's views in step with an SnsPostDetailActivityViewModel and sends
 * three layout clicks to a PostDetailActions presenter. Each observable read from the view model
 * is registered under a local field id. When one fires, onFieldChange turns that id into one bit
 * of mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits, re-reads
 * only the observables whose bit (or the view-model or invalidate-all bit) is set, and pushes the
 * values into views through binding helpers. Clicks come in through PositionClickListener
 * instances made in the constructor; _internalCallbackOnClick dispatches them by id and reads the
 * presenter and view model at click time.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkSnsPostDetailFragmentBindingImpl extends SkSnsPostDetailFragmentBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avLoading, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(2131297272, 12);
        sViewsWithIds.put(2131297240, 13);
        sViewsWithIds.put(2131297237, 14);
        sViewsWithIds.put(2131299594, 15);
        sViewsWithIds.put(2131299592, 16);
        sViewsWithIds.put(2131296859, 17);
        sViewsWithIds.put(2131297344, 18);
        sViewsWithIds.put(2131297343, 19);
        sViewsWithIds.put(2131297345, 20);
        sViewsWithIds.put(2131297238, 21);
        sViewsWithIds.put(2131297225, 22);
        sViewsWithIds.put(2131299597, 23);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.commentLikeIc, 24);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.commentLikeCount, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The root and these three click targets are kept privately; collectLayout, itemLayout and
     * moreLayout receive their listeners in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout collectLayout;
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.RelativeLayout moreLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView2;
    /**
     * Carries source id 1 and is set on collectLayout, so its clicks end in
     * presenter.onCollectClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView3;
    /**
     * Carries source id 3 and is set on moreLayout, so its clicks end in presenter.onMoreClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView4;

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * id that executeBindings passed to updateRegistration, so case n matches dirty bit 1<<n.
     * Returning true asks for a rebind; an unknown id returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailItem((androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemTopicTextImage>) object, fieldId);
            case 1 :
                return onChangeCollectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFollowedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change an observable reports
     * when set, and ignores any other property id by returning false. The bit is set under the
     * same lock executeBindings uses, so a change that lands during a pass survives for the next
     * one. Example: a new title sets 0x8, and the next pass runs only the title read and
     * bindDisclaimerText.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives the detail-item read and bindItem on topicView.
     */
    private boolean onChangeDetailItem(androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemTopicTextImage> DetailItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of commentText.
     */
    private boolean onChangeTagText(androidx.databinding.ObservableField<java.lang.String> TagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the selected look of headerImage and commentText.
     */
    private boolean onChangeCollectedFlag(androidx.databinding.ObservableBoolean CollectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the selected look of rightTitleText and rightTitleImage.
     */
    private boolean onChangeFollowedFlag(androidx.databinding.ObservableBoolean FollowedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives bindDisclaimerVisible on topicView.
     */
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of rightTitleText.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For a list, fieldId 0 is reported on adds, removes and other content changes, so any change
     * to the items reruns bindItems on commentList through bit 0x80.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so changes that arrive while this pass
        // runs set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Every getter below is null-guarded, so with no
        // view model each value keeps its default of false or null and is still written to the
        // views.
        com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel viewModel = this.viewModel;
        boolean viewModelCollectedFlagGet = false;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        boolean viewModelLoadingFlagGet = false;
        com.fennovo.jizhang.module.sns.common.ItemTopicTextImage viewModelDetailItemGet = null;
        boolean viewModelFollowedFlagGet = false;
        java.lang.String viewModelTagTextGet = null;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.sns.common.SnsListItem> viewModelItems = null;

        // 0x6ff covers bits 0 to 7 plus the view-model bit 0x200 and the invalidate-all bit 0x400.
        // The presenter bit 0x100 is left out because the presenter is read only when a click
        // arrives, so a presenter-only change reads nothing.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Each sub-mask is one observable's bit plus 0x600, so replacing the view model or
            // invalidating all re-reads every observable. Example: after setViewModel the flags
            // are 0x200, which matches every block; after only tagText changes they are 0x40,
            // which matches just the tag-text block.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemTopicTextImage> viewModelDetailItem = null;
                if (viewModel != null) {
                    // read viewModel.getDetailItem()
                    viewModelDetailItem = viewModel.getDetailItem();
                }
                // updateRegistration moves local field 0's listener onto the current observable
                // and drops any listener on the previous one (with null it just drops it); this is
                // what routes later changes to onChangeDetailItem.
                updateRegistration(0, viewModelDetailItem);
                if (viewModelDetailItem != null) {
                    // read viewModel.getDetailItem().get()
                    viewModelDetailItemGet = viewModelDetailItem.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCollectedFlag = null;
                if (viewModel != null) {
                    // read viewModel.getCollected()
                    viewModelCollectedFlag = viewModel.getCollected();
                }
                updateRegistration(1, viewModelCollectedFlag);
                if (viewModelCollectedFlag != null) {
                    // read viewModel.getCollected().get()
                    viewModelCollectedFlagGet = viewModelCollectedFlag.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.getTitleField()
                    viewModelTitleField = viewModel.getTitleField();
                }
                updateRegistration(3, viewModelTitleField);
                if (viewModelTitleField != null) {
                    // read viewModel.getTitleField().get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoadingFlag = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingFlag = viewModel.getLoading();
                }
                updateRegistration(4, viewModelLoadingFlag);
                if (viewModelLoadingFlag != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFollowedFlag = null;
                if (viewModel != null) {
                    // read viewModel.getFollowed()
                    viewModelFollowedFlag = viewModel.getFollowed();
                }
                updateRegistration(5, viewModelFollowedFlag);
                if (viewModelFollowedFlag != null) {
                    // read viewModel.getFollowed().get()
                    viewModelFollowedFlagGet = viewModelFollowedFlag.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTagText = null;
                if (viewModel != null) {
                    // read viewModel.getTagText()
                    viewModelTagText = viewModel.getTagText();
                }
                updateRegistration(6, viewModelTagText);
                if (viewModelTagText != null) {
                    // read viewModel.getTagText().get()
                    viewModelTagTextGet = viewModelTagText.get();
                }
            }
            // Only the list reference is read here, since bindItems reads its contents;
            // registering it lets list changes set bit 0x80.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(7, viewModelItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindCollectSelected(this.headerImage, viewModelCollectedFlagGet);
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindCollectTextSelected(this.commentText, viewModelCollectedFlagGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // rightTitleText takes two bindings: its selected look from the followed flag here and
            // its text from the subtitle below. commentText likewise pairs the collected flag with
            // the tag text.
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindLikeTextSelected(this.rightTitleText, viewModelFollowedFlagGet);
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindLikeSelected(this.rightTitleImage, viewModelFollowedFlagGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, viewModelTagTextGet);
        }
        // Listeners are attached only on an invalidate-all pass, such as the first pass set up by
        // the constructor. They never change, so later passes skip this.
        if ((dirtyFlags & 0x400L) != 0) {
            this.collectLayout.setOnClickListener(mboundView3);
            this.itemLayout.setOnClickListener(mboundView2);
            this.moreLayout.setOnClickListener(mboundView4);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            com.fennovo.jizhang.module.sns.list.SnsListBindingAdapter.bindItems(this.commentList, viewModelItems);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // topicView takes three separate inputs: the detail item, the loading flag as
            // disclaimer visibility, and the title field as disclaimer text.
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindItem(this.topicView, viewModelDetailItemGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindDisclaimerVisible(this.topicView, viewModelLoadingFlagGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            com.fennovo.jizhang.module.sns.detail.DetailBindingKt.bindDisclaimerText(this.topicView, viewModelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // presenter
        com.fennovo.jizhang.module.sns.detail.PostDetailActions presenter = this.presenter;

        // viewModel
        com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel viewModel = this.viewModel;



        // sourceId is the id each PositionClickListener was built with: 1 is collect, 2 is item, 3
        // is more. A null presenter turns the click into a no-op.
        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onMoreClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCollectClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The item click needs the presenter, the view model and its detail-item field all
                // present. It passes the field's current value, which may itself be null.
                if (presenterJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {



                        // read viewModel.getDetailItem()
                        androidx.databinding.ObservableField<com.fennovo.jizhang.module.sns.common.ItemTopicTextImage> viewModelDetailItem = viewModel.getDetailItem();

                        // viewModel.getDetailItem() != null
                        boolean viewModelDetailItemJavaLangObjectNull = false;

                        viewModelDetailItemJavaLangObjectNull = (viewModelDetailItem) != (null);
                        if (viewModelDetailItemJavaLangObjectNull) {


                            presenter.onItemClick(callbackArg_0, viewModelDetailItem.get());
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * mapBindings walks the inflated root and fills a 26-slot array, using the bound views and the
     * sViewsWithIds table. The private constructor then takes each view out of it by index.
     */
    public SkSnsPostDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SkSnsPostDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching ids 0 to 7 used with
        // updateRegistration. Views are passed positionally in the base constructor's parameter
        // order, so swapping two of the same type would still compile but hand over the wrong
        // view.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.fennovo.jizhang.module.sns.detail.SnsPostDetailBottomLayout) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fennovo.jizhang.widget.MySmartRefreshLayout) bindings[11]
            , (com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView) bindings[16]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[15]
            , (com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentLayout) bindings[23]
            , (com.fennovo.jizhang.module.sns.common.SnsTopicItemTextImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields; setRootTag then marks the root view with this binding.
        this.commentList.setTag(null);
        this.headerImage.setTag(null);
        this.rightTitleText.setTag(null);
        this.rightTitleImage.setTag(null);
        this.commentText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectLayout = (android.widget.FrameLayout) bindings[3];
        this.collectLayout.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[4];
        this.itemLayout.setTag(null);
        this.moreLayout = (android.widget.RelativeLayout) bindings[7];
        this.moreLayout.setTag(null);
        this.topicView.setTag(null);
        setRootTag(root);
        // listeners
        mboundView2 = new com.fennovo.jizhang.click.PositionClickListener(this, 2);
        mboundView3 = new com.fennovo.jizhang.click.PositionClickListener(this, 1);
        mboundView4 = new com.fennovo.jizhang.click.PositionClickListener(this, 3);
        // initial rebind calls.
        invalidateAll();
    }
    /**
     * Overwrites the flags with 0x400 rather than OR-ing. That bit is in every mask in
     * executeBindings, so the next pass re-reads everything and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the presenter bit, even though that bit alone makes
     * executeBindings update no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 17 and 26 are the same ids that setPresenter and setViewModel pass to notifyPropertyChanged;
     * any other id returns false so the caller knows this layout has no such variable. A value of
     * the wrong type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((com.fennovo.jizhang.module.sns.detail.PostDetailActions) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The next click uses the new presenter even before any rebind runs, because
     * _internalCallbackOnClick reads the field directly. Bit 0x100 alone changes no view.
     */
    @Override
    public void setPresenter(@Nullable com.fennovo.jizhang.module.sns.detail.PostDetailActions Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every read mask, so the next pass re-reads all eight observables from the
     * new view model and moves each registration off the old one. With null, every registration is
     * dropped and the views get false or null values.
     */
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailItem
        flag 1 (0x2L): viewModel.collectedFlag
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel.loadingFlag
        flag 5 (0x20L): viewModel.followedFlag
        flag 6 (0x40L): viewModel.tagText
        flag 7 (0x80L): viewModel.items
        flag 8 (0x100L): presenter
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
