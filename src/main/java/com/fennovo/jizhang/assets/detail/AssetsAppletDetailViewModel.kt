/*
 * Backs an asset detail screen. It loads one asset's records for a chosen year and month on an IO
 * coroutine, builds DetailEntry rows under a header entry, and swaps them into the observable
 * items list on the UI thread. year and month are shared state set by initCurrentMonth, updateDate
 * or reloadTotalAndList, and reload always reuses them, so assets must be set before any load. A
 * question-mark tip on the first matching record is governed by tipsShowing and by per-day
 * counters in AssetsSharePreference. dayPosition and tipsPosition send list indexes back to the
 * view.
 */
package com.fennovo.jizhang.assets.detail

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.assets.transfer.AssetsTransferViewModel
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.db.bean.AssetsHistory.AssetsAccount
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import java.util.HashSet

class AssetsAppletDetailViewModel(application: Application) : AssetsTransferViewModel(application) {

    /**
     * Both question-mark marking and auto-showing the tip are gated on this stored flag being 1.
     */
    private fun isOfIdEnabled() = AssetsSharePreference.instance.getOfId() == 1

    // Auto-show on at most three days, and only for one asset per day
    private fun shouldAutoShowTips(tryAutoShow: Boolean): Boolean {
        if (!isOfIdEnabled()) {
            return false
        }

        val prefHelper = AssetsSharePreference.instance
        val times = prefHelper.getTipsShowTimes()
        if (times >= 3) {
            return false
        }

        val now = DateUtils2.formatIsoDate(Date())
        val autoDate = prefHelper.getTipsAutoDate()
        val closeDate = prefHelper.getTipsCloseDate()
        // A close that hideTips records for today suppresses the tip until the date changes.
        if (closeDate == now) {
            return false
        }
        // Example: with two earlier shows and none today, a call with tryAutoShow true stores
        // today, the count 3 and the current aid, then returns true. Later today, the same asset
        // still gets true and any other asset gets false. From tomorrow, the count of 3 stops it.
        if (autoDate == now) {
            val autoAsset = prefHelper.getTipsAutoAsset()
            return assets != null && assets!!.aid == autoAsset
        }
        // Only a true tryAutoShow uses up one of the three shows. With false, nothing is written
        // and false is returned.
        if (tryAutoShow) {
            prefHelper.setTipsAutoDate(now)
            prefHelper.setTipsShowTimes(times + 1)
            prefHelper.setTipsAutoAsset(assets?.aid)
        }
        return tryAutoShow
    }

    /**
     * Refreshed at the start of each dated loadMonth and read by isModifyAccount.
     */
    private var modifyAmount: AssetsHistory.AssetsModifyAmount? = null
    /**
     * True while showTips has opened the tip. loadMonth then keeps it open on the first matching
     * record, and a month change in updateDate clears it.
     */
    private var tipsShowing: Boolean = false

    var debt: Boolean = false
        private set
    var assets: Assets? = null
    /**
     * After a load, index 0 holds the header entry, so the tip searches accept only indexes above
     * 0 as record rows.
     */
    val items = ObservableArrayList<DetailEntry>()
    /**
     * Posts true after a successful delete and false on failure.
     */
    val deleting = MutableLiveData<Boolean>()

    /**
     * After reloadTotalAndList, holds the matching day row's index, -1 when none matches, or 0
     * when the tag is not selected.
     */
    val dayPosition = MutableLiveData<Int>()
    val tipsPosition = MutableLiveData<Int>()

    var hasRecords = false
    var month: String = ""
    var year: String = ""


    private fun isModifyAccount(item: AssetsAccount): Boolean {
        if (modifyAmount == null) {
            return false
        }
        if (!isOfIdEnabled()) {
            return false
        }
        // Uses createTime when present, else formats createTms (0 when absent), so both sides are
        // compared as formatted text.
        val time = modifyAmount?.createTime
        val exactTime = if (time.isNullOrEmpty()) {
            DateUtils2.formatDateTime(modifyAmount?.createTms ?: 0L)
        } else {
            modifyAmount?.createTime
        }
        return exactTime == item.createTime
    }

