package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.discover.SkDiscoverViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeImgView;

/**
 * Abstract base for the discover fragment. It holds the bindable view model whose items list feeds
 * the RecyclerView.
 */
public abstract class SkDiscoverFragmentBinding extends ViewDataBinding {
    @Bindable
    protected SkDiscoverViewModel mViewModel;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View tipsLayout;
    @NonNull
    public final SkinThemeImgView tipsBackground;

    /**
     * The constructor order (clContent, tipsBackground, list, flEmpty, tipsLayout) differs from
     * the field order above. The subclass passes its arguments in this constructor order.
     */
    protected SkDiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, SkinThemeImgView tipsBackground, RecyclerView list, FrameLayout flEmpty, View tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.tipsBackground = tipsBackground;
        this.list = list;
        this.flEmpty = flEmpty;
        this.tipsLayout = tipsLayout;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SkDiscoverViewModel viewModel);

    @NonNull
    public static SkDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the short form but with an explicit component, which may be null. The cast assumes
     * the inflated layout's binding is this class.
     */
    @NonNull
    @Deprecated
    public static SkDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SkDiscoverFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131493707, root, attachToRoot, component);
    }
}
