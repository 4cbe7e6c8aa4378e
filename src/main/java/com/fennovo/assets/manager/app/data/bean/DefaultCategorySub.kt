/*
 * Models one account under a category, parcels its fields flat with no null flags, and formats its
 * amount text through the shared formatter. A separate categoryName, set after construction,
 * decides which labels and update text are shown. The two newInstance overloads copy the entry,
 * either with a new amount or with values from a push-info record.
 */
package com.fennovo.assets.manager.app.data.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp

class DefaultCategorySub(
    val category_img: String?,
    val remark: String?,
    val name: String?,
    val query_arr: String?,
    private val is_default: Int?,
    private val is_sub: Int?,
    var amount: String?,
    val use_category_name: Int?,
    val rid: String?,
    val category_id: Int?,
    val card_number: String?,
    val minus: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DefaultCategorySub> {
        override fun createFromParcel(parcel: Parcel): DefaultCategorySub {
            return DefaultCategorySub(parcel)
        }

        override fun newArray(size: Int): Array<DefaultCategorySub?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Not part of the constructor or the parcel, so it is "" after unparcelling or newInstance
     * until a caller sets it.
     */
    var categoryName: String? = ""

    /**
     * Must read in writeToParcel's order. Nullable ints are written as 0 for null, so a null comes
     * back as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    fun amount(): String {
        return amount ?: ""
    }

    fun amountFormatStr(): String {
        if (amountDouble() == 0.0) {
            return "0.00"
        }
        return DefaultCategorySubFormat.df.format(amountDouble())
    }

    fun amountDouble(): Double {
        return amount?.toDoubleOrNull() ?: 0.0
    }

    fun isRemarkShow(): Boolean {
        return !TextUtils.isEmpty(remark)
    }

    /**
     * True only when categoryName equals one of three fixed card category names; an empty or null
     * name gives false.
     */
    fun isShowCategoryName(): Boolean {
        return if (!TextUtils.isEmpty(categoryName)) {
            ("借记卡" == categoryName) || ("信用卡" == categoryName) || ("储蓄卡" == categoryName)
        } else {
            false
        }
    }

    /**
     * True when amount is null, unparsable or parses to exactly 0.0. For example, "0.00" gives
     * true and "3" gives false.
     */
    fun isNotHaveAmount(): Boolean {
        return amount?.toDoubleOrNull()?.takeIf { it != 0.0 } == null
    }

    /**
     * Example: name "Bank" with card_number "1234" gives "Bank(1234)". An empty or null
     * card_number gives just the name, or "" if name is null.
     */
    fun showName(): String {
        return if (TextUtils.isEmpty(card_number)) {
            this.name ?: ""
        } else {
            "$name($card_number)"
        }
    }

    fun newInstance(amount: String): DefaultCategorySub {
        return DefaultCategorySub(
            category_img, remark, name,
            query_arr, is_default, is_sub, amount, use_category_name, rid, category_id, card_number,
            minus
        )
    }

    /**
     * Takes remark, name, amount, rid, category_id and card_number from the push record, and keeps
     * image, query_arr, flags, use_category_name and minus from this entry.
     */
    fun newInstance(info: SharkAssetsPusInfoResp.AssetPushInfo): DefaultCategorySub {
        return DefaultCategorySub(
            category_img, info.remark, info.name,
            query_arr, is_default, is_sub, info.amount, use_category_name, info.rid,
            info.category_id, info.card_number, minus
        )
    }

    fun amountMinus(): String {
        // Early return avoids formatting 0.0 * -1, which is negative zero and would print as
        // "-0.00".
        if (amountDouble() == 0.0) {
            return "0.00"
        }
        return DefaultCategorySubFormat.df.format(amountDouble() * -1)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_img)
        parcel.writeString(remark)
        parcel.writeString(name)
        parcel.writeString(query_arr)
        parcel.writeInt(is_default ?: 0)
        parcel.writeInt(is_sub ?: 0)
        parcel.writeString(amount)
        parcel.writeInt(use_category_name ?: 0)
        parcel.writeString(rid)
        parcel.writeInt(category_id ?: 0)
        parcel.writeString(card_number)
        parcel.writeInt(minus ?: 0)
    }

    /**
     * Picks the minus wording for the same two fixed names that DefaultCategory.isMinus checks,
     * and the plain wording otherwise; a null context gives null.
     */
    fun updateText(context: Context?): String? {
        return if ("负债账户" == categoryName || "信用卡" == categoryName) {
            context?.getString(R.string.shark_assets_detail_item_update_text_minus)
        } else {
            context?.getString(R.string.shark_assets_detail_item_update_text)
        }
    }

    override fun toString(): String {
        return "DefaultCategorySub(category_img='$category_img', remark='$remark', name='$name', is_default=$is_default, is_sub=$is_sub, amount='$amount', use_category_name=$use_category_name, rid='$rid', category_id=$category_id, minus=$minus)"
    }

    /**
     * Hash of the concatenated field text, with nulls as "null"; categoryName is not included, so
     * it never affects the id.
     */
    fun getId(): Long {
        return (
            category_img + remark + name + query_arr + is_default + is_sub + amount + use_category_name + rid + category_id + card_number + minus
            ).hashCode().toLong()
    }

    fun is_default(): Int? {
        return is_default
    }

    fun is_sub(): Int? {
        return is_sub
    }
}
