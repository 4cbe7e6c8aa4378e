/*
 * Builds BoughtViewModel instances for the provider. forFragment takes the Application from the
 * fragment's host activity, and create returns a BoughtViewModel whatever class it is asked for.
 */
package com.fennovo.course.module.bought

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BoughtViewModelFactory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BoughtViewModel(application) as T
    }

    companion object {
        fun forFragment(fragment: Fragment): BoughtViewModelFactory {
            return BoughtViewModelFactory(fragment.getActivity()!!.getApplication())
        }
    }
}
