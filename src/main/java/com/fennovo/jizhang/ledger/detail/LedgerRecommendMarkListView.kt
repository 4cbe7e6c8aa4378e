/*
 * Shows recommended remarks for a ledger entry. loadRemarks builds a one-shot RxJava pipeline that
 * runs RecommendMarkSource on the IO scheduler and delivers its list on the main thread. The
 * observer is kept in remarkObserver. It shows the title and fills the adapter when the list is
 * non-empty, and hides both otherwise. It disposes itself after the first list, on completion or
 * on error.
 */
package com.fennovo.jizhang.ledger.detail

import android.content.Context
import android.util.AttributeSet
import com.fennovo.jizhang.db.bean.RecommendMark
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class LedgerRecommendMarkListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecommendMarkListView(context, attrs, defStyleAttr) {
    override fun loadRemarks(
        remark: String?,
        categoryId: String?,
        listener: RecommendMarkListView.OnLoadedListener?,
        type: Int
    ) {
        // A null or empty remark starts no query, so the title and adapter keep whatever they
        // showed before.
        if (remark.isNullOrEmpty()) {
            return
        }
        remarkObserver = object : DisposableObserver<List<RecommendMark>>() {
            override fun onNext(t: List<RecommendMark>) {
                if (remark.isNullOrEmpty()) {
                    titleView.visibility = GONE
                    adapter.setRemarks(null)
                    return
                }
                // An empty result clears the adapter and hides the title without notifying the
                // listener.
                if (t.isEmpty()) {
                    titleView.visibility = GONE
                    adapter.setRemarks(null)
                    return
                }
                titleView.visibility = VISIBLE
                adapter.setRemarks(t)
                // The listener is told only when a non-empty list is shown.
                listener?.onLoaded()
                // The source emits a single list, so the observer disposes itself right after
                // handling it.
                if (!isDisposed) {
                    dispose()
                }
            }

            override fun onComplete() {
                if (!isDisposed) {
                    dispose()
                }
            }

            // On error the view keeps its previous state.
            override fun onError(e: Throwable) {
                if (!isDisposed) {
                    dispose()
                }
            }
        }
        Observable.create(RecommendMarkSource(remark, categoryId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(remarkObserver!!)
    }
}
