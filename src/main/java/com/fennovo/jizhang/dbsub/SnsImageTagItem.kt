/*
 * Room row for the sns_image_tag table describing one tag placed on an image, whose xPercent and
 * yPercent give its position as fractions of the image. It is also Parcelable so it can be passed
 * between Android components.
 */
package com.fennovo.jizhang.dbsub

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sns_image_tag")
class SnsImageTagItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val res_id: Int = 0,
    // 标签 ID
    val tag_id: Int = 0,
    // 标签名称
    val tag_name: String = "",
    val location: String = "",
    // 标签类型
    val tag_type: Int = 0,
    var topic_uuid: String = "",
    var time: Long = 0L,
    // 标签在图片上的 X 位置比例
    var xPercent: Float = 0f,
    // 标签在图片上的 Y 位置比例
    var yPercent: Float = 0f
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is the read order in CREATOR: three ints, two strings, an int, a string, a long
     * and two floats; changing one side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id); parcel.writeInt(res_id); parcel.writeInt(tag_id)
        parcel.writeString(tag_name); parcel.writeString(location); parcel.writeInt(tag_type)
        parcel.writeString(topic_uuid); parcel.writeLong(time)
        parcel.writeFloat(xPercent); parcel.writeFloat(yPercent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SnsImageTagItem> {
            override fun createFromParcel(parcel: Parcel): SnsImageTagItem = SnsImageTagItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat()
            )
            override fun newArray(size: Int): Array<SnsImageTagItem?> = arrayOfNulls(size)
        }
    }
}
