/*
 * Shows RateTableFragment under a titled header with back enabled, adding a new fragment on every
 * onCreate, recreation included.
 */
package com.fennovo.mortgage.calculator.app.module.ratetable

import android.os.Bundle
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseSappActivity

class RateTableActivity : SharkMortgageBaseSappActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("利率表", true)

        startFragment(RateTableFragment())
    }
}
