/*
 * Counts down, by default 90 seconds in one-second ticks once start() is called, and tells
 * LiveData observers only about the end: onTick just logs, while onFinish posts a single value,
 * which postValue delivers on the main thread.
 */
package com.fennovo.course.module.coursebuy

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CountDownLiveTimer(millisInFuture: Long = 90 * 1000L, countDownInterval: Long = 1000) :
    CountDownTimer(millisInFuture, countDownInterval) {
    private val liveValue = MutableLiveData<String>()
    fun observe(owner: LifecycleOwner, observer: Observer<String>) {
        liveValue.observe(owner, observer)
    }

    override fun onTick(millisUntilFinished: Long) {
        timber.log.Timber.tag("timer").e("onTick")
    }

    override fun onFinish() {
        liveValue.postValue("")
    }
}
