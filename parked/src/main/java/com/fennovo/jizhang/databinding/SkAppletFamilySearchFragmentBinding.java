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

/**
 * Base binding for the family search layout. It holds the view references and the two bindable
 * variables, and the implementation class applies them.
 */
public abstract class SkAppletFamilySearchFragmentBinding
        extends ViewDataBinding {

    /**
     * Receives the clear-button click. It is read when the click happens, not at bind time.
     */
    @Bindable
    protected SearchListener mPresenter;
    @Bindable
    protected FamilySearchViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout emptyStateLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final SkRecyclerView recyclerView;
    @NonNull
    public final SkSearchSelectorLayout selectorLayout;
    @NonNull
    public final SkinThemeTextView titleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Takes 25 views but keeps only 13 as fields. The argument order must match the casts in the
     * subclass constructor, because only the casts check it.
     */
    protected SkAppletFamilySearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout emptyStateLayout
        , EditText searchInput
        , FrameLayout searchContainer
        , LinearLayout searchLayout
        , ImageView clearButton
        , ImageView backButton
        , LinearLayout filterLayout
        , LinearLayout categoryLayout
        , LinearLayout resultLayout
        , ImageView filterIcon
        , TextView noDataTips
        , SkRecyclerView recyclerView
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
        , View topDivider
        , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.filterLayout = filterLayout;
        this.resultLayout = resultLayout;
        this.recyclerView = recyclerView;
        this.selectorLayout = selectorLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Both setters mark their variable dirty and schedule a rebind instead of updating views at
     * once.
     */
    public abstract void setPresenter(@Nullable SearchListener Presenter);
    public abstract void setViewModel(@Nullable com.fennovo.jizhang.family.search.FamilySearchViewModel ViewModel);

    @NonNull
    public static SkAppletFamilySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkAppletFamilySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates sk_applet_family_search_fragment and returns its binding. root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<SkAppletFamilySearchFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_family_search_fragment, root, attachToRoot, component);
    }
}
