/*
 * One labelled field of a category's form. show_txt is the label, and post_value is the key the
 * detail item classes compare against ("name", "remark", "card_number", "amount"). It parcels as
 * three strings in a fixed order.
 */
package com.fennovo.assets.manager.app.data.bean

import android.os.Parcel
import android.os.Parcelable

class AssetCategoryParam : Parcelable {
    var show_txt: String
    var post_value: String
    var show_type: String

    constructor(show_txt: String, post_value: String, show_type: String) {
        this.show_txt = show_txt
        this.post_value = post_value
        this.show_type = show_type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(show_txt)
        parcel.writeString(post_value)
        parcel.writeString(show_type)
    }

    override fun toString(): String {
        return "CategoryParam(show_txt='$show_txt', post_value='$post_value', show_type='$show_type')"
    }

    companion object CREATOR : Parcelable.Creator<AssetCategoryParam> {
        override fun createFromParcel(parcel: Parcel): AssetCategoryParam {
            // Reads the strings in write order. Any null string comes back as "", so a restored
            // param never holds null.
            return AssetCategoryParam(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<AssetCategoryParam?> {
            return arrayOfNulls(size)
        }
    }
}
