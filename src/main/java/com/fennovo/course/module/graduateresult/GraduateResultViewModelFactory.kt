/*
 * Supplies GraduateResultViewModel instances to a ViewModelProvider, built with the application
 * taken from a fragment's host activity.
 */
package com.fennovo.course.module.graduateresult

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GraduateResultViewModelFactory(private val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    companion object Provider {
        fun fromFragment(fragment: Fragment): GraduateResultViewModelFactory {
            // The fragment must be attached; a null activity throws here.
            val application = fragment.activity!!.application
            return GraduateResultViewModelFactory(application)
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets a GraduateResultViewModel, so asking for another type fails at
        // the caller.
        @Suppress("UNCHECKED_CAST")
        return GraduateResultViewModel(application) as T
    }

}
