/*
 * Declares a dialog layout's progress bar and message text fields, plus two static inflate
 * methods. The short inflate supplies the default DataBindingComponent and forwards to the
 * deprecated overload, which calls inflateInternal with a fixed numeric argument and the given
 * parent and attach flag.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkDatachangeInLoadingDialogBinding extends ViewDataBinding {
   @NonNull
   public final TextView messageText;
   @NonNull
   public final ProgressBar progressBar;

   /**
    * The subclass passes progressBar before messageText; both fields are final and set only here.
    */
   protected SkDatachangeInLoadingDialogBinding(Object component, View root, int localFieldCount, ProgressBar progressBar, TextView messageText) {
      super(component, root, localFieldCount);
      this.progressBar = progressBar;
      this.messageText = messageText;
   }

   @NonNull
   public static SkDatachangeInLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SkDatachangeInLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Both overloads end in this call, so the inflated layout is chosen in this one place.
      return inflateInternal(inflater, 2131493689, parent, attachToParent, component);
   }
}
