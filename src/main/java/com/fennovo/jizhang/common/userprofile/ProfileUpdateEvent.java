package com.fennovo.jizhang.common.userprofile;

/**
 * EventBus event: the user's profile (avatar, nickname) has been changed.
 */
public final class ProfileUpdateEvent {
    /** Whether listeners should redraw what shows the profile; a plain post asks for it. */
    public boolean refresh = true;
}
