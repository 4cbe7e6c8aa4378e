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

/**
 * View holder for the family empower fragment. Subclasses decide how the view model is applied.
 */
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
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    protected SkAppletFamilyEmpowerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout contentLayout, DatePicker datePicker, ImageView avatarImage, SkinThemeCateIconView cateIconView, 
            TextView titleText, TextView nameText, FrameLayout leftBtnFrame, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.datePicker = datePicker;
        this.avatarImage = avatarImage;
        this.cateIconView = cateIconView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    /**
     * A null view model is allowed here.
     */
    public abstract void bindViewModel(@Nullable FamilyEmpowerViewModel viewModel);

    @NonNull
    public static SkAppletFamilyEmpowerFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkAppletFamilyEmpowerFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base binding type. The cast relies on the inflated layout
        // producing this binding or a subclass of it.
        return (SkAppletFamilyEmpowerFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131493503, root, attachToRoot, component);
    }
}
