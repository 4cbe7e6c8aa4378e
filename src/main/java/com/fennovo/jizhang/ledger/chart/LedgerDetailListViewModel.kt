/*
 * Holds the filters for the ledger detail list, builds a parameterized SQL query from them, and
 * loads the matching records into an observable list. Callers change filters through
 * applySelection or clearSelection and then call load, which refreshes the labels and rebuilds the
 * three filter panels on an IO coroutine. Rebuilding the member panel refills knownMemberIds,
 * which buildSqlQuery then reads for the exited-user filter, so the panels are always built before
 * the query. The cursor rows are read on IO and copied into items on the UI coroutine. An empty
 * memberId stands for the "已退出用户" option.
 */
package com.fennovo.jizhang.ledger.chart

import android.app.Application
import android.database.Cursor
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.sqlite.db.SimpleSQLiteQuery
import logging.core.Logger
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.chart.LedgerDetailListSelectView.SelectItem
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.module.user.UserManager

/**
 * 账目明细列表页的数据与逻辑
 */
class LedgerDetailListViewModel(application: Application) : BaseViewModel(application) {

    // 筛选参数
    var startDate = ""
    /**
     * Both date bounds are inclusive and compared through SQLite date(); an empty string leaves
     * that side open.
     */
    var endDate = ""
    /**
     * Empty selects records of members no longer in the book rather than meaning "no member
     * filter".
     */
    var memberId = ""
    var categoryType = "expenses"  // expenses / income
    /**
     * Empty means no category restriction.
     */
    var categoryId = ""
    var keyword = ""
    /**
     * Any value other than "date" sorts by amount.
     */
    private var sortBy = "date"    // date / amount

    // 标题区
    val headerText = ObservableField<String>()
    val memberName = ObservableField<String>()          // 成员昵称
    val typeLabel = ObservableField<String>()           // "支出" / "收入"
    val sortLabel = ObservableField<String>()           // "按时间" / "按金额"

    // 列表数据
    val items = ObservableArrayList<AccountCategoryDetail>()
    /**
     * Set on the UI coroutine after items is refilled, so it is true for an empty result.
     */
    val emptyFlag = ObservableField<Boolean>(false)

    /**
     * May be null; load then gets no cursor and shows an empty list.
     */
    private val ledgerDao = LedgerDataBase.getDataBase(application.applicationContext)?.getCategoryDao()
    /**
     * The uid and book id are read once when the view model is created and are not refreshed by
     * load.
     */
    private val currentUid = UserManager.getUid()
    private val bookId = LedgerBookManager.instance.getBookId()

    /** 筛选面板数据 */
    var memberItems: List<SelectItem>? = null
    var categoryTypeItems: List<SelectItem>? = null
    var sortItems: List<SelectItem>? = null

    /** 账本记录中出现、但不在当前成员列表里的 uid，用于判断是否显示"已退出用户"选项 */
    private val exitedMemberIds = ArrayList<String>()
    /** 当前账本成员 uid 列表，用于 SQL 中的 owner_uid not in 过滤 */
    private val knownMemberIds = ArrayList<String>()

    /** 根据 memberId 查昵称：成员列表中找到则返回昵称，未找到返回"已退出成员" */
    private val memberNickName: String get() {
        // The exited-users filter uses an empty id, so it gets this label without a member lookup.
        if (memberId.isEmpty()) return "已退出成员"
        return LedgerBookManager.instance.getMembers()
            ?.find { it.memberId == memberId }?.nickName ?: "已退出成员"
    }

    /** 读取查询结果行 */
    private fun readRows(cursor: Cursor?): ArrayList<LedgerAccountCategoryRemarkDetail> {
        val list = ArrayList<LedgerAccountCategoryRemarkDetail>()
        // A null cursor yields an empty list.
        if (cursor == null) return list
        // The column indexes 0..24 must match the select order in buildSqlQuery.
        try {
            while (cursor.moveToNext()) {
                list.add(LedgerAccountCategoryRemarkDetail(
                    cursor.getLong(0),
                    // 客户端流水号
                    cursor.getString(1),
                    // 服务端流水号
                    cursor.getString(2),
                    // 金额
                    cursor.getDouble(3),
                    // 年
                    cursor.getString(4),
                    // 月
                    cursor.getString(5),
                    // 日
                    cursor.getString(6),
                    // 周
                    cursor.getString(7),
                    // 时间戳
                    cursor.getLong(8),
                    // 日期（a.date_s）
                    cursor.getString(9),
                    // 排序时间戳
                    cursor.getLong(10),
                    // 备注
                    cursor.getString(11),
                    // 自动记账标记（a.auto_tally）
                    cursor.getInt(12),
                    // 数据状态（a.db_status）
                    cursor.getInt(13),
                    // 用户编号
                    cursor.getString(14),
                    // 分类编号（a.cid）
                    cursor.getLong(15),
                    // 账本编号（a.bid）
                    cursor.getInt(16),
                    // 分类名称（a.category_name）
                    cursor.getString(17),
                    // 图标名（a.icon_name）
                    cursor.getString(18),
                    // 图标地址（a.icon_url）
                    cursor.getString(19),
                    // 分类标签（a.category_type）
                    cursor.getInt(20),
                    // 分类类型（a.category_type_main）
                    cursor.getString(21),
                    // 备注图片 - 本地路径（r.local_path）
                    cursor.getString(22),
                    // 备注图片 - 服务端路径（r.server_path）
                    cursor.getString(23),
                    // 记账成员uid（a.owner_uid）
                    cursor.getString(24)))
            }
        } catch (e: Exception) {
            // A failure part-way keeps the rows already added.
            e.printStackTrace()
        } finally {
            // The cursor is closed whether reading succeeds or fails.
            cursor.close()
        }
        return list
    }

