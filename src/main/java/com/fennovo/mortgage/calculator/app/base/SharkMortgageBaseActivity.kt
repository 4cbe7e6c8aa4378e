package com.fennovo.mortgage.calculator.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yanzhenjie.sofia.StatusUtils

/**
 * Base of the calculator's own (non-applet) screens: light status bar with dark text, like the
 * applet screens.
 */
open class SharkMortgageBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
    }
}
