/*
 * Declares the abstract binding for an audio lock-screen player layout. It holds the bound views
 * as public final fields and two bindable variables, a player listener and an
 * AudioPlayerViewModel, while a concrete subclass implements the setters that store them and
 * schedule view updates.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SkCourseFragmentAudioLockPlayViewBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView blurredBackground;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final com.fennovo.course.audio.AudioLockDragLayout dragLayout;

    @NonNull
    public final android.widget.ImageView nextButton;

    @NonNull
    public final android.widget.ImageView exoPause;

    @NonNull
    public final android.widget.ImageView exoPlay;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView exoPlayLoading;

    @NonNull
    public final android.widget.ImageView previousButton;

    /**
     * The subclass's click callback reads this field at click time rather than binding it into
     * views, so replacing it takes effect on the next click.
     */
    @Bindable
    protected com.fennovo.course.audio.AudioControlListener playerListener;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a
     * model is set.
     */
    @Bindable
    protected com.fennovo.course.audio.AudioPlayerViewModel viewModel;

    protected SkCourseFragmentAudioLockPlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView blurredBackground
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.widget.TextView durationText
        , android.widget.FrameLayout audioLayout
        , com.fennovo.course.audio.AudioLockDragLayout dragLayout
        , android.widget.ImageView nextButton
        , android.widget.ImageView playButton
        , android.widget.ImageView previousButton
        , com.airbnb.lottie.LottieAnimationView exoPlayLoading
        , android.widget.ImageView closeButton
        , com.airbnb.lottie.LottieAnimationView lottieAnimationView
    ) {
        // _localFieldCount sizes the base class's table of observable registrations; the subclass
        // passes 3, for subtitle, duration and title.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurredBackground = blurredBackground;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.dragLayout = dragLayout;
        this.nextButton = nextButton;
        this.exoPause = playButton;
        this.exoPlay = previousButton;
        this.exoPlayLoading = exoPlayLoading;
        this.previousButton = closeButton;
    }

    /**
     * The implementation stores the listener, sets a dirty bit and requests a rebind; with a null
     * listener, taps on the controls do nothing.
     */
    public abstract void setPlayerListener(@Nullable com.fennovo.course.audio.AudioControlListener playerListener);

    /**
     * The model supplies the observable fields the bindings read; passing null makes the next pass
     * hand null values to the views.
     */
    public abstract void setViewModel(@Nullable com.fennovo.course.audio.AudioPlayerViewModel viewModel);

    @Nullable
    public com.fennovo.course.audio.AudioPlayerViewModel getViewModel() {
        return viewModel;
    }
}
