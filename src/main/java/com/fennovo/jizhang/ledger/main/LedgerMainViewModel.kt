/*
 * Lets the main ledger screen pass a selected value to exitBook of an activity-scoped
 * LedgerOptBaseViewModel, along with a shared callback that posts any non-null result as a
 * FilterOption event on the default EventBus.
 */
package com.fennovo.jizhang.ledger.main

import android.app.Application
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.ledger.event.FilterOption
import org.greenrobot.eventbus.EventBus

class LedgerMainViewModel(application: Application) : LedgerSyncViewModel(application) {
    private var optBaseViewModel: LedgerOptBaseViewModel? = null

    fun selectOption(value: Int, activity: LedgerMainActivity) {
        // The view model is fetched once and cached, so later calls reuse it even if a different
        // activity is passed.
        if (optBaseViewModel == null) {
            optBaseViewModel = ViewModelProviders.of(activity).get(LedgerOptBaseViewModel::class.java)
        }
        optBaseViewModel?.exitBook(value, SelectionEventPoster.instance)
    }

    // Posts the selected value as a filter event on the default event bus.
    private class SelectionEventPoster private constructor() : (Int?) -> Unit {

        override fun invoke(selected: Int?) {
            postSelected(selected)
        }

        fun postSelected(selected: Int?) {
            // A null result posts nothing.
            if (selected == null) {
                return
            }
            EventBus.getDefault().post(FilterOption.createWithValue(selected.toInt()))
        }

        companion object {
            /**
             * One stateless shared instance serves every call.
             */
            val instance: SelectionEventPoster = SelectionEventPoster()

        }
    }

}
