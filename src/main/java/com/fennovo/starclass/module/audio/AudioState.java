/*
 * Holds a private int state; the static getState reads it from a given instance, which must not be
 * null.
 */
package com.fennovo.starclass.module.audio;

public final class AudioState {
    private int state;

    public static final int getState(AudioState audioState) {
        return audioState.state;
    }

    public final boolean isSupported(String string) {
        throw null;
    }

    public final void setSource(String string) {
        throw null;
    }

    public final void reset() {
        throw null;
    }
}
