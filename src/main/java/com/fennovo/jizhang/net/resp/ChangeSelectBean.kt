/*
 * Describes a selectable category with its name, icon name, cid, type, category id and entry
 * count. It implements Parcelable so it can be passed between Android components. getCategoryShow
 * builds a count label, and getIconResId maps the icon name to resource ids. writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.fennovo.jizhang.net.resp

import android.os.Parcel
import android.os.Parcelable

import com.fennovo.jizhang.db.CategoryIconMapper

class ChangeSelectBean(
    var category_name: String? ="",
    var icon_name: String? = "",
    var cid: Int? = 0,
    var category_type: Int? = 0,
    var category_id: String? = "",
    var count: Int? = 0
) : Parcelable{

    /**
     * Builds a label such as "(3笔)"; types 1 and 3 get the "(自定义) " prefix, giving "(自定义) (3笔)",
     * while any other or null type keeps the plain count.
     */
    fun getCategoryShow(): String {
        var temp = "(${count}笔)"
        if (category_type != null && category_type == 1) { //类型1和3为自定义分类
            temp = "(自定义) $temp"
        } else if (category_type != null && category_type == 3) {
            temp = "(自定义) $temp"
        }
        return temp
    }

    /**
     * Delegates to the shared CategoryIconMapper instance, passing icon_name even when it is null.
     */
    fun getIconResId(): IntArray {
        return CategoryIconMapper.instance.getCategoryIcons(icon_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a presence flag, 1 or 0, followed by its value only when it
     * is present, so the reader must read the flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(category_name)
        writeString(icon_name)
        if (cid != null) {
            writeInt(1)
            writeInt(cid!!)
        } else {
            writeInt(0)
        }
        if (category_type != null) {
            writeInt(1)
            writeInt(category_type!!)
        } else {
            writeInt(0)
        }
        writeString(category_id)
        if (count != null) {
            writeInt(1)
            writeInt(count!!)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeSelectBean> = object : Parcelable.Creator<ChangeSelectBean> {
            override fun createFromParcel(source: Parcel): ChangeSelectBean {
                val category_name = source.readString()
                val icon_name = source.readString()
                // Reads the flag, then the value only when the flag is nonzero; this sequence must
                // mirror writeToParcel exactly, or every later field is misread.
                val cid = if (source.readInt() != 0) source.readInt() else null
                val category_type = if (source.readInt() != 0) source.readInt() else null
                val category_id = source.readString()
                val count = if (source.readInt() != 0) source.readInt() else null
                return ChangeSelectBean(category_name, icon_name, cid, category_type, category_id, count)
            }
            override fun newArray(size: Int): Array<ChangeSelectBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
