/*
 * Models one transfer of money between two assets. It covers the fields of an assets_transfer row,
 * a BigDecimal accumulator for outgoing and incoming sums, and an Extra holder that builds the
 * display label for either side of the transfer. The companion's column constants are interpolated
 * into CREATE_TABLE, so renaming one also changes the schema.
 */
package com.fennovo.jizhang.db.bean

import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal

class AssetsTransfer(
    var transId: String,
    var uid: String,
    var outAid: Int,
    var inAid: Int,
    var outExtra: String,
    var inExtra: String,
    var amount: Double,
    var date: String,
    var dateTms: Long,
    var sortTms: Long,
    var type: Int = 100, // 默认类型为 100
    var reserve: String = ""  // 预留字段
) {

    /**
     * Delegates to the shared two-decimal formatter in MoneyFormatter, so the display rounding of
     * amount is whatever that formatter applies.
     */
    fun amountStr(): String {
        return MoneyFormatter.twoDecimalFormat.format(amount)
    }

    /**
     * Keeps separate outgoing and incoming sums as BigDecimal, so each add keeps the exact binary
     * value of the given double and rounding happens only once, when outDouble or inDouble
     * converts the sum back.
     */
    class TypeAmount {
        private var outAmount = BigDecimal(0.0)
        private var inAmount = BigDecimal(0.0)

        fun addOut(amount: Double) {
            // BigDecimal is immutable, so the result of add must be reassigned or the sum would
            // never change; addIn relies on the same rule.
            outAmount = outAmount.add(BigDecimal(amount))
        }

        fun addIn(amount: Double) {
            inAmount = inAmount.add(BigDecimal(amount))
        }

        fun outDouble(): Double {
            return outAmount.toDouble()
        }

        fun inDouble(): Double {
            return inAmount.toDouble()
        }
    }

    class Extra(
        var aid: Int = 0,
        var name: String = "",
        var remark: String = "",
        var card_number: String = "",
        var cid: Int = 0,
        var pid: Int = 0
    ) {
        /**
         * Builds the label from name, an optional card number in parentheses and a card tag. For
         * example, name "工行", card_number "1234" on a debit card gives "转出到 工行(1234)储蓄卡" when
         * isOut is true and "从 工行(1234)储蓄卡 转入" otherwise.
         */
        fun detailTag(isOut: Boolean): String {
            // The debit check runs first, so a pid/cid pair that AssetTypeHelper reports as both
            // debit and credit is tagged 储蓄卡. A pair that matches neither gets no tag.
            val tagStr = if (AssetTypeHelper.INSTANCE.isDebitCard(pid, cid)) {
                "储蓄卡"
            } else if (AssetTypeHelper.INSTANCE.isCreditCard(pid, cid)) {
                "信用卡"
            } else ""

            val namePrefix = if (card_number.isNotEmpty()) {
                "$name($card_number)$tagStr"
            } else {
                "${name}$tagStr"
            }

            return if (isOut) {
                "转出到 $namePrefix"
            } else {
                "从 $namePrefix 转入"
            }
        }
    }

    companion object {

        // 表结构 assets_transfer
        const val TABLE_NAME = "assets_transfer"

        const val ID = "id"
        const val TRANS_ID = "t_id"
        const val TRANS_UID = "t_uid"
        const val OUT_AID = "out_aid"
        const val IN_AID = "in_aid"
        const val OUT_EXTRA = "out_extra"
        const val IN_EXTRA = "in_extra"
        const val AMOUNT = "t_amount"
        const val DATE = "t_date"
        const val DATE_TMS = "date_tms"
        const val SORT_TMS = "sort_tms"
        const val TYPE = "type"
        const val RESERVE = "reserve"

        /**
         * The UNIQUE clause allows at most one row per t_id. A second insert with the same transId
         * is rejected unless the insert call supplies a conflict strategy.
         */
        const val CREATE_TABLE = "CREATE TABLE assets_transfer (" +
                "${ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${TRANS_ID} TEXT, " +
                "${TRANS_UID} TEXT, " +
                "${OUT_AID} TEXT, " +
                "${IN_AID} TEXT, " +
                "${OUT_EXTRA} TEXT, " +
                "${IN_EXTRA} TEXT, " +
                "${AMOUNT} REAL, " +
                "${DATE} TEXT, " +
                "${DATE_TMS} INTEGER, " +
                "${SORT_TMS} INTEGER, " +
                "${TYPE} INTEGER, " +
                "${RESERVE} TEXT, " +
                "UNIQUE ( ${TRANS_ID}))"
    }
}
