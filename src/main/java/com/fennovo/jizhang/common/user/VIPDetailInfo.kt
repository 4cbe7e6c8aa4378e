/*
 * Parcelable holder of a membership's state: auto-buy flag, purchase date, day count, purchase
 * status and a finish date string, all nullable. Text helpers format these for display, and a
 * negative days value counts as expired. writeToParcel writes each nullable Int as a 1/0 presence
 * flag followed by the value when present, then the date string. ParcelCreator reads them back in
 * the same order, so both sides must change together.
 */
package com.fennovo.jizhang.common.user

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import kotlin.math.abs

open class VIPDetailInfo(
     var auto_buy: Int? = 0,
     var buy_date: Int? = 0,
     var days: Int? = 0,
     var buy_status: Int? = -1,
     var finish_date: String? = null) : Parcelable {

    fun getDaysText(): String {
        return days?.toString() ?: "0"
    }

    fun getFinishDateText(): String {
        return if (finish_date.isNullOrEmpty()) {
            ""
        } else {
            // finish_date must match yyyy-MM-dd HH:mm:ss, otherwise Joda's parse throws; a
            // matching value is reformatted to year.month.day with the time dropped.
            val dateTime = DateTime.parse(finish_date, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
            dateTime.toString("yyyy.MM.dd")
        }
    }

    /**
     * Example: days = -3 gives "3", and null gives "0".
     */
    fun getAbsDaysText(): String {
        return days?.let {
            abs(it).toString()
        }?: "0"
    }

    override fun describeContents(): Int = 0

    fun hasFinishDate(): Boolean {
        return !TextUtils.isEmpty(finish_date)
    }

    fun isExpired(): Boolean {
        return (days ?: 0) < 0
    }

    /**
     * True only when every field still holds its constructor default, with null treated like that
     * default.
     */
    fun isDefault(): Boolean {
        return auto_buy.let { it == null || it == 0 } &&
                buy_date.let { it == null || it == 0 } &&
                days.let { it == null || it == 0 } &&
                buy_status.let { it == null || it == -1 } &&
                finish_date.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 means a value follows; flag 0 means null and nothing follows.
        if (this.auto_buy != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.auto_buy!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.buy_date != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.buy_date!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.days != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.days!!)
        } else {
            parcel.writeInt(0)
        }

        if (this.buy_status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.buy_status!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString and readString carry a null date directly, so it needs no flag.
        parcel.writeString(this.finish_date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VIPDetailInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VIPDetailInfo> {
        override fun createFromParcel(parcel: Parcel): VIPDetailInfo {
            // Each argument reads its flag first and then the value only when the flag is
            // non-zero, in the field order writeToParcel used.
            return VIPDetailInfo(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out VIPDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
