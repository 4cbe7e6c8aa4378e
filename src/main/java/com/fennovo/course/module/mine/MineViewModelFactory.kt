/*
 * Builds a MineViewModel whatever class is requested, with an unchecked cast. createFor takes the
 * application from the fragment's activity and throws if the fragment is not attached.
 */
package com.fennovo.course.module.mine

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MineViewModelFactory(private val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MineViewModel(application) as T
    }

    companion object {
        fun createFor(fragment: Fragment): MineViewModelFactory {
            return MineViewModelFactory(fragment.activity!!.application)
        }
    }

}
