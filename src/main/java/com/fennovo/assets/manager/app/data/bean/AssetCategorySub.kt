/*
 * Holds one category entry as eight public fields and moves it across Android Parcels in a fixed
 * order: three strings, then five ints.
 */
package com.fennovo.assets.manager.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 分类子类
 */
class AssetCategorySub(
    var category_img: String, var category_name: String, var description: String, var type_id: Int,
    var parent_id: Int, var use_category_name: Int, var category_id: Int, var minus: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssetCategorySub> {
        override fun createFromParcel(parcel: Parcel): AssetCategorySub {
            // Reads in exactly the order writeToParcel writes, so fields stay aligned. A null
            // string read back becomes an empty string, which keeps every field non-null.
            return AssetCategorySub(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AssetCategorySub?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubCategory(category_img='$category_img', category_name='$category_name', description='$description', type_id=$type_id, parent_id=$parent_id, use_category_name=$use_category_name, category_id=$category_id, minus=$minus)"
    }

    /**
     * Any field added, removed or reordered here must change createFromParcel the same way, or
     * later values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_img)
        parcel.writeString(category_name)
        parcel.writeString(description)
        parcel.writeInt(type_id)
        parcel.writeInt(parent_id)
        parcel.writeInt(use_category_name)
        parcel.writeInt(category_id)
        parcel.writeInt(minus)
    }

}
