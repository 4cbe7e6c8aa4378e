/*
 * Holds a Vibrator taken in init and pulses it for 40 ms; vibrate does nothing before init.
 */
package com.fennovo.jizhang.common.utils

import android.app.Activity
import android.content.Context
import android.os.Vibrator

object VibratorUtil {

    private var vibrator: Vibrator? = null

    fun init(context: Activity) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate() {
        vibrator?.vibrate(40L)
    }

}
