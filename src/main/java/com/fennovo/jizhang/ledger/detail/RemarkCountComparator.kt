/*
 * Orders RemarkBean items by count, highest first; equal counts compare as equal.
 */
package com.fennovo.jizhang.ledger.detail

import com.fennovo.jizhang.db.bean.RemarkBean

class RemarkCountComparator : Comparator<RemarkBean> {
    override fun compare(accountLabel1: RemarkBean, accountLabel2: RemarkBean): Int {
        return accountLabel2.count.compareTo(accountLabel1.count)
    }
}
