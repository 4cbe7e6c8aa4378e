/*
 * Holds a book as the server sends it and turns it into local LedgerBookEntity and
 * LedgerBookMemberEntity rows. toInsertEntity builds a new row from server values alone.
 * toUpdateEntity merges them with the stored row: it keeps the stored sync value and falls back to
 * the stored sort, theme and tid when the server leaves them out. Nullable server fields are
 * replaced with fixed defaults before they reach an entity.
 */
package com.fennovo.jizhang.ledger.net

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.utils.DateUtils2

/**
 * book_id and total_amount have no defaults, so each construction must pass them. total_amount may
 * still be null, and both mappers then parse "0" instead.
 */
class LedgerBookBean(
    var book_id: Int,
    var book_name: String? = "",
    var book_color: String? = "",
    var sdt: Int? = 1,
    var theme_id: Int? = null,
    var total_amount: String?,
    var create_time: String? = "",
    var tid: Int? = 0,
    var year_total_amount: String? = "",
    var vip_date: String? = "",
    var is_multiple: Int? = 0,
    var members: List<Member>?=null
) {

    /**
     * Here both newSort and tid fall back to 0, not to any stored value. The theme comes from
     * resolveThemeId, which also receives book_color, while toUpdateEntity uses toColorId without
     * the color. sync is not passed, so the entity's default applies.
     */
    fun toInsertEntity(uid: String, newSort: Int? = null): LedgerBookEntity {
        return LedgerBookEntity(
            bookId = book_id,
            name = book_name ?: "",
            color = book_color ?: "",
            sdt = sdt ?: 1,
            budget = BudgetUtil.parseAmount(total_amount ?: "0"),
            sort = newSort ?: 0,
            themeId = LedgerThemeColors.resolveThemeId(theme_id, book_color),
            tid = tid ?: 0,
            createTime = DateUtils2.parseDateTimeToMillis(create_time),
            yearBudget = BudgetUtil.parseAmount(year_total_amount), vipDate = vip_date ?: "",
            uid = uid, isMultiple = is_multiple ?: 0
        )
    }

    /**
     * Returns null, not an empty list, when members is null or empty. Members with a null or empty
     * uid are skipped, so the result can still be empty. The uid argument fills the uid column,
     * and each member's own uid becomes member_id. role_id defaults to 4.
     */
    fun toInsertMemberList(uid: String): List<LedgerBookMemberEntity>? {
        if (members.isNullOrEmpty()) return null
        val list: MutableList<LedgerBookMemberEntity> = mutableListOf()
        return list.apply {
            members?.forEach {
                if (!it.uid.isNullOrEmpty()) {
                    add(
                        LedgerBookMemberEntity(
                            uid = uid, bid = book_id, memberId = it.uid!!,
                            nickName = it.nickname ?: "",
                            roleId = it.role_id ?: 4,
                            header = it.header ?: ""
                        )
                    )
                }
            }
        }
    }


    /**
     * For example, with old.sort 3 and newSort null the sort stays 3. When toColorId returns null,
     * old.themeId is kept. vipDate, isMultiple, the budgets and createTime always take the server
     * values.
     */
    fun toUpdateEntity(uid: String, old: LedgerBookEntity, newSort: Int? = null): LedgerBookEntity {
        return LedgerBookEntity(
            bookId = book_id,
            name = book_name ?: "",
            color = book_color ?: "",
            // a locally synced book keeps its own sdt
            sdt = if (old.sync == 1) old.sdt else sdt ?: 1,
            budget = BudgetUtil.parseAmount(total_amount ?: "0"),
            themeId = LedgerThemeColors.toColorId(theme_id) ?: old.themeId,
            tid = tid ?: old.tid,
            yearBudget = BudgetUtil.parseAmount(year_total_amount),
            createTime = DateUtils2.parseDateTimeToMillis(create_time),
            sort = newSort ?: old.sort,
            vipDate = vip_date ?: "",
            uid = uid,
            sync = old.sync,
            isMultiple = is_multiple ?: 0
        )
    }

    /**
     * Every property is nullable, so these defaults do not rule out null, which is why
     * toInsertMemberList repeats them with ?:.
     */
    class Member(var uid: String? = "", var nickname: String? = "", var header: String? = "", var role_id: Int? = 4)
}
