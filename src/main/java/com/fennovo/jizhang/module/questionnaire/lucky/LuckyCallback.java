package com.fennovo.jizhang.module.questionnaire.lucky;

/**
 * Click handlers of the lucky-draw layout: the draw button and the win-record button.
 */
public interface LuckyCallback {
    void onDrawClick();

    void onWinRecordClick();
}
