/*
 * Only sets the smc_activity_main layout in onCreate and adds no fragment or state of its own in
 * code.
 */
package com.fennovo.mortgage.calculator.app.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fennovo.mortgage.calculator.app.R

class SharkMortgageMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smc_activity_main)
    }
}
