/*
 * Builds MyOrderViewModel with the hosting activity's Application. create ignores modelClass and
 * always returns a MyOrderViewModel cast to T, so the factory only fits requests for that class.
 */
package com.fennovo.course.module.myorder

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyOrderModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    private val application: Application = application

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyOrderViewModel(this.application) as T
    }

    companion object {
        fun create(fragment: Fragment): MyOrderModelFactory {
            // This call requires the fragment to be attached to an activity.
            return MyOrderModelFactory(fragment.activity!!.application)
        }
    }

}
