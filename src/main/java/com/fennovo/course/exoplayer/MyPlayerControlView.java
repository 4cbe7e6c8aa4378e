/*
 * Builds its three buttons in code and keeps the play/pause icon in step with the attached
 * ExoPlayer Player. setPlayer moves the listener from the old player to the new one, so only the
 * attached player changes the icon and calls the start and pause hooks. Tapping play/pause either
 * pauses through the dispatcher or runs play, which first gets an idle or ended player ready.
 */
package com.fennovo.course.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

/**
 * Previous, play/pause and next controls of the course and class audio players. Play/pause goes
 * through the control dispatcher; subclasses hear the previous and next taps (onPauseClicked,
 * onPlayClicked, the names the players' control views override) and the player starting or pausing
 * (notifyPlayStarted, notifyPlayPaused).
 */
public class MyPlayerControlView extends FrameLayout {
    private final ImageButton playPauseButton;
    /**
     * Both callbacks refresh the icon, but only a change in isPlaying reaches the subclass hooks.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updatePlayPause();
            if (isPlaying) {
                notifyPlayStarted();
            } else {
                notifyPlayPaused();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            updatePlayPause();
        }
    };

    @Nullable
    private Player player;
    @Nullable
    private PlaybackPreparer playbackPreparer;
    /**
     * Never null: setControlDispatcher replaces a null argument with a new
     * DefaultControlDispatcher, so the click handlers use it without a check.
     */
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();

    public MyPlayerControlView(Context context) {
        this(context, null);
    }

    public MyPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout buttons = new LinearLayout(context);
        // The buttons are added as previous, play/pause, next. The listeners below pick the outer
        // two by index 0 and 2, so changing this order connects the taps to the wrong buttons.
        buttons.addView(button(context, com.google.android.exoplayer2.ui.R.id.exo_prev, android.R.drawable.ic_media_previous));
        playPauseButton = button(context, com.google.android.exoplayer2.ui.R.id.exo_play_pause, android.R.drawable.ic_media_play);
        buttons.addView(playPauseButton);
        buttons.addView(button(context, com.google.android.exoplayer2.ui.R.id.exo_next, android.R.drawable.ic_media_next));
        // Follows the icon: when pause is showing, the tap stops playback. Otherwise play runs,
        // and it returns at once when there is no player.
        playPauseButton.setOnClickListener(v -> {
            if (player != null && shouldShowPause()) {
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
            } else {
                play();
            }
        });
        buttons.getChildAt(0).setOnClickListener(v -> onPauseClicked());
        buttons.getChildAt(2).setOnClickListener(v -> onPlayClicked());
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // With no player yet, shouldShowPause is false, so the view starts with the play icon.
        updatePlayPause();
    }

    private static ImageButton button(Context context, int id, int icon) {
        ImageButton button = new ImageButton(context);
        button.setId(id);
        button.setBackground(null);
        button.setImageResource(icon);
        return button;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(@Nullable Player player) {
        // Setting the same player again returns early, so its listener is not added twice.
        if (this.player == player) {
            return;
        }
        // Removing the listener first stops the old player from updating this view after the
        // switch.
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPause();
    }

    public void setPlaybackPreparer(@Nullable PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public ControlDispatcher getControlDispatcher() {
        return controlDispatcher;
    }

    public void setControlDispatcher(@Nullable ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    /** The next button: nothing here; the players' control views step their playlists. */
    protected void onPlayClicked() {
    }

    /** The previous button, as onPlayClicked. */
    protected void onPauseClicked() {
    }

    /**
     * Prepares an idle player, seeks back from the end, then asks the dispatcher to play.
     */
    private void play() {
        if (player == null) {
            return;
        }
        // An idle player is prepared only when a preparer is set; without one it gets just the
        // play request. An ended player seeks to position 0 of its current window, so play starts
        // it again from the beginning.
        if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) {
            playbackPreparer.preparePlayback();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
        }
        controlDispatcher.dispatchSetPlayWhenReady(player, true);
    }

    protected void notifyPlayStarted() {
    }

    protected void notifyPlayPaused() {
    }

    /**
     * Called when the control becomes visible again; nothing to reset here.
     */
    public void onVisibilityReset() {
    }

    public void hideControls() {
        setVisibility(GONE);
    }

    /**
     * Pause shows only while the player is buffering or ready and is set to play when ready. For
     * example, STATE_ENDED with playWhenReady true still shows play, so a tap starts it again
     * instead of pausing.
     */
    private boolean shouldShowPause() {
        return player != null
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }

    private void updatePlayPause() {
        playPauseButton.setImageResource(shouldShowPause()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
