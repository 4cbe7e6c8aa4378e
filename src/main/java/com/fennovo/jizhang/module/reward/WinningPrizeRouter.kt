/*
 * Opens the screen that belongs to a tapped winning record, based on its prize_type. Types "3" and
 * "5" also log an analytics event labelled with the prize description. Type "5" reads a course id
 * from the record's params map before starting the course-exchange screen.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.net.resp.NetRespWinningRecord
import com.fennovo.tradesdk.module.home.TradeHomeActivity
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * 中奖奖品跳转路由
 */
object WinningPrizeRouter {

    private val disposable = CompositeDisposable()

    /**
     * 根据奖品类型跳转到对应页面
     */
    fun routePrize(activity: Activity?, item: NetRespWinningRecord.WinningRecordItem) {
        // Types "1" and "2", and any type not listed, fall through without navigating or logging.
        when (item.prize_type) {
            "1", "2" -> {
                // 无需跳转
            }
            "3" -> {
                EventTracker.logEventWithLabel(activity, "TheWinRecord_1yuan", "点击查看_" + item.prize_desc)
                TradeHomeActivity.startWithTip(activity, true)
            }
            "4" -> {
                TradeRecordsActivity.start(activity, 1)
            }
            "5" -> {
                // When the id is missing or cannot be read, 0 is passed on to
                // ClassExchangeActivity.
                val courseId = parseCourseId(item.params)
                ClassExchangeActivity.start(activity, courseId)
                EventTracker.logEventWithLabel(activity, "TheWinRecord_Financial", "点击查看_" + item.prize_desc)
            }
        }
    }

    /**
     * 从 params 中解析 course_id，解析失败返回 0
     */
    private fun parseCourseId(params: Map<String, Any>): Int {
        try {
            // The params map is wrapped as JSON so that getInt can read the value. A non-numeric
            // course_id throws JSONException, which is caught below and gives 0.
            val jsonObject = JSONObject(params)
            if (jsonObject.has("course_id")) {
                return jsonObject.getInt("course_id")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
