/*
 * Carries an activation record whose date and day count arrive as strings. The accessors turn
 * nulls into "" or 0. It can be written to a Parcel and rebuilt by CREATOR, which reads the four
 * strings in the same order writeToParcel writes them, and it can be serialized to JSON with Gson.
 */
package com.fennovo.jizhang.net.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class VIPActiveBean(
    var dt: String?="",
    var days: String? = "",
    var entry_id: String? = "",
    var localDate: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dt)
        parcel.writeString(days)
        parcel.writeString(entry_id)
        parcel.writeString(localDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isValid(): Boolean {
        // Valid only when the date is non-empty and days parses to a positive integer. For
        // example, "30" passes, while "0" or "abc" fails.
        return getActiveDate().isNotEmpty() && getActiveDays() > 0
    }

    fun getActiveDate(): String {
        return dt ?: ""
    }

    fun getActiveDays(): Int {
        return days?.toIntOrNull() ?: 0
    }

    fun getEntryId(): String {
        return entry_id ?: ""
    }

    fun toJsonStr(): String {
        return Gson().toJson(this)
    }

    override fun toString(): String {
        return "dt: $dt, days: $days, entry_id: $entry_id, localDate: $localDate"
    }

    companion object CREATOR : Parcelable.Creator<VIPActiveBean> {
        override fun createFromParcel(parcel: Parcel): VIPActiveBean {
            return VIPActiveBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VIPActiveBean?> {
            return arrayOfNulls(size)
        }
    }
}
