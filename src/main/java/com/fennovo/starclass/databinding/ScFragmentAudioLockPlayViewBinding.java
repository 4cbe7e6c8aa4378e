/*
 * Declares the views and the two bindable variables of the audio lock-play layout, for a subclass
 * to fill and bind. The constructor stores the views it is handed, and setListener and
 * setViewModel are left abstract.
 */
package com.fennovo.starclass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.starclass.module.audio.AudioLockDragLayout;
import com.fennovo.starclass.module.audio.AudioPlayerListener;
import com.fennovo.starclass.module.audio.AudioPlayerViewModel;

public abstract class ScFragmentAudioLockPlayViewBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AudioLockDragLayout dragLayout;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LottieAnimationView exoPlayLoading;

  @NonNull
  public final ImageView previousButton;

  /**
   * The subclass reads this when a control is tapped, not during binding.
   */
  @Bindable
  protected AudioPlayerListener listener;

  @Bindable
  protected AudioPlayerViewModel viewModel;

  protected ScFragmentAudioLockPlayViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImage, SimpleDraweeView backgroundImage,
      TextView titleText, FrameLayout audioLayout, AudioLockDragLayout dragLayout,
      ImageView playButton, ImageView nextButton, ImageView prevButton,
      LottieAnimationView lottieAnimationView, ImageView lockButton,
      LottieAnimationView lottieAnimationView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.dragLayout = dragLayout;
    // Views are stored by parameter position, not by parameter name: playButton becomes
    // nextButton, nextButton becomes exoPause, prevButton becomes exoPlay and lockButton becomes
    // previousButton. audioLayout and lottieAnimationView1 are not kept.
    this.nextButton = playButton;
    this.exoPause = nextButton;
    this.exoPlay = prevButton;
    this.exoPlayLoading = lottieAnimationView;
    this.previousButton = lockButton;
  }

  public abstract void setListener(@Nullable AudioPlayerListener listener);

  public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

  @Nullable
  public AudioPlayerViewModel getViewModel() {
    // Returns the value setViewModel last stored, which may be null. There is no getter for
    // listener.
    return viewModel;
  }
}
