/*
 * Callbacks for the start, cancellation and completion of an invite.
 */
package com.fennovo.jizhang.module.invite;

public interface InviteListener {
    void onInviteStart();
    void onInviteCancel();
    void onInviteFinish();
}
