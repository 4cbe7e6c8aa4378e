/*
 * Hosts the about screen: after base setup, it sets an empty title with back navigation and passes
 * a new SharkMortgageAboutFragment to startFragment with the tag "assets_about".
 */
package com.fennovo.mortgage.calculator.app.module.about

import android.os.Bundle
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseSappActivity

class SharkMortgageSappAboutActivity : SharkMortgageBaseSappActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("", true)
        startFragment(SharkMortgageAboutFragment.create(), "assets_about")
    }
}
