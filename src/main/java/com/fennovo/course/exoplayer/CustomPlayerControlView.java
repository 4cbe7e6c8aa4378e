/*
 * Player control view built on MyPlayerControlView that reports play and pause clicks to an
 * optional OnPlayEventListener. It also overrides hideControls with an empty body. Only the
 * three-argument constructor installs its own control dispatcher; the one- and two-argument
 * constructors just call the parent.
 */
package com.fennovo.course.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public class CustomPlayerControlView extends MyPlayerControlView {

    public CustomPlayerControlView(Context context) {
        super(context);
    }

    public CustomPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerControlView(Context context,
                                   AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        // The dispatcher applies playWhenReady straight to the player and returns true, so the
        // request always counts as handled.
        setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                player.setPlayWhenReady(playWhenReady);
                return true;
            }
        });
    }

    @Override
    public void hideControls() {

    }

    public static interface OnPlayEventListener {
        void onPlay();

        void onPause();
    }

    /**
     * Stays null until setOnPlayEventListener is called; until then play and pause clicks do
     * nothing here.
     */
    private OnPlayEventListener onPlayEventListener;

    @Override
    protected void onPlayClicked() {
        if (onPlayEventListener != null) {
            onPlayEventListener.onPlay();
        }
    }

    @Override
    protected void onPauseClicked() {
        if (onPlayEventListener != null) {
            onPlayEventListener.onPause();
        }
    }



    public void setOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        this.onPlayEventListener = onPlayEventListener;
    }
}
