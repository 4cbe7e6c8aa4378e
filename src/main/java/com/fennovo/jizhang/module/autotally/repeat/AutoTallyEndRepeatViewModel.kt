/*
 * Holds the two observable flags the end-repeat layout binds to: never repeating, or an end date
 * chosen.
 */
package com.fennovo.jizhang.module.autotally.repeat

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.fennovo.common.arch.BaseViewModel

class AutoTallyEndRepeatViewModel(application: Application) : BaseViewModel(application) {
    val neverRepeat = ObservableBoolean(false)
    val endTimeSelected = ObservableBoolean(false)

}
