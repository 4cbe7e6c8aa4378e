/*
 * Wraps one ledger record from the server and derives display text from it: signed and unsigned
 * amounts, Chinese date labels, an income or expense label, icon ids, and the remark split into
 * its tag and the rest. MoneyFormatter, DateUtils2 and AppUtils2 do the formatting and the tag
 * handling. toAccountDetail turns the record into a local LedgerAccountDetailEntity, or returns
 * null when a required field is missing.
 */
package com.fennovo.jizhang.ledger.net

import android.text.TextUtils
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.net.resp.RemarkUploadBean
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import java.util.Date

class LedgerRecord(
    var uid: String?,
    var book_id: Int?,
    var client_id: String?,
    var server_id: String?,
    var remark: String?,
    var amount: Double?,
    var record_date: String,
    var sort_time: String?,
    var category: LedgerCategoryBean.Category?,
    var record_images:List<RemarkUploadBean>?
) {

    /**
     * A null amount returns "0" early through the elvis return. Only category types 0 and 1 get a
     * minus sign. A null category leaves the amount unsigned, so 12.5 with type 1 gets a leading
     * "-" but with no category it does not.
     */
    fun amountStr(): String {
        var amountStr = MoneyFormatter.flexDecimalFormat.format(amount ?: return "0")
        if (category?.category_type == 0 || category?.category_type == 1) {
            amountStr = "-$amountStr"
        }
        return amountStr ?: "0"
    }
    fun amountUnsignedStr(): String {
        val amountStr = MoneyFormatter.flexDecimalFormat.format(amount ?: return "0")
        return amountStr?:"0"
    }

    fun dateStr(): String {
        val millis = DateUtils2.parseDateToMillis(record_date)
        return DateUtils2.formatChineseFull(Date(millis))
    }

    fun dateStrYMS(): String {
        val millis = DateUtils2.parseDateToMillis(record_date)
        return DateUtils2.formatChineseWeekdayDate(Date(millis))
    }

    /**
     * Types 2 and 3 show as income. Every other type, including a null category, shows as expense.
     */
    fun getCategoryTypeShow(): String {
        return if (category?.category_type == 2 || category?.category_type == 3) {
            "收入"
        } else {
            "支出"
        }
    }

    fun getIconResId(): IntArray {
       return CategoryIconMapper.instance.getCategoryIcons(category?.icon_name)
    }

    fun getNoLabelRemark(): String {
        return AppUtils2.removeRemarkTag(remark?:"")
    }

    /**
     * A null remark is treated as "", so no label is shown.
     */
    fun isShowLabel(): Boolean {
        val extractRemarkTag = AppUtils2.extractRemarkTag(remark?:"")
        return !TextUtils.isEmpty(extractRemarkTag)
    }

    fun labelStr(): String {
        return AppUtils2.extractRemarkTag(remark?:"")
    }

    /**
     * If the remark holds only a tag, or nothing, the category name is shown instead; with no
     * category the result is "".
     */
    fun remarkStr(): String {
        var beiZhu = AppUtils2.removeRemarkTag(remark?:"")
        if (TextUtils.isEmpty(beiZhu)) {
            beiZhu = category?.category_name ?: ""
        }
        return beiZhu
    }

    /**
     * Returns null if any required field is null or empty. record_date is non-null, so only the
     * empty case is checked for it.
     */
    fun toAccountDetail(optUid: String?): LedgerAccountDetailEntity? {
        if (uid.isNullOrEmpty() ||
            book_id == null || optUid.isNullOrEmpty() ||
            client_id.isNullOrEmpty() ||
            server_id.isNullOrEmpty() ||
            category?.category_id == null ||
            record_date.isNullOrEmpty() || sort_time.isNullOrEmpty()
        ) {
            return null
        }
        // All four titles come from this one parsed value, so the day, week, month and year always
        // agree.
        val millis = DateUtils2.parseDateToMillis(record_date)
        val dayTitle = DateUtils2.formatDay(millis)
        val monthTitle = DateUtils2.formatMonth(millis)
        val yearTitle = DateUtils2.formatYear(millis)
        val weekTitle = DateUtils2.formatWeekOfYearCn(millis)
        // The !! on book_id and category_id rely on the null guard above. uid takes the caller's
        // optUid, while owner_uid keeps the record's own uid.
        val accountEntity = LedgerAccountDetailEntity(
            client_id = client_id,
            server_id = server_id,
            account = amount,
            year = yearTitle,
            month = monthTitle,
            day = dayTitle,
            week = weekTitle,
            date = millis,
            date_s = record_date,
            sort_time = DateUtils2.parseDateTimeToMillis(sort_time),
            remark = remark,
            auto_tally = 0,
            bid = book_id!!,
            uid = optUid,
            owner_uid = uid,
            cid = category?.category_id!!, db_status = 3
        )
        return accountEntity

    }

}
