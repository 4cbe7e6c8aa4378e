/*
 * Carries one page of a user's question list (offset, has-more value, total count and the items)
 * and makes it Parcelable for Android Parcels. writeToParcel writes the three ints, then the list
 * size, then each item. CREATOR reads them back in that same order, so both methods must change
 * together.
 */
package com.fennovo.course.data.bean

import android.os.Parcel
import android.os.Parcelable

class SkUserQuestionListBean(
    var offset: Int,
    var has_more: Int,
    var total_question: Int,
    var question_datas: List<SkCourseQABean>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkUserQuestionListBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SkUserQuestionListBean {
                val offset = parcel.readInt()
                val hasMore = parcel.readInt()
                val totalNum = parcel.readInt()
                val itemList = mutableListOf<SkCourseQABean?>()

                // The size written before the items tells the reader how many readParcelable calls
                // follow; for example, a size of 3 reads exactly three items.
                val itemSize = parcel.readInt()
                repeat(itemSize) {
                    // Items are read with this class's class loader, so SkCourseQABean must itself
                    // be Parcelable.
                    itemList.add(parcel.readParcelable(SkUserQuestionListBean::class.java.classLoader))
                }
                return SkUserQuestionListBean(offset, hasMore, totalNum, itemList as List<SkCourseQABean>)
            }

            override fun newArray(size: Int): Array<SkUserQuestionListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeInt(has_more)
        parcel.writeInt(total_question)
        parcel.writeInt(question_datas.size)
        question_datas.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
