/*
 * Immutable carrier for an optional AccountDetail. @JvmOverloads adds a no-argument Java
 * constructor.
 */
package com.fennovo.jizhang.event

import com.fennovo.jizhang.db.bean.AccountDetail

class AccountDetailHolder @JvmOverloads constructor(val detail: AccountDetail? = null)
