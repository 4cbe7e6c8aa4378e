/*
 * Carries the outcome of a reward task as a Parcelable. writeToParcel writes the eight fields in
 * constructor order, and CREATOR rebuilds them by reading in that same order, so both sequences
 * must stay aligned whenever a field is added or moved.
 */
package com.fennovo.jizhang.module.reward.bean

import android.os.Parcel
import android.os.Parcelable

class TaskResult(var resultSuccess:Boolean = false, var type:String = "view_video", var status:Int = 0, var ruleId:Int = 0,var total:Int = 0,
                 var addOn:Int = 0, var overLimit:Int = 0, var errorMsg:String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The Boolean is stored as an int: true writes 1 and false writes 0. The reader treats
            // any non-zero value as true.
            writeInt(if(resultSuccess) 1 else 0)
            writeString(type)
            writeInt(status)
            writeInt(ruleId)
            writeInt(total)
            writeInt(addOn)
            writeInt(overLimit)
            writeString(errorMsg)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskResult> = object : Parcelable.Creator<TaskResult>{
            // Both strings are read with !!. This works because writeToParcel only ever writes the
            // non-null String fields.
            override fun createFromParcel(source: Parcel): TaskResult = TaskResult(source.readInt() != 0,
                source.readString()!!, source.readInt(),
                source.readInt(),source.readInt(),source.readInt(),
                source.readInt(),source.readString()!!)

            override fun newArray(size: Int): Array<TaskResult?> = Array(size){null}
        }
    }


}
