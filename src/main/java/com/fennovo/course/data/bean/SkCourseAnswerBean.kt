/*
 * Makes a course answer Parcelable by writing two strings and then an int, and rebuilding it
 * through CREATOR in that same order.
 */
package com.fennovo.course.data.bean

import android.os.Parcel
import android.os.Parcelable

class SkCourseAnswerBean(
    var answer_text: String,
    var create_time: String,
    var answer_type: Int
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //写入顺序须与读取顺序一致
        dest.writeString(answer_text)
        dest.writeString(create_time)
        dest.writeInt(answer_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkCourseAnswerBean?> =
            object : Parcelable.Creator<SkCourseAnswerBean?> {
                override fun createFromParcel(`in`: Parcel): SkCourseAnswerBean? {
                    // Each !! throws NullPointerException if the parcel holds a null string at
                    // that position.
                    return SkCourseAnswerBean(`in`.readString()!!, `in`.readString()!!, `in`.readInt())
                }

                override fun newArray(size: Int): Array<SkCourseAnswerBean?> {
                    // Fills the array with nulls, which the nullable element type of CREATOR
                    // allows.
                    return arrayOfNulls(size)
                }
            }
    }
}
