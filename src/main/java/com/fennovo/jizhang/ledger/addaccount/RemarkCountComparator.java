/*
 * Orders remark entries from highest to lowest count, so the most used remarks come first.
 */
package com.fennovo.jizhang.ledger.addaccount;

import com.fennovo.jizhang.db.bean.RemarkBean;

import java.util.Comparator;

class RemarkCountComparator implements Comparator<RemarkBean> {
    @Override
    public int compare(RemarkBean l1, RemarkBean l2) {
        // Descending by count
        return Long.compare(l2.getCount(), l1.getCount());
    }
}
