/*
 * Declares the binding for the family search fragment's layout: typed, final references to views
 * in the inflated tree plus two @Bindable variables, a SearchListener presenter and a
 * FamilySearchViewModel. The constructor receives the root and a list of views and stores fourteen
 * of them as public fields. Setters for the two variables are abstract; the implementing class
 * assigns the value, marks it dirty and schedules a rebind. The static inflate methods inflate the
 * sk_applet_family_search_fragment layout and return the binding created for it.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.search.FamilySearchViewModel;
import com.fennovo.jizhang.module.search.SearchListener;
import com.fennovo.jizhang.module.search.SkRecyclerView;
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout;
import com.fennovo.jizhang.module.skin.SkinThemeTextView;

public abstract class SkAppletFamilySearchFragmentBinding
        extends ViewDataBinding {

    @Bindable
    protected SearchListener mPresenter;
    @Bindable
    protected FamilySearchViewModel mViewModel;

    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole life.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout emptyStateLayout;
    @NonNull
    public final EditText etSearchContent;
    @NonNull
    public final FrameLayout flSearchBar;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final ImageView ivFilterIcon;
    @NonNull
    public final SkRecyclerView rvSearchResult;
    @NonNull
    public final SkSearchSelectorLayout selectorLayout;
    @NonNull
    public final SkinThemeTextView titleText;
    @NonNull
    public final View vFilterSelectedBg;
    @NonNull
    public final View vSearchBarCover;

    /**
     * _localFieldCount is passed on to ViewDataBinding and sets how many observable slots the
     * implementing class can register.
     */
    protected SkAppletFamilySearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout emptyStateLayout
        , EditText etSearchContent
        , FrameLayout flSearchBar
        , LinearLayout searchLayout
        , ImageView ivClear
        , ImageView backButton
        , LinearLayout llFilter
        , LinearLayout categoryLayout
        , LinearLayout resultLayout
        , ImageView filterIcon
        , TextView noDataTips
        , SkRecyclerView rvSearchResult
        , FrameLayout sappHome
        , ImageView sappHomeIcon
        , FrameLayout sappMenu
        , ImageView sappMenuIcon
        , LinearLayout sappMenuLayout
        , SkSearchSelectorLayout selectorLayout
        , Toolbar topToolbar
        , SkinThemeTextView titleText
        , TextView titleView
        , SkinThemeTextView toolbarTitle
        , View vFilterSelectedBg
        , View vSearchBarCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.etSearchContent = etSearchContent;
        this.flSearchBar = flSearchBar;
        this.ivClear = ivClear;
        this.backButton = backButton;
        this.llFilter = llFilter;
        this.resultLayout = resultLayout;
        // The filterIcon argument is stored under the name ivFilterIcon.
        this.ivFilterIcon = filterIcon;
        this.rvSearchResult = rvSearchResult;
        this.selectorLayout = selectorLayout;
        this.titleText = titleText;
        this.vFilterSelectedBg = vFilterSelectedBg;
        this.vSearchBarCover = vSearchBarCover;
    }
    /**
     * The implementation stores the presenter and marks it dirty; the click callback reads it when
     * a click arrives.
     */
    public abstract void setPresenter(@Nullable SearchListener Presenter);
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.family.search.FamilySearchViewModel ViewModel);

    @NonNull
    public static SkAppletFamilySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent has been registered with DataBindingUtil,
        // which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkAppletFamilySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot keeps
        // LayoutInflater's meaning, adding the view to root when true.
        return ViewDataBinding.<SkAppletFamilySearchFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_family_search_fragment, root, attachToRoot, component);
    }
}
