/*
 * Declares the binding for one stock-record row in a user profile. It exposes three text views and
 * holds two bindable values, a stock entry and an action listener, whose setters the implementing
 * subclass supplies. Callers inflate the row through the data-binding runtime and then set both
 * values; the subclass turns them into text and tap handling.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;
import com.fennovo.jizhang.module.sns.profile.viewholder.SnsUserProfileStockRecordViewHolder;

public abstract class SkSnsUserProfileStockRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Stock entry shown by the row; protected so that only the implementing subclass reads it while
   * binding.
   */
  @Bindable
  protected SnsUserProfileItem.StockInfo stockItem;

  /**
   * Receives the row's tap action; it may be null, and then a tap does nothing.
   */
  @Bindable
  protected SnsUserProfileStockRecordViewHolder.RecordActionListener listener;

  protected SkSnsUserProfileStockRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dateLayout, TextView primaryText,
      LinearLayout percentLayout, TextView secondaryText, LinearLayout profitLayout,
      TextView tertiaryText, LinearLayout recordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setStockItem(@Nullable SnsUserProfileItem.StockInfo stockItem);

  public abstract void setListener(
      @Nullable SnsUserProfileStockRecordViewHolder.RecordActionListener listener);

  /**
   * Shorthand that inflates with the process-wide default binding component.
   */
  @NonNull
  public static SkSnsUserProfileStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row layout and returns the binding the runtime creates for that layout; root and
   * attachToRoot behave as they do in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SkSnsUserProfileStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkSnsUserProfileStockRecordBinding>inflateInternal(inflater, R.layout.sk_sns_user_profile_stock_record, root, attachToRoot, component);
  }
}
