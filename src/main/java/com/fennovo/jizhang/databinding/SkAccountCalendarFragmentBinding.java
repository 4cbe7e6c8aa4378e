/*
 * Declares the typed binding for the account calendar screen and exposes nine views as public
 * final fields, so callers reach them without looking them up. The generated subclass hands the
 * views to the constructor, which keeps them. Callers create the binding through the static
 * inflate methods.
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

import com.haibin.calendarview.CalendarView;
import com.fennovo.jizhang.module.calendar.account.AccountCalendarLayout;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkAccountCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView themeIconView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flBudget;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llBudgetEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final RelativeLayout rlNoTask;

  /**
   * All views are passed in, but frameLayout is not stored. Only the listed
   * fields keep references.
   */
  protected SkAccountCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinThemeCateIconView themeIconView, AccountCalendarLayout frameLayout,
      CalendarView calendarView, FrameLayout flBudget, LinearLayout llBudget,
      LinearLayout llBudgetEmpty, RecyclerView recyclerView, RelativeLayout rlNoTask,
      LinearLayout bottomContainer, TextView tvBudget) {
    // The subclass passes 0 as the local field count because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.themeIconView = themeIconView;
    this.calendarView = calendarView;
    this.flBudget = flBudget;
    this.llBudget = llBudget;
    this.llBudgetEmpty = llBudgetEmpty;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
    this.tvBudget = tvBudget;
    this.rlNoTask = rlNoTask;
  }

  @NonNull
  public static SkAccountCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAccountCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource constant and returns the binding for it typed
    // as this class, and root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<SkAccountCalendarFragmentBinding>inflateInternal(inflater, 2131493408, root, attachToRoot, component);
  }
}
