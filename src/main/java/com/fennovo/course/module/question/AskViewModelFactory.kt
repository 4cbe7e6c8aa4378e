/*
 * Builds AskViewModel instances for AskFragment, handing each one the hosting activity's
 * Application.
 */
package com.fennovo.course.module.question

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AskViewModelFactory(private val application: Application): ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked, so any requested modelClass gets an AskViewModel.
        return AskViewModel(this.application) as T
    }

    companion object {
        fun fromFragment(fragment: AskFragment): AskViewModelFactory {
            return AskViewModelFactory(fragment.getActivity()!!.getApplication())
        }
    }
}
