/*
 * A Parcelable asset category that carries its sub-categories and form params between components.
 * writeToParcel and createFromParcel must stay in step: fields are written and read in the same
 * fixed order. Each nullable list is framed as a presence flag, then its size, then its elements.
 * cateName swaps one display name, and isDescriptionShow decides whether the description is shown.
 */
package com.fennovo.assets.manager.app.data.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class AssetCategory : Parcelable {

    var category_img: String
    var category_name: String
    /**
     * May be null, and parceling keeps null distinct from an empty list.
     */
    var sub_categorys: List<AssetCategorySub>?
    var type_id: Int = 0
    var parent_id: Int
    var params: ArrayList<AssetCategoryParam>?
    var use_category_name: Int = 0
    var category_id: Int
    var minus: Int
    var description = ""
        get() {
            return field
        }
        set(description) {
            field = description
        }

    /**
     * Only the exact name "借记卡" is replaced, by "储蓄卡". Every other name is returned unchanged, and
     * AddItem uses this for category rows.
     */
    fun cateName(): String = if ("借记卡" == category_name) "储蓄卡" else category_name

    constructor(category_img: String, category_name: String, sub_categorys: List<AssetCategorySub>?, type_id: Int, parent_id: Int,
                params: ArrayList<AssetCategoryParam>?, use_category_name: Int, category_id: Int, minus: Int, description: String) {
        this.category_img = category_img
        this.category_name = category_name
        this.sub_categorys = sub_categorys
        this.type_id = type_id
        this.parent_id = parent_id
        this.params = params
        this.use_category_name = use_category_name
        this.category_id = category_id
        this.minus = minus
        this.description = description
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_img)
        parcel.writeString(category_name)
        // Example: two sub-categories write 1, then 2, then both records, while null writes only
        // 0.
        sub_categorys?.let {
            parcel.writeInt(1)
            parcel.writeInt(sub_categorys!!.size)
            // Elements are written inline in the parent's parcel, so AssetCategorySub's reader
            // must consume exactly what its writer puts here.
            it.forEach { sub -> sub.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(type_id)
        parcel.writeInt(parent_id)
        params?.let {
            parcel.writeInt(1)
            parcel.writeInt(params!!.size)
            it.forEach { param -> param.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(use_category_name)
        parcel.writeInt(category_id)
        parcel.writeInt(minus)
        parcel.writeString(description)
    }

    override fun toString(): String {
        return "Category(category_img='$category_img', category_name='$category_name', sub_category=$sub_categorys, type_id='$type_id', parent_id='$parent_id', params=$params, use_category_name='$use_category_name', category_id='$category_id', minus='$minus', description='$description')"
    }

    fun isDescriptionShow() = !TextUtils.isEmpty(description)

    companion object CREATOR : Parcelable.Creator<AssetCategory> {
        override fun createFromParcel(parcel: Parcel): AssetCategory {
            val iconImg = parcel.readString()
            val category = parcel.readString()
            // Reads the presence flag written above. A nonzero flag is followed by the count, and
            // the loop reads that many records, none when the count is 0.
            val subCategory = if (parcel.readInt() != 0) arrayListOf<AssetCategorySub>().let { list ->
                val size: Int = parcel.readInt()
                (size downTo 1).forEach { list.add(AssetCategorySub.CREATOR.createFromParcel(parcel)!!) }
                list
            } else null
            val type_id: Int = parcel.readInt()
            // This value is the parent_id written earlier, and it is passed as the fifth
            // constructor argument, which sets parent_id.
            val templateId: Int = parcel.readInt()
            val params = if (parcel.readInt() != 0) arrayListOf<AssetCategoryParam>().let { list ->
                val size: Int = parcel.readInt()
                (size downTo 1).forEach { list.add(AssetCategoryParam.CREATOR.createFromParcel(parcel)) }
                list
            } else null
            val use_category_name = parcel.readInt()
            val categoryId = parcel.readInt()
            val minus = parcel.readInt()
            val description = parcel.readString()
            return AssetCategory(iconImg, category, subCategory, type_id, templateId, params, use_category_name, categoryId, minus, description)
        }

        override fun newArray(size: Int): Array<AssetCategory?> {
            return arrayOfNulls(size)
        }
    }
}
