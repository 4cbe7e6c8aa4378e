/*
 * Single-callback contract for requesting a refresh.
 */
package com.fennovo.jizhang.ledger.add;

public interface RefreshListener {

    void onRefresh();
}
