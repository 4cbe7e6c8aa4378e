/*
 * Declares the search screen's binding. It holds public final references to the views that other
 * code reaches directly, two @Bindable fields for the view model and the click listener, and the
 * inflate entry points. The concrete subclass implements setViewModel and setListener, which store
 * into those fields and schedule a rebind. The subclass's binding pass then reads the view model's
 * observable properties into the views.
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

import com.fennovo.jizhang.module.search.SkRecyclerView;
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout;
import com.fennovo.jizhang.module.search.SkSearchViewModel;
import com.fennovo.jizhang.module.search.SearchListener;
import com.fennovo.jizhang.module.skin.SkinThemeTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final SkRecyclerView recyclerView;

  @NonNull
  public final SkSearchSelectorLayout selectorLayout;

  @NonNull
  public final SkinThemeTextView headerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final SkinThemeTextView keywordText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Read once at the start of each binding pass in the subclass; a null view model makes every
   * view it drives get null text, a null list or GONE.
   */
  @Bindable
  protected SkSearchViewModel mViewModel;

  /**
   * Read only when a search or cancel click arrives, not during binding, so a new listener does
   * not change any view.
   */
  @Bindable
  protected SearchListener mListener;

  /**
   * The subclass passes each view cast from its slot in the bindings array; several arguments
   * share a type, so a swap in argument order would still compile but wire the wrong view.
   */
  protected SkSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingView, ConstraintLayout containerLayout,
      LinearLayout emptyLayout, EditText searchEditText, FrameLayout filterGuide,
      ImageView searchButton, ImageView backButton, LinearLayout historyLayout,
      LinearLayout filterLayout, LinearLayout resultLayout, ImageView tipIcon,
      TextView tipText, SkRecyclerView recyclerView, SkSearchSelectorLayout selectorLayout,
      SkinThemeTextView headerText, Toolbar toolbar, TextView cancelButton,
      SkinThemeTextView keywordText, TextView subtitleView, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.containerLayout = containerLayout;
    this.emptyLayout = emptyLayout;
    this.searchEditText = searchEditText;
    this.searchButton = searchButton;
    this.backButton = backButton;
    this.historyLayout = historyLayout;
    this.filterLayout = filterLayout;
    this.resultLayout = resultLayout;
    this.recyclerView = recyclerView;
    this.selectorLayout = selectorLayout;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.cancelButton = cancelButton;
    this.keywordText = keywordText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind, which moves every
   * observable registration to the new model.
   */
  public abstract void setViewModel(@Nullable SkSearchViewModel viewModel);

  /**
   * The subclass stores the listener; the next search or cancel click uses it.
   */
  public abstract void setListener(@Nullable SearchListener listener);

  @NonNull
  public static SkSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the literal id and returns the binding created for
    // it as this type.
    return ViewDataBinding.<SkSearchFragmentBinding>inflateInternal(inflater, 2131494019, root, attachToRoot, component);
  }
}
