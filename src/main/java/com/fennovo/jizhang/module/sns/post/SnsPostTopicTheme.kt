/*
 * Theme picked for a post, made Parcelable so it can be passed between screens, with a nullable id
 * and name.
 */
package com.fennovo.jizhang.module.sns.post

import android.os.Parcel
import android.os.Parcelable

class SnsPostTopicTheme(val themeId: Long?, val themeName: String?) : Parcelable {
    /**
     * Fields are read in the order `writeToParcel` writes them; readValue returns null for a null
     * id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeLong so that a null id survives the round trip.
        parcel.writeValue(themeId)
        parcel.writeString(themeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnsPostTopicTheme> {
        override fun createFromParcel(parcel: Parcel): SnsPostTopicTheme {
            return SnsPostTopicTheme(parcel)
        }

        override fun newArray(size: Int): Array<SnsPostTopicTheme?> {
            return arrayOfNulls(size)
        }
    }
}
