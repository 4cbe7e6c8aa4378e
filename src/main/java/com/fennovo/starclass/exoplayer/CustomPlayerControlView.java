/*
 * Adapts the base player control view so play state and button clicks reach an optional
 * PlayEventListener. Play-started and paused notices pass straight through, while a pause click
 * becomes onPrevious and a play click becomes onNext. Only the three-argument constructor replaces
 * the control dispatcher.
 */
package com.fennovo.starclass.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.fennovo.course.exoplayer.MyPlayerControlView;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public class CustomPlayerControlView extends MyPlayerControlView {
    /**
     * Null until setOnPlayEventListener is called, and every callback checks it, so events raised
     * before then are dropped.
     */
    private PlayEventListener playEventListener;

    public CustomPlayerControlView(Context context) {
        super(context);
    }

    public CustomPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dispatcher applies playWhenReady directly to the player and returns true to report
        // the change as dispatched.
        setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                player.setPlayWhenReady(playWhenReady);
                return true;
            }
        });
    }

    @Override
    protected void notifyPlayStarted() {
        if (playEventListener != null){
            playEventListener.onPlayStarted();
        }
    }

    @Override
    protected void notifyPlayPaused() {
        if (playEventListener != null){
            playEventListener.onPlayPaused();
        }
    }

    // The previous and next buttons step the player screen's catalogue.
    @Override
    protected void onPauseClicked() {
        if (playEventListener != null) {
            playEventListener.onPrevious();
        }
    }

    @Override
    protected void onPlayClicked() {
        if (playEventListener != null) {
            playEventListener.onNext();
        }
    }

    @Override
    public void onVisibilityReset() {

    }

    public void setOnPlayEventListener(PlayEventListener playEventListener) {
        this.playEventListener = playEventListener;
    }

    /**
     * The start and pause callbacks default to no-ops, so an implementer must supply only
     * onPrevious and onNext.
     */
    public interface PlayEventListener {
        default void onPlayStarted() {
        }

        default void onPlayPaused() {
        }

        // Previous/next item requests of the audio player screen.
        void onPrevious();

        void onNext();
    }
}
