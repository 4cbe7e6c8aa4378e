/*
 * Declares the fields of a success dialog: an icon, a FrameLayout container, a title text and a
 * message text. It also provides two static inflate methods. The three-argument inflate uses the
 * default component and forwards to the four-argument overload, which calls inflateInternal with a
 * fixed numeric argument.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkDatachangeInSuccessDialogBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView titleText;

   /**
    * The parameter order is iconView, container, titleText, messageText; the subclass passes the
    * root view as container.
    */
   protected SkDatachangeInSuccessDialogBinding(Object component, View root, int localFieldCount, ImageView iconView, FrameLayout container, TextView titleText, TextView messageText) {
      super(component, root, localFieldCount);
      this.iconView = iconView;
      this.container = container;
      this.titleText = titleText;
      this.messageText = messageText;
   }

   @NonNull
   public static SkDatachangeInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SkDatachangeInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Passes parent and attachToParent through to inflateInternal unchanged.
      return inflateInternal(inflater, 2131493690, parent, attachToParent, component);
   }
}
