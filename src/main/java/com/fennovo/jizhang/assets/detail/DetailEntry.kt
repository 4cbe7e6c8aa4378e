/*
 * Builds the flat list of rows for an asset account's detail screen: a header row, one summary row
 * per day, and one row per record or transfer, each wrapped in a DetailEntry whose type number
 * picks the row layout and whose account holds the row's data. Callers feed records in order to
 * appendAccount, carrying the returned DaySummary and a shared date set between calls, so that
 * each day gets one summary row and that summary adds up the day's income and expenses.
 * AssetsEntry and DaySummary are the payloads for the header and summary rows and format their
 * values for display.
 */
package com.fennovo.jizhang.assets.detail

import com.google.gson.Gson
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.db.bean.AssetsTransfer
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal

// type: 1 assets header, 2 day summary, 3 record, 4 record of kind 7,
// 5 transfer seen from its source account, 6 transfer seen from its target account
class DetailEntry {
    val type: Int
    /**
     * Holds the row's payload, whose class depends on type: AssetsEntry for 1, DaySummary for 2,
     * and AssetsHistory.AssetsAccount for the record and transfer rows 3 to 6.
     */
    val account: Any?
    val flagged: Boolean

    constructor(itemType: Int, account: Any? = null, flagged: Boolean = false) {
        this.type = itemType
        this.account = account
        this.flagged = flagged
    }

    companion object {
        /**
         * Formats through MoneyFormatter.twoDecimalFormat and serves the day totals, whereas
         * formatAmount serves the header amount.
         */
        fun formatAmountExact(amount: Double): String {
            return MoneyFormatter.twoDecimalFormat.format(amount)
        }

        fun formatAmount(amount: Double): String {
            return MoneyFormatter.formatAmount(amount)
        }

        private fun newAccountEntry(
            assetsAccount: AssetsHistory.AssetsAccount?,
            flag: Boolean
        ): DetailEntry {
            return DetailEntry(3, assetsAccount, flag)
        }

        private fun newTransferEntry(
            assetsAccount: AssetsHistory.AssetsAccount?,
            flag: Boolean
        ): DetailEntry {
            return DetailEntry(4, assetsAccount, flag)
        }

        /**
         * Returns type 5 when aid is the transfer's outgoing side, type 6 when it is the incoming
         * side, or null when neither matches, so the caller adds no row. The outgoing check runs
         * first, so a transfer with both sides equal to aid becomes type 5. As a side effect it
         * overwrites the viewed side's extra with a tag built from the other side's extra.
         */
        private fun transferEntry(
            assetsAccount: AssetsHistory.AssetsAccount,
            flag: Boolean,
            aid: Int
        ): DetailEntry? {
            val detailEntry: DetailEntry?
            if (assetsAccount.outAid == aid) {
                try {
                    // Reads the opposite side's extra as JSON; any exception from parsing or from
                    // detailTag leaves the shown tag empty instead of aborting the whole list.
                    val extra =
                        Gson().fromJson<AssetsTransfer.Extra>(
                            assetsAccount.inExtra,
                            AssetsTransfer.Extra::class.java
                        )
                    assetsAccount.outExtra = extra.detailTag(true)
                } catch (e: Exception) {
                    assetsAccount.outExtra = ""
                }
                detailEntry = DetailEntry(
                    5,
                    assetsAccount,
                    flag
                )
            } else if (assetsAccount.inAid == aid) {
                try {
                    val extra =
                        Gson().fromJson<AssetsTransfer.Extra>(
                            assetsAccount.outExtra,
                            AssetsTransfer.Extra::class.java
                        )
                    assetsAccount.inExtra = extra.detailTag(false)
                } catch (e: Exception) {
                    assetsAccount.inExtra = ""
                }
                detailEntry = DetailEntry(
                    6,
                    assetsAccount,
                    flag
                )
            } else {
                detailEntry = null
            }
            return detailEntry
        }

        private fun newSummaryEntry(daySummary: DaySummary, flag: Boolean): DetailEntry {
            return DetailEntry(2, daySummary, flag)
        }

        fun newAssetsEntry(assetsAccount: Assets?, dateStr: String, flag: Boolean): DetailEntry {
            val detailEntry = DetailEntry(
                1, AssetsEntry(
                    assetsAccount, dateStr
                ), flag
            )
            return detailEntry
        }

        /**
         * Call once per record in display order, passing back the DaySummary returned by the
         * previous call and the same allList and dateSet, which holds each day string that already
         * has a summary row. Example: with allList holding only the header, a first record on day
         * A adds A's summary and its own row; a later record on day B marks the A record as
         * isLast, then adds B's summary and its row.
         */
        fun appendAccount(
            assetsAccount: AssetsHistory.AssetsAccount,
            allList: ArrayList<DetailEntry>,
            dateSet: HashSet<String>,
            daySummary: DaySummary?,
            flag: Boolean,
            aid: Int
        ): DaySummary {
            assetsAccount.createTag()
            var daySummary = daySummary
            // A day already in dateSet reuses the summary passed in; a summary is created here
            // only if none was passed, and that one gets no row of its own.
            if (dateSet.contains(assetsAccount.dateStr())) {
                if (daySummary == null) {
                    daySummary = DaySummary(
                        assetsAccount.dateStr(),
                        createTms = assetsAccount.createTms()
                    )
                }
            } else {
                dateSet.add(assetsAccount.dateStr())
                daySummary = DaySummary(
                    assetsAccount.dateStr(),
                    createTms = assetsAccount.createTms()
                )
                // a new day starts: mark the previous record as the last one of its day
                if (allList.size - 2 >= 0) {
                    // Needs at least two rows, so with only the header (size 1) nothing is marked;
                    // the last row is marked only when it holds a record, not the header or a
                    // summary.
                    val newSummaryEntry = allList[allList.size - 1]
                    if (newSummaryEntry.account is AssetsHistory.AssetsAccount) {
                        (newSummaryEntry.account as AssetsHistory.AssetsAccount).isLast = true
                    }
                }
                allList.add(newSummaryEntry(daySummary, flag))
            }
            // Type 7 records get row type 4, type 100 transfers go through transferEntry and may
            // add no row, and any other type gets row type 3.
            when (assetsAccount.type) {
                7 -> allList.add(newTransferEntry(assetsAccount, flag))
                100 -> {
                    val transferEntry = transferEntry(assetsAccount, flag, aid)
                    if (transferEntry != null) {
                        allList.add(transferEntry)
                    }
                }

                else -> allList.add(newAccountEntry(assetsAccount, flag))
            }
            // Totals are added even when a transfer produced no row; only cateTypeMain "expenses"
            // or "income" counts, and any other value leaves both totals unchanged.
            if (assetsAccount.cateTypeMain == "expenses") {
                daySummary.addExpense(assetsAccount.account)
            } else if (assetsAccount.cateTypeMain == "income") {
                daySummary.addIncome(assetsAccount.account)
            }
            // daySummary is assigned or kept non-null on every branch above, so this assertion
            // does not fail.
            return daySummary!!
        }
    }

