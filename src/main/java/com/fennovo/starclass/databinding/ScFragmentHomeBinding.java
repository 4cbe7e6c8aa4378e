/*
 * Declares the typed binding for the sc_fragment_home layout. It exposes the layout's RecyclerView
 * and holds the HomeActivityViewModel that a subclass stores through setViewModel. It also
 * inflates the layout through the data binding library, which creates the concrete subclass.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.home.HomeActivityViewModel;

public abstract class ScFragmentHomeBinding extends ViewDataBinding {

  @Bindable
  protected HomeActivityViewModel mViewModel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ScFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HomeActivityViewModel viewModel);

  @Nullable
  public HomeActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library maps R.layout.sc_fragment_home to a subclass of this
    // type.
    return (ScFragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sc_fragment_home,
        root, attachToRoot, component);
  }

}
