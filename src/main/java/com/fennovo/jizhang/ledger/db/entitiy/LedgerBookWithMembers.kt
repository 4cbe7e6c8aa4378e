/*
 * Pairs a ledger book with its member rows to answer ownership questions; roleId 1 marks the
 * owner, and an empty member list makes the current UserManager user the owner.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.module.user.UserManager

class LedgerBookWithMembers(
    val book: LedgerBookEntity,
    val members: MutableList<LedgerBookMemberEntity>
) {

    fun isMultiple(): Boolean {
        // A null isMultiple flag yields false.
        return book.isMultiple?.toInt() == 1
    }

    fun isOwner(): Boolean {
        if (members.isEmpty()) {
            return true
        }
        return members.find {
            it.memberId == UserManager.userId()
        }?.roleId  == 1
    }

    fun ownerUid(): String {
        if (members.isEmpty()) {
            return UserManager.userId()
        }
        // Returns an empty string when no member has roleId 1.
        return members.find {
            it.roleId == 1
        }?.memberId ?: ""
    }
}
