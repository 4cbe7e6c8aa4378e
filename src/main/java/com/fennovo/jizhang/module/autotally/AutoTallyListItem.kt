/*
 * Wraps one automatic-tally record as a Parcelable list item whose nineteen fields are all
 * nullable strings, and turns its coded fields into Chinese display text. Items are built from
 * RecordAutoData through the companion factories, or as a fixed "help" item. They are passed
 * between Android components by writeToParcel and ParcelCreator, which must handle the fields in
 * the same order. The cycle helpers parse strings on demand and fall back to 0 when a value is
 * missing or not numeric.
 */
package com.fennovo.jizhang.module.autotally

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.autotally.custom.CycleTextHelper
import com.fennovo.jizhang.net.resp.RecordAutoData

/**
 * Constructor parameters are positional, so the factories and createFromParcel depend on this
 * exact order.
 */
class AutoTallyListItem(
    val recordId: String?,
    val categoryName: String?,
    val categoryType: String?,
    val categoryId: String?,
    val extCid: String?,
    val categoryIconName: String?,
    val amount: String?,
    val remark: String?,
    val beginTime: String?,
    val endTime: String?,
    val repeatVal: String?,
    val repeatCycle: String?,    // 1、每天2、每周3、每月4、永不重复5、每3个月的6、自定义周期
    val isFinish: String?,
    val assetsId: String?,
    val labelId: String?,
    val cid: String?,
    val cycleType: String?,
    val cycleEvery: String?,
    val cycleDays: String?     // used only when repeatCycle == "6"
) : Parcelable {

    /**
     * Any value other than "0" counts as finished, including null and the empty string.
     */
    fun isFinished(): Boolean = isFinish != "0"

    /**
     * Null, empty or non-numeric input gives 0. For example "3" gives 3 and "x" gives 0.
     */
    fun getCycleEveryInt(): Int = cycleEvery?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0

    fun getCycleTypeInt(): Int = cycleType?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0

    /**
     * 获取格式化后的备注字符串
     * 如果备注为空返回空字符串，否则返回带括号的备注
     */
    fun getBracketedRemark(): String {
        return if (TextUtils.isEmpty(remark)) "" else "($remark)"
    }

    /**
     * 获取重复周期的显示文本
     * 根据repeatCycle返回相应的中文描述
     */
    fun getRepeatText(): String {
        // For example, repeatCycle "2" with repeatVal "3" gives "每周三", and repeatCycle "3" with
        // repeatVal "15" gives "每月15日".
        return when (repeatCycle) {
            "1" -> "每天"
            "2" -> "每周${getRepeatValChinese()}"
            "3" -> "每月${repeatVal}日"
            "4" -> "永不重复"
            "5" -> "每3个月的${repeatVal}日"
            "6" -> {
                // A custom cycle is described only when both the cycle type and the interval parse
                // to positive numbers. Otherwise it shows no text.
                if (getCycleTypeInt() > 0 && getCycleEveryInt() > 0) {
                    CycleTextHelper.describeCycleFromText(
                        getCycleTypeInt(), getCycleEveryInt(), cycleDays
                    )
                } else ""
            }
            else -> ""
        }
    }

    /**
     * 获取分类类型的显示标签
     * 返回格式为 "类型 - 分类名"；categoryType 为空时只返回默认类型文本
     */
    fun getCategoryTypeLabel(): String {
        // Only null takes the default branch. Any non-null value is parsed as an Int before it is
        // mapped through Category.
        return if (categoryType == null) {
            Category.getCategoryTypeShow("")
        } else {
            val categoryTypeInt = Category.getCategoryType(categoryType.toInt())
            "${Category.getCategoryTypeShow(categoryTypeInt)} - $categoryName"
        }
    }

    /**
     * 将数字形式的周几转换为中文
     * @return 对应的中文数字，无匹配则返回原值
     */
    fun getRepeatValChinese(): String? {
        // "7" maps to "日" for Sunday. Any other value, including null, is returned unchanged.
        return when (repeatVal) {
            "1" -> "一"
            "2" -> "二"
            "3" -> "三"
            "4" -> "四"
            "5" -> "五"
            "6" -> "六"
            "7" -> "日"
            else -> repeatVal
        }
    }

    /**
     * 判断是否为永不重复的记录
     */
    fun isNeverRepeat(): Boolean = repeatCycle == "4"

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. ParcelCreator reads them back in this same order,
     * so any field added here must also be read there at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        dest.writeString(categoryName)
        dest.writeString(categoryType)
        dest.writeString(categoryId)
        dest.writeString(extCid)
        dest.writeString(categoryIconName)
        dest.writeString(amount)
        dest.writeString(remark)
        dest.writeString(beginTime)
        dest.writeString(endTime)
        dest.writeString(repeatVal)
        dest.writeString(repeatCycle)
        dest.writeString(isFinish)
        dest.writeString(assetsId)
        dest.writeString(labelId)
        dest.writeString(cid)
        dest.writeString(cycleType)
        dest.writeString(cycleEvery)
        dest.writeString(cycleDays)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoTallyListItem> = ParcelCreator()

        fun fromRecordAutoData(recordAutoData: RecordAutoData): AutoTallyListItem {
            // Maps response fields by position: record_type becomes categoryType, record_date_flag
            // becomes repeatCycle, and cr, every and sv become cycleType, cycleEvery and
            // cycleDays.
            return AutoTallyListItem(
                recordAutoData.record_id,
                recordAutoData.category_name,
                recordAutoData.record_type,
                recordAutoData.record_category_id,
                recordAutoData.ext_cid,
                recordAutoData.category_icon,
                recordAutoData.record_amount,
                recordAutoData.remark,
                recordAutoData.start_time,
                recordAutoData.end_time,
                recordAutoData.repeat_val,
                recordAutoData.record_date_flag,
                recordAutoData.is_finish,
                recordAutoData.asset_id,
                recordAutoData.label_id,
                recordAutoData.cid,
                recordAutoData.cr,
                recordAutoData.every,
                recordAutoData.sv
            )
        }

        fun fromRecordAutoDataList(items: List<RecordAutoData>): List<AutoTallyListItem> {
            // Keeps the input order, and an empty list gives an empty list.
            return items.map { fromRecordAutoData(it) }
        }

        fun createHelpItem(): AutoTallyListItem {
            // Only recordId "help" tells this item apart. Every other field is empty, so
            // isFinished() returns true and getRepeatText() returns "".
            return AutoTallyListItem(
                "help",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<AutoTallyListItem> {
        /**
         * Reads the nineteen strings in the order writeToParcel wrote them. A mismatch would shift
         * every later field.
         */
        override fun createFromParcel(source: Parcel): AutoTallyListItem {
            return AutoTallyListItem(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<AutoTallyListItem?> {
            // Returns an array of the requested size with every slot null, ready for the Parcel
            // framework to fill.
            return arrayOfNulls(size)
        }
    }
}
