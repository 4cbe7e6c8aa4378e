/*
 * Base binding for the big-turntable screen: it holds the loading indicator, content layout,
 * wheel, flipper and error view as public final fields and keeps the bindable view model. A
 * generated subclass supplies the views in its constructor and implements setViewModel, which
 * stores the model and triggers a rebind; getViewModel returns whatever was last stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.bigturntable.BigTurntableViewModel;
import com.fennovo.jizhang.module.reward.bigturntable.NineLuckPan;
import com.fennovo.jizhang.module.reward.greatlotto.GreatLottoFlipper;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkFragmentBigTurntableBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final GreatLottoFlipper flipper;
    @NonNull
    public final SnsLoadErrorView errorView;
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    @NonNull
    public final NineLuckPan wheelView;
    /**
     * Protected so the subclass's setViewModel can assign it; it is null until a model is set.
     */
    @Bindable
    protected BigTurntableViewModel viewModel;

    /**
     * The subclass passes the views in this parameter order, which differs from the field
     * declaration order, so arguments must be matched by position, not by field order.
     */
    protected SkFragmentBigTurntableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AVLoadingIndicatorView loadingView, LinearLayout contentLayout, NineLuckPan wheelView, GreatLottoFlipper flipper, SnsLoadErrorView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.wheelView = wheelView;
        this.flipper = flipper;
        this.errorView = errorView;
    }

    public abstract void setViewModel(@Nullable BigTurntableViewModel viewModel);

    /**
     * May return null when no view model has been set.
     */
    @Nullable
    public BigTurntableViewModel getViewModel() {
        return viewModel;
    }
}
