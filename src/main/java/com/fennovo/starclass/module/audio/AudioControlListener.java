/*
 * Callback contract through which audio controls hand user actions to a handler.
 */
package com.fennovo.starclass.module.audio;

public interface AudioControlListener {
    void onOpenArticle();
    void onBackToDetail();
    void onSeek();
    void onNext();
    void onClose();
}
