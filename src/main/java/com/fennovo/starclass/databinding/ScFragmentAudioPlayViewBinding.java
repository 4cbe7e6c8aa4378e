/*
 * Declares the views and the two bindable variables of the full audio player layout, an
 * AudioControlListener and an AudioPlayerViewModel, for a subclass to fill and bind. The
 * constructor only passes the root to ViewDataBinding and stores the views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.starclass.exoplayer.CustomPlayerControlView;
import com.fennovo.starclass.module.audio.AudioControlListener;
import com.fennovo.starclass.module.audio.AudioDragLayout;
import com.fennovo.starclass.module.audio.AudioPlayerViewModel;

public abstract class ScFragmentAudioPlayViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AudioDragLayout dragLayout;

  @NonNull
  public final FrameLayout controlsLayout;

  @NonNull
  public final CustomPlayerControlView playerControlView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Both variables are protected so the implementing subclass can read them while binding; only
   * the view model has a public getter.
   */
  @Bindable
  protected AudioControlListener listener;

  @Bindable
  protected AudioPlayerViewModel viewModel;

  /**
   * The audioLayout argument is accepted but not stored, and the TextView passed as pay is kept as
   * timeText.
   */
  protected ScFragmentAudioPlayViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, SimpleDraweeView backgroundImage,
      SimpleDraweeView avatarImage, ImageView playButton, TextView titleText, FrameLayout audioLayout,
      AudioDragLayout dragLayout, FrameLayout controlsLayout,
      CustomPlayerControlView playerControlView, FrameLayout loadingLayout, TextView pay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.playButton = playButton;
    this.titleText = titleText;
    this.dragLayout = dragLayout;
    this.controlsLayout = controlsLayout;
    this.playerControlView = playerControlView;
    this.loadingLayout = loadingLayout;
    this.timeText = pay;
  }

  /**
   * Left to the subclass, which decides how a new value leads to a rebind.
   */
  public abstract void setListener(@Nullable AudioControlListener listener);

  public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

  @Nullable
  public AudioPlayerViewModel getViewModel() {
    // Returns the view model last stored, or null if none has been set.
    return viewModel;
  }
}
