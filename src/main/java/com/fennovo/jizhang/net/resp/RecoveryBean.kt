/*
 * Holds one bookkeeping record as the server returns it, and derives display strings and a local
 * AccountDetail from it. The display helpers read remark, category_type and date, and pass tag
 * handling to AppUtils2 and date formatting to DateUtils2. toAccountDetail copies the fields into
 * a NetRespSync.DetailBean, replacing nulls with defaults, and lets that bean build the final
 * AccountDetail.
 */
package com.fennovo.jizhang.net.resp

import android.text.TextUtils
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import org.joda.time.DateTime
import java.util.Date

class RecoveryBean(
    var asset_id:Int? = 0,
    var uid:String?  = "",
    var server_id:String? = "",
    var client_id:String? = "",
    var book_name:String? = "",
    var cid:Int? = 0,
    var remark:String? = "",
    var is_auto:Int? = 0,
    var category_type:Int? = 0,
    var icon_name:String? = "",
    var book_id:String? = "",
    var date:String? = "",
    var sort_time:String? = "",
    var amount:String? = "",
    var category_id:String? = "",
    var record_images: List<RemarkUploadBean>?,
    var category_name:String? = ""
) {
    fun getIconResId(): IntArray {
        return CategoryIconMapper.instance.getCategoryIcons(this.icon_name)
    }

    fun amountStr(): String {
        var res = amount
        // For category_type 0 or 1 the amount gets a leading minus, so "12.5" becomes "-12.5".
        // Other types return the amount unchanged, and a null amount with another type gives "0".
        if (category_type != null && category_type == 0) {
            res = "-$amount"
        } else if (category_type != null && category_type == 1) {
            res = "-$amount"
        }
        return res ?: "0"
    }


    fun remarkStr(): String {
        val tmpRemark = AppUtils2.removeRemarkTag(remark ?: "")
        // When stripping the tag leaves nothing, the category name is shown instead, or "" if that
        // is null too.
        return if (TextUtils.isEmpty(tmpRemark)) {
            category_name ?: ""
        } else {
            tmpRemark
        }
    }
    fun isShowLabel():Boolean{
        val tmpLabel = AppUtils2.extractRemarkTag(remark ?: "")
        // A label counts as present only when extracting the tag from the remark gives a non-empty
        // string.
        return !TextUtils.isEmpty(tmpLabel)
    }

    fun labelStr(): String {
        return AppUtils2.extractRemarkTag(remark ?: "")
    }

    fun getNoLabelRemark():String{
        return AppUtils2.removeRemarkTag(remark?:"")
    }

    fun dateStr(): String {
        val dateMillis = DateUtils2.parseDateToMillis(date)
        return DateUtils2.formatChineseFull(Date(dateMillis))
    }

    fun dateStrYMS(): String {
        val dateMillis = DateUtils2.parseDateToMillis(date)
        return DateUtils2.formatChineseWeekdayDate(Date(dateMillis))
    }

    fun getCategoryTypeShow():String{
        // Types 2 and 3 display as income (收入). Every other value, including null, displays as
        // expense (支出).
        return if(this.category_type == 2||this.category_type ==3){
            "收入"
        }else
            "支出"
    }

    fun toAccountDetail():AccountDetail{
        var detailBean = NetRespSync.DetailBean()
        detailBean.uid = uid
        detailBean.book_id = book_id
        detailBean.book_name = book_name
        detailBean.category_type = category_type?:0
        detailBean.category_id = category_id
        detailBean.category_name = category_name
        detailBean.client_id = client_id
        detailBean.server_id = server_id
        detailBean.remark = remark
        // A null or non-numeric amount string falls back to
        // 0.0.
        detailBean.amount = amount?.toDoubleOrNull()?:0.0
        detailBean.amount_str = amount
        detailBean.sort_time = sort_time
        detailBean.icon_name = icon_name
        detailBean.is_auto = is_auto?:0
        detailBean.asset_id = asset_id?:0
        // The date is parsed once and the result feeds both the formatted day text and the week
        // label below.
        var dateStrYMS = DateUtils2.parseIsoDate(date)
        detailBean.date = DateTime(dateStrYMS).toString("yyyy年MM月dd日")
        // The icon URL and formatted date are left empty here rather than filled from this record.
        detailBean.icon_url = ""
        detailBean.format_date = ""
        detailBean.week = DateUtils2.formatWeekOfYearCn(dateStrYMS.time)
        return detailBean.toAccountDetail()
    }
}
