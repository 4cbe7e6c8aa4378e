/*
 * Backs a search screen: it keeps the current filter (category, date range, sort type, label),
 * turns the typed text into a query key and an integer search type, and runs the repository query
 * inside launchIO. The result is then applied inside launchUI, which replaces the observable items
 * and sets the loading, empty, total and filter-tag fields. When the first result's payload is a
 * Total, it drives the date label and the income and expense texts. Filter-only mode skips keyword
 * handling and lists everything matching the filter. Deleting a record also resets sync and posts
 * two EventBus events.
 */
package com.fennovo.jizhang.module.search

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.AppComponent
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.event.EmptyState
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.notice.notice2.NoticeManager
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.sync2.SyncManager
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import java.util.Date

open class SkSearchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A null date means that side of the range is unbounded; buildDateLabel, isDefaultFilter and
     * the date-string getters all treat null as unset.
     */
    var endDate: Date? = null
    var startDate: Date? = null
    var label: String
    val detailRepo: DetailRepository
    var isSortByDate: Boolean

    val loading: ObservableField<Boolean>

    var remarkText: ObservableField<String>
        private set

    val remarkVisible: ObservableField<Boolean>

    var labelText: ObservableField<String>
        private set

    val categoryVisible: ObservableField<Boolean>

    val totalVisible: ObservableField<Boolean>

    val items: ObservableArrayList<SkSearchResult>

    val filterTagVisible: ObservableField<Boolean>

    val emptyState: ObservableField<Boolean>

    val totalText: ObservableField<String>

    var categoryTypeMain: String

    var cid: String
    var categoryName: String

    /**
     * When true, search ignores its argument and runs runFullSearch, which uses search type 2 with
     * an empty key.
     */
    var isFilterOnly: Boolean = false
    var categoryType: String
    var sortType: String
    var keyword: String

    /**
     * Working copy of the typed text; resolveSearchType may add a "#" prefix and a trailing space,
     * so search resets it from the raw text on each call.
     */
    private var searchKey: String
    var lastSearchContent: String
        private set

    /** Where the search screen was opened from; "" when not given. */
    var searchHint: String = ""

    /**
     * uid and bid are read once in init and passed to every query, so a later change of user or
     * default book is not seen by this instance.
     */
    private val uid: String?
    private val bid: String?

    init {
        val appComponent: AppComponent = AccountApp.accountComponent(AccountApp.getApp())
        detailRepo = appComponent.detailRepo

        loading = ObservableField(false)
        categoryName = ""
        totalText = ObservableField()
        cid = ""
        filterTagVisible = ObservableField()
        items = ObservableArrayList()
        totalVisible = ObservableField()
        categoryTypeMain = ""
        categoryVisible = ObservableField()
        label = ""
        remarkVisible = ObservableField()
        labelText = ObservableField()
        remarkText = ObservableField()
        emptyState = ObservableField()
        keyword = ""
        searchKey = ""
        lastSearchContent = ""
        categoryType = ""
        // "all" is the value isDefaultFilter compares against.
        sortType = "all"

        uid = UserManager.getUid()
        bid = TallyDefaults.defaultId()

        // Read from the user preference; it picks the base search type (3 instead of 0) and gates
        // whether totals are shown.
        isSortByDate = UserManager.isSortByDate()
    }

    val filterEndDateString: String
        get() {
            val date = this.endDate
            return if (date == null) "" else DateUtils2.formatIsoDate(date)
        }

    val filterStartDateString: String
        get() {
            val date = this.startDate
            return if (date == null) "" else DateUtils2.formatIsoDate(date)
        }

    /**
     * Falls back to the current time when the chosen bound is null, so callers always get a
     * non-null Date.
     */
    fun getFilterDate(isStartDate: Boolean): Date {
        return if (isStartDate) this.startDate ?: Date() else this.endDate ?: Date()
    }

    /**
     * Checks only categoryType, sortType, keyword and the two dates; label, cid and categoryName
     * are not considered.
     */
    val isDefaultFilter: Boolean
        get() = this.categoryType == "" && this.sortType == "all" && this.keyword == "" && this.startDate == null && this.endDate == null

    /**
     * With both dates the result is "start - end" in dot format; with only one, the from or to
     * resource string wraps it; with neither, the all-period string is used.
     */
    private fun buildDateLabel(): String {
        val sb = StringBuilder()

        val start_date: Date? = this.startDate
        val end_date: Date? = this.endDate

        if (start_date != null && end_date != null) {
            sb.append(DateUtils2.formatDotDate(start_date))
            sb.append(" - ")
            sb.append(DateUtils2.formatDotDate(end_date))
        } else if (start_date != null) {
            sb.append(getApplication<Application>().getString(R.string.search_display_from, DateUtils2.formatDotDate(start_date)))
        } else if (end_date != null) {
            sb.append(getApplication<Application>().getString(R.string.search_display_to, DateUtils2.formatDotDate(end_date)))
        } else {
            sb.append(getString(R.string.search_all_period))
        }

        return sb.toString()
    }

    // Totals are shown only when sorting by date and no label filter is active.
    private fun applyTotal(total: SkSearchResult.Total?) {
        if (this.isSortByDate && label.length <= 0) {
            totalVisible.set(total != null)

            if (total != null) {
                // The expense text fills labelText and categoryVisible, and the income text fills
                // remarkText and remarkVisible; each view is hidden when its text is empty.
                categoryVisible.set(total.expenseText.length > 0)
                labelText.set(total.expenseText)

                remarkVisible.set(total.incomeText.length > 0)
                remarkText.set(total.incomeText)
            }
        } else {
            totalVisible.set(false)
        }
    }

    // Lists all records matching the current filter, without a search keyword.
    private fun runFullSearch() {
        loading.set(true)
        launchIO {
            // Always passes sortByDate true and the current cid, categoryType and dates.
            val list = queryRecords("", 2, cid, categoryType, startDate, endDate, true)
            launchUI {
                items.clear()
                // Here the filter tag depends only on whether a Total leads the list, unlike
                // search, which also requires a label.
                if (!list.isEmpty() && list.get(0).payload is SkSearchResult.Total) {
                    totalText.set(buildDateLabel())
                    filterTagVisible.set(true)
                } else {
                    filterTagVisible.set(false)
                }
                items.addAll(list)

                emptyState.set(items.isEmpty())
                loading.set(false)
            }
        }
    }

    /**
     * With a label set, sortType is ignored; "#ab" becomes "#ab " with type 1, while "#abcdef" (7
     * characters) keeps type 0 or 3. Without a label and with sortType "label", "food" becomes
     * "#food " with type 1.
     */
    private fun resolveSearchType(): Int {
        var searchType = if (this.isSortByDate) 3 else 0

        if (label.length > 0) {
            // a short "#tag" keyword is searched as a label
            if (searchKey.startsWith("#") && searchKey.length > 1 && searchKey.length < 6) {
                searchKey = searchKey + " "
                searchType = 1
            }
        } else {
            if (sortType == "category") {
                searchType = 4
            } else if (sortType == "remark") {
                searchType = 5
            } else if (sortType == "amount") {
                searchType = 6
            } else if (sortType == "label") {
                // Avoids doubling the "#" when the user already typed one.
                val prefix = if (searchKey.startsWith("#")) "" else "#"
                searchKey = prefix + searchKey + " "
                searchType = 1
            }
        }

        return searchType
    }

    fun search(searchContent: String) {
        if (isFilterOnly) {
            runFullSearch()
            return
        }

        // Stores the raw text before resolveSearchType rewrites searchKey.
        this.lastSearchContent = searchContent

        searchKey = searchContent

        // Whitespace-only input clears the results, shows the empty state and hides totals without
        // querying.
        if (searchContent.trim().isEmpty()) {
            items.clear()
            emptyState.set(true)
            applyTotal(null)

            return
        }

        loading.set(true)

        val searchType: Int

        // Must run before the key is read, because it may rewrite searchKey.
        searchType = resolveSearchType()
        // Copied to a local so the background block uses this call's key even if searchKey changes
        // before it runs.
        val key = searchKey

        launchIO {
            val list = queryRecords(key, searchType, cid, categoryType, startDate, endDate, true)
            launchUI {
                items.clear()
                var total: SkSearchResult.Total? = null
                if ((!list.isEmpty()) && list.get(0).payload is SkSearchResult.Total) {
                    total = list.get(0).payload as SkSearchResult.Total
                    totalText.set(buildDateLabel())
                    // In keyword mode the filter tag shows only when a label is active.
                    filterTagVisible.set(label.length > 0)
                } else {
                    filterTagVisible.set(false)
                }

                applyTotal(total)
                items.addAll(list)

                emptyState.set(items.isEmpty())
                loading.set(false)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread; both callers invoke it inside launchIO. It logs
     * the type and key under the "sk_search" tag.
     */
    open fun queryRecords(
        key: String,
        type: Int,
        cid: String,
        cType: String,
        startDate: Date?,
        endDate: Date?,
        sortByDate: Boolean
    ): List<SkSearchResult> {
        Log.d("sk_search", "search type: " + type + ", key: " + key)
        return detailRepo.searchAccountDetails(
            key,
            type,
            cid,
            cType,
            startDate,
            endDate,
            sortByDate,
            uid,
            bid
        )
    }

    /**
     * Null or empty messages show no toast.
     */
    override fun showMessage(msg: String?) {
        if ((msg != null) && (msg.length > 0)) {
            ToastHelper.show(msg)
        }
    }

    /**
     * When both bounds are set and start is later than end, the two are exchanged; nothing changes
     * if either is null.
     */
    fun swapDatesIfReversed() {
        val startDate = this.startDate
        val endDate = this.endDate
        if (startDate != null && endDate != null) {
            if (startDate.after(endDate)) {
                this.startDate = endDate
                this.endDate = startDate
            }
        }
    }

    /**
     * The delete runs on the caller's thread. After a successful sync reset, the unuploaded count
     * is reloaded and images are synced; after a failed one, only the count is reloaded.
     */
    open fun deleteDetail(detail: SkSearchResult.Detail) {
        detailRepo.delete(
            detail.accountId, detail.clientId
        )

        SyncManager.resetSync(object : SyncManager.SyncListener {
            override fun onFinish() {}

            override fun onStart(current: Int, total: Int) {
            }

            override fun onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount()

                RemarkImageManager.syncImages()
            }

            override fun onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount()
            }

            override fun onComplete(code: Int) {
            }
        })

        // Both events are posted right after the sync reset is requested, without waiting for its
        // listener callbacks.
        EventBus.getDefault().post(SimpleMarker())
        EventBus.getDefault().post(EmptyState())
    }
}