    fun loadMonth(
        year: String,
        month: String,
        sync: Boolean = false,
        listener: (() -> Unit)? = null,
        tryAutoShow: Boolean = false
    ) {
        val curAssets = assets ?: return
        // With no month chosen, the list is reset at once to a header with an empty title plus a
        // DetailEntry(7) row, and no query runs.
        if (year.isEmpty() || month.isEmpty()) {
            items.clear()
            items.add(
                DetailEntry.newAssetsEntry(
                    curAssets,
                    "",
                    debt
                )
            )
            items.add(DetailEntry(7))
            return
        }
        launchIO {
            modifyAmount =
                dao.getModifyAmount(userId, curAssets.aid)

            val accounts = if (year.isNotEmpty() && month.isNotEmpty()) {
                // String bounds from day 01 to day 31 cover every day of the month; shorter months
                // simply have no entries past their end.
                dao.getAssetsAccounts(userId, curAssets.aid, "$year-$month-01", "$year-$month-31", 0)
            } else {
                dao.getAssetsAccounts(userId, curAssets.aid, "", "", 0)
            }
            val addList = ArrayList<DetailEntry>()

            val set = HashSet<String>()

            var daySummary: DetailEntry.DaySummary? = null
            var firstInited = false
            // Only the first type-7 record is checked for the question mark. The daySummary
            // returned by each appendAccount call is passed into the next call, and set is shared
            // across all calls.
            accounts.forEach {
                if (!firstInited && it.type == 7) {
                    it.showQuestionMark = isModifyAccount(it)
                    // An already open manual tip is re-applied without using up an auto-show.
                    if (tipsShowing) {
                        it.showTips = true
                    } else if (it.showQuestionMark && shouldAutoShowTips(tryAutoShow)) {
                        it.showTips = true
                    }
                    firstInited = true
                }
                daySummary =
                    DetailEntry.appendAccount(
                        it, addList, set, daySummary, debt, curAssets.aid
                    )
            }
            // Flags the final row's account as last only when more than one row was built and that
            // row holds an AssetsAccount.
            if (addList.size > 1 && addList[addList.size - 1].account is AssetsAccount) {
                (addList[addList.size - 1].account as AssetsAccount).isLast = true
            }

            // Looks for records from tomorrow onward, recomputed on every dated load.
            hasRecords = dao.getAssetsAccounts(
                userId,
                curAssets.aid,
                DateUtils2.formatIsoDate(Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 1) }.time),
                "",
                1
            ).isNotEmpty()

