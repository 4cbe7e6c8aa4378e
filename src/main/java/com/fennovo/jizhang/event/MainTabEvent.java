package com.fennovo.jizhang.event;

/**
 * Posted by the detail tab when the user moves to another month; tab names the main tab ("4").
 */
public final class MainTabEvent {
    public final String tab;

    public MainTabEvent(String tab) {
        this.tab = tab;
    }
}
