/*
 * Lets the account-detail layout ask whether quick edit is allowed, answering from the ledger
 * preference flag.
 */
package com.fennovo.jizhang.ledger.detail

import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout

internal object PrivilegeChecker : AccountDetailLayout.QuickEditCallback {
    override fun canQuickEdit(): Boolean {
        return LedgerSharePreference.instance.isQuickEditEnabled()
    }
}
