package com.fennovo.jizhang.event;

/**
 * Asks the detail tab about its notice: show=true shows the saved notice, false reloads it.
 */
public final class NoticeEvent {
    private final boolean show;

    public NoticeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
