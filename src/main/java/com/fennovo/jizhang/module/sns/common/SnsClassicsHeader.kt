/*
 * Extends the SmartRefresh classic pull-to-refresh header so its last-update label replaces the
 * month-day part of the shown time with 今天 when that time falls on the current day; other dates
 * keep the inherited format.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.util.AttributeSet
import com.fennovo.jizhang.utils.DateUtils2
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 下拉刷新的 header
 * - 日期做下格式化
 */
class SnsClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClassicsHeader(context, attrs, defStyleAttr) {

    /**
     * 重写此方法，当天的日期显示为“今天”
     */
    override fun setLastUpdateTime(time: Date): ClassicsHeader {
        // Only a time on today's date, year included, shows 今天. The
        // replacement only happens if mLastUpdateFormat's output contains this text.
        val snsFormat: SimpleDateFormat = SimpleDateFormat(
            "M-d",
            Locale.getDefault()
        )
        mLastTime = time
        // Example: if mLastUpdateFormat renders "3-7 14:05" for a time today, snsFormat yields
        // "3-7" and the label becomes "今天 14:05".
        val targetTime = mLastUpdateFormat.format(time)
        val replaceTime = snsFormat.format(time)
        if (DateUtils2.isSameDay(time, Date())) {
            mLastUpdateText.text = targetTime.replace(replaceTime, "今天")
        } else {
            mLastUpdateText.text = targetTime
        }
        // Saves the time under the header's key only when preferences exist and the view is not in
        // layout-editor preview.
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply()
        }
        return this
    }
}
