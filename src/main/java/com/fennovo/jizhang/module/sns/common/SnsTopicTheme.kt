/*
 * Parcelable pair of a topic id and topic name. writeToParcel writes the two strings in a fixed
 * order, and the CREATOR in the companion object reads them back in that same order to rebuild the
 * object.
 */
package com.fennovo.jizhang.module.sns.common

import android.os.Parcel
import android.os.Parcelable

class SnsTopicTheme(tId: String, tName: String): Parcelable {

    //topic id
    private val tId: String

    // topic name
    private val tName: String

    init {
        this.tId = tId
        this.tName = tName
    }

    class ParcelCreator : Parcelable.Creator<SnsTopicTheme> {
        override fun createFromParcel(source: Parcel): SnsTopicTheme? {
            // The reads must match the write order, id then name; both values must have been
            // non-null, since !! throws on a null read.
            return SnsTopicTheme(source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<SnsTopicTheme?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(tId)
            writeString(tName)
        }
    }
}
