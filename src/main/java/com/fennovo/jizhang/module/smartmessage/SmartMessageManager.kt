/*
 * Generates the app's in-app "smart messages" from the user's bills, budget and asset-guide state,
 * stores them through the sub-database DAO, and acts when a message's button is tapped.
 * triggerDayMessages and triggerMonthMessages check login and a saved start time on the caller's
 * thread, then build candidates inside doAsync. They insert whatever was built and clear the
 * shared msgSending flag on the UI thread. Dedupe works by querying the DAO for messages already
 * stored for the same user and period. handleMessageAction and openMonthBill turn a tapped message
 * back into an Activity launch, parsing the year, month and extra fields written by the builders.
 */
package com.fennovo.jizhang.module.smartmessage

import android.app.Activity
import android.content.Intent
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetsAppletHomeActivity
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.dbsub.SmartMsgDao
import com.fennovo.jizhang.module.bill.month2.MonthBillActivity
import com.fennovo.jizhang.module.budget.BudgetDetailActivity
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.smartmessage.option.SmartMessageOption
import com.fennovo.jizhang.module.smartmessage.keyword.KeyWordActivity
import com.fennovo.jizhang.module.user.JiZhangUserProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Calendar

/**
 * 智能消息管理器
 *
 * 负责根据用户账单数据和功能使用情况生成智能消息
 */
object SmartMessageManager {

    /**
     * Shared by both trigger methods: set before doAsync and cleared inside uiThread, so while one
     * run is in flight any further trigger call returns at once.
     */
    private var msgSending = false

    /**
     * Returns false only when the database or DAO could not be obtained; otherwise the whole list
     * is handed to insertAll.
     */
    fun sendMessages(messageList: List<SmartMessage>): Boolean {
        if (loadSubDao() == null) {
            return false
        }
        loadSubDao()?.insertAll(messageList)
        return true
    }

    /**
     * The accountDetail, category and accountType parameters are not read here.
     */
    fun triggerDayMessages(accountDetail: AccountDetail, category: String, accountType: String) {
        val uid = UserManager.userId() ?: ""
        // Requires saveStartTime to have stored a positive value, because the day comparison below
        // is made against it.
        if (msgSending || !UserManager.isLogin() || !hasSettingStartTime() || uid.isNullOrEmpty()) {
            return
        }

        val startTime = MessagePreferences.instance.getSmartMsgStartTime()
        val now = System.currentTimeMillis()
        // moreThanToday is computed once on the caller's thread and captured by the background
        // block.
        val moreThanToday = AppUtils2.isAfterDay(now, startTime)

        msgSending = true
        doAsync {
            val tmpDao = loadSubDao()
            val msgList = if (tmpDao != null) {
                tmpDao.findByUidType2(uid)
            } else {
                null
            }

            val shouldList = mutableListOf<SmartMessage>()

            // 检查是否需要显示资产管家设置流程
            val shouldShowAssetTipDialog = !(checkAssetGuideNeeded()) && (msgList == null || msgList.isEmpty())
            if (shouldShowAssetTipDialog && moreThanToday) {
                logMessageEvent("发送资产管家设置引导")
                // The 200 ms offset is kept as the message timestamp.
                val assetMsg = buildAssetTipMessage(uid, now + 200)
                shouldList.add(assetMsg)
            }

            if (shouldList.size > 0) {
                val tmpDao2 = loadSubDao()
                tmpDao2?.insertAll(shouldList)
            }

            // Resetting on the UI thread keeps msgSending writes off the worker, but the flag is
            // only cleared if the block reaches this point.
            uiThread {
                msgSending = false
            }
        }
    }