    /** 构建 SQL 查询对象 */
    private fun buildSqlQuery(): SimpleSQLiteQuery {
        // Rows with db_status 2 are excluded; the left join can produce several rows per
        // client_id, which the group by at the end collapses.
        val sb = StringBuilder(
                "select a.record_id,a.client_id,a.server_id,a.account,a.year,a.month,a.day,a.week,a.date,a.date_s," +
                "a.sort_time,a.remark,a.auto_tally,a.db_status,a.uid,a.cid,a.bid," +
                "a.category_name,a.icon_name,a.icon_url,a.category_type,a.category_type_main," +
                "r.local_path,r.server_path,a.owner_uid " +
                "from account_category_detail as a " +
                "left join remark_image as r on (a.client_id = r.client_id) " +
                "where a.db_status <> 2")
        val params = ArrayList<String>()
        // Each bound value is added to params in the same order its ? appears in the SQL.
        sb.append(" and a.uid = ? and a.bid = ?")
        params.add(currentUid)
        params.add(bookId.toString())

        // 收入/支出类型
        sb.append(" and a.category_type_main = ?")
        params.add(categoryType)

        // 具体分类
        if (categoryId.isNotEmpty()) {
            sb.append(" and a.cid = ?")
            params.add(categoryId)
        }

        // 日期范围
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            // The date is built from the year, month and day columns, and both bounds are
            // inclusive.
            sb.append(" and date(year||'-'||month||'-'||day) >= date(?)" +
                    " and date(year||'-'||month||'-'||day) <= date(?)")
            params.add(startDate)
            params.add(endDate)
        } else if (startDate.isNotEmpty()) {
            sb.append(" and date(year||'-'||month||'-'||day) >= date(?)")
            params.add(startDate)
        } else if (endDate.isNotEmpty()) {
            sb.append(" and date(year||'-'||month||'-'||day) <= date(?)")
            params.add(endDate)
        }

        // 成员筛选
        val viewingSelf = memberId == currentUid && LedgerBookManager.instance.isOwner()
        if (memberId.isNotEmpty()) {
            if (viewingSelf) {
                // 账本所有者看自己：owner_uid 为自己或为空
                sb.append(" and (a.owner_uid = ? or a.owner_uid is null)")
            } else {
                // 看其他成员：只看 owner_uid = 对方的记录
                sb.append(" and a.owner_uid = ?")
            }
            // Both branches above contain a single ?, so one parameter serves either.
            params.add(memberId)
        } else {
            // knownMemberIds was just refilled by buildSelectItems(1) inside the same synchronized
            // block in load.
            val knownCount = knownMemberIds.size
            if (viewingSelf) {
                // 已退出用户：owner_uid 不为空时按 owner_uid 排除当前成员，为空时按 uid 排除当前成员
                sb.append(" and ((a.owner_uid is not null and a.owner_uid not in(")
                appendPlaceholders(sb, knownCount)
                sb.append("))")
                sb.append(" or (a.owner_uid is null and a.uid not in(")
                appendPlaceholders(sb, knownCount)
                sb.append(")))")
                // The id list is added twice because the SQL above has two NOT IN lists, each with
                // knownCount placeholders.
                params.addAll(knownMemberIds)
                params.addAll(knownMemberIds)
            } else {
                // 已退出用户：只看 owner_uid 不为空且不属于当前成员的记录
                sb.append(" and a.owner_uid is not null and a.owner_uid not in(")
                appendPlaceholders(sb, knownCount)
                sb.append(")")
                params.addAll(knownMemberIds)
            }
        }

        // 排序
        if (sortBy == "date") {
            // Newest day first; records on the same day are ordered by sort_time descending.
            sb.append(" group by a.client_id order by a.year desc,a.month desc,a.day desc,a.sort_time desc")
        } else {
            // Largest amount first, with sort_time breaking ties.
            sb.append(" group by a.client_id order by a.account desc,a.sort_time desc")
        }

