/*
 * Holds the switch list and the index of the row to redraw. The fragment observes selectedIndex to
 * end its loading state, and the disposables are cleared when the model is cleared.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import io.reactivex.disposables.CompositeDisposable

class WxSubscribeViewModel(application: Application) : com.fennovo.common.arch.BaseViewModel(application) {
    private val disposables: CompositeDisposable = CompositeDisposable()

    val items: ObservableArrayList<JiZhangUserInfo.WxServiceSwitch> = ObservableArrayList()
    /**
     * The value -1 means no row. The fragment ignores any index outside the list.
     */
    val selectedIndex = MutableLiveData<Int>(-1)


    fun clearItems() {
        items.clear()
    }

    fun updateSwitch(switchId: Int, switchValue: Int, position: Int) {
        // Intentionally left empty
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
