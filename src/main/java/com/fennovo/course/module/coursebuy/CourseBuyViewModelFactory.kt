/*
 * Supplies CourseBuyViewModel to ViewModelProvider: create ignores the requested class and always
 * builds a CourseBuyViewModel from the stored Application, cast to T.
 */
package com.fennovo.course.module.coursebuy

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseBuyViewModelFactory(private val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseBuyViewModel(application) as T
    }

    companion object{
        fun from(fragment: Fragment): CourseBuyViewModelFactory {
            // Needs a fragment that is attached to an activity; activity!! throws otherwise.
            return CourseBuyViewModelFactory(fragment.activity!!.application)
        }
    }
}