    /**
     * Header payload; each getter handles a null assets by returning an empty string, a zero
     * amount or false, or by passing a null cid to the icon lookup.
     */
    class AssetsEntry(
        private var assets: Assets?,
        dateStr: String
    )  {


        val dateStr: String = dateStr

        fun getAmount(): String {
            return formatAmount(
                if (assets != null) assets!!.amount else 0.0
            )
        }

        fun getCategoryName(): String {
            return if (assets == null) "" else AssetTypeHelper.INSTANCE.typeName(
                assets!!.pid,
                assets!!.cid
            )
        }

        val categoryIndex: Int
            get() = AssetTypeHelper.INSTANCE
                .iconForType(if (assets == null) null else assets!!.cid)

        fun getRemark(): String {
            return if (assets == null) "" else assets!!.remark ?: ""
        }

        fun hasRemark(): Boolean {
            return assets != null && assets!!.hasRemark()
        }

        /**
         * True only for pid 2 or 3; a null assets is never a transfer.
         */
        val isTransfer: Boolean
            get() = assets != null && (assets!!.pid == 3 || assets!!.pid == 2)

        fun getNameWithCardNum(): String {
            return if (assets == null) "" else assets!!.nameWithCardNum() ?: ""
        }
    }

    /**
     * Running per-day totals; each add converts both operands to BigDecimal and stores the sum
     * back as a Double.
     */
    class DaySummary(
        val dateStr: String,
        private var incomeTotal: Double = 0.0,
        private var expenseTotal: Double = 0.0,
        val createTms: Long
    ) {

        fun addExpense(d: Double) {
            expenseTotal = BigDecimal(expenseTotal).add(BigDecimal(d)).toDouble()
        }

        fun addIncome(d: Double) {
            incomeTotal = BigDecimal(incomeTotal).add(BigDecimal(d)).toDouble()
        }

        fun getExpenseText(): String {
            return if (hasExpense()) formatAmountExact(expenseTotal) else ""
        }

        fun getExpenseLabel(): String {
            return if (hasExpense()) "支出：" else ""
        }

        fun getIncomeText(): String {
            return if (hasIncome()) formatAmountExact(incomeTotal) else ""
        }

        fun getIncomeLabel(): String {
            return if (hasIncome()) "收入：" else ""
        }

        /**
         * Only strictly positive totals count, so a day whose total stays at zero or below shows a
         * blank amount and a blank label.
         */
        fun hasExpense(): Boolean {
            return expenseTotal > 0.0
        }

        fun hasIncome(): Boolean {
            return incomeTotal > 0.0
        }

        /**
         * Compares the three parts as strings against DateUtils2's formatting of createTms, so
         * callers must pass them in that same format.
         */
        fun matchesDate(year: String, month: String, day: String): Boolean {
            return year == DateUtils2.formatYear(createTms) && month == DateUtils2.formatMonth(
                createTms
            ) && day == DateUtils2.formatDay(createTms)
        }
    }
}
