/*
 * Callback for a chosen detail operation and for a refresh request.
 */
package com.fennovo.jizhang.ledger.detail;

public interface DetailOperationListener {
    void onOperationSelected();
    void onOperationRefresh();
}
