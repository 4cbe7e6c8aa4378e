/*
 * Holds typed references to the views of a fragment layout together with a bindable
 * FamilyMainViewModel. The concrete subclass passes the mapped views through the protected
 * constructor, which stores eight of them in public final fields and then finds rlAddWidget by id
 * under the root. The model reaches the binding through bindViewModel. Instances come from the
 * static inflate methods, which delegate to ViewDataBinding.inflateInternal with an integer layout
 * resource.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.family.main.FamilyMainViewModel;
import com.fennovo.jizhang.module.detail.DetailOperationLayout;
import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary;
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout;

public abstract class SkAppletFamilyMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AccountDetailLayout accountDetailLayout;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final DetailOperationLayout operationLayout;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final DateSelectorAndExpensesIncomeSummary dateSelectorAndExpensesIncomeSummary;
    @Bindable
    protected FamilyMainViewModel viewModel;
  @NonNull
  public final android.widget.RelativeLayout rlAddWidget;

    /**
     * Parameter order follows how the subclass casts its bindings array, not field order. Each
     * kept view is assigned to the field named below.
     */
    protected SkAppletFamilyMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            AccountDetailLayout accountDetailLayout, DateSelectorAndExpensesIncomeSummary dateSelectorAndExpensesIncomeSummary, 
            SimpleDraweeView avatarImage, ImageView menuIcon, LinearLayout leftPanel, LinearLayout rightPanel, 
            DetailOperationLayout operationLayout, RelativeLayout headerLayout, TextView amount2Text, 
            TextView amount1Text, TextView amount0Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDetailLayout = accountDetailLayout;
        this.dateSelectorAndExpensesIncomeSummary = dateSelectorAndExpensesIncomeSummary;
        this.avatarImage = avatarImage;
        this.menuIcon = menuIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.operationLayout = operationLayout;
        this.headerLayout = headerLayout;
    // rlAddWidget is not a constructor argument, so it is found by searching the root's hierarchy
    // for its id.
    this.rlAddWidget = _root.findViewById(com.fennovo.jizhang.R.id.rl_add_widget);
    }

    /**
     * The subclass decides how the model is stored and when the views are refreshed from it.
     */
    public abstract void bindViewModel(@Nullable FamilyMainViewModel viewModel);

    @NonNull
    public static SkAppletFamilyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkAppletFamilyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the integer layout resource and builds its binding. The new
        // view is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131493507, root, attachToRoot, component);
    }
}
