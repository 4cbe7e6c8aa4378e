/*
 * Holds the course rating, the banban rating and the review text, and moves them through an
 * Android Parcel. The two ints and then the string are written and read in the same order.
 */
package com.fennovo.course.data.bean

import android.os.Parcel
import android.os.Parcelable

class SkEvaluateBean(var course_evaluate: Int = 0,
                     var banban_evaluate: Int = 0,
                     var evaluate_text: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(course_evaluate)
        parcel.writeInt(banban_evaluate)
        parcel.writeString(evaluate_text)
    }

    class Creator : Parcelable.Creator<SkEvaluateBean> {
        override fun createFromParcel(parcel: Parcel): SkEvaluateBean {
            // Kotlin evaluates arguments from left to right, so the first readInt fills
            // course_evaluate and the second fills banban_evaluate, matching the write order. Null
            // text becomes an empty string.
            return SkEvaluateBean(parcel.readInt(), parcel.readInt(), parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<SkEvaluateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