    fun triggerMonthMessages() {
        val uid = UserManager.userId() ?: ""
        if (msgSending || !UserManager.isLogin() || !hasSettingStartTime() || uid.isNullOrEmpty()) {
            return
        }

        val startTime = MessagePreferences.instance.getSmartMsgStartTime()
        val now = System.currentTimeMillis()
        val moreThanToday = AppUtils2.isAfterDay(now, startTime)
        // Both comparisons use the same startTime, so on the day the start time is saved neither
        // moreThanToday nor moreThanLastMonth can enable their messages.
        val moreThanLastMonth = AppUtils2.isAfterMonth(now, startTime)
        // These flags are written on the worker and read in uiThread; they enforce one kind of
        // message per run: month bill, else keyword, else budget.
        var todayHasMonthBill = false
        var todayHasKeyword = false

        msgSending = true
        doAsync {
            val shouldList = mutableListOf<SmartMessage>()
            val year = DateUtils2.formatYear(now)
            val month = DateUtils2.formatMonth(now)

            // A value above 1 switches the spending and day counts to MonthCycleUtil's custom
            // cycle instead of the calendar month.
            val cycleStartDay = ReportPeriod.getStartDay()
            val monthBillMessage = buildMonthBillMessage(startTime, now, cycleStartDay, uid)
            // 月账单
            if (monthBillMessage != null) {
                logMessageEvent("发送月账单")
                shouldList.add(monthBillMessage)
                todayHasMonthBill = true
            }

            // 幸运关键词
            if (moreThanLastMonth && !todayHasMonthBill) {
                val tmpDao = loadSubDao()
                // Skip the keyword if any message from findByMonthType7 already exists for this
                // calendar year and month, so it is offered at most once a month.
                var msgList = tmpDao?.findByMonthType7(uid, year, month)
                if (msgList == null || msgList.isEmpty()) {
                    logMessageEvent("发送月关键词")
                    val keywordMsg = buildLuckyKeywordMessage(uid, now)
                    shouldList.add(keywordMsg)
                    todayHasKeyword = true
                }
            }

            // 预算消息
            if (!todayHasMonthBill && !todayHasKeyword) {
                if (hasBudgetForUser()) {
                    if (moreThanToday) {
                        val tmpDao = loadSubDao()
                        val day = DateUtils2.formatDay(now)
                        val budgetMsgList = tmpDao?.findByDayType3(uid, year, month, day)
                        val tmpDao2 = loadSubDao()
                        val day2 = DateUtils2.formatDay(now)
                        val timeMsgList = tmpDao2?.findByDayType5(uid, year, month, day2)

                        // Budget messages are built only when both day queries return nothing for
                        // today; a null list from a missing DAO counts as empty.
                        var shouldBuildBudgetMessage =
                            (budgetMsgList == null || budgetMsgList.isEmpty()) &&
                                    (timeMsgList == null || timeMsgList.isEmpty())

                        if (shouldBuildBudgetMessage) {
                            // A null result means the cycle has no elapsed days yet, so nothing is
                            // added.
                            val messages = buildBudgetMessages(uid, now, cycleStartDay)
                            if (messages != null) {
                                shouldList.addAll(messages)
                            }
                        }
                    }
                }
            }

            if (shouldList.size > 0) {
                val tmpDao = loadSubDao()
                tmpDao?.insertAll(shouldList)
            }

            uiThread {
                msgSending = false
                // Only the keyword path bumps the unread count and posts SmartMessageOption on
                // EventBus.
                if (todayHasKeyword) {
                    MessagePreferences.instance.setSmartMsgUnreadCount(1)
                    EventBus.getDefault().post(SmartMessageOption())
                }
            }
        }
    }

    fun saveStartTime(startTime: Long) {
        MessagePreferences.instance.setSmartMsgStartTime(startTime)
    }

    /**
     * 资产管家不再显示首次弹窗时返回 true
     */
    private fun checkAssetGuideNeeded(): Boolean {
        // Negates shouldShowFirstDialog, so true means the asset first dialog is no longer
        // pending.
        val needGuide = !AppConfigStore.shouldShowFirstDialog(AccountApp.getApp().applicationContext)
        return needGuide
    }

    fun logEntryEvent(value: String) {
        EventTracker.logEventWithLabel(AccountApp.getApp(), "Imessage_entry", value)
    }

    fun logMessageEvent(value: String) {
        EventTracker.logEventWithLabel(AccountApp.getApp(), "Imessage", value)
    }

    fun logBottomBtnEvent(value: String) {
        EventTracker.logEventWithLabel(AccountApp.getApp(), "Imessage_bottomBtn", value)
    }

    fun hasBudgetForUser(): Boolean {
        val uid = UserManager.userId()
        if (uid.isNullOrEmpty()) {
            return false
        }
        // Reads userId a second time rather than reusing uid.
        return BudgetUtil.hasBudget(UserManager.userId())
    }

    fun countMessages(uid: String, endTime: Long): Int {
        val tmpDao = loadSubDao()
        // Falls back to 0 when the DAO cannot be loaded.
        return tmpDao?.countUntilTime(uid, endTime) ?: 0
    }

    fun listMonthMessages(uid: String, year: String, month: String):
            List<SmartMessage>? {
        val tmpDao = loadSubDao()
        return tmpDao?.findByMonthOrderedByTime(uid, year, month)
    }

