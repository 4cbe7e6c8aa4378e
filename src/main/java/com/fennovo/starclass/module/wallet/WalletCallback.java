/*
 * Callback contract with a single parameterless notification that wallet state was updated.
 */
package com.fennovo.starclass.module.wallet;

public interface WalletCallback {
    void onWalletUpdated();
}
