/*
 * A shared base for widget managers. It holds the detail repository, the AppWidgetManager and the
 * widget preferences. It provides helpers that shrink text to fit, query the period's expense and
 * income summary, style amount strings, and build PendingIntents for broadcasts and app screens.
 * Subclasses implement update and draw their widgets with these helpers.
 */
package com.fennovo.jizhang.module.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.widget.TextView
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.splash.SplashActivity
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.Observable

abstract class SkAppWidgetBaseManger(val context: Context) {
    val detailRepo: DetailRepository
    val appWidgetManager: AppWidgetManager
    val widgetSettings: SkAppWidgetPreferences

    init {
        val accountComponent = AccountApp.accountComponent(context)
        detailRepo = accountComponent.detailRepo
        appWidgetManager = AppWidgetManager.getInstance(context)
        widgetSettings = SkAppWidgetPreferences.instance
    }


    abstract fun update()

    /**
     * Measures with a throwaway TextView whose size is set in dip; the result is the text width in
     * pixels.
     */
    fun measureTextWidth(text: String, textSize: Int): Int {
        val tempTV = TextView(context)
        tempTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        val p = tempTV.paint

        return p.measureText(text).toInt()
    }

    /**
     * Steps down from origin by 1 dip at a time until the text fits within width minus 10 pixels.
     * For example, a width of 110 gives a limit of 100. A width of 10 or less returns 0. The
     * result is then raised to at least 10, even if 10 does not fit.
     */
    fun fitTextSize(width: Int, text: String, origin: Int): Int {
        var result = origin
        var fit = width - 10
        if (fit <= 0) return 0

        while (measureTextWidth(text, result) > fit) {//循环测量,直到可放置为止
            result -= 1
        }
        if (result < 10) {
            result = 10
        }
        return result
    }

    /**
     * This uses the same start-day rule as the list adapter. Note that getYearMonthSummary takes
     * the cycle parts before uid and bookId.
     */
    fun queryExpenses(uid: String, startDay: Int, dateL: Long): Observable<Map<String, String>> {
        val bookId = TallyDefaults.defaultId()
        if (startDay > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(startDay, dateL)
            return detailRepo.getYearMonthSummary(parts[0], parts[1], parts[2], parts[3], parts[4], uid, bookId)
        }

        return detailRepo.getExpensesIncomeSummary(
            uid, bookId,
            DateUtils2.formatYear(dateL),
            DateUtils2.formatMonth(dateL)
        )
    }

    /**
     * From the first dot to the end, the text gets tSize. The part before the dot gets nSize only
     * when nSize is not null and is at least tSize. A string with no dot, or with the dot at index
     * 0, is returned unstyled. For example, "12.50" with tSize 12 and nSize 20 shows "12" at 20
     * dip and ".50" at 12 dip.
     */
    fun styleAmount(account: String, tSize: Int, nSize: Int?): SpannableString {
        val result = SpannableString(account)
        val dotIndex = account.indexOf(".")
        if (dotIndex > 0) {
            if ((nSize ?: 0) >= tSize) {//如果原本尺寸就小于被转换尺寸,则不改变
                result.setSpan(AbsoluteSizeSpan(nSize!!, true), 0, dotIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            result.setSpan(AbsoluteSizeSpan(tSize, true), dotIndex, account.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }


    /**
     * The request code is always 0, and Intent matching looks at the data but not the extras.
     * Putting the id in the data URI therefore keeps each widget's PendingIntent separate. With a
     * null id, one PendingIntent per action and class is shared, and FLAG_UPDATE_CURRENT
     * overwrites its extras.
     */
    fun buildBroadcastIntent(action: String, id: Int?, cls: Class<*>): PendingIntent {
        val intent = Intent(context, cls)
        intent.action = action
        id?.let {
            intent.data = Uri.parse("shark://appwidget?id=$id")
            intent.putExtra("sk_appwidget_id", it)
        }
        return PendingIntent
            .getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Always launches SplashActivity in a cleared task, carrying the routed URI as its data.
     * Different paths give different data, so they get separate PendingIntents even though all use
     * request code 0.
     */
    fun buildActivityIntent(path: String): PendingIntent {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        intent.setClass(context, SplashActivity::class.java)

        val uriRouter = UriRouter.create(path)
            .buildUri(context)
        intent.data = uriRouter
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * type travels as the t query parameter. The two builders differ only in the tag and in the
     * date parameter that the chart path adds.
     */
    fun buildMainIntent(type: String): PendingIntent {
        return buildActivityIntent("/main?tag=main&from=app_widget&t=$type")
    }

    fun buildChartIntent(type: String): PendingIntent {
        return buildActivityIntent("/main?tag=chart&date=month&from=app_widget&t=$type")
    }

}