    fun listDayMessages(uid: String, year: String, month: String, day: String):
            List<SmartMessage>? {
        val tmpDao = loadSubDao()
        return tmpDao?.findByDayType8(uid, year, month, day)
    }

    fun hasSettingStartTime(): Boolean {
        val startTime = MessagePreferences.instance.getSmartMsgStartTime()
        // A stored value of 0 or below counts as not set, and both triggers then do nothing.
        return startTime > 0L
    }

    fun handleMessageAction(
        activity: Activity,
        action: Int,
        year: String,
        month: String,
        day: String
    ) {
        // Any action code other than 1, 2, 4 or 5 falls through the when and does nothing.
        if (activity.isFinishing) {
            return
        }
        when (action) {
            1 -> {
                // set budget
                SmartMessageManager.logMessageEvent("点击设置预算")
                BudgetDetailActivity.start(activity, false)
            }

            2 -> {
                // show user info
                JiZhangUserProfileActivity.startWithLogout(activity, false)
            }

            4 -> {
                SmartMessageManager.logMessageEvent("点击记录资产")
                // 跳转到资产小程序页
                val intent = Intent(activity, AssetsAppletHomeActivity::class.java)
                intent.putExtra("toMain", false)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }

            5 -> {
                logMessageEvent("点击查看月关键词")
                // The key is year-month-day joined by hyphens, in whatever form the caller passes
                // them.
                KeyWordActivity.launch(activity, "${year}-${month}-${day}")
                activity.overridePendingTransition(
                    R.anim.bottom_to_top_in,
                    R.anim.fade_out
                )
            }
        }
    }

    fun openMonthBill(activity: Activity?, message: SmartMessage?) {
        if (message == null) {
            return
        }

        logMessageEvent("点击查看月账单")
        var params = message

        try {
            val billYear = params.year
            val billMonth = params.month

            var book_year: String
            var book_month: String
            // Messages whose extra is not a six-character year-month fall back to the month before
            // the message's own year and month.
            if (params.extra == "查看账单" || params.extra.length != 6) {
                var year = billYear.toInt()
                var month = billMonth.toInt() - 1
                // Month 1 of year Y becomes "12" of Y-1; month 7 becomes "06" of Y.
                if (month == 0) {
                    month = 12
                    year = year - 1
                }

                book_month = if (month < 10) "0${month}" else "$month"
                book_year = "$year"
            } else {
                // A six-character extra such as one built by buildMonthBillMessage is split into
                // its first four characters and the remaining two.
                book_year = params.extra.substring(0, 4)
                book_month = params.extra.substring(4)
            }

            if (activity != null) {
                MonthBillActivity.start(activity, book_year, book_month, false)
            }
        } catch (e: Exception) {
        }
    }

    private fun querySpentAmount(uid: String, timestamp: Long, cycleStartDay: Int): Double {
        // With a custom cycle start day, spending is summed over the five range parts from
        // getCycleDisplayParts. Otherwise the plain calendar month of the timestamp is summed.
        return if (cycleStartDay > 1) {
            val params = MonthCycleUtil.getCycleDisplayParts(cycleStartDay, timestamp)
            AccountApp.accountComponent(AccountApp.getApp()).accountDao()
                .sumExpensesBetween(uid, "1", params[0], params[1], params[2], params[3], params[4])
        } else
            AccountApp.accountComponent(AccountApp.getApp()).accountDao()
                .getMonthExpenses(uid, "1", DateUtils2.formatYear(timestamp), DateUtils2.formatMonth(timestamp))
    }

