/*
 * Declares the abstract binding for a layout with a ConstraintLayout root, a FrameLayout toolbar,
 * a RecyclerView, a background view and a theme image, plus one bindable SkDiscoverViewModel. The
 * views arrive once through the constructor and stay fixed. The view model is stored in mViewModel
 * by the subclass's setViewModel and read back through getViewModel. inflate builds an instance
 * via ViewDataBinding.inflateInternal.
 */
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

public abstract class SkDiscoverFragmentBinding extends ViewDataBinding {
    @Bindable
    protected SkDiscoverViewModel mViewModel;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final View topBgView;
    @NonNull
    public final SkinThemeImgView themeImage;

    /**
     * The constructor order (clContent, themeImage, rvData, toolbar, topBgView) differs from
     * the field order above. The subclass passes its arguments in this constructor order. Field
     * names follow the view ids the fragment uses (toolbar, topBgView, themeImage, rvData).
     */
    protected SkDiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, SkinThemeImgView themeImage, RecyclerView rvData, FrameLayout toolbar, View topBgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.themeImage = themeImage;
        this.rvData = rvData;
        this.toolbar = toolbar;
        this.topBgView = topBgView;
    }

    /**
     * The implementation must store the model and schedule a rebind so the list is bound again.
     * Null is accepted; in that case the items handed on to the list are null.
     */
    public abstract void setViewModel(@Nullable SkDiscoverViewModel viewModel);

    @Nullable
    public SkDiscoverViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static SkDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SkDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource and returns the binding attached to its root.
        return ViewDataBinding.inflateInternal(inflater, 2131493707, root, attachToRoot, component);
    }
}
