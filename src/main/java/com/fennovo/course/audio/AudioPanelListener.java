/*
 * Callback interface with five no-argument panel events: show, hide, refresh, cancel, close.
 */
package com.fennovo.course.audio;

public interface AudioPanelListener {

    void onShow();

    void onHide();

    void onRefresh();

    void onCancel();

    void onClose();
}
