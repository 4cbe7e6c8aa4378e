/*
 * Creates a HomeViewModel with the hosting activity's Application, whatever ViewModel class is
 * requested.
 */
package com.fennovo.course.module.home

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val application: Application) :
        ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = HomeViewModel(application) as T

    companion object {
        /**
         * The fragment must already be attached, or `activity!!` throws.
         */
        fun from(fragment: Fragment) = HomeViewModelFactory(fragment.activity!!.application)
    }
}
