/*
 * Builds the More screen's channel label and rows for data binding. Rows come in a fixed order:
 * recommend (optional), score, feedback, version. Each call of loadItems appends to the observable
 * list without clearing it, so a second call repeats every row.
 */
package com.fennovo.currency.app.module.more

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.fennovo.configparams.ConfigParams
import com.fennovo.currency.app.R
import com.fennovo.currency.app.SharkCurrencyApp

class MoreViewModel(application: Application) : AndroidViewModel(application) {

    val items = ObservableArrayList<MoreItem>()
    val channel = ObservableField<String>()

    fun loadItems(){

        channel.set("channel:" + SharkCurrencyApp.instance.channel())
        // The recommend row is added only when the show_recommend config value is exactly the
        // string "true". A null or any other value skips it, leaving three rows instead of four.
        if ("true" == ConfigParams.getConfig(getApplication(), "show_recommend")){
            var title = getApplication<Application>().getString(R.string.item_recommend_text)
            items.add(MoreItem(MoreItem.MoreType.RECOMMEND, title, ""))
        }

        var title = getApplication<Application>().getString(R.string.item_score_text)
        items.add(MoreItem(MoreItem.MoreType.SCORE, title, ""))

        title = getApplication<Application>().getString(R.string.item_feedback_text)
        items.add(MoreItem(MoreItem.MoreType.FEEDBACK, title, ""))

        title = getApplication<Application>().getString(R.string.item_version_text)
        // Only the VERSION row carries a version name, and the other rows leave it blank.
        val versionName = SharkCurrencyApp.instance.versionName()
        items.add(MoreItem(MoreItem.MoreType.VERSION, title, versionName))

    }

}