        // Every value is bound as a string, including the book id.
        return SimpleSQLiteQuery(sb.toString(), params.toTypedArray())
    }

    /** 追加 N 个 ? 占位符，用于 IN (?,?,...) 或 NOT IN (?,?,...) */
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        // For example, a count of 3 appends "?,?,?"; a count of 0 appends nothing.
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }

    /** 加载明细数据 */
    fun load() {
        // The labels update right away, before the query finishes.
        memberName.set(memberNickName)
        typeLabel.set(if (categoryType == "expenses") "支出" else "收入")
        sortLabel.set(if (sortBy == "date") "按时间" else "按金额")

        launchIO {
            // Holding the lock makes refilling the member lists and reading them into the query
            // one step, so two loads cannot interleave.
            val sqlQuery = synchronized(knownMemberIds) {
                // 构建筛选选项（1 成员，2 收支类型，3 排序）
                memberItems       = buildSelectItems(1)
                categoryTypeItems = buildSelectItems(2)
                sortItems         = buildSelectItems(3)

                buildSqlQuery()
            }
            Logger.tag("detail_list").debug("【SQL】" + sqlQuery.sql)

            // With no DAO the cursor is null, and readRows returns an empty list.
            val cursor = ledgerDao?.rawQuery(sqlQuery)
            val list = readRows(cursor)

            launchUI {
                // The observable list is replaced on the UI coroutine, and each row is converted
                // with the nickname of its owner_uid.
                items.clear()
                for (cd in list) {
                    items.add(cd.transToOld(LedgerBookManager.instance.getMemberNickName(cd.ownerUid())))
                }
                emptyFlag.set(items.isEmpty())
            }
        }
    }

    /** 构建筛选项：1 成员（最后可追加"已退出用户"），2 收支类型，3 排序 */
    private fun buildSelectItems(type: Int): MutableList<SelectItem> {
        // This is a var because types 2 and 3 replace the whole list.
        var items = ArrayList<SelectItem>()
        if (type == 1) {
            // 收集本账本记录中出现的 owner_uid，为空的按当前用户处理
            exitedMemberIds.clear()
            knownMemberIds.clear()
            val bookAllUids: MutableList<String>? = ledgerDao?.getJoinMember(currentUid, bookId)?.toMutableList()
            if (bookAllUids != null) {
                for (id in bookAllUids) {
                    // For example, record uids ["", "u2", "u9"] with members u1 (current user) and
                    // u2 give exited ids [u1, u2, u9], reduced to [u9] below, so the exited option
                    // is shown.
                    if (id.isNullOrEmpty()) exitedMemberIds.add(currentUid)
                    else exitedMemberIds.add(id)
                }
            }

            // 显示所有账本成员，按 roleId 排序
            val sorted = LedgerBookManager.instance.getMembers()?.sortedWith(RoleComparator())
            if (sorted != null) {
                for (m in sorted) {
                    items.add(SelectItem(type, m.memberId, m.nickName, m.memberId == memberId))
                    // Each current member is removed from the exited candidates, leaving ids seen
                    // in records but not in the book.
                    exitedMemberIds.remove(m.memberId)
                    knownMemberIds.add(m.memberId)
                }
            }
            // 如果数据库中有已退出成员的残留记录，添加"已退出用户"筛选项
            if (exitedMemberIds.isNotEmpty()) {
                // Empty data marks this option, and it is selected while memberId is empty,
                // matching the empty-member branch of buildSqlQuery.
                items.add(SelectItem(type, "", "已退出用户", memberId.isEmpty()))
            }
        } else if (type == 2) {
            items = arrayListOf(
                SelectItem(type, "expenses", "支出", categoryType == "expenses"),
                SelectItem(type, "income", "收入", categoryType == "income"))
        } else if (type == 3) {
            items = arrayListOf(
                SelectItem(type, "date", "按时间", sortBy == "date"),
                SelectItem(type, "amount", "按金额", sortBy == "amount"))
        }
        return items
    }

    /**
     * This only clears the selected flag in the panel list and leaves the filter fields as they
     * are; before the first load the lists are null and nothing happens.
     */
    fun clearSelection(type: Int) {
        val list = when (type) {
            1 -> memberItems
            2 -> categoryTypeItems
            3 -> sortItems
            else -> null
        }
        // Only the first selected item is cleared.
        list?.find { it.selected }?.selected = false
    }

    /** 应用筛选选项：根据类型更新对应的筛选字段 */
    fun applySelection(selectItem: SelectItem) {
        // The type codes match buildSelectItems, and unknown types are ignored. The filter field
        // changes, but nothing reloads until load is called.
        when (selectItem.type) {
            1 -> memberId = selectItem.data as String
            2 -> categoryType = selectItem.data as String
            3 -> sortBy = selectItem.data as String
        }
    }

    /**
     * 成员按 roleId 排序
     */
    private class RoleComparator : Comparator<LedgerBookMemberEntity> {
        /**
         * Members are ordered ascending by roleId; sortedWith is stable, so equal roles keep the
         * order from getMembers.
         */
        override fun compare(a: LedgerBookMemberEntity, b: LedgerBookMemberEntity) = compareValues(a.roleId, b.roleId)
    }
}
