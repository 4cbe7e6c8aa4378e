/*
 * Callbacks for a ledger-creation screen: picking a colour item, saving and cancelling.
 */
package com.fennovo.jizhang.ledger.add;

public interface AddLedgerListener {

    void onItemPicked(LedgerCreateViewModel.ColorItem item, int position);

    void onSaved();

    void onCancelClick();
}
