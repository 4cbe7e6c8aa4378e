/*
 * Abstract binding for the asset-detail screen. It holds the content layout and the RecyclerView,
 * along with a bindable presenter that receives clicks and a bindable viewModel whose items fill
 * the list. Static inflate methods create the concrete binding through inflateInternal. logout,
 * accountDeleteMsg and toolbarTitle are passed to the constructor but not stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.assets.detail.AssetDetailView;
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailViewModel;

public abstract class SkAppletAssetsDetailFragmentBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final RecyclerView rvList;

   @Bindable
   protected AssetDetailView presenter;

   @Bindable
   protected AssetsAppletDetailViewModel viewModel;

   protected SkAppletAssetsDetailFragmentBinding(Object _bindingComponent, View _root,
         int _localFieldCount, LinearLayout contentLayout, RecyclerView rvList,
         TextView logout, TextView accountDeleteMsg, TextView toolbarTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contentLayout = contentLayout;
      this.rvList = rvList;
   }

   /**
    * Implementations store the presenter and request a rebind; later clicks use the new value.
    */
   public abstract void setPresenter(@Nullable AssetDetailView presenter);

   /**
    * Once set, the view model's items list is observed, and changes to it refresh rvList.
    */
   public abstract void setViewModel(@Nullable AssetsAppletDetailViewModel viewModel);

   @Nullable
   public AssetDetailView getPresenter() {
      return presenter;
   }

   @Nullable
   public AssetsAppletDetailViewModel getViewModel() {
      return viewModel;
   }

   @NonNull
   public static SkAppletAssetsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default binding component from
      // DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SkAppletAssetsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Inflates sk_applet_assets_detail_fragment, attaching it to parent only when attachToParent
      // is true.
      return ViewDataBinding.inflateInternal(inflater, R.layout.sk_applet_assets_detail_fragment, parent, attachToParent, component);
   }
}
