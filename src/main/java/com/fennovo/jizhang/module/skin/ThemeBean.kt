/*
 * Describes one theme: its id, name, preview image, optional colors, top style and a mutable
 * selection flag. It is Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * createFromParcel must keep the same field order: id, name, then for each of the four nullable
 * Ints a 1/0 presence flag followed by the value only when present, then the two Booleans as ints.
 */
package com.fennovo.jizhang.module.skin

import android.os.Parcel
import android.os.Parcelable

/**
 * 主题元素描述类
 */
class ThemeBean(
    val id: Int = 0,
    val name: String = "",
    val imgResId: Int? = null,
    val iconFillColor: Int? = null,
    val btnBgColor: Int? = null,
    val btnContentColor: Int? = null,
    val topIsWhiteStyle: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Example: imgResId null writes the single int 0, while imgResId 5 writes 1 then 5, so the
        // reader knows whether a value int follows.
        if (imgResId != null) {
            dest.writeInt(1)
            dest.writeInt(imgResId)
        } else {
            dest.writeInt(0)
        }
        if (iconFillColor != null) {
            dest.writeInt(1)
            dest.writeInt(iconFillColor)
        } else {
            dest.writeInt(0)
        }
        if (btnBgColor != null) {
            dest.writeInt(1)
            dest.writeInt(btnBgColor)
        } else {
            dest.writeInt(0)
        }
        if (btnContentColor != null) {
            dest.writeInt(1)
            dest.writeInt(btnContentColor)
        } else {
            dest.writeInt(0)
        }
        // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (topIsWhiteStyle) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeBean?> = object : Parcelable.Creator<ThemeBean?> {
            // Kotlin evaluates constructor arguments left to right, and each condition reads its
            // flag before the value, which matches the order writeToParcel used. name is non-null
            // when written, so the !! only fails on a parcel written some other way.
            override fun createFromParcel(source: Parcel): ThemeBean? {
                return ThemeBean(
                    source.readInt(),
                    source.readString()!!,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            // The array starts with size null entries for the framework to fill.
            override fun newArray(size: Int): Array<ThemeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
