// Stand-in for the Umeng share SDK (not served): share board settings. The stand-in board is a
// plain dialog, so only the cancel text is used; the look settings are accepted and ignored.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    String cancelText = "取消";

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelText = text;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color, int pressedColor) {
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        return this;
    }

    public String getCancelButtonText() {
        return cancelText;
    }
}
