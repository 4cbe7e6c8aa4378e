/*
 * Builds a flat, display-ordered list of search rows from database cursor rows, where each
 * SkSearchResult wraps one of three payloads: a Total, a per-date DateGroup or a single Detail
 * entry. The companion's mapper reads one cursor row into a Detail by fixed column position. For
 * each row, accumulate appends that Detail, and inserts a DateGroup header first whenever the date
 * text has not been seen. It adds the amount to the current group and returns that group, so the
 * caller must feed it back as groupData on the next call along with the same list and date set.
 */
package com.fennovo.jizhang.module.search

import android.database.Cursor
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailModel
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.CategoryModel
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashSet

/**
 * The type code is one of the companion constants 1, 2 or 3 and tells which payload class to cast
 * to: Total, DateGroup or Detail.
 */
class SkSearchResult(type: Int, data: Any?) {
    val type: Int
    val payload: Any?

    init {
        this.type = type
        this.payload = data
    }

    /**
     * The Int fields named expenseAmount and incomeAmount hold entry counts, and the Double fields
     * named expenseCount and incomeCount hold money sums; the text getters and the add methods
     * follow this usage.
     */
    class Total(expenseAmount: Int = 0, expenseCount: Double = 0.0, incomeAmount: Int = 0, incomeCount: Double = 0.0) {
        private var expenseAmount = 0
        private var expenseCount = 0.0
        private var incomeAmount = 0
        private var incomeCount = 0.0

        init {
            this.expenseAmount = expenseAmount
            this.expenseCount = expenseCount
            this.incomeAmount = incomeAmount
            this.incomeCount = incomeCount
        }

        /**
         * Adds to the Int counter that expenseText prints before its label, not to the money sum.
         */
        fun addExpenseCount(delta: Int) {
            this.expenseAmount += delta
        }

        /**
         * Adds to the Double money sum by converting both values to BigDecimal, adding them
         * exactly and converting back to Double.
         */
        fun addExpenseAmount(delta: Double) {
            this.expenseCount = BigDecimal(this.expenseCount).add(BigDecimal(delta)).toDouble()
        }

        fun addIncomeCount(delta: Int) {
            this.incomeAmount += delta
        }

        fun addIncomeAmount(delta: Double) {
            this.incomeCount = BigDecimal(this.incomeCount).add(BigDecimal(delta)).toDouble()
        }

        /**
         * Empty when no expense entries were counted, even if a sum was added; otherwise the
         * count, a label, then the sum with two decimals.
         */
        val expenseText: String
            get() {
                if (this.expenseAmount == 0) {
                    return ""
                }
                return this.expenseAmount.toString() + "笔支出：" + MoneyFormatter.twoDecimalFormat.format(this.expenseCount)
            }

        val incomeText: String
            get() {
                if (this.incomeAmount == 0) {
                    return ""
                }
                return this.incomeAmount.toString() + "笔收入：" + MoneyFormatter.twoDecimalFormat.format(this.incomeCount)
            }

        /**
         * Joins the four fields with no separator, so for example count 2, sum 3.5 and zero income
         * give "23.500.0".
         */
        override fun toString(): String {
            return "$expenseAmount$expenseCount$incomeAmount$incomeCount"
        }
    }

