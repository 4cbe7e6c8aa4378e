/*
 * Calendar layout that judges whether its content is scrolled to the top using the RecyclerView
 * with id recyclerView, looked up once after inflation.
 */
package com.fennovo.jizhang.module.calendar.account

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarLayout
import com.fennovo.invoice.helper.R

class AccountCalendarLayout(context: Context, attrs: AttributeSet?) : CalendarLayout(context, attrs) {
    private var recyclerView: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * Top means a vertical scroll offset of zero. When that child is absent, it falls back to the
     * library's own check.
     */
    override fun isScrollTop(): Boolean {
        if (recyclerView!=null) {
            return (recyclerView!=null && recyclerView!!.computeVerticalScrollOffset() == 0)
        }

        return super.isScrollTop()
    }
}
