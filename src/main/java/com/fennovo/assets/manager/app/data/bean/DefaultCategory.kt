/*
 * Models a top-level asset category with optional sub-categories. It is parcelled with a presence
 * flag before each nullable int and before the sub-category list. Amount text is parsed leniently
 * and formatted through the shared two-decimal formatter, with the sign flipped for categories
 * picked out by name. getId derives a numeric id from a hash of the field text.
 */
package com.fennovo.assets.manager.app.data.bean

import android.os.Parcel
import android.os.Parcelable

class DefaultCategory(
    val category_img: String?,
    val remark: String?,
    val name: String?,
    private val is_sub: Int?,
    var amount: String?,
    val params: ArrayList<AssetCategoryParam>,
    val use_category_name: Int?,
    val category_id: Int?,
    val minus: Int?,
    private val is_query_sub: Int?,
    val sub_category: List<DefaultCategorySub>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DefaultCategory> {
        override fun createFromParcel(parcel: Parcel): DefaultCategory {
            return DefaultCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readString(),
                parcel.readInt().let { count ->
                    // params are written as a count followed by each item without a null flag
                    val list = ArrayList<AssetCategoryParam>(count)
                    repeat(count) {
                        // Params are read inline through their own creator, matching
                        // writeToParcel's direct call to param.writeToParcel, so a count of zero
                        // yields an empty list, never null.
                        list.add(AssetCategoryParam.CREATOR.createFromParcel(parcel) as AssetCategoryParam)
                    }
                    list
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    // Sub-categories were written with writeParcelable, so each is read back with
                    // readParcelable using this class's loader. The preceding flag tells a null
                    // list apart from an empty one.
                    val size = parcel.readInt()
                    val list = ArrayList<DefaultCategorySub>(size)
                    repeat(size) {
                        list.add(
                            parcel.readParcelable<DefaultCategorySub>(
                                DefaultCategory::class.java.classLoader
                            )!!
                        )
                    }
                    list
                } else null
            )
        }

        override fun newArray(size: Int): Array<DefaultCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null or unparsable amount text counts as 0.0, so "abc" and "" both give 0.0.
     */
    private fun amountDouble(): Double {
        return amount?.toDoubleOrNull() ?: 0.0
    }

    private fun amountFormatStr(): String {
        return DefaultCategorySubFormat.df.format(amountDouble())
    }

    private fun amountMinus(): String {
        return DefaultCategorySubFormat.df.format(amountDouble() * -1)
    }

    /**
     * Zero returns early so that negating it cannot produce negative zero, which the formatter
     * would print as "-0.00". Example: amount "12.5" gives "12.50", or "-12.50" when isMinus is
     * true.
     */
    fun amountStr(): String {
        if (amountDouble() == 0.0) {
            return "0.00"
        }
        return if (isMinus()) amountMinus() else amountFormatStr()
    }

    override fun toString(): String {
        return "DefaultCategory(category_img='$category_img', remark='$remark', name='$name', is_sub=$is_sub, amount='$amount', params=$params, use_category_name=$use_category_name, category_id=$category_id, minus=$minus, is_query_sub=$is_query_sub, sub_category=$sub_category)"
    }

    /**
     * Sign is decided by comparing name with two fixed category names; the minus field is not
     * consulted.
     */
    fun isMinus(): Boolean {
        return ("信用卡" == name) || ("负债账户" == name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_img)
        parcel.writeString(remark)
        parcel.writeString(name)
        if (null == is_sub) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_sub)
        }

        parcel.writeString(amount)
        parcel.writeInt(params.size)
        for (param in params) {
            param.writeToParcel(parcel, 0)
        }

        if (null == use_category_name) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(use_category_name)
        }

        if (null == category_id) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category_id)
        }

        if (null == minus) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minus)
        }

        if (null == is_query_sub) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_query_sub)
        }

        // A non-null list is written as flag 1, then its size, then each item; a null list is
        // written as flag 0 alone.
        if (null != sub_category) {
            parcel.writeInt(1)
            parcel.writeInt(sub_category.size)
            for (parcelable in sub_category) {
                parcel.writeParcelable(parcelable, flags)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * Nulls appear as "null" in the concatenated text and params are left out. Any change to
     * amount or the sub-categories yields a different id, and distinct categories can still hash
     * alike.
     */
    fun getId(): Long {
        return (
            category_img + remark + name + is_sub + amount + use_category_name + category_id + minus + is_query_sub + sub_category.toString()
            ).hashCode().toLong()
    }

    /**
     * Maps one fixed name to another for display and returns every other name, including null,
     * unchanged.
     */
    fun getCateName(): String? {
        return if ("借记卡" == name) "储蓄卡" else name
    }

    fun is_query_sub(): Int? {
        return is_query_sub
    }

    fun is_sub(): Int? {
        return is_sub
    }

}