            // items is replaced on the UI thread after the list is fully built. The listener runs
            // after the swap, so it reads final indexes.
            launchUI {
                items.clear()
                items.add(
                    DetailEntry.newAssetsEntry(
                        curAssets,
                        "${year}年${month}月",
                        debt
                    )
                )
                items.addAll(addList)
                if (addList.isEmpty()) {
                    items.add(DetailEntry(7))
                }
                listener?.invoke()
                // The remote pull starts only after local data is shown.
                if (sync) {
                    AssetsSyncManager.pullAssets(false)
                }
            }
        }
    }

    fun showTips() {
        if (tipsShowing) {
            return
        }
        // If no flagged record row exists, tipsShowing stays false and nothing is posted.
        val questionMarkIndex = items.indexOfFirst {
            it.type == 4 && it.account is AssetsAccount && it.account.showQuestionMark
        }
        if (questionMarkIndex > 0) {
            tipsShowing = true
            val item = items[questionMarkIndex].account as AssetsAccount
            item.showTips = true
            tipsPosition.postValue(questionMarkIndex)
        }
    }

    fun hideTips() {
        // Closing a manual tip only clears the flag. Closing an auto-shown tip on its own day
        // records today as the close date, which blocks auto-showing for the rest of the day.
        if (tipsShowing) {
            tipsShowing = false
        } else {
            val prefHelper = AssetsSharePreference.instance
            val autoDate = prefHelper.getTipsAutoDate()
            val now = DateUtils2.formatIsoDate(Date())
            if (autoDate == now) {
                prefHelper.setTipsCloseDate(autoDate)
            }
        }

        val questionMarkIndex = items.indexOfFirst {
            it.type == 4 && it.account is AssetsAccount && it.account.showQuestionMark
                    && it.account.showTips
        }
        if (questionMarkIndex > 0) {
            val item = items[questionMarkIndex].account as AssetsAccount
            item.showTips = false
            tipsPosition.postValue(questionMarkIndex)
        }
    }

    fun initCurrentMonth() {
        // debt is set here and passed into every entry built afterwards.
        debt = assets?.isDebt == 1
        val nowDate = Date()
        year = DateUtils2.formatYear(nowDate)
        month = DateUtils2.formatMonth(nowDate)
        // Tomorrow is computed before the coroutine starts and serves as the lower bound for
        // hasRecords.
        val now = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 1) }
        val curAssets = assets ?: return
        launchIO {
            //get latest date
            val latest = dao.getAssetsAccounts(
                userId,
                curAssets.aid,
                "",
                "$year-$month-31",
                1
            )
            if (latest.isNotEmpty()) {
                // Type 7 or 100 records take year and month from their timestamp, and other
                // records from their stored fields. With no record, the current month stays.
                if (latest[0].type == 7 || latest[0].type == 100) {
                    year = DateUtils2.formatYear(latest[0].createTms())
                    month = DateUtils2.formatMonth(latest[0].createTms())
                } else {
                    year = latest[0].year
                    month = latest[0].month
                }
            }
            hasRecords = dao.getAssetsAccounts(
                userId,
                curAssets.aid,
                DateUtils2.formatIsoDate(now.time),
                "",
                1
            ).isNotEmpty()
            launchUI {
                // The query inside loadMonth moves back to IO.
                loadMonth(year, month)
            }
        }
    }

    fun reload(
        tryAutoShow: Boolean = false,
        listener: (() -> Unit)? = null
    ) {
        loadMonth(year, month, listener = listener, tryAutoShow = tryAutoShow)
    }

    fun reloadTotalAndList(
        aid: Int,
        newAmount: Double,
        fixInfo: DetailItem.AccountTag?
    ) {
        timber.log.Timber.tag("SkAssets")
            .d("AssetsAppletDetailFragment, reloadTotalAndList $aid, ${assets?.aid}")
        val curAssets = assets
        if (curAssets != null && aid == curAssets.aid) {
            // Re-reads the asset, then overrides its amount with newAmount. Calls for any other
            // aid are ignored.
            assets = dao.getAssets(userId, aid)
            assets?.amount = newAmount
            if (fixInfo != null && fixInfo.createTms > 0L) {
                year = DateUtils2.formatYear(fixInfo.createTms)
                month = DateUtils2.formatMonth(fixInfo.createTms)
                // Auto-show is tried only when the tag is not selected. When it is selected and
                // the tag's parent or child is this asset, the matching day row index is posted
                // after the reload.
                reload(!fixInfo.selected) {
                    if (fixInfo.selected) {
                        if (fixInfo.parentId == assets?.aid || fixInfo.childId == assets?.aid) {
                            val date = DateUtils2.formatDay(fixInfo.createTms)
                            dayPosition.postValue(items.indexOfFirst {
                                it.type == 2 && (it.account as DetailEntry.DaySummary).matchesDate(
                                    year,
                                    month,
                                    date
                                )
                            })
                        }
                    } else {
                        dayPosition.postValue(0)
                    }
                }
            } else {
                reload()
            }
        }
    }

    fun updateDate(date: Date) {
        val newYear = DateUtils2.formatYear(date)
        val newMonth = DateUtils2.formatMonth(date)
        var changed = false
        if (year != newYear) {
            year = newYear
            changed = true
        }
        if (month != newMonth) {
            month = newMonth
            changed = true
        }
        // Only a real month change reloads, and it drops any manual tip first.
        if (changed) {
            tipsShowing = false
            reload()
        }
    }

    fun delete(): Boolean {
        val curAssets = assets ?: return false
        // On success, reloads, posts true and sends an UpdateParams event; on failure, posts
        // false.
        delete(
            curAssets.rid,
            curAssets.aid,
            {
                reload()
                deleting.postValue(true)
                EventBus.getDefault().post(UpdateParams(2, "detail"))
            },
            {
                deleting.postValue(false)
            }
        )
        // True means a delete was started, not that it succeeded; false means no asset is set.
        return true
    }
}
