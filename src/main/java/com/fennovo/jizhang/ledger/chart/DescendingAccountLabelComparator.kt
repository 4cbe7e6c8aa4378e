/*
 * Orders account label entities by their account value, largest first, through one shared
 * stateless comparator instance.
 */
package com.fennovo.jizhang.ledger.chart

import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import java.util.Comparator

internal class DescendingAccountLabelComparator : Comparator<LedgerAccountLabelEntity> {

    override fun compare(entity: LedgerAccountLabelEntity, entity1: LedgerAccountLabelEntity): Int {
        // Compares the second entity's account with the first's, which reverses the natural order
        // of that field.
        return entity1.account.compareTo(entity.account)
    }

    companion object {
        val instance = DescendingAccountLabelComparator()
    }
}
