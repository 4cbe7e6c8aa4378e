/*
 * Immutable carrier for an optional AccountDetail, which is null when none is given.
 */
package com.fennovo.jizhang.event

import com.fennovo.jizhang.db.bean.AccountDetail

class DetailHolder(val detail: AccountDetail? = null)