    private fun buildBudgetTip(nowTimestamp: Long, cycleStartDay: Int,
                               budgetAmount: Double, usedAmount: Double,
                               remainAmount: Double): String {
        val monthDays = DateUtils2.getMaxDayOfMonth(nowTimestamp)
        // Calendar-month defaults; replaced below when a custom cycle is in use.
        var remainDays = AppUtils2.getRemainingDaysInMonth(nowTimestamp)
        var passedDays = AppUtils2.getDayOfMonthMinusOne(nowTimestamp)

        var totalDays: Int
        if (cycleStartDay > 1) {
            totalDays = MonthCycleUtil.getMonthDays(nowTimestamp, cycleStartDay)
            passedDays = MonthCycleUtil.getElapsedDays(nowTimestamp, cycleStartDay)
            remainDays = totalDays - passedDays
        } else {
            totalDays = monthDays
        }
        // Clamped to at least 1 so the remaining-per-day division cannot divide by zero on the
        // last day.
        remainDays = if (remainDays > 0) remainDays else 1
        MonthCycleUtil.log("budget msg monthDays=" + totalDays + ", remainDays=" + remainDays + ", passedDays=" + passedDays)

        // On the first day nothing has elapsed, so usedAmount / passedDays cannot be computed; the
        // sentinel string tells buildBudgetMessages to give up.
        if (passedDays == 0) {
            return "no_passed_days"
        }

        // Example: budget 3000 over 30 days gives 100 a day; remain 1400 over 10 days gives 140 a
        // day, which is at least 100, so the praise text is chosen. Spent 1600 over 20 elapsed
        // days is reported as 80 a day.
        val budgetDailyAmount = budgetAmount / totalDays
        val remainDailyAmount = remainAmount / remainDays
        val usedDailyAmount = usedAmount / passedDays

        var galleryMsg = ""
        // Order matters: exactly zero and overspent are checked before the daily comparison, which
        // only runs while money remains.
        if (remainAmount == 0.00) {
            galleryMsg = "本月预算用光啦，不能再剁手啦~"
        } else if (remainAmount < 0) {
            galleryMsg = "嘀嘀嘀，预算已超支，怎么就没控制住自己呐~"
        } else if (remainDailyAmount < budgetDailyAmount) {
            val budget = MoneyFormatter.groupedDecimalFormat.format(budgetDailyAmount)
            val used = MoneyFormatter.groupedDecimalFormat.format(usedDailyAmount)
            galleryMsg =
                "本月平均每日预算" + budget + "，目前实际日均支出" + used + "，按现在的花钱速度，本月可能会超支哦！"
        } else if (remainDailyAmount >= budgetDailyAmount) {
            val budget = MoneyFormatter.groupedDecimalFormat.format(budgetDailyAmount)
            val used = MoneyFormatter.groupedDecimalFormat.format(usedDailyAmount)
            galleryMsg =
                "本月平均每日预算" + budget + "，目前实际日均支出" + used + "，消费控制的很好哦，给你点个赞"
        }
        return galleryMsg
    }

    private fun buildAssetTipMessage(
        uid: String,
        timestamp: Long
    ): SmartMessage {
        val year = DateUtils2.formatYear(timestamp)
        val month = DateUtils2.formatMonth(timestamp)
        val day = DateUtils2.formatDay(timestamp)
        val tips = "你知道嘛，我不但可以陪你记账，还能帮你管理资产哦~"
        // Same text for title and content; the positional arguments are passed as they stand.
        return SmartMessage(
            0,
            uid,
            tips,
            tips,
            0,
            year,
            month,
            day,
            timestamp,
            0L,
            2,
            4,
            "记录资产",
            1
        )
    }

    private fun buildMonthBillMessage(
        startTime: Long,
        currentDateTimestamp: Long,
        cycleStartDay: Int,
        uid: String
    ): SmartMessage? {
        // 用周期的第一天与起始时间比较
        val cycleStartTs = MonthCycleUtil.getCycleStartDate(currentDateTimestamp, cycleStartDay).time
        // The bill is only considered once the current cycle starts in a month that isAfterMonth
        // reports as later than startTime.
        val isStartMonth = AppUtils2.isAfterMonth(cycleStartTs, startTime)

        if (isStartMonth) {
            // 周期起始日所在月份的上一个月
            val monthC = Calendar.getInstance().apply {
                timeInMillis = cycleStartTs
                set(Calendar.DAY_OF_MONTH, 1)
                // Moving to day 1 before subtracting a month avoids day overflow. A cycle starting
                // in January yields December of the previous year.
                add(Calendar.MONTH, -1)
            }
            val y = monthC[Calendar.YEAR]
            val billMonth = monthC[Calendar.MONTH] + 1
            // Year plus two-digit month, e.g. year Y and month 3 give "Y03"; six characters, which
            // openMonthBill relies on.
            val extraBill = "$y" + (if (billMonth < 10) "0$billMonth" else "$billMonth")
            val tmpDao = loadSubDao()
            // 精确去重：extra=extraBill
            var msgList = tmpDao?.findByMonthlyExtra(uid, extraBill)
            // 回退检查：本月已有 extra 为“查看账单”的消息则不重复推送
            if (msgList == null || msgList.isEmpty()) {
                val tmpDao2 = loadSubDao()
                val currentYear = DateUtils2.formatYear(currentDateTimestamp)
                val currentMonth = DateUtils2.formatMonth(currentDateTimestamp)
                // Fallback for messages stored with extra "查看账单": any such message in the current
                // calendar month suppresses the bill.
                val legacyList = tmpDao2?.findByYearMonthExtra(uid, currentYear, currentMonth, "查看账单")
                if (legacyList != null && legacyList.isNotEmpty()) {
                    return null
                }
            }
            if (msgList == null || msgList.isEmpty()) {
                return buildMonthBillMessageBody(uid, currentDateTimestamp, extraBill, billMonth)
            }
        }
        return null
    }

