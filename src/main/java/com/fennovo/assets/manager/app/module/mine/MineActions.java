/*
 * Callbacks for feedback, rate, share, about, logout and version actions.
 */
package com.fennovo.assets.manager.app.module.mine;

public interface MineActions {
    void onFeedback();

    void onRate();

    void onShare();

    void onAbout();

    void onLogout();

    void version();
}
