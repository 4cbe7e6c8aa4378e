/*
 * Holds a class session's start time, name and description, and becomes Parcelable by writing and
 * reading its three strings in one fixed order. formatTime parses start_time with
 * DateUtils2.dateMinuteFormat and renders it as a month-day label through
 * DateUtils2.formatMonthDay.
 */
package com.fennovo.course.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.utils.DateUtils2
import java.text.ParseException
import java.util.Date

class CourseBuyClassInfo(var start_time:String,var name:String, var desc:String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // falls back to the raw start_time when it cannot be parsed
    fun formatTime():String {
        // Stays 0 when parse throws ParseException, and that selects the fallback below.
        var time = 0L
        try {
            time = DateUtils2.dateMinuteFormat.parse(start_time).time
        }catch (e:ParseException){
        }
        // A parse that yields exactly epoch zero also takes this branch.
        if (time == 0L) {
            return start_time
        }
        return DateUtils2.formatMonthDay(Date(time))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the constructor argument order used in createFromParcel.
        parcel.writeString(start_time)
        parcel.writeString(name)
        parcel.writeString(desc)
    }

    class Creator : Parcelable.Creator<CourseBuyClassInfo> {
        override fun createFromParcel(parcel: Parcel): CourseBuyClassInfo {
            return CourseBuyClassInfo(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<CourseBuyClassInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBuyClassInfo> = Creator()
    }
}
