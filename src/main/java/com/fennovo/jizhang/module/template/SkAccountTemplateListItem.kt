/*
 * Wraps one saved template joined with its category data as a list row that Android can pass
 * through a Parcel. The getters rebuild display text, icons and the sign flag from the raw fields
 * on every read. writeToParcel and ItemCreator must stay in lockstep: both handle the fields in
 * one fixed order, with a presence flag in front of each nullable Int.
 */
package com.fennovo.jizhang.module.template

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.MoneyFormatter

class SkAccountTemplateListItem(
        val id: Int?, val name: String?, val cateType: Int?, private val cateTypeMain: String?,
        val cateName: String?, val cateId: String?, val cid: Int?, val iconName: String?,
        val amount: String?, val remark: String?, val labelId: Int?,
        val aid: Int?) : Parcelable {

    val formattedAmount: String
        get() = MoneyFormatter.twoDecimalFormat.format(AppUtils2.parseDoubleSafe(amount))

    /**
     * Income rows get the income label and every other type the expense label; a null or empty
     * remark adds nothing, so income with cateName "Salary" and remark "May" gives the income
     * label, then "-Salary（May）".
     */
    val description: String
        get() = (if (cateTypeMain == "income") "收入" else "支出") + "-" + cateName + (if (remark
                        ?.isEmpty() != false) "" else "（" + remark + "）")

    val iconIds: IntArray
        get() = CategoryIconMapper.instance.getCategoryIcons(iconName)

    val isPositive: Boolean
        get() = AppUtils2.parseDoubleSafe(amount) > 0

    val safeName: String?
        get() = name ?: ""

    /**
     * A positive amount gets "+" for income and "-" otherwise in front of the formatted value; a
     * zero or negative amount shows only the income or expense label, with no number.
     */
    val signedAmountText: String
        get() = if (isPositive) {
            (if (cateTypeMain == "income") "+" else "-") + AppUtils2.formatAmount(AppUtils2.parseDoubleSafe(amount))
        } else {
            if (cateTypeMain == "income") {
                "收入"
            } else {
                "支出"
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as flag 1 then the value, or as a lone 0 when null, so id 5
     * writes 1,5 and a null id writes 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (cateType != null) {
            parcel.writeInt(1)
            parcel.writeInt(cateType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cateTypeMain)
        parcel.writeString(cateName)
        parcel.writeString(cateId)
        if (cid != null) {
            parcel.writeInt(1)
            parcel.writeInt(cid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconName)
        parcel.writeString(amount)
        parcel.writeString(remark)
        if (labelId != null) {
            parcel.writeInt(1)
            parcel.writeInt(labelId)
        } else {
            parcel.writeInt(0)
        }
        if (aid != null) {
            parcel.writeInt(1)
            parcel.writeInt(aid)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkAccountTemplateListItem> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<SkAccountTemplateListItem> {
        override fun createFromParcel(parcel: Parcel): SkAccountTemplateListItem {
            // Named arguments are evaluated in the order they are written here, which matches the
            // write order; each flag decides whether a second readInt follows, so moving one line
            // shifts every later field.
            return SkAccountTemplateListItem(
                    id = if (parcel.readInt() != 0) parcel.readInt() else null,
                    name = parcel.readString(),
                    cateType = if (parcel.readInt() != 0) parcel.readInt() else null,
                    cateTypeMain = parcel.readString(),
                    cateName = parcel.readString(),
                    cateId = parcel.readString(),
                    cid = if (parcel.readInt() != 0) parcel.readInt() else null,
                    iconName = parcel.readString(),
                    amount = parcel.readString(),
                    remark = parcel.readString(),
                    labelId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    aid = if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        /**
         * Slots start as null.
         */
        override fun newArray(size: Int): Array<SkAccountTemplateListItem?> {
            return arrayOfNulls(size)
        }
    }
}
