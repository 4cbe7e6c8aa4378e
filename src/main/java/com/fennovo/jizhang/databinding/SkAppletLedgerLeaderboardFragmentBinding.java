/*
 * Declares the leaderboard screen binding: one RecyclerView field plus a bindable
 * LedgerLeaderBoardViewModel, with static inflate methods that build it from the
 * sk_applet_ledger_leaderboard_fragment layout. Subclasses supply setViewModel, and getViewModel
 * returns mViewModel as it stands, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.board.LedgerLeaderBoardViewModel;

public abstract class SkAppletLedgerLeaderboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDetailList;

  @Bindable
  protected LedgerLeaderBoardViewModel mViewModel;

  /**
   * The RecyclerView argument is stored as rvDetailList, and _localFieldCount goes to the base
   * class as the number of observables a subclass may watch.
   */
  protected SkAppletLedgerLeaderboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailList = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedgerLeaderBoardViewModel viewModel);

  @Nullable
  public LedgerLeaderBoardViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the leaderboard layout and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<SkAppletLedgerLeaderboardFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_leaderboard_fragment, root, attachToRoot, component);
  }
}
