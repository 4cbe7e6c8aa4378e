/*
 * Loads the user's purchased class sections and exposes them to the bound fragment, together with
 * a wallet balance and a one-shot state event. loadClasses fetches through MyClassRepository using
 * the user id. It reports completion as a TypedEvent code: 1 for data or no data, 2 for any other
 * failure.
 */
package com.fennovo.starclass.module.myclass

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.NoDataException
import com.fennovo.starclass.callback2.MyClassRepository
import com.fennovo.starclass.callback2.ResultCallback

class MyClassActivityViewModel : AndroidViewModel {
    private val stateEvent = SingeLiveEvent<TypedEvent>()
    private var items = ObservableArrayList<MyClassSection>()
    /**
     * Holds "0.00" until the fragment receives a wallet event and sets it.
     */
    private var balance = ObservableField("0.00")


    constructor(application: Application) : super(application) {

    }

    fun getItems(): ObservableArrayList<MyClassSection> {
        return items
    }

    fun getStateEvent(): SingeLiveEvent<TypedEvent> {
        return stateEvent
    }

    fun loadClasses() {
        val token = SharkStarClassConfig.ensureUserId(getApplication())
        MyClassRepository.instance.fetchMyClasses(token, object : ResultCallback<List<MyClassSection>> {
            override fun onError(e: Throwable?) {
                // A null error and NoDataException are treated as an empty result, not a failure,
                // so the error view stays hidden. On every error path the current items are left
                // unchanged.
                if (e == null) {
                    getStateEvent().value = TypedEvent(1)
                } else if (e is NoDataException) {
                    getStateEvent().value = TypedEvent(1)
                } else {
                    getStateEvent().value = TypedEvent(2)
                }
            }

            override fun onSuccess(t: List<MyClassSection>) {
                // Clearing and then adding replaces the list, so a refresh never duplicates
                // sections.
                getItems().clear()
                getItems().addAll(t)
                getStateEvent().value = TypedEvent(1)
            }

        })
    }

    fun getBalance(): ObservableField<String> {
        return balance
    }
}