    /**
     * Holds running totals for one date header; the counts and totals only grow, through
     * addExpense and addIncome.
     */
    class DateGroup(
        dateStr: String,
        incomeTotal: Double = 0.0,
        expenseTotal: Double = 0.0,
        expenseCount: Int = 0,
        incomeCount: Int = 0
    ) {
        private val date: String
        private var incomeTotal = 0.0
        private var expenseTotal = 0.0
        private var expenseCount = 0
        private var incomeCount = 0

        init {
            this.date = dateStr
            this.incomeTotal = incomeTotal
            this.expenseTotal = expenseTotal
            this.expenseCount = expenseCount
            this.incomeCount = incomeCount
        }

        /**
         * Each call adds the amount and counts one entry, so a zero amount still raises the count
         * while hasExpense stays false.
         */
        fun addExpense(amount: Double) {
            this.expenseTotal = BigDecimal(this.expenseTotal).add(BigDecimal(amount)).toDouble()
            this.expenseCount++
        }

        fun addIncome(amount: Double) {
            this.incomeTotal = BigDecimal(this.incomeTotal).add(BigDecimal(amount)).toDouble()
            this.incomeCount++
        }


        fun getDate(): String {
            return this.date

        }

        fun getExpenseTotal(): Double {
            return this.expenseTotal

        }

        fun getExpenseCount(): Int {
            return this.expenseCount

        }

        fun getIncomeTotal(): Double {
            return this.incomeTotal

        }

        fun getIncomeCount(): Int {
            return this.incomeCount

        }

        /**
         * Shows the sum only when it is above zero, so a group whose expenses total 0.0 or less
         * displays an empty string.
         */
        val expenseText: String
            get() = if (hasExpense()) MoneyFormatter.flexDecimalFormat.format(
                this.expenseTotal
            ) else ""

        val incomeText: String
            get() = if (hasIncome()) MoneyFormatter.flexDecimalFormat.format(this.incomeTotal) else ""

        /**
         * Tests the sum, not the count, so a group can have counted entries and still report
         * false.
         */
        fun hasExpense(): Boolean {
            return this.expenseTotal > 0
        }

        fun hasIncome(): Boolean {
            return this.incomeTotal > 0
        }

        val incomeLabel: String
            get() = if (hasIncome()) "收入：" else ""

        val expenseLabel: String
            get() = if (hasExpense()) "支出：" else ""
    }

    /**
     * 账单项数据类
     */
    class Detail(
        @JvmField val accountId: Long,
        @JvmField val clientId: String,
        private val sourceId: String?,
        private val amount: Double,
        private val year: String,
        private val month: String,
        private val day: String,
        private val createdAt: Long,
        private val remark: String,
        private val timedFlag: Int,
        private val uid: String,
        bookFlag: Int,
        bid: String,
        categoryId: String,
        categoryName: String,
        iconName: String,
        categoryLevel: Int,
        categoryTypeMain: String,
        cid: String,
        remarkImage: RemarkImage,
        private var isLastOfDay: Boolean = false,
        private var displayTag: String? = "",
        private val extraInfo: String? = ""
    ) {
        private val categoryTypeMain: String
        @JvmField val iconName: String
        private val remarkImage: RemarkImage

        private val categoryId: String
        private val categoryName: String


        private val categoryLevel: Int
        private val bid: String
        private val cid: String

        init {
            this.categoryId = categoryId
            this.categoryName = categoryName
            this.iconName = iconName

            this.categoryTypeMain = categoryTypeMain
            this.categoryLevel = categoryLevel
            this.bid = bid

            this.cid = cid
            this.remarkImage = remarkImage
        }

        /**
         * The prefix gets an image marker when the remark image has one and a timed marker when
         * timedFlag is 1, in that order; both remark branches build the same prefix.
         */
        fun buildDisplayTag() {
            displayTag = if (remark.startsWith("#")) {
                (if (remarkImage.hasImage()) "[图片] " else "") + (if (timedFlag == 1) "[定时记账] " else "")
            } else {
                (if (remarkImage.hasImage()) "[图片] " else "") + (if (timedFlag == 1) "[定时记账] " else "")
            }
            // A tag text from the remark is appended only for remarks starting with "#", so a
            // remark "#a" with an image and timedFlag 1 gives the image marker, the timed marker,
            // then the extracted tag.
            displayTag = displayTag + (if (remark.startsWith("#")) AppUtils2.extractRemarkTag(remark) else "")
        }

        fun getDisplayTag(): String? {
            return this.displayTag
        }

        fun setDisplayTag(displayTag: String?) {
            this.displayTag = displayTag
        }

        /**
         * True only for a non-null, non-empty tag, so the empty default means no tag until
         * buildDisplayTag or setDisplayTag gives one.
         */
        fun hasDisplayTag(): Boolean {
            return !this.displayTag.isNullOrEmpty()
        }

        /**
         * This text is also the grouping key in accumulate, so two entries share a header only
         * when year, month and day strings match exactly.
         */
        val dateText: String
            get() = "$year\u5e74$month\u6708$day\u65e5"

        fun getIconName(): String {
            return this.iconName

        }

        fun getCategoryTypeMain(): String {
            return this.categoryTypeMain

        }

        fun getClientId(): String {
            return this.clientId

        }

        fun getLastOfDay(): Boolean {
            return this.isLastOfDay

        }

        fun setLastOfDay(lastOfDay: Boolean) {
            this.isLastOfDay = lastOfDay
        }

        fun getUid(): String {
            return this.uid

        }

        /**
         * The result of removeRemarkTag is forced non-null, so a null return throws; an empty
         * stripped remark falls back to the category name.
         */
        fun getTitle(): String {
            val targetRemark = AppUtils2.removeRemarkTag(remark)
            return if (targetRemark!!.isNotEmpty()) targetRemark else this.categoryName
        }

        fun getTimedFlag(): Int {
            return this.timedFlag
        }

        /**
         * Only the type "expenses" gets a minus sign; any other type, including an empty one, is
         * shown as positive.
         */
        val amountText: String
            get() {
                if (this.categoryTypeMain == "expenses") {
                    return "-" + MoneyFormatter.flexDecimalFormat.format(this.amount)
                } else return MoneyFormatter.flexDecimalFormat.format(this.amount)
            }

        /**
         * 转换为 AccountDetail 对象
         */
        fun toAccountDetail(): AccountDetail {
            // The user id comes from UserManager rather than this entry's uid, and the fields this
            // class does not keep are passed as empty string or zero.
            val model: AccountDetailModel = AccountDetail.CREATOR.create(
                accountId,
                clientId,
                sourceId,
                amount,
                year,
                month,
                day,
                "",
                createdAt,
                0L,
                0L,
                remark,
                timedFlag,
                0,
                UserManager.getUserId(),
                categoryId,
                bid,
                0
            )
            // The creator's result is cast, so it throws if create returns a model that is not an
            // AccountDetail.
            return model as AccountDetail
        }

        /**
         * Rebuilds a Category from the stored category columns, with an empty string and zero for
         * the fields this class does not hold.
         */
        fun toCategory(): Category {
            val model: CategoryModel = Category.CREATOR.create(
                this.categoryId,
                this.categoryName,
                this.iconName,
                "",
                this.categoryLevel,
                0,
                this.categoryTypeMain,
                this.cid
            )
            return model as Category
        }

        fun getAmount(): Double {
            return this.amount
        }

        fun getAccountId(): Long {
            return this.accountId
        }

        fun getRemark(): String {
            return this.remark
        }

        fun getExtraInfo(): String? {
            return this.extraInfo
        }

        fun getRemarkImage(): RemarkImage {
            return this.remarkImage

        }
    }


