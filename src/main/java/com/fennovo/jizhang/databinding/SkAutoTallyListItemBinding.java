/*
 * Declares the views of one auto-tally list row and its two bindable variables, an
 * AutoTallyListItem and an item action listener, which a concrete binding fills in. The
 * constructor stores the eight views passed in from mapBindings and looks up three more by id
 * within the root. The static inflate methods inflate the row layout and return its binding.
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

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.autotally.AutoTallyListAdapter;
import com.fennovo.jizhang.module.autotally.AutoTallyListItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkAutoTallyListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SkinThemeCateIconView cateIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View categoryIconDisable;

  @NonNull
  public final TextView repeatCycleTv;

  @NonNull
  public final TextView isFinishTv;

  @Bindable
  protected AutoTallyListItem item;

  @Bindable
  protected AutoTallyListAdapter.OnItemActionListener itemListener;

  protected SkAutoTallyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SkinThemeCateIconView cateIcon, View divider, TextView amountText,
      TextView noteText, TextView timeText, TextView subtitleText, LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cateIcon = cateIcon;
    this.divider = divider;
    this.amountText = amountText;
    this.noteText = noteText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.itemLayout = itemLayout;
    // The subclass does not pass these three; findViewById returns null when the inflated row has
    // no view with that id, so these fields can be null despite the annotation.
    this.categoryIconDisable = _root.findViewById(R.id.categoryIconDisable);
    this.repeatCycleTv = _root.findViewById(R.id.repeatCycleTv);
    this.isFinishTv = _root.findViewById(R.id.isFinishTv);
  }

  public abstract void setItem(@Nullable AutoTallyListItem item);

  public abstract void setItemListener(@Nullable AutoTallyListAdapter.OnItemActionListener itemListener);

  @NonNull
  public static SkAutoTallyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAutoTallyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_auto_tally_list_item under root, attaching only if attachToRoot
    // is true, and returns the binding created for that layout as this type.
    return ViewDataBinding.<SkAutoTallyListItemBinding>inflateInternal(inflater, R.layout.sk_auto_tally_list_item, root, attachToRoot, component);
  }
}
