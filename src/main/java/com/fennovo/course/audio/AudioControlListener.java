package com.fennovo.course.audio;

/**
 * Playback callbacks; all four are abstract, so every implementer must supply each.
 */
public interface AudioControlListener {

    void onStart();

    void onPause();

    void onComplete();

    void onError();
}
