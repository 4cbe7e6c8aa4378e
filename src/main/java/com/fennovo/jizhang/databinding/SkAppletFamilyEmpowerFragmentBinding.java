/*
 * Holds typed references to the views of one inflated layout and declares how a
 * FamilyEmpowerViewModel is handed to it. The static inflate methods pass an integer layout
 * resource to ViewDataBinding.inflateInternal, which creates the concrete subclass. That subclass
 * casts the views it mapped and passes them to the protected constructor, which stores them in
 * public final fields. Three more image views are not constructor arguments and are looked up by
 * id on the root view afterward.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.family.empower.FamilyEmpowerViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkAppletFamilyEmpowerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final SkinThemeCateIconView cateIconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rootLl;
    @NonNull
    public final TextView titleText;
  @NonNull
  public final android.widget.ImageView FamilyEmpowerTipIv;

  @NonNull
  public final android.widget.ImageView FamilyEmpowerSelectIv;

  @NonNull
  public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView FamilyEmpowerSelectStv;

    /**
     * Arguments arrive in the order the subclass casts its bindings array, not in field order.
     * Each stored view goes into the field named in the assignment.
     */
    protected SkAppletFamilyEmpowerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout contentLayout, DatePicker datePicker, ImageView avatarImage, SkinThemeCateIconView cateIconView, 
            TextView titleText, TextView nameText, FrameLayout leftBtnFrame, LinearLayout rootLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.datePicker = datePicker;
        this.avatarImage = avatarImage;
        this.cateIconView = cateIconView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.rootLl = rootLl;
    // These three views are not passed in, so each is found by searching the root's view hierarchy
    // for its id. findViewById returns null when no view in that hierarchy has the id.
    this.FamilyEmpowerTipIv = _root.findViewById(com.fennovo.jizhang.R.id.family_empower_tip_iv);
    this.FamilyEmpowerSelectIv = _root.findViewById(com.fennovo.jizhang.R.id.family_empower_select_iv);
    this.FamilyEmpowerSelectStv = _root.findViewById(com.fennovo.jizhang.R.id.family_empower_select_stv);
    }

    /**
     * Implemented by the concrete subclass. Its setVariable forwards the view-model variable here.
     */
    public abstract void bindViewModel(@Nullable FamilyEmpowerViewModel viewModel);

    @NonNull
    public static SkAppletFamilyEmpowerFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one. The
        // four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkAppletFamilyEmpowerFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout resource and returns its binding. The new view
        // is attached to root only when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, 2131493503, root, attachToRoot, component);
    }
}
