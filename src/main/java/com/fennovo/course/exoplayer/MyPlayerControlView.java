package com.fennovo.course.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

/**
 * Play/pause control of the course and class audio players. A tap goes through the control
 * dispatcher; subclasses hear the taps (onPlayClicked, onPauseClicked) and the player starting or
 * pausing (notifyPlayStarted, notifyPlayPaused).
 */
public class MyPlayerControlView extends FrameLayout {
    private final ImageButton playPauseButton;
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
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();

    public MyPlayerControlView(Context context) {
        this(context, null);
    }

    public MyPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackground(null);
        playPauseButton.setOnClickListener(v -> {
            if (player != null && shouldShowPause()) {
                onPauseClicked();
            } else {
                onPlayClicked();
            }
        });
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updatePlayPause();
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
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

    /**
     * Prepares an idle player, seeks back from the end, then asks the dispatcher to play.
     */
    protected void onPlayClicked() {
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) {
            playbackPreparer.preparePlayback();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
        }
        controlDispatcher.dispatchSetPlayWhenReady(player, true);
    }

    protected void onPauseClicked() {
        if (player != null) {
            controlDispatcher.dispatchSetPlayWhenReady(player, false);
        }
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
