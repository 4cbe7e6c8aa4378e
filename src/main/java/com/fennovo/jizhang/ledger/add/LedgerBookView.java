/*
 * UI contract for a ledger-book screen, fed book details with members, a loading state and the
 * completion of a save.
 */
package com.fennovo.jizhang.ledger.add;

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers;

public interface LedgerBookView {

    void showBook(LedgerBookWithMembers details);

    void onBookSelected(LedgerBookWithMembers details);

    void setLoading(boolean loading);

    void onSaved();
}
