package com.fennovo.course.audio;

/**
 * Buttons of the lock-screen player: pause, resume, previous and next item.
 */
public interface AudioControlListener {

    void pausePlayback();

    void resumePlayback();

    void playNext();

    void playPrevious();
}
