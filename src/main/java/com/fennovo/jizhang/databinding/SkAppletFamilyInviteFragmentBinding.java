/*
 * Exposes the views of one inflated layout as public final fields, which the concrete subclass
 * fills through the protected constructor. Callers obtain an instance through the static inflate
 * methods, which delegate to ViewDataBinding.inflateInternal. The layout declares no variables, so
 * there is no view-model setter and no bindable field.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SkAppletFamilyInviteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView inviteActionText;
    @NonNull
    public final ImageView inviteBackIcon;
    @NonNull
    public final FrameLayout inviteContainer;
    @NonNull
    public final TextView inviteCodeText;
    @NonNull
    public final EditText inviteEditText;
    @NonNull
    public final TextView inviteHintText;
    @NonNull
    public final ImageView inviteIcon;
    @NonNull
    public final LinearLayout inviteLayout;
    @NonNull
    public final TextView inviteTitleText;

    /**
     * Arguments follow the order in which the subclass casts its bindings array, not field order.
     * Each is stored unchanged in the field with the same name.
     */
    protected SkAppletFamilyInviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            TextView inviteTitleText, LinearLayout inviteLayout, TextView inviteCodeText, ImageView inviteIcon, 
            EditText inviteEditText, TextView inviteHintText, TextView inviteActionText, ImageView inviteBackIcon, 
            FrameLayout inviteContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteTitleText = inviteTitleText;
        this.inviteLayout = inviteLayout;
        this.inviteCodeText = inviteCodeText;
        this.inviteIcon = inviteIcon;
        this.inviteEditText = inviteEditText;
        this.inviteHintText = inviteHintText;
        this.inviteActionText = inviteActionText;
        this.inviteBackIcon = inviteBackIcon;
        this.inviteContainer = inviteContainer;
    }

    @NonNull
    public static SkAppletFamilyInviteFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one. The four-argument
        // overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkAppletFamilyInviteFragmentBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the integer layout resource and builds its binding. With
        // attachToRoot false, root only supplies layout parameters and the new view stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, 2131493504, root, attachToRoot, component);
    }
}
