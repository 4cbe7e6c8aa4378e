/*
 * Abstract binding for the post-detail fragment layout. It exposes the fragment's views as public
 * final fields and holds two @Bindable variables, a SnsPostDetailActivityViewModel and a
 * PostDetailActions presenter, whose setters a subclass implements. The constructor receives every
 * mapped view in a fixed order and stores most of them. getViewModel returns null until a subclass
 * stores a value.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsTopicItemTextImageView;
import com.fennovo.jizhang.module.sns.detail.PostDetailActions;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivityViewModel;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailBottomLayout;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentLayout;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsPostDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView rightTitleImage;
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    @Bindable
    protected SnsPostDetailActivityViewModel viewModel;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final AVLoadingIndicatorView progressView;
    /**
     * Read only by subclasses, since this class offers no getter for it.
     */
    @Bindable
    protected PostDetailActions presenter;
    @NonNull
    public final TextView rightTitleText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final SnsPostDetailBottomLayout bottomLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final SharkCommonLoadErrorView errorView;
    @NonNull
    public final SnsPostDetailCommentLayout commentLayout;
    @NonNull
    public final SnsTopicItemTextImageView topicView;
    @NonNull
    public final ImageView commentLikeIc;
    @NonNull
    public final TextView commentLikeCount;

    /**
     * Arguments follow the subclass's slot order, not the field order above; titleContainer, the
     * CoordinatorLayout fragmentContainer and noDataLayout are accepted but not stored.
     */
    protected SkSnsPostDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView, LottieAnimationView lottieView, ImageView headerImage, AVLoadingIndicatorView progressView, TextView titleText, FrameLayout titleContainer, TextView rightTitleText, ImageView rightTitleImage, CoordinatorLayout fragmentContainer, FrameLayout fragmentContainer1, LinearLayout bottomContainer, SnsPostDetailBottomLayout bottomLayout, TextView commentText, RecyclerView commentList, MySmartRefreshLayout refreshLayout, SnsCommonNoDataView noDataLayout, SharkCommonLoadErrorView errorView, SnsPostDetailCommentLayout commentLayout, SnsTopicItemTextImageView topicView, ImageView commentLikeIc, TextView commentLikeCount) {
        // _localFieldCount tells ViewDataBinding how many observable registration slots the
        // subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.headerImage = headerImage;
        this.progressView = progressView;
        this.titleText = titleText;
        this.rightTitleText = rightTitleText;
        this.rightTitleImage = rightTitleImage;
        // The public fragmentContainer field takes the FrameLayout fragmentContainer1, not the
        // CoordinatorLayout parameter that shares the name.
        this.fragmentContainer = fragmentContainer1;
        this.bottomContainer = bottomContainer;
        this.bottomLayout = bottomLayout;
        this.commentText = commentText;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.errorView = errorView;
        this.commentLayout = commentLayout;
        this.topicView = topicView;
        this.commentLikeIc = commentLikeIc;
        this.commentLikeCount = commentLikeCount;
    }
    /**
     * Returns the stored field, which is null until a subclass writes it.
     */
    @androidx.annotation.Nullable
    public SnsPostDetailActivityViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Left abstract: this class only declares the field, and the subclass decides how a new value
     * is stored and rebound.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SnsPostDetailActivityViewModel ViewModel);
    /**
     * Counterpart for presenter, likewise implemented by the subclass.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable PostDetailActions Presenter);
}
