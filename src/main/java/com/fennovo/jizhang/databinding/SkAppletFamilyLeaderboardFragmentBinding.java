/*
 * Holds typed references to the views of a list screen layout and a bindable
 * FamilyLeaderBoardViewModel. The concrete subclass maps the inflated views into an array and
 * passes them through the protected constructor, which stores fourteen of them in public final
 * fields. Six more views are then looked up by id on the root. The subclass's bindViewModel writes
 * the viewModel field, and during binding the model's items list is pushed into the RecyclerView
 * rvDetailList. Instances are created through the static inflate methods, which hand an integer
 * layout resource to ViewDataBinding.inflateInternal.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.family.board.FamilyLeaderBoardViewModel;
import com.fennovo.jizhang.family.board.FamilySelectorShadeLayout;

public abstract class SkAppletFamilyLeaderboardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView headerTitleText;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final LinearLayout homeLayout;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvDetailList;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final TextView menuText;
    @NonNull
    public final FamilySelectorShadeLayout selectorShade;
    @Bindable
    protected FamilyLeaderBoardViewModel viewModel;
  @NonNull
  public final android.view.View maskView;

  @NonNull
  public final android.view.View topLl;

  @NonNull
  public final android.widget.TextView tvSubtitle;
  @NonNull
  public final android.widget.TextView FamilyMemberTv;

  @NonNull
  public final android.widget.TextView FamilyIncomeTv;

  @NonNull
  public final android.widget.TextView FamilyTimeTv;

    /**
     * Takes twenty-three views in the order the subclass casts them from its bindings array. Field
     * assignments below decide which argument each field receives.
     */
    protected SkAppletFamilyLeaderboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ImageView backIcon, LinearLayout headerLayout, TextView headerTitleText, ImageView menuIcon, 
            LinearLayout menuLayout, TextView menuText, ImageView homeIcon, LinearLayout homeLayout, 
            TextView homeText, AppBarLayout appBarLayout, FamilySelectorShadeLayout selectorShade, 
            LinearLayout titleLayout, View divider, RecyclerView rvDetailList, FrameLayout leftBtnFrame, 
            ImageView leftIcon, FrameLayout menuIconFrame, ImageView menuIconIcon, LinearLayout menuLayout2, 
            Toolbar toolbar, LinearLayout emptyLayout, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.headerTitleText = headerTitleText;
        this.menuIcon = menuIcon;
        this.menuLayout = menuLayout;
        this.menuText = menuText;
        this.homeIcon = homeIcon;
        this.homeLayout = homeLayout;
        this.homeText = homeText;
        this.selectorShade = selectorShade;
        this.divider = divider;
        this.rvDetailList = rvDetailList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    // These six views are not constructor arguments, so each is found by id under the root after
    // the stored fields are set. maskView and topLl are typed as plain View.
    this.maskView = _root.findViewById(com.fennovo.jizhang.R.id.maskView);
    this.topLl = _root.findViewById(com.fennovo.jizhang.R.id.topLl);
    this.tvSubtitle = _root.findViewById(com.fennovo.jizhang.R.id.tv_subtitle);
    this.FamilyMemberTv = _root.findViewById(com.fennovo.jizhang.R.id.family_member_tv);
    this.FamilyIncomeTv = _root.findViewById(com.fennovo.jizhang.R.id.family_income_tv);
    this.FamilyTimeTv = _root.findViewById(com.fennovo.jizhang.R.id.family_time_tv);
    }

    /**
     * The subclass stores the model, sets a dirty bit and requests a rebind, so the list is
     * refreshed on the next binding pass.
     */
    public abstract void bindViewModel(@Nullable FamilyLeaderBoardViewModel viewModel);

    @NonNull
    public static SkAppletFamilyLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkAppletFamilyLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the integer layout resource and builds its binding. The new
        // view is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131493505, root, attachToRoot, component);
    }
}
