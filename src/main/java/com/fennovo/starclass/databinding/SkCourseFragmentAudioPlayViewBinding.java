/*
 * Declares the abstract binding for a full audio player layout. It keeps ten bound views as public
 * final fields and two bindable variables, an AudioPanelListener and an AudioPlayerViewModel; a
 * concrete subclass must implement their setters, and getViewModel exposes the stored model.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SkCourseFragmentAudioPlayViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView blurredCover;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.fennovo.course.audio.AudioDragLayout dragLayout;

    @NonNull
    public final android.widget.FrameLayout controlsLayout;

    @NonNull
    public final com.fennovo.course.exoplayer.CustomPlayerControlView customPlayerControlView;

    @NonNull
    public final android.widget.FrameLayout progressLayout;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Protected so a subclass's setter can store it; nothing in this class assigns it, so it stays
     * null until that setter runs.
     */
    @Bindable
    protected com.fennovo.course.audio.AudioPanelListener playerListener;

    /**
     * Stored by a subclass's setViewModel and returned by getViewModel; it is null until then.
     */
    @Bindable
    protected com.fennovo.course.audio.AudioPlayerViewModel viewModel;

    protected SkCourseFragmentAudioPlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView previousButton
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , com.facebook.drawee.view.SimpleDraweeView blurredCover
        , android.widget.ImageView playButton
        , android.widget.TextView titleText
        , android.widget.FrameLayout audioLayout
        , com.fennovo.course.audio.AudioDragLayout dragLayout
        , android.widget.FrameLayout controlsLayout
        , com.fennovo.course.exoplayer.CustomPlayerControlView customPlayerControlView
        , android.widget.FrameLayout progressLayout
        , android.widget.TextView subtitleText
    ) {
        // _localFieldCount tells the base class how many observable registration slots to allocate
        // for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = previousButton;
        // The view fields are final and set only in this constructor, so the set of views is fixed
        // for the binding's lifetime.
        this.coverImage = coverImage;
        this.blurredCover = blurredCover;
        this.playButton = playButton;
        this.titleText = titleText;
        this.dragLayout = dragLayout;
        this.controlsLayout = controlsLayout;
        this.customPlayerControlView = customPlayerControlView;
        this.progressLayout = progressLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: a subclass decides how a new listener reaches the views.
     */
    public abstract void setPlayerListener(@Nullable com.fennovo.course.audio.AudioPanelListener playerListener);

    public abstract void setViewModel(@Nullable com.fennovo.course.audio.AudioPlayerViewModel viewModel);

    @Nullable
    public com.fennovo.course.audio.AudioPlayerViewModel getViewModel() {
        return viewModel;
    }
}
