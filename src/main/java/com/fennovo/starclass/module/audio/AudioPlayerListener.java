package com.fennovo.starclass.module.audio;

/**
 * Buttons of the lock-screen player: pause, resume, previous and next item.
 */
public interface AudioPlayerListener {
    void pausePlayback();
    void resumePlayback();
    void playPrevious();
    void playNext();

}
