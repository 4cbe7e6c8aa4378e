/*
 * Builds `PlusViewModel` for `ViewModelProvider` using the stored application. `fromFragment`
 * takes that application from the fragment's activity. `create` ignores `modelClass` and returns a
 * `PlusViewModel` every time.
 */
package com.fennovo.course.module.plus

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlusViewModelFactory(private val mApplication: Application) : ViewModelProvider.AndroidViewModelFactory(mApplication){
    companion object {
        fun fromFragment(fragment: Fragment): PlusViewModelFactory =
            PlusViewModelFactory(fragment.activity!!.application)
    }
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlusViewModel(mApplication) as T
    }
}
