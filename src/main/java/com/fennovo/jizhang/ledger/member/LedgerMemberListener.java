/*
 * Callback for a member being picked or the member chooser closing.
 */
package com.fennovo.jizhang.ledger.member;

public interface LedgerMemberListener {
    void onMemberSelected(LedgerMemberItem item);
    void onMemberDismissed();
}
