/*
 * ViewModel holding observable home data and a one-shot event stream whose events carry integer
 * types. loadHome fetches home categories from the shared repository, sets the total and replaces
 * items, then emits type 3 when source is 0 or type 4 carrying source otherwise; a failed load
 * also emits 3. delete passes the sub category's rid to the repository and emits type 1 with the
 * returned string or type 2 with the error message.
 */
package com.fennovo.assets.manager.app.module.home

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.data.bean.AssetsTotal
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.data.bean.HomeResult
import com.fennovo.assets.manager.app.repository.CategoryRepositoryHolder
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent

class SharkAssetsHomeViewModel(application: Application) : AndroidViewModel(application) {
    val events = SingeLiveEvent<TypedEvent>()

    val items = ObservableArrayList<HomeItem>()
    val assetsTotal = ObservableField<AssetsTotal>()
    val loading = ObservableBoolean(false)

    val title = ObservableField<String>(getApplication<Application>().getString(R.string.shark_assets_app_name))

    private fun emitRefresh() {
        events.value = TypedEvent(3, "")
    }


    fun delete(categorySub: DefaultCategorySub){
        val repository = CategoryRepositoryHolder.instanceLazy.repository
        // A null rid is sent as an empty string.
        repository.fetchRecordMessage(categorySub.rid ?: "", object :
            ResultCallback<String> {
            override fun onSuccess(t: String, fromCache: Boolean) {
                events.value = TypedEvent(1, t)
            }

            override fun onError(error: Throwable?) {
                // A null error emits no event.
                error?.let {
                    events.value = TypedEvent(2, error.message)
                }
            }
        })
    }

    fun loadHome(source: Int) {
        CategoryRepositoryHolder.instanceLazy.repository.loadHomeCategory(object :
            ResultCallback<HomeResult> {
            override fun onSuccess(item: HomeResult, fromCache: Boolean) {
                assetsTotal.set(item.assetsTotal)
                // Clearing and then adding fills the same observable list in place, so bound views
                // see the new contents.
                items.clear()
                items.addAll(item.list)
                if (source == 0) {
                    emitRefresh()
                } else {
                    // Any nonzero source takes this branch, e.g. source 5 emits TypedEvent(4, 5).
                    events.value = TypedEvent(4, source.toInt())
                }
                timber.log.Timber.d("onSuccess")
            }

            override fun onError(error: Throwable?) {
                timber.log.Timber.d("onError")
                // On failure the items and total keep their previous values and only the refresh
                // event is sent.
                emitRefresh()
            }

        })
    }
}