    private fun buildMonthBillMessageBody(
        uid: String,
        timestamp: Long,
        extraStr: String,
        monthStr: Int
    ): SmartMessage {
        // The month is shown without zero padding, while extraStr carries the padded form.
        val tips = "你的" + monthStr + "月账单出来啦，快去看看吧~"
        val year = DateUtils2.formatYear(timestamp)
        val month = DateUtils2.formatMonth(timestamp)
        val day = DateUtils2.formatDay(timestamp)
        return SmartMessage(
            0,
            uid,
            tips,
            tips,
            0,
            year,
            month,
            day,
            timestamp,
            0L,
            5,
            3,
            extraStr,
            0
        )
    }

    private fun buildBudgetMessages(
        uid: String,
        timestamp: Long,
        cycleStartDay: Int
    ): MutableList<SmartMessage>? {
        val money = querySpentAmount(uid, timestamp, cycleStartDay)
        val budgetAmount = BudgetUtil.getTotalBudgetAmount(uid)
        // Negative when spending exceeds the budget; buildBudgetTip treats that as overspent.
        val remainAmount = budgetAmount - money
        val budgetAmountStr = MoneyFormatter.twoDecimalFormat.format(budgetAmount)
        val usedStr = MoneyFormatter.twoDecimalFormat.format(money)
        val remainStr = MoneyFormatter.twoDecimalFormat.format(remainAmount)
        // 第一个数据：本月预算，第二个数据：已使用，第三个数据：剩余的钱，第四个（仅周期模式）：时间范围
        val sb = StringBuilder(budgetAmountStr)
        sb.append("&")
        sb.append(usedStr)
        sb.append("&")
        sb.append(remainStr)

        if (cycleStartDay > 1) {
            sb.append("&")
            sb.append("时间范围：" + MonthCycleUtil.getCycleRangeText(timestamp, cycleStartDay))
        }
        val msgList = mutableListOf<SmartMessage>()

        var tips = buildBudgetTip(timestamp, cycleStartDay, budgetAmount, money, remainAmount)
        val message = SmartMessage(
            0,
            uid,
            tips,
            sb.toString(),
            0,
            DateUtils2.formatYear(timestamp),
            DateUtils2.formatMonth(timestamp),
            DateUtils2.formatDay(timestamp),
            timestamp,
            0L,
            3,
            0,
            ""
        )

        msgList.add(message)

        // Second message.
        val secondTime = timestamp + 100

        tips = buildBudgetTip(secondTime, cycleStartDay, budgetAmount, money, remainAmount)
        // Checked only after the first message is built, but both tips use the same day's counts,
        // so a first-day run drops both messages by returning null.
        if (tips == "no_passed_days") return null
        val secondMessage = SmartMessage(
            0,
            uid,
            tips,
            sb.toString(),
            0,
            DateUtils2.formatYear(secondTime),
            DateUtils2.formatMonth(secondTime),
            DateUtils2.formatDay(secondTime),
            secondTime,
            0L,
            0,
            0,
            ""
        )

        msgList.add(secondMessage)
        return msgList
    }

    private fun buildLuckyKeywordMessage(uid: String, timestamp: Long): SmartMessage {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        // Calendar.MONTH is zero-based, hence the +1 for the displayed month.
        val month = cal.get(Calendar.MONTH) + 1
        val tips = "想知道你的$month" + "月“幸运”关键词是什么嘛，点击下方领取吧~"
        val year = DateUtils2.formatYear(timestamp)
        val monthText = DateUtils2.formatMonth(timestamp)
        val day = DateUtils2.formatDay(timestamp)

        return SmartMessage(
            0,
            uid,
            tips,
            tips,
            0,
            year,
            monthText,
            day,
            timestamp,
            0L,
            7,
            5,
            "领取我的关键词",
            1
        )
    }

    private fun loadSubDao(): SmartMsgDao? {
        // Looked up on every call; a null database or DAO propagates as null, which each caller
        // treats as nothing stored.
        val dbSub = SharkSubDataBase.Companion.getDatabase(AccountApp.getApp().applicationContext)
        return dbSub?.getSmartMsgDao()
    }
}
