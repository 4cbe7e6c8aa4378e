package com.fennovo.starclass.module.audio;

/**
 * Playback callbacks with no arguments; resuming has its own method, separate from onPlay.
 */
public interface AudioPlayerListener {
    void onPlay();
    void onPause();
    void onResume();
    void onFinish();

}
