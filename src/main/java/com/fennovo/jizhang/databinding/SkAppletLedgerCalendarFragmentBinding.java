/*
 * Abstract data binding for the calendar fragment layout. It stores nine view references that its
 * subclass constructor passes in, and it offers static factories. The inflate overloads that take
 * no component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal with R.layout.sk_applet_ledger_calendar_fragment.
 * bind follows the same path for a view that was already inflated.
 * SkAppletLedgerCalendarFragmentBindingImpl, the subclass in this document, fills the fields from
 * its scanned bindings array.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_ledger_calendar_fragment that the code reaches by name.
 */
public abstract class SkAppletLedgerCalendarFragmentBinding extends ViewDataBinding {
  /**
   * Typed to the com.haibin.calendarview CalendarView widget, so the layout must declare that
   * widget under R.id.calendar or the subclass's cast of slot 1 throws ClassCastException.
   */
  @NonNull
  public final com.haibin.calendarview.CalendarView calendar;

  @NonNull
  public final TextView calendarAddBtn;

  @NonNull
  public final FrameLayout flBudget;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llBudgetEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoTask;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvBudget;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the calendar
   * subclass passes 0. The views arrive in the same order as the subclass's bindings slots 1 to 9
   * and are stored unchanged.
   */
  protected SkAppletLedgerCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.haibin.calendarview.CalendarView calendar, TextView calendarAddBtn, FrameLayout flBudget, LinearLayout llBudget, LinearLayout llBudgetEmpty, RecyclerView recyclerView, RelativeLayout rlNoTask, TextView subtitleText, TextView tvBudget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.calendarAddBtn = calendarAddBtn;
    this.flBudget = flBudget;
    this.llBudget = llBudget;
    this.llBudgetEmpty = llBudgetEmpty;
    this.recyclerView = recyclerView;
    this.rlNoTask = rlNoTask;
    this.subtitleText = subtitleText;
    this.tvBudget = tvBudget;
  }

  @NonNull
  public static SkAppletLedgerCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component so callers need not pass one. With
    // attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root even when attachToRoot is false.
    return ViewDataBinding.<SkAppletLedgerCalendarFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root gets no parent layout params and is not attached, so
    // the caller must add it to a parent itself.
    return ViewDataBinding.<SkAppletLedgerCalendarFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_calendar_fragment, null, false, component);
  }

  public static SkAppletLedgerCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerCalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that are already inflated. The lookup is keyed by
    // R.layout.sk_applet_ledger_calendar_fragment, so the view must be the root inflated from that
    // layout.
    return (SkAppletLedgerCalendarFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_calendar_fragment);
  }
}
