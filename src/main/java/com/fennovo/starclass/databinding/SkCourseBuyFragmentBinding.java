/*
 * Declares the course purchase screen's views and two bindable variables, a CoursePurchaseCallback
 * handler and a CourseBuyViewModel, for R.layout.sk_course_buy_fragment. A subclass implements
 * both setters to store the value, mark it dirty and rebind. The static inflate methods build the
 * binding through the data binding library and cast it to this type.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.module.coursebuy.CourseBuyViewModel;
import com.fennovo.course.module.coursebuy.CoursePurchaseCallback;
import com.fennovo.starclass.R;

public abstract class SkCourseBuyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final android.widget.TextView classOriPrice;
    @NonNull
    public final android.widget.TextView countDownTextView;
    @NonNull
    public final android.widget.LinearLayout dataLayout;
    @NonNull
    public final android.widget.LinearLayout buyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;
    @NonNull
    public final android.widget.TextView actionText;
    /**
     * Each view is stored exactly as passed; _localFieldCount is the number of observables the
     * subclass watches, which is 6 in the implementation for this layout.
     */
    protected SkCourseBuyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennovo.course.widgets.loading.SharkLoadingIndicatorView avLoading
        , android.widget.FrameLayout bottomFrame
        , android.widget.TextView classOriPrice
        , android.widget.TextView countDownTextView
        , android.widget.LinearLayout dataLayout
        , android.widget.LinearLayout buyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView
        , android.widget.TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avLoading = avLoading;
        this.bottomFrame = bottomFrame;
        this.classOriPrice = classOriPrice;
        this.countDownTextView = countDownTextView;
        this.dataLayout = dataLayout;
        this.buyLayout = buyLayout;
        this.recyclerView = recyclerView;
        this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
        this.actionText = actionText;
    }

    /**
     * The handler receives purchase confirmations from a click in the layout. The implementation
     * reads it at click time, so setting it changes no view.
     */
    public abstract void setHandler(@Nullable CoursePurchaseCallback handler);

    public abstract void setViewModel(@Nullable CourseBuyViewModel viewModel);
    @Nullable
    public CourseBuyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This field is protected so that the implementation can assign and read it; in this class
     * only viewModel has a public getter.
     */
    @Bindable
    protected CoursePurchaseCallback handler;
    @Bindable
    protected CourseBuyViewModel viewModel;

    @NonNull
    public static SkCourseBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SkCourseBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the library creating this type's subclass for
        // R.layout.sk_course_buy_fragment; if attachToRoot is true, the inflated view is added to
        // root.
        return (SkCourseBuyFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sk_course_buy_fragment, root, attachToRoot, bindingComponent);
    }
}
