package com.fennovo.jizhang.module.questionnaire.lucky;

/**
 * Start and stop notifications, which the caller is expected to pair.
 */
public interface LuckyCallback {
    void onStart();

    void onStop();
}
