/*
 * Holds the detail screen's rows and drives the category repository. A first load resets the list
 * to a title row, then on success appends a history header and the fetched history rows; loadMore
 * keeps paging while nextPage is non-zero, using the last row's lid as cursor. update and delete
 * change no rows and report only through `events`, with the type numbers listed above the class.
 * Observers of the ObservableArrayList `items` see each add and clear as it happens.
 */
package com.fennovo.assets.manager.app.module.detail

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.AppUtils
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.data.bean.HistoryResult
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.category.AssetCategoryRepository
import com.fennovo.assets.manager.app.repository.CategoryRepositoryHolder
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Event types: 1 load more finished, 2 update finished, 3 update error, 4 delete finished, 5 delete error
class SharkAssetsDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One-shot channel for results; the first field is the event type number.
     */
    val events = SingeLiveEvent<TypedEvent>()
    /**
     * Copied from each successful response; 0 tells loadMore there is no further page.
     */
    var nextPage = 0L
    val items = ObservableArrayList<DetailListItem>()
    /**
     * Locale.US keeps the decimal point a dot whatever the device locale; e.g. 12.5 formats as
     * "12.50", 3 as "3.00".
     */
    private val amountFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
    /**
     * Must be set by the caller for loadMore to work; loadFirstPage does not assign it.
     */
    var sub: DefaultCategorySub? = null
    /**
     * Its isMinus() result is copied onto the title and every history row; null when unset.
     */
    var category: DefaultCategory? = null

    /**
     * A null lid means a first page: the rows are reset and the title shown before the request
     * returns; a non-null lid appends after the existing rows.
     */
    private fun loadHistory(sub: DefaultCategorySub, lid: Long?) {
        if (lid == null) {
            items.clear()
            items.add(DetailListItem(1, sub, category?.isMinus()))
        }
        val repository = CategoryRepositoryHolder.getInstanceLazy().getRepository()
        // A null rid is sent as an empty string.
        repository.fetchHistory(sub.rid ?: "", lid, object : ResultCallback<HistoryResult> {
            override fun onSuccess(t: HistoryResult, fromCache: Boolean) {
                nextPage = t.next_page
                if (lid == null) {
                    // The header row carries "" as data; its holder ignores it.
                    items.add(DetailListItem(3, "", category?.isMinus()))
                    t.data.forEach {
                        // The flag is set on each fetched row before adding, so the history holder
                        // sees it on first bind.
                        it.minus = category?.isMinus()
                    }
                    items.addAll(t.data)
                } else {
                    t.data.forEach {
                        it.minus = category?.isMinus()
                    }
                    items.addAll(t.data)
                    // Only a paged load posts event 1; a first page posts nothing on success.
                    events.value = TypedEvent(1, "")
                }
            }

            // On failure nothing is added, so a first load shows only the title row. A later page
            // still posts event 1 so loading more is marked as finished.
            override fun onError(e: Throwable?) {
                if (lid != null) {
                    events.value = TypedEvent(1, "")
                }
            }

        })
    }

    /**
     * Always starts over from the title row, discarding any rows already loaded.
     */
    fun loadFirstPage(categorySub: DefaultCategorySub) {
        loadHistory(categorySub, null)
    }

    fun update(categorySub: DefaultCategorySub) {
        val key = AppUtils.uid()
        val rid = categorySub.rid
        val categoryId = "${categorySub.category_id}"
        val name = categorySub.name
        val mark = categorySub.remark
        val cardNum = categorySub.card_number
        // The formatted text is both signed and sent, so the two always match.
        val amount = amountFormat.format(categorySub.amount?.toDouble())
        val timestamp = System.currentTimeMillis().toString()
        // Signed over key, category id, amount and timestamp in that order; changing any of them
        // or the order changes the signature.
        val sign = AssetKeyBuilder.buildAssetKey(StringBuilder().apply {
            append(key)
            append(categoryId)
            append(amount)
            append(timestamp)
        })

        val repository: AssetCategoryRepository =
            CategoryRepositoryHolder.getInstanceLazy().getRepository()
        // Null text fields go out as empty strings; the current rows are left untouched.
        repository.pushAssetSimple(
            key,
            rid ?: "",
            categoryId,
            name ?: "",
            mark ?: "",
            cardNum ?: "",
            amount,
            sign,
            timestamp,
            object : ResultCallback<SharkAssetsPusInfoResp.AssetPushInfo> {
                override fun onSuccess(t: SharkAssetsPusInfoResp.AssetPushInfo, fromCache: Boolean) {
                    events.value = TypedEvent(2, t)
                }

                override fun onError(e: Throwable?) {
                    // The message may be null when the error or its message is absent.
                    events.value = TypedEvent(3, e?.message)
                }

            })
    }

    fun loadMore() {
        // With `sub` unset, nothing runs and no event is posted.
        sub?.let {
            if (nextPage != 0L) {
                // Size 1 is just the title row, so there is no cursor; event 1 is posted to end
                // the load.
                if (items.isNotEmpty() && items.size > 1) {
                    // The last row's lid is the cursor for the next page.
                    loadHistory(it, (items.last().data as SharkAssetsHistoryResp.AssetHistory).lid)
                } else {
                    events.value = TypedEvent(1, "")
                }
            } else {
                events.value = TypedEvent(1, "")
            }
        }
    }

    fun delete(categorySub: DefaultCategorySub) {
        val repository: AssetCategoryRepository =
            CategoryRepositoryHolder.getInstanceLazy().getRepository()
        // The rid is the only input; success posts event 4 carrying the returned string.
        repository.fetchRecordMessage(categorySub.rid ?: "", object : ResultCallback<String> {
            override fun onSuccess(t: String, fromCache: Boolean) {
                events.value = TypedEvent(4, t)
            }

            override fun onError(throwable: Throwable?) {
                // A null throwable posts nothing, so the caller gets no event 5.
                throwable?.let {
                    events.value = TypedEvent(5, it.message)
                }
            }

        })
    }

}