    /**
     * A single-method interface, so a lambda can replace the default cursor mapper when passed to
     * accumulate.
     */
    fun interface DetailFactory {
        /**
         * 把 Cursor 转为 Detail 实体
         */
        fun fromCursor(cursor: Cursor): Detail
    }


    companion object {
        private const val DETAIL_TYPE_TOTAL: Int = 1
        private const val DETAIL_TYPE_DATE: Int = 2
        private const val DETAIL_TYPE_DETAIL: Int = 3
        /**
         * Reads columns by fixed index, so the query's column order must match these positions;
         * every null column falls back to an empty string, zero or 0.0.
         */
        private val cursorMapper: DetailFactory = DetailFactory { cursor ->
            val accountId = if (cursor.isNull(0)) 0L else cursor.getLong(0)
            val clientId = if (cursor.isNull(1)) "" else cursor.getString(1)
            val sourceId = if (cursor.isNull(2)) "" else cursor.getString(2)
            val amount = if (cursor.isNull(3)) 0.0 else cursor.getDouble(3)
            val year = if (cursor.isNull(4)) "" else cursor.getString(4)
            val month = if (cursor.isNull(5)) "" else cursor.getString(5)
            val day = if (cursor.isNull(6)) "" else cursor.getString(6)
            val createdAt = if (cursor.isNull(8)) 0L else cursor.getLong(8)
            val remark = if (cursor.isNull(11)) "" else cursor.getString(11)
            val timedFlag = if (cursor.isNull(12)) 0 else cursor.getInt(12)
            val uid = if (cursor.isNull(14)) "" else cursor.getString(14)
            val bookFlag = if (cursor.isNull(17)) 0 else cursor.getInt(17)
            // Unlike the other text columns, a null bid falls back to "1" instead of an empty
            // string.
            val bid = if (cursor.isNull(16)) "1" else cursor.getString(16)

            val categoryId = if (cursor.isNull(18)) "" else cursor.getString(18)
            val categoryName = if (cursor.isNull(19)) "" else cursor.getString(19)
            val iconName = if (cursor.isNull(20)) "" else cursor.getString(20)
            val categoryLevel = if (cursor.isNull(22)) 0 else cursor.getInt(22)
            val categoryTypeMain = if (cursor.isNull(24)) "" else cursor.getString(24)
            val cid = if (cursor.isNull(25)) "" else cursor.getString(25)
            // The remark image is read from the same cursor row by RemarkImage itself.
            val remarkImage = RemarkImage.createFrom(cursor)
            val detail = Detail(
                accountId,
                clientId,
                sourceId,
                amount,
                year,
                month,
                day,
                createdAt,
                remark,
                timedFlag,
                uid,
                bookFlag,
                bid,

                categoryId,
                categoryName,
                iconName,
                categoryLevel,
                categoryTypeMain,
                cid,
                remarkImage
            )
            // The display tag is built once here, so later changes to the remark fields would not
            // refresh it without another call.
            detail.buildDisplayTag()
            detail
        }

        fun ofDetail(detail: Detail): SkSearchResult {
            return SkSearchResult(DETAIL_TYPE_DETAIL, detail)
        }

        /**
         * Starts a Total with zero counts and zero sums.
         */
        fun newTotal(): Total {
            return Total(0, 0.0, 0, 0.0)
        }

        fun accumulate(
            cursor: Cursor,
            allList: ArrayList<SkSearchResult>,
            dateSet: HashSet<String>,
            groupData: DateGroup?,
            cursorMapper: DetailFactory?,
            isFilterTagMode: Boolean,
            selectedTags: MutableList<String>?
        ): DateGroup? {
            // 1. 转换游标为 Detail 对象
            val detail = cursorMapper?.fromCursor(cursor) ?: getDefaultMapper().fromCursor(cursor)

            // 2. 标签筛选检查
            if (isFilterTagMode && isFiltered(detail.getRemark(), selectedTags)) {
                // A filtered row changes nothing and hands back the current group, so the caller's
                // running group is kept for the next row.
                return groupData
            }


            // 4. 更新数据结构
            val date = detail.dateText
            // A date already seen reuses groupData; if that is null, a new group is made that is
            // never added to the list, so its totals are not shown.
            val gd = if (dateSet.contains(date)) {
                groupData ?: DateGroup(date, 0.0, 0.0, 0, 0)
            } else {
                // Recording the date first ensures later rows with the same date text reuse this
                // group instead of adding another header.
                dateSet.add(date)
                val newGroup = DateGroup(date, 0.0, 0.0, 0, 0)

                // 标记前一项为当日末项
                if ((allList.size - 2) > 0 && allList[allList.size - 1].payload is Detail) {
                    (allList[allList.size - 1].payload as Detail).setLastOfDay(true)
                }

                // Before the header is added, the previous item is marked last of its day, but
                // only when the list holds at least three items and the last one is a Detail; with
                // two items, such as a header and one entry, nothing is marked.
                allList.add(SkSearchResult(DETAIL_TYPE_DATE, newGroup))
                newGroup
            }

            // The entry always follows its header, so list order gives the date header and then
            // that day's entries in cursor order.
            allList.add(SkSearchResult(DETAIL_TYPE_DETAIL, detail))

            // 5. 更新分组统计
            if (detail.getCategoryTypeMain() == "expenses") {
                // Any type other than "expenses" is counted as income, including an empty type
                // from a null column.
                gd.addExpense(detail.getAmount())
            } else {
                gd.addIncome(detail.getAmount())
            }

            // The caller must pass this group back on the next call, or rows on the same date will
            // update a detached group.
            return gd
        }

        fun ofTotal(total: Total): SkSearchResult {
            return SkSearchResult(DETAIL_TYPE_TOTAL, total)
        }

        /**
         * Returns the shared mapper that accumulate uses when its own mapper argument is null.
         */
        fun getDefaultMapper(): DetailFactory {
            return cursorMapper
        }

        fun isFiltered(
            remark: String?,
            selectedTags: MutableList<String>?
        ): Boolean {
            // A null or empty remark, or no selected tags, never filters a row out.
            if (remark.isNullOrEmpty()||selectedTags.isNullOrEmpty()) {
                return false
            }
            // True only for a remark starting with "#" whose extracted name is in the selected
            // tags, and accumulate then skips that row.
            return  (remark.startsWith("#") && selectedTags.contains(AppUtils2.extractRemarkName(remark)))
        }
    }
}
