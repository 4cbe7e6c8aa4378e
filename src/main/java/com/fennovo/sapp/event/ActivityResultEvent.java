/*
 * Carries an activity result code and its result Intent together. Both are set in the constructor
 * and are only read through getters.
 */
package com.fennovo.sapp.event;

import android.content.Intent;

public final class ActivityResultEvent{
    private int resultCode;
    private Intent data;

    public ActivityResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
