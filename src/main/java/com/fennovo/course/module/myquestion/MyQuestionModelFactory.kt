/*
 * Builds MyQuestionViewModel with the hosting activity's Application. The activity must be
 * attached when from is called, and create ignores the requested class.
 */
package com.fennovo.course.module.myquestion

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyQuestionModelFactory(private val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyQuestionViewModel(application) as T
    }

    companion object {
        fun from(fragment: Fragment): MyQuestionModelFactory {
            val application = fragment.activity!!.application
            return MyQuestionModelFactory(application)
        }
    }
}
