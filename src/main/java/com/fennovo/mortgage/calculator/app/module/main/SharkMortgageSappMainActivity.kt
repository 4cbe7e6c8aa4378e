/*
 * Hosts SharkMortgageFragment inside the base sapp activity, titled with the app name, and decides
 * where the home action leads. The returnToMain flag is set once in onCreate and read later by
 * openHome.
 */
package com.fennovo.mortgage.calculator.app.module.main

import android.os.Bundle
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseSappActivity
import com.fennovo.sound.SoundManager

class SharkMortgageSappMainActivity : SharkMortgageBaseSappActivity() {
    /**
     * When true, openHome goes to the base main app; otherwise this activity only finishes.
     */
    private var returnToMain: Boolean = true

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default one, with 0
        // meaning no enter animation.
        overridePendingTransition(0, R.anim.sapp_bottom_to_top_out)
    }

    override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSappTitle(getString(R.string.mortgage_app_name))

        if("jizhang/find" == referer) {
            returnToMain = false
        }
        // Checked after the referer, so an explicit extra wins: referer jizhang/find with
        // toMain=true still returns to main.
        if (intent.hasExtra("toMain")) {
            returnToMain = intent.getBooleanExtra("toMain", true)
        }

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            startFragment(SharkMortgageFragment.newInstance())
        }
    }

    override fun openHome() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)

        // With returnToMain false, home only closes this activity and its exit animation.
        if (returnToMain) {
            super.openHome()
        } else {
            finish()
        }
    }
}
