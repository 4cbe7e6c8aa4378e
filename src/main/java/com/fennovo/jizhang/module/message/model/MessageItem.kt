/*
 * Models one message entry (icon, name, count and a TYPE_ code) and makes it Parcelable.
 * writeToParcel writes icon, name, count and type in that order, and Creator.createFromParcel
 * reads them back in the same order through the four-argument constructor, so both sides must
 * change together.
 */
package com.fennovo.jizhang.module.message.model

import android.os.Parcel
import android.os.Parcelable

open class MessageItem() : Parcelable {
    // default icon drawable resource id
    var icon: Int = 2131231972
    var name: String = ""
    var count: Int = 0
    var type: Int = 0

    constructor(icon: Int, name: String, count: Int, type: Int) : this() {
        this.icon = icon
        this.name = name
        this.count = count
        this.type = type
    }

    /**
     * Builds the text by concatenation, so a count of 7 gives "7"; zero and negative counts also
     * come back as digits, while hasCount is false for both.
     */
    fun countStr(): String {
        return "" + count
    }

    fun hasCount(): Boolean {
        return this.count > 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_MSG = 0
        const val TYPE_COMMENT = 1
        const val TYPE_FOLLOWER = 2

        @JvmField
        val CREATOR: Parcelable.Creator<MessageItem> = Creator()
    }

    class Creator : Parcelable.Creator<MessageItem> {
        override fun createFromParcel(parcel: Parcel): MessageItem {
            // Reads the values in the exact order writeToParcel wrote them; reordering either side
            // would shift values into the wrong fields.
            return MessageItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<MessageItem?> {
            return arrayOfNulls(size)
        }
    }
}
