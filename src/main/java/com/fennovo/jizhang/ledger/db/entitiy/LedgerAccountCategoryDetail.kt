/*
 * Room database view that pairs each account_detail row with the category whose category_id
 * matches its cid, and exposes it as one ledger record. Display helpers build the name from remark
 * or category name, the signed amount text and the formatted date. Ownership falls back to uid
 * when owner_uid is null or empty. transToOld and transToYMD build older beans through their
 * CREATOR objects, and toPushData builds the push request payload. isCreate, isUpdate and isDelete
 * read db_status together with server_id to decide the sync action.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.DatabaseView

import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.net.LedgerPushReqBean
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter

@DatabaseView(
    viewName = "account_category_detail",
    value ="select * from account_detail inner join category where account_detail.cid = category.category_id"
)
open class LedgerAccountCategoryDetail(
    val record_id: Long,
    var client_id: String,
    var server_id: String?,
    var account: Double?,
    var year: String?,
    var month: String?,
    var day: String?,
    var week: String?,
    var date: Long?,
    var date_s: String?,
    var sort_time: Long?,
    var remark: String?,
    var auto_tally: Int?,
    var db_status: Int?,
    var uid: String,
    var cid: Long,
    var bid: Int,
    var category_name: String?,
    var icon_name: String?,
    var icon_url: String?,
    var category_type: Int?,
    var category_type_main: String?,
    var owner_uid: String?
) {
    val name: String?
        get() = if (remark.isNullOrEmpty()) category_name else remark

    /**
     * ownerUid() returns uid itself when owner_uid is null or empty, so such records count as
     * owned by uid.
     */
    val isOwner: Boolean
        get() = uid == ownerUid()

    /**
     * Only category_type_main equal to "expenses" gets a leading minus; any other value, null
     * included, shows unsigned.
     */
    val accountString: String
        get() = if (category_type_main == "expenses") {
            "-" + MoneyFormatter.flexDecimalFormat.format(account)
        } else {
            MoneyFormatter.flexDecimalFormat.format(account)
        }

    val dateShow: String
        get() {
            val dayDate = DateUtils2.parseDateParts(year, month, day)
            return DateUtils2.formatChineseFull(dayDate)
        }

    fun ownerUid(): String {
        val ownerUid: String = owner_uid ?: ""
        return if (ownerUid.isEmpty()) uid!! else ownerUid
    }

    open fun transToOld(memberStr: String = ""): AccountCategoryDetail {
        // memberStr is set on the AccountDetail. date is passed in two argument slots, ownerUid()
        // fills the uid slot, and cid and bid are passed as strings. cid is also reused for two
        // category id arguments.
        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR.create(
            AccountDetail.CREATOR.create(
                record_id,
                client_id,
                server_id,
                account,
                year,
                month,
                day,
                week,
                date,
                date,
                sort_time,
                remark,
                auto_tally,
                db_status,
                ownerUid(),
                cid.toString(),
                bid.toString(),
                0
            ).also { it.member = memberStr },
            Category.CREATOR.create(
                cid.toString(), category_name, icon_name, icon_url,
                category_type, 0, category_type_main, cid.toString()
            ),
            RemarkImage()
        ) as AccountCategoryDetail
    }

    fun transToYMD(): WeekMonthYearBean {
        return WeekMonthYearBean.WEEKS_CREATOR.create(date, day, month, year, week) as WeekMonthYearBean
    }

    fun toPushData(): LedgerPushReqBean.PushData {
        // account is sent as its toString text, and sort_time is formatted by
        // DateUtils2.formatDateTime.
        return LedgerPushReqBean.PushData(
            bid,
            client_id,
            server_id,
            remark,
            account.toString(),
            date_s,
            DateUtils2.formatDateTime(sort_time),
            cid,
            category_type
        )
    }

    fun getOneDay(): String {
        return "$year$month$day"
    }

    fun isUpdate(): Boolean {
        return db_status == 1
    }

    fun isDelete(): Boolean {
        // A record with no server_id is never reported as a delete. With a server_id, any
        // db_status other than 0, null included, counts.
        return if (server_id?.isNotEmpty() == true)  {
            db_status != 0
        } else {
            false
        }
    }

    fun isCreate(): Boolean {
        // Example: db_status 1 with an empty server_id is a create, db_status 1 with a server_id
        // is not, and db_status 2 never is.
        return if (db_status == null || db_status == 0) {
            true
        } else if (db_status == 2) {
            false
        } else if (server_id.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }
}
