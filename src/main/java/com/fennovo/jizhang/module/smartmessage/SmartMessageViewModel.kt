/*
 * Runs a chat-style message list that pages stored messages backwards by month, seeds a welcome
 * sequence on first use, and fetches a daily mood-tag message from the network. refreshMessages
 * either schedules the welcome messages (when no start time is saved) or reloads from the current
 * month, and loadMoreMessages prepends older months. checkTodayMessage checks local storage, shows
 * a bottom placeholder, requests the tag, and the result is flushed by a handler no sooner than
 * two seconds after the placeholder appeared. isLoading keeps loads and tag requests from
 * overlapping, loadGeneration lets stale background loads drop their results, and messageEvent
 * tells the view to scroll ("fix_bottom") or to advance the welcome sequence ("welcome").
 */
package com.fennovo.jizhang.module.smartmessage

import android.app.Application
import android.os.Handler
import android.os.SystemClock
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespMoodTag
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Executors
import kotlin.math.abs

class SmartMessageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Oldest message first: paged loads are inserted at index 0, while new mood-tag and welcome
     * messages are appended at the end.
     */
    val items = ObservableArrayList<SmartMessage>()
    val menuItems = ObservableArrayList<SmartMessageTag>()
    private val messageEvent = MutableLiveData<String>()
    /**
     * Queue of welcome messages; addWelcomeMessage moves the head into items one call at a time.
     */
    private val welcomeMessages = ArrayList<SmartMessage>(3)
    /**
     * Shared by the paged loads and the mood-tag request; while true, loadMoreMessages and
     * checkTodayMessage do nothing.
     */
    private var isLoading = false
    private var hasMore = true
    /**
     * Time of the last message that got a visible timestamp; any message within three minutes of
     * it gets an empty display_time. It is written from the load executor and from the mapper on
     * the io thread.
     */
    private var lastMessageTime = 0L
    /**
     * Together with currentMonth, this is the month that the next paged load reads;
     * loadPreviousMonths moves it back one month after each read.
     */
    private var currentYear = ""
    private var currentMonth = ""
    /**
     * Shown by flushRunnable when no pending messages arrived.
     */
    private var errorMessage = ""
    private val handler: Handler = Handler()
    /**
     * Upper time bound passed to countMessages; it is set on every refresh to the start of the
     * next month.
     */
    private var nextMonthStart = 0L
    /**
     * Elapsed-realtime moment the placeholder was shown; postFlush measures its two-second minimum
     * from here.
     */
    private var lastRefreshTime = 0L
    private val pendingMessages = ArrayList<SmartMessage>(2)
    /**
     * A single thread, so queued loadMessages bodies run one at a time in call order.
     */
    private val loadExecutor = Executors.newSingleThreadExecutor()
    /**
     * Bumped by each refresh and by onCleared; every load captures the value and abandons its work
     * once it changes. Volatile because it is read on the executor thread.
     */
    @Volatile
    private var loadGeneration = 0
    /**
     * Runs on the io thread. On success with data and a uid, it builds one mood-tag message and
     * stores it, returning an empty list if storing fails. On an unsuccessful response it records
     * the server message and returns an empty list.
     */
    private val responseMapper =
        Function<ResponseInfo<NetRespMoodTag>, MutableList<SmartMessage>> { mapper ->
            val uid = UserManager.getUid()
            val messageList = ArrayList<SmartMessage>(1)
            if (mapper.isSuccessful) {
                if (mapper.data != null && !uid.isNullOrEmpty()) {
                    messageList.add(buildMoodTagMessage(uid, mapper.data))
                    if (SmartMessageManager.sendMessages(messageList)) {
                        for (message in messageList) {
                            // Example: lastMessageTime at 10:00:00 and a message at 10:02:30 gives
                            // 150000 < 180000, so its time is hidden. A message at 10:03:00 gives
                            // 180000, so its time is shown and it becomes the new anchor.
                            if (abs(message.time - lastMessageTime) < 3 * 60 * 1000) {
                                message.display_time = ""
                            } else {
                                message.display_time = AppUtils2.formatRelativeTime(message.time)
                                lastMessageTime = message.time
                            }
                        }
                    } else {
                        messageList.clear()
                    }
                }
            } else {
                errorMessage = mapper.msg
            }
            messageList
        }
    private var disposables = CompositeDisposable()
    /**
     * Runs on the main thread once postFlush allows it. It replaces the placeholder with either
     * the error toast or the pending messages plus a scroll, then ends the loading state.
     */
    private val flushRunnable = Runnable {
        removeBottomPlaceholder()
        if (pendingMessages.isEmpty()) {
            showMessage(errorMessage)
        } else {
            items.addAll(pendingMessages)
            messageEvent.postValue("fix_bottom")
        }
        isLoading = false
        pendingMessages.clear()
    }

    /**
     * Posted 300 ms after refreshMessages; the uid is read again when it runs.
     */
    private val welcomeRunnable = Runnable {
        val uid = UserManager.getUid()
        addWelcomeMessages(uid)
    }

    /**
     * Builds three messages at time, time+10 and time+20, so their order is fixed. Only the first
     * gets a display_time, and the third depends on whether a budget exists. All three are stored
     * off the main thread. Only on success is the start time saved, which routes later refreshes
     * to loadMessages, and the first message is shown; the rest stay queued for addWelcomeMessage.
     */
    private fun addWelcomeMessages(uid: String) {
        val time = System.currentTimeMillis()
        welcomeMessages.clear()
        welcomeMessages.add(
            SmartMessage(
                0,
                uid,
                getString(R.string.welcome_msg_1),
                getString(R.string.welcome_msg_1),
                0,
                DateUtils2.formatYear(time),
                DateUtils2.formatMonth(time),
                DateUtils2.formatDay(time),
                time,
                0L,
                1,
                0,
                "",
                0,
                AppUtils2.formatRelativeTime(time)
            )
        )
        welcomeMessages.add(
            SmartMessage(
                0,
                uid,
                getString(R.string.welcome_msg_2),
                getString(R.string.welcome_msg_2),
                0,
                DateUtils2.formatYear(time + 10),
                DateUtils2.formatMonth(time + 10),
                DateUtils2.formatDay(time + 10),
                time + 10,
                0L,
                1,
                0,
                ""
            )
        )
        // Captured so that the saved start time equals the first welcome message's time.
        val start = time
        SmartMessageManager.logMessageEvent("发送欢迎语")
        if (SmartMessageManager.hasBudgetForUser()) {
            welcomeMessages.add(
                SmartMessage(
                    0,
                    uid,
                    getString(R.string.welcome_msg_budget_2),
                    getString(R.string.welcome_msg_budget_2),
                    0,
                    DateUtils2.formatYear(time + 20),
                    DateUtils2.formatMonth(time + 20),
                    DateUtils2.formatDay(time + 20),
                    time + 20,
                    0L,
                    1,
                    0,
                    ""
                )
            )
        } else {
            // With no budget, the third message uses different numeric fields and carries an
            // action label instead of plain text.
            welcomeMessages.add(
                SmartMessage(
                    0,
                    uid,
                    getString(R.string.welcome_msg_budget_1),
                    getString(R.string.welcome_msg_budget_1),
                    0,
                    DateUtils2.formatYear(time + 20),
                    DateUtils2.formatMonth(time + 20),
                    DateUtils2.formatDay(time + 20),
                    time + 20,
                    0L,
                    6,
                    1,
                    "设置预算",
                    1
                )
            )
            SmartMessageManager.logMessageEvent("发送预算设置引导")
        }
        doAsync {
            val result = SmartMessageManager.sendMessages(welcomeMessages)

            uiThread {
                if (result) {
                    SmartMessageManager.saveStartTime(start)
                    addWelcomeMessage()
                }
            }
        }
    }

    /**
     * The mood text is prefixed with a fixed heading; a null text or image becomes an empty
     * string.
     */
    private fun buildMoodTagMessage(uid: String, mood: NetRespMoodTag): SmartMessage {
        val time = System.currentTimeMillis()
        val text = "今日心语签：\n${mood.text ?: ""}"
        return SmartMessage(
            0,
            uid,
            text,
            text,
            0,
            DateUtils2.formatYear(time),
            DateUtils2.formatMonth(time),
            DateUtils2.formatDay(time),
            time,
            0L,
            8,
            6,
            mood.image ?: "",
            2
        )
    }

    /**
     * Collects request subscriptions so onCleared can cancel them.
     */
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /**
     * Recursive. Each call prepends one month's messages to output, keeping it oldest first, then
     * steps the month back. It stops once output holds 300 or more, or once output plus the shown
     * items reach refreshCount.
     */
    private fun loadPreviousMonths(
        uid: String,
        year: String,
        month: String,
        refreshCount: Int,
        output: ArrayList<SmartMessage>
    ) {
        val messages = SmartMessageManager.listMonthMessages(uid, year, month)
        if (messages != null) {
            output.addAll(0, messages)
        }
        val totalCount = output.size + items.size
        var monthInt = month.toInt() - 1
        var yearInt = year.toInt()
        // Month "01" steps back to month 12 of the previous year.
        if (monthInt <= 0) {
            monthInt = 12
            yearInt--
        }
        // Pads to two digits, so 9 becomes "09".
        currentMonth = if (monthInt < 10) "0$monthInt" else monthInt.toString()
        currentYear = yearInt.toString()
        if (output.size < 300 && totalCount < refreshCount) {
            loadPreviousMonths(uid, currentYear, currentMonth, refreshCount, output)
        }
    }

    /**
     * Calendar.MONTH is zero-based, so adding one gives the next month's index. For a December
     * time, MONTH 11 becomes 12, which wraps to 0 with the year incremented. The result is 1 ms
     * past midnight on day 1.
     */
    private fun firstDayOfNextMonth(now: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = now
        var month = cal.get(Calendar.MONTH) + 1
        var year = cal.get(Calendar.YEAR)
        if (month == 12) {
            month = 0
            year++
        }
        cal.set(Calendar.MILLISECOND, 1)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        return cal.timeInMillis
    }

    /**
     * A refresh clears items and invalidates older loads. The background part resets the paging
     * state, counts messages, gathers months until the target is met and assigns display times.
     * The main-thread part then prepends the messages and updates hasMore.
     */
    private fun loadMessages(refresh: Boolean, uid: String) {
        if (refresh) {
            hasMore = true
            loadGeneration++
            items.clear()
        }
        val generation = loadGeneration
        val time = System.currentTimeMillis()
        isLoading = true
        doAsync(executorService = loadExecutor) {
            // A later refresh has already bumped the generation, so this queued load is stale.
            if (generation != loadGeneration) return@doAsync
            if (refresh) {
                lastMessageTime = 0
                nextMonthStart = firstDayOfNextMonth(time)
                currentYear = DateUtils2.formatYear(time)
                currentMonth = DateUtils2.formatMonth(time)
            }
            // Total stored messages before nextMonthStart; this is the fill target for
            // loadPreviousMonths and the bound for hasMore.
            val refreshCount = SmartMessageManager.countMessages(uid, nextMonthStart)
            val messageList = ArrayList<SmartMessage>()
            loadPreviousMonths(
                uid,
                currentYear,
                currentMonth,
                refreshCount, messageList
            )
            if (!messageList.isEmpty()) {
                for (message in messageList) {
                    if (abs(message.time - lastMessageTime) < 3 * 60 * 1000) {
                        message.display_time = ""
                    } else {
                        message.display_time = AppUtils2.formatRelativeTime(message.time)
                        lastMessageTime = message.time
                    }
                }

                uiThread {
                    if (generation != loadGeneration) return@uiThread
                    isLoading = false
                    items.addAll(0, messageList)
                    // check if has more
                    hasMore = refreshCount > items.size
                    if (refresh) {
                        messageEvent.postValue("fix_bottom")
                    }
                }
            } else {
                uiThread {
                    if (generation != loadGeneration) return@uiThread
                    isLoading = false
                }
            }
        }
    }

    /**
     * Signs uid plus tms plus two fixed strings. The response is mapped on the io thread and
     * handled on the main thread, where the results go into pendingMessages and a flush is
     * scheduled.
     */
    private fun requestMoodTag(uid: String, tms: Long) {
        errorMessage = ""
        val sig = RequestSigner.signWithKey(StringBuilder(uid).append(tms).append("android").append("Tally"))
        val disposable = ApiServiceManager.getInstance().getMoodTags(uid, tms.toString(), sig)
            .map(responseMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // 订阅
            .subscribe(
                {
                    pendingMessages.addAll(it)
                    // An empty list covers missing data, a failed store, and an unsuccessful
                    // response; in the last case the server message set by the mapper is replaced
                    // here.
                    if (it.isNullOrEmpty()) {
                        errorMessage = "心语签生成失败，请重试~"
                    } else {
                        SmartMessageManager.logMessageEvent("发送心语签")
                    }
                    postFlush()
                },
                {
                    errorMessage = getString(com.fennovo.invoice.helper.R.string.net_request_failed)
                    postFlush()
                })
        addDisposable(disposable)
    }

    /**
     * Keeps the placeholder up for at least two seconds. A response 500 ms after
     * resetBottomPlaceholder waits another 1500 ms, while one after 2500 ms gets -500 and is
     * posted at once. Removing earlier callbacks stops a double flush.
     */
    private fun postFlush() {
        handler.removeCallbacks(flushRunnable)
        val waitTime = 2 * 1000 - (SystemClock.elapsedRealtime() - lastRefreshTime)
        if (waitTime < 0) {
            handler.post(flushRunnable)
        } else {
            handler.postDelayed(flushRunnable, waitTime)
        }
    }

    // styleType -1 marks the loading placeholder at the bottom of the list
    private fun removeBottomPlaceholder() {
        // Only the first placeholder is removed.
        var index = -1
        for (i in items.indices) {
            val item = items[i]
            if (item.style_type == -1) {
                index = i
                break
            }
        }
        if (index >= 0) {
            items.removeAt(index)
        }
    }

    /**
     * Starts the two-second window, drops leftover pending messages, and adds one placeholder only
     * if none is present.
     */
    private fun resetBottomPlaceholder() {
        lastRefreshTime = SystemClock.elapsedRealtime()
        pendingMessages.clear()
        var index = -1
        for (i in items.indices) {
            val item = items[i]
            if (item.style_type == -1) {
                index = i
                break
            }
        }
        if (index < 0) {
            items.add(SmartMessage(style_type = -1))
            messageEvent.postValue("fix_bottom")
        }
    }

    fun refreshMessages() {
        val uid = UserManager.getUid()
        if (!uid.isNullOrEmpty()) {
            // Without a saved start time, the welcome sequence runs instead of a load; repeated
            // calls within 300 ms collapse into one.
            if (!SmartMessageManager.hasSettingStartTime()) {
                handler.removeCallbacks(welcomeRunnable)
                handler.postDelayed(welcomeRunnable, 300)
            } else {
                isLoading = false
                loadMessages(true, uid)
            }
        }
    }

    /**
     * Allows at most one mood tag per day. isLoading is set before the background check so that
     * repeated taps are ignored. It stays true on the request path until flushRunnable clears it.
     */
    fun checkTodayMessage() {
        if (isLoading) {
            return
        }
        isLoading = true
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis()
        doAsync {
            val year = DateUtils2.formatYear(time)
            val month = DateUtils2.formatMonth(time)
            val day = DateUtils2.formatDay(time)
            val messageList = SmartMessageManager.listDayMessages(uid, year, month, day)
            // A null list counts as no message today.
            val hasTodayMessage = (messageList?.size ?: 0) > 0
            uiThread {
                if (hasTodayMessage) {
                    showMessage("今日心语签已生成~")
                    isLoading = false
                } else {
                    resetBottomPlaceholder()
                    requestMoodTag(uid, time)
                }
            }
        }
    }

    fun getMessageEvent(): MutableLiveData<String> {
        return messageEvent
    }

    /**
     * Returns null for an empty list or an out-of-range position.
     */
    fun getItem(position: Int): SmartMessage? {
        if (!items.isNullOrEmpty() &&
            position >= 0 && position < items.size
        ) {
            return items[position]
        }
        return null
    }

    fun loadMoreMessages() {
        val uid = UserManager.getUid()
        // Requires more pages, a uid, and no load in progress.
        if (hasMore && !uid.isNullOrEmpty() && !isLoading) {
            loadMessages(false, uid)
        }
    }

    /**
     * The numeric ids are not in display order: the mood-tag entry is third but has id 5.
     */
    fun initMenuItems() {
        menuItems.clear()
        menuItems.add(SmartMessageTag("领积分", 1))
        menuItems.add(SmartMessageTag("省钱优惠券", 2))
        menuItems.add(SmartMessageTag("心语签", 5))
        menuItems.add(SmartMessageTag("账单", 3))
        menuItems.add(SmartMessageTag("资产管家", 4))
    }

    /**
     * Each call shows one queued welcome message and posts "welcome".
     */
    fun addWelcomeMessage() {
        if (welcomeMessages.size > 0) {
            items.add(welcomeMessages[0])
            welcomeMessages.removeAt(0)
            messageEvent.postValue("welcome")
        }
    }

    /**
     * Cancels requests and pending runnables, and bumps the generation so in-flight loads discard
     * their results. Tasks already queued on the executor still run after shutdown but exit at the
     * generation check.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        handler.removeCallbacks(welcomeRunnable)
        handler.removeCallbacks(flushRunnable)
        pendingMessages.clear()
        loadGeneration++
        loadExecutor.shutdown()
        isLoading = false
    }
}
