/*
 * Answers the account detail layout's quick-edit question by reading the current quick-edit
 * preference.
 */
package com.fennovo.jizhang.module.detail

import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout

internal object AccountCheckCallback : AccountDetailLayout.QuickEditCallback {
    override fun canQuickEdit(): Boolean {
        return QuickEditPrefs.isQuickEdit()
    }

}
