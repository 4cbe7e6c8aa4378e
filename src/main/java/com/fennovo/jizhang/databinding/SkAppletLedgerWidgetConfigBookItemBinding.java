/*
 * Declares the binding for one row of the widget book list: a selection ImageView, a name TextView
 * and the book shown in the row. The subclass supplies setBook, which stores into mBook and
 * schedules a rebind that fills in the name. getBook reads the stored book back. The inflate
 * overloads without a component forward DataBindingUtil's default component to the ones that
 * inflate R.layout.sk_applet_ledger_widget_config_book_item. bind wraps a view already inflated
 * from that layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel;

/**
 * Holds the views of sk_applet_ledger_widget_config_book_item that the code reaches by name, and
 * the book shown in the row.
 */
public abstract class SkAppletLedgerWidgetConfigBookItemBinding extends ViewDataBinding {
  /**
   * No binding in the subclass writes this view, so its state is left to the calling code.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBookName;

  /**
   * Null until setBook is called. While it is null, the name view shows no text.
   */
  @Bindable
  protected LedgerWidgetConfigViewModel.Book mBook;

  protected SkAppletLedgerWidgetConfigBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvBookName = tvBookName;
  }

  @Nullable
  public LedgerWidgetConfigViewModel.Book getBook() {
    return mBook;
  }

  /**
   * The subclass stores the book and requests a rebind, so the name updates on the next pass.
   */
  public abstract void setBook(@Nullable LedgerWidgetConfigViewModel.Book book);

  @NonNull
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For RecyclerView rows, pass the parent with attachToRoot false so the recycler attaches the
    // row itself.
    return ViewDataBinding.<SkAppletLedgerWidgetConfigBookItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerWidgetConfigBookItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_book_item, null, false, component);
  }

  public static SkAppletLedgerWidgetConfigBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (SkAppletLedgerWidgetConfigBookItemBinding) bind(component, view, R.layout.sk_applet_ledger_widget_config_book_item);
  }
}
