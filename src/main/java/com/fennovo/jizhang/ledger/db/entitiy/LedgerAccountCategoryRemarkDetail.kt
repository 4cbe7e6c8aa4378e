/*
 * Extends the ledger account-category row with a remark image's local and server paths, and
 * converts the combined row into the older AccountCategoryDetail model. Every constructor value
 * except the two paths is forwarded unchanged to LedgerAccountCategoryDetail. transToOld then
 * builds an AccountDetail, a Category and a RemarkImage from these values and wraps all three in
 * one AccountCategoryDetail.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailModel
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.RemarkImage

class LedgerAccountCategoryRemarkDetail(
    record_id: Long,
    client_id: String,
    server_id: String?,
    account: Double?,
    year: String?,
    month: String?,
    day: String?,
    week: String?,
    date: Long?,
    date_s: String?,
    sort_time: Long?,
    remark: String?,
    auto_tally: Int?,
    db_status: Int?,
    uid: String,
    cid: Long,
    bid: Int,
    category_name: String?,
    icon_name: String?,
    icon_url: String?,
    category_type: Int?,
    category_type_main: String?,
    var local_path: String?,
    var server_path: String?,
    owner_uid: String?,
) : LedgerAccountCategoryDetail(
    record_id,
    client_id,
    server_id,
    account,
    year,
    month,
    day,
    week,
    date,
    date_s,
    sort_time,
    remark,
    auto_tally,
    db_status,
    uid,
    cid,
    bid,
    category_name,
    icon_name,
    icon_url,
    category_type,
    category_type_main,
    owner_uid
){
    /**
     * memberStr is not stored on this row. It is set on the built AccountDetail, so callers must
     * pass it on each conversion.
     */
    override fun transToOld(memberStr:String): AccountCategoryDetail {
        // Ids are reshaped for the older model: cid and bid become strings, and the owner comes
        // from ownerUid() rather than from the uid field.
        val accountDetail = AccountDetail.CREATOR.create(
            record_id, client_id, server_id, account, year, month, day, week, date, date, sort_time, remark, auto_tally, db_status, ownerUid(), cid.toString(), bid.toString(), 0
        )
        accountDetail.member = memberStr
        // cid.toString() fills both the first and last Category slots. The paths may be null and
        // go to RemarkImage as they are. The cast throws ClassCastException if the creator returns
        // another type.
        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR.create(
            accountDetail,
            Category.CREATOR.create(
                cid.toString(), category_name, icon_name, icon_url, category_type, 0, category_type_main, cid.toString()
            ),
            RemarkImage(localPath = local_path, serverPath = server_path)
        ) as AccountCategoryDetail
    }
}
