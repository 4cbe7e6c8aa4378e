/*
 * Declares the binding for the profile edit screen, which holds a bindable edit view model with a
 * getter and an abstract setter for the generated implementation to supply.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileEditViewModel;

public abstract class SkSnsUserProfileEditActivityBinding extends ViewDataBinding {
  @Bindable
  protected SnsUserProfileEditViewModel viewModel;

  protected SkSnsUserProfileEditActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText name, SimpleDraweeView ivPortrait, ImageView ivEdit,
      LinearLayout planRecordTradePlanEdit, TextView toolbarTitleTv,
      TextView toolbarSubmitTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SnsUserProfileEditViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null before any has been set.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SnsUserProfileEditViewModel viewModel);
}
