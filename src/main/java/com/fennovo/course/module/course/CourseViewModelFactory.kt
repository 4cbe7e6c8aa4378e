/*
 * Supplies the course ViewModel to ViewModelProvider; create ignores the requested class and
 * always builds a CourseViewModel.
 */
package com.fennovo.course.module.course

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseViewModelFactory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseViewModel(application) as T
    }

    companion object {
            fun create(fragment: Fragment): CourseViewModelFactory {
                // The !! throws if the fragment is not attached to an activity.
                val application=fragment.activity!!.application
                return CourseViewModelFactory(application)
            }

    }
}
