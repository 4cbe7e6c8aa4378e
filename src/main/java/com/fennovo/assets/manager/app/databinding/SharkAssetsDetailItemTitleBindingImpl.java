/*
 * Binds one category-detail title row. A category object fills five child views: the category
 * name, the image, the display name, the remark and the amount. It also switches the category name
 * and the remark between visible and gone. The setters record which input changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes only the affected values into the views. A click on the title view goes
 * through a ClickListener with source id 1, which calls back into _internalCallbackOnClick and
 * hands the category to the action handler.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.BR;

public class SharkAssetsDetailItemTitleBindingImpl extends SharkAssetsDetailItemTitleBinding implements com.fennovo.assets.manager.app.listeners.ClickListener.ClickCallback {

    /**
     * There are no included layouts and no views found only by id, so mapBindings fills the view
     * array from tagged views alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView categoryNameView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView categoryImageView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView remarkView;
    @NonNull
    private final android.widget.TextView amountView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener titleClickListener;

    public SharkAssetsDetailItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: indexes 0 to 5 are the views held in this class, and index 6
        // is the title view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SharkAssetsDetailItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; it matches onFieldChange,
        // which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Setting each captured view's tag to null removes the tag that mapBindings used to find
        // it.
        this.rootLayout.setTag(null);
        this.categoryNameView = (android.widget.TextView) bindings[1];
        this.categoryNameView.setTag(null);
        this.categoryImageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.categoryImageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[4];
        this.remarkView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        titleClickListener = new com.fennovo.assets.manager.app.listeners.ClickListener(this, 1);
        // Schedules the first bind so the views are filled and the click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with 0x4 alone; since 0x4 & 0x5 is
                // nonzero, the category block still runs on the first pass, with a null category
                // until one is set.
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
        // Returns false for any id other than category and actionHandler, so the caller knows the
        // variable does not belong to this layout.
        if (BR.category == variableId) {
            setCategory((com.fennovo.assets.manager.app.data.bean.DefaultCategorySub) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((com.fennovo.assets.manager.app.module.detail.DetailActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategorySub Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        // requestRebind only schedules work; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.fennovo.assets.manager.app.module.detail.DetailActionListener ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 gates no view update in executeBindings, because the handler is read only
            // when a click arrives; setting it still schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so change notifications are never consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.assets.manager.app.data.bean.DefaultCategorySub category = mCategory;
        java.lang.String categoryShowName = null;
        java.lang.String categoryCategoryName = null;
        int categoryNameVisibility = 0;
        int remarkVisibility = 0;
        boolean categoryRemarkShow = false;
        java.lang.String categoryRemark = null;
        java.lang.String categoryAmount = null;
        boolean categoryShowCategoryName = false;
        java.lang.String categoryCategoryImg = null;

        // Mask 0x5 matches either a new category (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null category every value keeps its default: the texts are null and both
                // flags are false, so the remark and category name views become GONE.
                if (category != null) {
                    // read category.remarkShow
                    categoryRemarkShow = category.isRemarkShow();
                    // read category.category_img
                    categoryCategoryImg = category.getCategory_img();
                    // read category.showName()
                    categoryShowName = category.showName();
                    // read category.amount()
                    categoryAmount = category.amount();
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                    // read category.remark
                    categoryRemark = category.getRemark();
                    // read category.showCategoryName
                    categoryShowCategoryName = category.isShowCategoryName();
                }
            // Bits 0x8/0x10 and 0x20/0x40 record which visibility branch was taken; they are set
            // only on the local copy, and no later check reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(categoryRemarkShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(categoryShowCategoryName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // For example, remarkShow true gives View.VISIBLE, while false gives View.GONE,
                // which also frees the remark's layout space.
                remarkVisibility = ((categoryRemarkShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                categoryNameVisibility = ((categoryShowCategoryName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.categoryNameView.setVisibility(categoryNameVisibility);
            com.facebook.drawee.view.SimpleDraweeView imageView = this.categoryImageView;
            // The image URL goes to the app's Drawee adapter; when there is no category the null
            // URL is passed on unchanged.
            com.fennovo.assets.manager.app.module.ImageBindingKt.setDraweeUrl(imageView, categoryCategoryImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, categoryRemark);
            this.remarkView.setVisibility(remarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, categoryAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameView, categoryCategoryName);
        }
        // Only invalidateAll sets 0x4, so the click listener is attached on the first bind and is
        // not reattached when the category or the handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(this.titleClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerNotNull = false;
        // presenter
        com.fennovo.assets.manager.app.module.detail.DetailActionListener presenter = mActionHandler;
        // category
        com.fennovo.assets.manager.app.data.bean.DefaultCategorySub category = mCategory;



        // The handler and the category are read at click time, so a click passes the most recently
        // set category even before it has been bound; sourceId is not checked.
        actionHandlerNotNull = (presenter) != (null);
        if (actionHandlerNotNull) {



            // With no handler set, the click does nothing.
            presenter.update(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): remarkShow ? VISIBLE : GONE
        flag 4 (0x10L): remarkShow ? VISIBLE : GONE
        flag 5 (0x20L): showCategoryName ? VISIBLE : GONE
        flag 6 (0x40L): showCategoryName ? VISIBLE : GONE
      flag mapping end*/
}
